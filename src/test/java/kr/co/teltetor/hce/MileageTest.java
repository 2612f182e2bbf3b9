/*
 * Checks how mileage, coupons and gift entries follow from paid charges. Each test issues a card
 * and charges it, then drives one request family. The checks compare the server's replies with the
 * card's own balance, mileage balance and counter. mileage() reads the server's figure before and
 * after each step.
 */
package kr.co.teltetor.hce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH54Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH64Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH90Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH91Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH92Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH93Msg;

/**
 * Mileage, coupons and gifts through RailPlusHce against the back-end stand-in. A paid charge
 * earns 1 % in mileage and a 500 coupon per 10,000 charged.
 */
@RunWith(RobolectricTestRunner.class)
public class MileageTest extends HceTestBase {

    /**
     * Reads the mileage the server holds for the current card through MH90, so each step can
     * compare it with the card's balance.
     */
    private int mileage() throws Exception {
        return ((ResponseMH90Msg) ok(l -> hce.requestMH90(hce.getCardId(), l))).getPSB_MILEAGE();
    }

    @Test
    public void mileageLoadsTheCardUpToWhatTheServerHolds() throws Exception {
        issueCard();
        charge(10000);
        // 1 % of the 10000 charged gives 100.
        assertEquals(100, mileage());

        // requestMH91Test answers "00", but the checks after it expect the balance and the mileage
        // unchanged. It only tests whether 40 could be used.
        ResponseMH91Msg check = (ResponseMH91Msg) ok(l -> hce.requestMH91Test(hce.getCardId(), 40, "1234", l));
        assertEquals("00", check.getRET_CD());
        assertEquals(10000, hce.getCardBalance());
        assertEquals(100, mileage());

        // The real MH91 moves 40 onto the card: the balance goes 10000 + 40 = 10040 and the
        // mileage 100 − 40 = 60. The card's NT_EP must equal the counter in the reply.
        ResponseMH91Msg use = (ResponseMH91Msg) ok(l -> hce.requestMH91(hce.getCardId(), 40, "1234", l));
        assertEquals(10040, hce.getCardBalance());
        assertEquals(use.getNT_EP(), hce.getCardInfoFile().getNT_EP());
        assertEquals(60, mileage());

        // Asking for 1000 with 60 left fails with the server's message, and the card balance stays
        // 10040.
        Result tooMuch = call(l -> hce.requestMH91(hce.getCardId(), 1000, "1234", l));
        assertFalse(tooMuch.ok);
        assertEquals("Not enough mileage: 60 held, 1000 asked", tooMuch.value);
        assertEquals(10040, hce.getCardBalance());
    }

    @Test
    public void autoRechargeLoadsAllWaitingMileage() throws Exception {
        issueCard();
        charge(20000);

        // MH54 loads all waiting mileage: 20000 charged earns 200, so the balance becomes 20200
        // and the mileage drops to 0.
        ResponseMH54Msg mh54 = (ResponseMH54Msg) ok(hce::requestMH54);

        assertEquals("0", mh54.getMLG_AUTO_CHRG_FLG());
        assertEquals(20200, hce.getCardBalance());
        assertEquals(mh54.getNT_EP(), hce.getCardInfoFile().getNT_EP());
        assertEquals(0, mileage());
    }

    @Test
    public void couponsAreListedUsedAndDeleted() throws Exception {
        issueCard();
        charge(10000);
        charge(20000);
        // Each of the two charges yields one coupon. The test expects the list to hold the coupon
        // from the larger charge first.
        ResponseMH92Msg coupons = (ResponseMH92Msg) ok(l -> hce.requestMH92(1, 10, l));
        assertEquals(2, coupons.getTOT_COUNT());
        long big = coupons.getLIST().get(0).getID();
        long small = coupons.getLIST().get(1).getID();

        // Using the small coupon's 500 gives 10000 + 20000 + 500 = 30500 on the card, and 500 on
        // its mileage balance.
        ResponseMH93Msg used = (ResponseMH93Msg) ok(l -> hce.requestMH93(small, 500, l));
        assertEquals(30500, used.getTXN_AFX_CRD_RMD());
        assertEquals(30500, hce.getCardBalance());
        assertEquals(500, hce.getCardMilBalance());
        // The same coupon cannot be used twice.
        assertEquals("No usable coupon " + small, call(l -> hce.requestMH93(small, 500, l)).value);

        // MH96 deletes by the coupon ID as a string. The used coupon no longer counts, so the list
        // then shows 0.
        ok(l -> hce.requestMH96(String.valueOf(big), l));
        assertEquals(0, ((ResponseMH92Msg) ok(l -> hce.requestMH92(1, 10, l))).getTOT_COUNT());
    }

    @Test
    public void giftEntriesAreListedAndDeleted() throws Exception {
        issueCard();
        charge(10000);
        // The request is sent with both arguments empty. One charge gives one gift entry, whose
        // COUP_SQNO is the key MH67 deletes by.
        ResponseMH64Msg gifts = (ResponseMH64Msg) ok(l -> hce.requestMH64("", "", l));
        assertEquals(1, gifts.getCOUNT());
        String sqno = gifts.getLIST().get(0).getCOUP_SQNO();

        ok(l -> hce.requestMH67(sqno, l));

        assertEquals(0, ((ResponseMH64Msg) ok(l -> hce.requestMH64("", "", l))).getCOUNT());
        // Deleting the same entry again fails with the server's message.
        assertEquals("No gift entry " + sqno, call(l -> hce.requestMH67(sqno, l)).value);
    }
}
