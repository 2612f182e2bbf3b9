/*
 * The tests move an issued card to a new one and check the state that hce keeps afterwards: the
 * card id, status, holder type, balance, the former card and the postpay card. In the first test,
 * MH35 with HOLDING_TRANS "0" stores the new card at once. MH36 then finds the former card, and
 * MH38 switches the postpay card over. In the second test, HOLDING_TRANS "1" leaves the transfer
 * pending: UpdaterequestMH35 stores it and MH38 completes it. MH37 then lists the events under two
 * version strings.
 */
package kr.co.teltetor.hce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH33Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH35Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH36Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH37Msg;

/**
 * Card transfer, former card, card switch and events through RailPlusHce against the back-end
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest extends HceTestBase {

    @Test
    public void transferStoresTheNewCardAndTheSwitchMovesThePostpayCard() throws Exception {
        issueCard();
        String first = hce.getCardId();
        // This registers a postpay card with company code "01" on the first card. MH33 later
        // returns that same code for the second card.
        ok(l -> hce.requestMH31(first, "01", "9410123456789012", "3012", "900101", "12", "123", false, "16", l));
        approve("card", first);
        ok(l -> hce.requestMH32(first, "Y", 0, l));

        // HOLDING_TRANS "0": the new card is stored and, in state 03, chained to MH16.
        assertEquals("000000", ok(l -> hce.requestMH35("02", "2", "0", l)));
        String second = hce.getCardId();
        // After MH35 the stored card id is the new card's, not the first one.
        assertNotEquals(first, second);
        assertEquals("02", hce.getCardStatus().getCARD_ST());
        assertEquals("02", hce.getCardTypeHolder());
        ok(hce::requestMH13);
        assertEquals(50000, hce.getCardBalance());

        ResponseMH36Msg former = (ResponseMH36Msg) ok(l -> hce.requestMH36("1", l));
        assertEquals(first, former.getCARD_ID());
        assertEquals("Y", former.getVC_EXIST());
        // A successful MH38 yields null from ok(...). Afterwards MH36 "2" reports VC_EXIST "N".
        assertNull(ok(l -> hce.requestMH38(first, second, l)));
        assertEquals("01", ((ResponseMH33Msg) ok(l -> hce.requestMH33(second, l))).getCMPY_CD());
        assertEquals("N", ((ResponseMH36Msg) ok(l -> hce.requestMH36("2", l))).getVC_EXIST());
    }

    @Test
    public void pendingTransferIsStoredByUpdateAndCompletedBySwitch() throws Exception {
        issueCard();
        String first = hce.getCardId();
        // call() is used instead of ok() because a refusal is expected. Result.value then holds
        // the message text.
        Result none = call(l -> hce.requestMH36("2", l));
        assertFalse(none.ok);
        assertEquals("Customer " + hce.getCustId() + " has no former card", none.value);

        ResponseMH35Msg msg = (ResponseMH35Msg) ok(l -> hce.requestMH35("01", "2", "1", l));
        // With HOLDING_TRANS "1" the card id stays unchanged until UpdaterequestMH35 returns "Y".
        assertEquals(first, hce.getCardId());
        assertEquals("Y", ok(l -> hce.UpdaterequestMH35(msg, l)));
        assertEquals(msg.getCARD_ID(), hce.getCardId());
        // Status "07" marks the stored, pending card. It becomes "02" only after MH38 and MH13.
        assertEquals("07", hce.getCardStatus().getCARD_ST());

        ok(l -> hce.requestMH38(first, msg.getCARD_ID(), l));
        ok(hce::requestMH13);
        assertEquals("02", hce.getCardStatus().getCARD_ST());

        ResponseMH37Msg events = (ResponseMH37Msg) ok(l -> hce.requestMH37("1.0.0", l));
        assertEquals(2, events.getEVT_COUNT());
        assertEquals("N", events.getEVT_LIST().get(0).getRESULT());
        assertEquals(1, events.getNOT_COUNT());
        // The version string changes the count: "1.0.0" gives 2 events, one of them a NOT, while
        // "2.1" gives 3.
        assertEquals(3, ((ResponseMH37Msg) ok(l -> hce.requestMH37("2.1", l))).getEVT_COUNT());
    }
}
