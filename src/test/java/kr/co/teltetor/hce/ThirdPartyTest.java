package kr.co.teltetor.hce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH111Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH113Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH114Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH116Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH118Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH119Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH120Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH122Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH123Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH71Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseUB01Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseUB02Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseUB10Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseUB11Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseZP08Msg;

/**
 * Third-party pay through RailPlusHce against the back-end stand-in, one test per family.
 * Arguments go by position into the JSON fields named in the comments.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTest extends HceTestBase {

    @Test
    public void tossPaysAnOrderWithItsPayToken() throws Exception {
        issueCard();
        // MH71 opens an order for 8000 with "CARD". Its ORDR_IDXX is then used by MH113, the
        // approval, MH114 and MH72.
        String order = ((ResponseMH71Msg) ok(l -> hce.requestMH71(8000, "CARD", "", l))).getORDR_IDXX();
        // MH113: CARD_ID, ORDR_IDXX. MH114: CARD_ID, ORDR_IDXX, TOSS_PAY_TOKEN.
        ResponseMH113Msg toss = (ResponseMH113Msg) ok(l -> hce.requestMH113(hce.getCardId(), order, l));
        approve("order", order);

        ResponseMH114Msg paid = (ResponseMH114Msg) ok(l -> hce.requestMH114(hce.getCardId(), order, toss.getTOSS_PAY_TOKEN(), l));

        // AMT comes back as text, so it is compared with "8000" rather than the int 8000.
        assertEquals("8000", paid.getAMT());
        ok(l -> hce.requestMH72(order, l));
        // This expects exactly the order amount, so it holds only if the issued card started at
        // zero.
        assertEquals(8000, hce.getCardBalance());
    }

    @Test
    public void hpmnWalletPaysOntoTheCardOnceAgreed() throws Exception {
        issueCard();
        String card = hce.getCardId();
        approve("card", card);
        // The agreement reads "N" until MH117 records "Y". MH118 then returns the wallet balance
        // and the PAY_KEY that MH119 needs.
        assertEquals("N", ((ResponseMH116Msg) ok(l -> hce.requestMH116(card, l))).getHM_AGREE_YN());
        ok(l -> hce.requestMH117(card, "Y", l));
        // MH118: CARD_ID, AUTH_TYPE, AUTH_VALUE, PAY_PASSWORD.
        ResponseMH118Msg before = (ResponseMH118Msg) ok(l -> hce.requestMH118(card, "PHONE", "01012345678", "2580", l));

        // MH119: CARD_ID, AUTH_TYPE, AUTH_VALUE, PAY_KEY, ORDER_AMOUNT.
        ResponseMH119Msg pay = (ResponseMH119Msg) ok(l -> hce.requestMH119(card, "PHONE", "01012345678", before.getPAY_KEY(), 3000, l));

        assertEquals(3000, pay.getAPPROVAL_AMOUNT());
        ResponseMH118Msg after = (ResponseMH118Msg) ok(l -> hce.requestMH118(card, "PHONE", "01012345678", "2580", l));
        // The wallet drops by exactly the order amount: for example, a BALANCE of 20000 before
        // gives 17000 after.
        assertEquals(before.getBALANCE() - 3000, after.getBALANCE());
        // MH13 runs before the card balance is read, and the card then shows the 3000 paid onto
        // it.
        ok(hce::requestMH13);
        assertEquals(3000, hce.getCardBalance());
    }

    @Test
    public void culcWalletPaysWithItsUserAndAuthKeys() throws Exception {
        issueCard();
        String card = hce.getCardId();
        approve("card", card);
        // Unlike the HPMN test, the agreement is set first with MH121 and then read back through
        // MH120.
        ok(l -> hce.requestMH121(card, "Y", l));
        assertEquals("Y", ((ResponseMH120Msg) ok(l -> hce.requestMH120(card, l))).getAGREE_YN());
        // MH122: CARD_ID, CULC_ID, CULC_PW.
        ResponseMH122Msg keys = (ResponseMH122Msg) ok(l -> hce.requestMH122(card, "culc-user", "pw1234", l));

        // MH123: CARD_ID, CULC_ID, USER_KEY, AUTH_KEY, ORDER_AMOUNT.
        ResponseMH123Msg pay = (ResponseMH123Msg) ok(l -> hce.requestMH123(card, "culc-user", keys.getUSER_KEY(), keys.getAUTH_KEY(), 4000, l));

        assertEquals(4000, pay.getAPPROVAL_AMOUNT());
        // Calling MH122 again with the same credentials re-reads the wallet, which should now be
        // 4000 lower.
        assertEquals(keys.getBALANCE() - 4000,
                ((ResponseMH122Msg) ok(l -> hce.requestMH122(card, "culc-user", "pw1234", l))).getBALANCE());
    }

    @Test
    public void ubPayChargesAfterItsPayRequestAndGivesQrCodes() throws Exception {
        issueCard();
        // UB01 must return the customer id that the card was issued to.
        assertEquals(hce.getCustId(), ((ResponseUB01Msg) ok(hce::requestUB01)).getRFM_CUST_ID());
        approve("card", hce.getCardId());

        // UB02: TID, REQ_AMT, SVC_AMT, TAX, CHRG_AMT, COMM_AMT, COMM_RATE, REQ_DT.
        ResponseUB02Msg charge = (ResponseUB02Msg) ok(l -> hce.requestUB02("U-" + hce.getCardId(), "10000", "9091", "909",
                "9800", "200", "2", "20250101093000", l));

        // The charge answers for this card's number. BALANCE 9800 is CHRG_AMT, which is REQ_AMT
        // 10000 minus COMM_AMT 200, and SVC_AMT 9091 plus TAX 909 make up the same 10000.
        assertEquals(hce.getCardNumber(), charge.getID_EP());
        assertEquals("9800", charge.getBALANCE());
        ResponseUB10Msg auto = (ResponseUB10Msg) ok(hce::requestUB10);
        // The QR text is the failure message, so a mismatch shows the actual code. REALQR must
        // extend PREQR.
        assertTrue(auto.getREALQR(), auto.getREALQR().startsWith(auto.getPREQR()));
        ResponseUB11Msg qr = (ResponseUB11Msg) ok(hce::requestUB11);
        assertTrue(qr.getQR(), qr.getQR().contains(hce.getCardNumber()));
        // Two UB11 calls in a row must give different QR strings, while each still contains the
        // card number.
        assertNotEquals(qr.getQR(), ((ResponseUB11Msg) ok(hce::requestUB11)).getQR());
    }

    @Test
    public void zpyAccountComesSealedAndOpensThroughMH111() throws Exception {
        issueCard();

        ResponseZP08Msg account = (ResponseZP08Msg) ok(hce::requestZP08);

        // ZP08 returns the account number in ciphered form. MH111 takes that ciphered ACNT_NO_CPHD
        // with an empty second argument, and OUT1 must be "799" followed by the customer id.
        assertEquals("004", account.getZPY_BANK_CD());
        ResponseMH111Msg open = (ResponseMH111Msg) ok(l -> hce.requestMH111(account.getACNT_NO_CPHD(), "", l));
        assertEquals("799" + hce.getCustId(), open.getOUT1());
    }
}
