/*
 * Runs the member and card life cycle against the server through RailPlusHce. It covers joining
 * with MH01, the authentication number request and check (MH41, MH41Pre, MH42), and issue with
 * MH11. It then covers holder-type change, stop, restart, recovery and balance refresh. Each step
 * waits for its listener through ok or call, and later steps rely on values stored by earlier
 * ones, such as REQ_NM, the cert session and the card id.
 */
package kr.co.teltetor.hce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.teltetor.hce.listener.OnRequestListener;
import kr.co.teltetor.hce.manager.CardProfileManager;
import kr.co.teltetor.hce.manager.PreferenceManager;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH17Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH41Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH42Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH55Msg;
import kr.co.teltetor.hce.service.ApduService;
import standin.terminal.Terminal;

/**
 * Membership and phone authentication, card issue and life cycle through RailPlusHce
 * against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipCardTest extends HceTestBase {

    @Test
    public void joinAndPhoneAuthenticationStoreTheServersValues() throws Exception {
        // An MH41 asked before MH01's reply leaves that reply to MH01's own listener.
        String mh01 = (String) ok(l -> {
            // The MH41 listener does nothing, so only MH01's listener ends the wait in ok.
            hce.requestMH01("010", "1234", "5678", l);
            hce.requestMH41(new OnRequestListener() {
                public void onSuccess(Object o) { }
                public void onFail(Object o) { }
            });
        });
        // MH01's success value is a string that includes the result code 000000.
        assertTrue(mh01, mh01.contains("000000"));
        // After joining, a card status exists with APP_INIT set to N.
        assertEquals("N", hce.getCardStatus().getAPP_INIT());

        ResponseMH41Msg mh41 = (ResponseMH41Msg) ok(hce::requestMH41);
        assertEquals(mh41.getREQ_NM(), PreferenceManager.getKeyReqNm(context));
        // MH41Pre gets a new number and replaces the stored REQ_NM, which MH42 then sends.
        ResponseMH41Msg pre = (ResponseMH41Msg) ok(hce::requestMH41Pre);
        assertNotEquals(mh41.getREQ_NM(), pre.getREQ_NM());
        assertEquals(pre.getREQ_NM(), PreferenceManager.getKeyReqNm(context));

        ResponseMH42Msg mh42 = (ResponseMH42Msg) ok(hce::requestMH42);
        // MH42 stores the cert session, customer id and card id, and the getters read them back.
        assertEquals(mh42.getCERT_SESSION(), PreferenceManager.getKeyCertSession(context));
        assertEquals(mh42.getCUST_ID(), hce.getCustId());
        assertEquals(mh42.getCARD_ID(), hce.getCardId());
    }

    @Test
    public void wrongAuthNumberEndsInOnFailWithTheServersMessage() throws Exception {
        ok(hce::requestMH41);
        // Overwrites the number MH41 stored, so MH42 sends one the server did not issue.
        PreferenceManager.setKeyReqNm(context, "12345678");

        Result r = call(hce::requestMH42);

        assertFalse(r.ok);
        assertEquals("Authentication number 12345678 does not match", r.value);
    }

    @Test
    public void issuedCardIsStoredAndReadBack() throws Exception {
        ok(l -> hce.requestMH01("010", "1234", "5678", l));
        ok(hce::requestMH41);
        ResponseMH42Msg mh42 = (ResponseMH42Msg) ok(hce::requestMH42);

        // MH11 answers card state 03, so the library chains MH16 and reports its RET_CODE.
        assertEquals("000000", ok(l -> hce.requestMH11("01", l)));

        assertEquals(mh42.getCARD_ID(), hce.getCardId());
        // After the chained MH16, the card state is 02.
        assertEquals("02", hce.getCardStatus().getCARD_ST());
        // The card number is 16 hex characters starting with 1010.
        assertTrue(hce.getCardNumber(), hce.getCardNumber().matches("1010[0-9A-F]{12}"));
        // The alias is the card id without its first two characters.
        assertEquals(mh42.getCARD_ID().substring(2), hce.getCardAlias());
        assertEquals("01", hce.getCardTypeHolder());
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), hce.getCardIssueDate());
        assertEquals(500000, hce.getMaxBalance());
        assertEquals(0, hce.getCardBalance());
        CardProfileManager cpm = (CardProfileManager) hce.getManagerController().getManager("IDX_MGR_CARD_PROF");
        assertEquals(1, cpm.selectKeyFile().size());

        // MH13 succeeds with a string that carries the card number.
        String mh13 = (String) ok(hce::requestMH13);
        assertTrue(mh13, mh13.contains(hce.getCardNumber()));
        ok(hce::requestMH53);
        // A further deferred MH16 on the same card leaves the state at 02 and the balance at 0.
        assertEquals("000000", ok(l -> hce.requestMH16_Deferred(hce.getCardId(), l)));
        assertEquals("02", hce.getCardStatus().getCARD_ST());
        assertEquals(0, hce.getCardBalance());
    }

    @Test
    public void mh53KeepsTheBalanceOfAFareNotYetUploaded() throws Exception {
        issueCard();
        charge(5200);
        // A real service instance, so the terminal's APDUs go through processCommandApdu as they
        // would from a reader.
        ApduService service = Robolectric.buildService(ApduService.class).create().get();
        // Paying 1300 out of 5200 leaves 3900 on the card and queues the fare for upload.
        new Terminal(apdu -> service.processCommandApdu(apdu, null)).pay(1300);
        // Counted before MH53, so the check below shows MH53 neither sends nor removes the queued
        // APDUs.
        int queued = hce.getSendApduCount();

        ok(hce::requestMH53);

        // MH53 must leave 3900, the balance after the fare, as the card balance.
        assertEquals(3900, hce.getCardBalance());
        assertEquals(queued, hce.getSendApduCount());
    }

    @Test
    public void holderTypeStopStartAndRecoveryChangeBothSides() throws Exception {
        issueCard();

        ok(l -> hce.requestMH15("02", l));
        assertEquals("02", hce.getCardTypeHolder());
        // MH17 stops the card, giving state 08 both in its reply and in the local status.
        assertEquals("08", ((ResponseMH17Msg) ok(hce::requestMH17)).getCARD_ST());
        assertEquals("08", hce.getCardStatus().getCARD_ST());
        // An MH13 refresh from the server keeps holder type 02 and state 08, so the server holds
        // the same changes.
        ok(hce::requestMH13);
        assertEquals("02", hce.getCardTypeHolder());
        assertEquals("08", hce.getCardStatus().getCARD_ST());
        // A second stop on an already stopped card fails.
        assertFalse(call(hce::requestMH17).ok);

        // MH18 restarts the card and sets the state back to 02.
        ok(hce::requestMH18);
        assertEquals("02", hce.getCardStatus().getCARD_ST());

        assertEquals("00000000", hce.getCardInfoFile().getNT_EP());
        // MH55 raises NT_EP from 00000000 to 00000001, and a later MH13 keeps that value.
        ResponseMH55Msg mh55 = (ResponseMH55Msg) ok(hce::requestMH55);
        assertEquals("00000001", mh55.getNT_EP());
        assertEquals("00000001", hce.getCardInfoFile().getNT_EP());
        ok(hce::requestMH13);
        assertEquals("00000001", hce.getCardInfoFile().getNT_EP());
        assertEquals("02", hce.getCardStatus().getCARD_ST());
    }
}
