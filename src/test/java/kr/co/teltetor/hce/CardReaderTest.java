package kr.co.teltetor.hce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import kr.co.teltetor.hce.constants.Define;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH71Msg;
import kr.co.teltetor.hce.service.CardReaderCallBack;
import standin.card.ShadowCardIsoDep;
import standin.card.TransitCard;

/** A physical transit card held to the phone in reader mode, read, and loaded through MH22/MH23. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCardIsoDep.class)
public class CardReaderTest extends HceTestBase {

    private final TransitCard card = new TransitCard("1010000000000001", 10000, 500000, 300000);

    private volatile HashMap<String, String> received;
    /** The host's listener; held here, as the callback holds it only weakly. */
    private final CardReaderCallBack.CardReaderListener listener = new CardReaderCallBack.CardReaderListener() {
        @Override
        public void onCardReaderReceived(HashMap<String, String> resMap) {
            received = resMap;
        }

        @Override
        public void onCardReaderConnected(boolean isConnected) {
        }
    };

    /** As a host app does: reader mode on its activity, the card is tapped, the listener answers. */
    private HashMap<String, String> tap(int type, Bundle bundle) throws InterruptedException {
        received = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        adapter.enableReaderMode(activity, new CardReaderCallBack(context, bundle, type, listener),
                NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null);
        shadowOf(adapter).dispatchTagDiscovered(ShadowCardIsoDep.place(card));
        long end = System.currentTimeMillis() + 30000;
        while (received == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no listener call within 30 s", received);
        return received;
    }

    /** A plate-card payment order of amount for the load, as the host registers it (MH74). */
    private Bundle loadOf(long amount) throws InterruptedException {
        ResponseMH71Msg order = (ResponseMH71Msg) ok(l -> hce.requestMH74("CARD", (int) amount, l));
        Bundle b = new Bundle();
        b.putLong(Define.INTENT_KEY_CHARGE_AMOUNT, amount);
        b.putString(Define.INTENT_KEY_ORDR_IDXX, order.getORDR_IDXX());
        b.putLong(Define.INTENT_KEY_BALANCE, card.balance());
        return b;
    }

    @Test
    public void readsTheCardNumberAndBalance() throws Exception {
        HashMap<String, String> r = tap(Define.CARDREADER_TYPE_GET_CARDINFO, new Bundle());

        assertEquals("1010000000000001", r.get(Define.CARDREADER_CARDNM_KEY));
        assertEquals("000493E0", r.get(Define.CARDREADER_MAX_KEY));
        assertEquals("00002710", r.get(Define.CARDREADER_CARDBAL_KEY));
    }

    @Test
    public void loadsThePaidAmountOntoTheCard() throws Exception {
        Bundle load = loadOf(5000);
        approve("order", load.getString(Define.INTENT_KEY_ORDR_IDXX));

        HashMap<String, String> r = tap(Define.CARDREADER_TYPE_ONLINECHARGE, load);

        assertEquals(r.toString(), "9000", r.get(Define.CARDREADER_RESULT_KEY));
        assertEquals(15000, card.balance());
        // MH23 closed the order on the server: tapping it again loads nothing more.
        r = tap(Define.CARDREADER_TYPE_ONLINECHARGE, load);
        assertTrue(r.toString(), r.get(Define.CARDREADER_ERR_KEY).contains("already loaded"));
        assertEquals(15000, card.balance());
    }

    @Test
    public void anUnpaidOrderLoadsNothing() throws Exception {
        HashMap<String, String> r = tap(Define.CARDREADER_TYPE_ONLINECHARGE, loadOf(5000));

        assertNull(r.get(Define.CARDREADER_RESULT_KEY));
        assertTrue(r.toString(), r.get(Define.CARDREADER_ERR_KEY).contains("not paid"));
        assertEquals(10000, card.balance());
    }
}
