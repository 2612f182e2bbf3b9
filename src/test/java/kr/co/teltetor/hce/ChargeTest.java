/*
 * Drives charge and payment requests through RailPlusHce against a live server reached over HTTP.
 * A charge is refused until the test approves its order, and once paid it shows up in the balance,
 * the card info file and the stored charges. Each test starts from the fresh device and singleton
 * that HceTestBase sets up. ok and call block until the request's listener fires, so the requests
 * run strictly one after another.
 */
package kr.co.teltetor.hce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.teltetor.hce.manager.CardProfileManager;
import kr.co.teltetor.hce.net.protocol.vo.ResponseMessage;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseHeader;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH22Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH23Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH71Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH72Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH73Msg;
import standin.card.TransitCard;
import standin.server.StandinCrypto;

/**
 * Charge and payment through RailPlusHce against the back-end stand-in, whose billing takes
 * a payment only after the test's own approval.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest extends HceTestBase {

    @Test
    public void paidChargeIsStoredAndShownAsTheBalance() throws Exception {
        issueCard();
        String order = ((ResponseMH71Msg) ok(l -> hce.requestMH71(10000, "CARD", "", l))).getORDR_IDXX();

        // Asking for the load before approval must end in onFail with the server's text. It must
        // also leave the local balance at zero, so nothing is stored for an unpaid order.
        Result unpaid = call(l -> hce.requestMH72(order, l));
        assertFalse(unpaid.ok);
        assertEquals("Order " + order + " is not paid", unpaid.value);
        assertEquals(0, hce.getCardBalance());

        approve("order", order);
        // The same order id is reused after approval, and this time MH72 must succeed. Its reply's
        // NT_EP must match what the card info file holds afterwards.
        ResponseMH72Msg mh72 = (ResponseMH72Msg) ok(l -> hce.requestMH72(order, l));

        assertEquals(10000, hce.getCardBalance());
        assertEquals(mh72.getNT_EP(), hce.getCardInfoFile().getNT_EP());
        CardProfileManager cpm = (CardProfileManager) hce.getManagerController().getManager("IDX_MGR_CARD_PROF");
        // A single charge row shows the paid load was recorded once, although MH72 was asked twice
        // and the first attempt failed.
        assertEquals(1, cpm.selectCharge().size());
    }

    @Test
    public void rechargeFeeFollowsThePayType() throws Exception {
        // The fee is chosen by pay type: VACT gives the string 300, and an unknown type such as
        // COIN comes back with the server's message as the value.
        assertEquals("300", ((ResponseMH73Msg) ok(l -> hce.requestMH73("VACT", l))).getRECHARGE_FEE());
        assertEquals("Unknown pay type COIN", call(l -> hce.requestMH73("COIN", l)).value);
    }

    /** MH74/MH75, then the physical card's load as CardReaderCallBack passes its answers. */
    @Test
    public void platePaymentThenPhysicalCardLoad() throws Exception {
        String order = ((ResponseMH71Msg) ok(l -> hce.requestMH74("CARD", 5000, l))).getORDR_IDXX();
        assertEquals("Order " + order + " is not paid", call(l -> hce.requestMH75("0000", order, l)).value);
        approve("order", order);
        ResponseMessage mh75 = (ResponseMessage) ok(l -> hce.requestMH75("0000", order, l));
        assertEquals("000000", ((ResponseHeader) mh75.getHeader()).getRET_CODE());

        // The physical card starts with a balance of 1000, so after the 5000 load it must read
        // 6000.
        TransitCard plate = new TransitCard("1010000000000002", 1000, 500000, 300000);
        plate.transceive(StandinCrypto.unhex("00A4040008D410000029000001"));
        String init = StandinCrypto.hex(plate.transceive(StandinCrypto.unhex("900600000400001388" + "1F")));
        // The card's initialise answer is passed as hex to MH22, together with the amount and the
        // paid order id.
        ResponseMH22Msg mh22 = (ResponseMH22Msg) ok(l -> hce.requestMH22(init, 5000, order, l));
        // The credit command is built by joining the MH22 reply fields in this fixed order behind
        // the command header.
        String credit = StandinCrypto.hex(plate.transceive(StandinCrypto.unhex("9008000015" + mh22.getID_LSAMCENTER()
                + mh22.getID_LSAM() + mh22.getNT_LSAM() + mh22.getSIGN2() + mh22.getDate() + "08")));
        // The card's credit answer is split in two: its first eight hex characters form one
        // argument, and the part between them and the last four characters forms another. Both go
        // to MH23 with the order id and MH22's NT_LSAM.
        ResponseMH23Msg mh23 = (ResponseMH23Msg) ok(l -> hce.requestMH23(init, 5000,
                credit.substring(8, credit.length() - 4), credit.substring(0, 8), order, mh22.getNT_LSAM(), l));

        assertEquals("00", mh23.getRET_CD());
        assertEquals(6000, plate.balance());
    }
}
