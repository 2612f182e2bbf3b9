/*
 * Checks an online purchase and refund against the server's balance, not the card's. A paid
 * postpay pre-approval puts 50000 on the server. MH83 buys, MH84 quotes the refund, MH85 requests
 * it and MH115 pages the history. The final MH13 brings the card in line with the server.
 */
package kr.co.teltetor.hce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH115Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH83Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH84Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH85Msg;

/**
 * Online purchase, refund info, refund request and refund history through RailPlusHce
 * against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundTest extends HceTestBase {

    @Test
    public void purchaseAndRefundWorkOnTheServersBalance() throws Exception {
        // 50000 on the card through a paid postpay pre-approval.
        issueCard();
        String card = hce.getCardId();
        ok(l -> hce.requestMH31(card, "01", "9410123456789012", "3012", "900101", "12", "123", false, "16", l));
        approve("card", card);
        ok(l -> hce.requestMH32(card, "Y", 0, l));

        // 60000 exceeds the 50000 the server holds, so the purchase fails with the balance in the
        // message.
        Result tooMuch = call(l -> hce.requestMH83(60000, "member01", l));
        assertFalse(tooMuch.ok);
        assertEquals("Balance 50000 of card " + card + " is less than 60000", tooMuch.value);
        // 50000 − 12000 leaves 38000 on the server.
        ResponseMH83Msg buy = (ResponseMH83Msg) ok(l -> hce.requestMH83(12000, "member01", l));
        assertEquals(50000, buy.getTXN_BF_CRD_RMD());
        assertEquals(38000, buy.getTXN_AFT_CRD_RMD());

        ResponseMH84Msg info = (ResponseMH84Msg) ok(hce::requestMH84);
        assertEquals(38000, info.getBALANCE());
        // The refundable amount is the balance less the fee: 38000 − 500 = 37500.
        assertEquals(500, info.getREFUND_FEE());
        assertEquals(37500, info.getREFUND_PSB_AMOUNT());
        ResponseMH85Msg refund = (ResponseMH85Msg) ok(l -> hce.requestMH85("1234567890", "Holder", "004", 38000, 38000L, 0, l));
        assertEquals("00", refund.getRET_CD());

        // Page 1 of size 10 holds the single refund, paid out net of the fee (37500). Page 2 is
        // empty.
        ResponseMH115Msg history = (ResponseMH115Msg) ok(l -> hce.requestMH115(card, 1, 10, l));
        assertEquals(1, history.getTOT_COUNT());
        assertEquals(37500, history.getLIST().get(0).getRFN_AMT());
        assertEquals("KB Bank", history.getLIST().get(0).getBANK_NAME());
        assertEquals(0, ((ResponseMH115Msg) ok(l -> hce.requestMH115(card, 2, 10, l))).getCOUNT());
        // MH13 brings the card to the server's balance, 0 after the refund.
        ok(hce::requestMH13);
        assertEquals(0, hce.getCardBalance());
    }
}
