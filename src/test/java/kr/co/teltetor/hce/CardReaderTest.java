package kr.co.teltetor.hce;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import kr.co.teltetor.hce.constants.Define;
import kr.co.teltetor.hce.service.CardReaderCallBack;
import standin.card.ShadowCardIsoDep;
import standin.card.TransitCard;

/** J18: a physical transit card held to the phone in reader mode, read and loaded. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCardIsoDep.class)
public class CardReaderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final TransitCard card = new TransitCard("1010000000000001", 10000, 500000, 300000);

    /** What the host's listener was given; held here, as the callback holds it only weakly. */
    private final CardReaderCallBack.CardReaderListener listener = new CardReaderCallBack.CardReaderListener() {
        @Override
        public void onCardReaderReceived(HashMap<String, String> resMap) {
            received = resMap;
        }

        @Override
        public void onCardReaderConnected(boolean isConnected) {
        }
    };
    private HashMap<String, String> received;

    /** As a host app does: reader mode on its activity, then the card is tapped. */
    private void tap(int type, Bundle bundle) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        adapter.enableReaderMode(activity, new CardReaderCallBack(context, bundle, type, listener),
                NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null);
        shadowOf(adapter).dispatchTagDiscovered(ShadowCardIsoDep.place(card));
    }

    @Test
    public void readsTheCardNumberAndBalance() {
        tap(Define.CARDREADER_TYPE_GET_CARDINFO, new Bundle());

        assertEquals("1010000000000001", received.get(Define.CARDREADER_CARDNM_KEY));
        assertEquals("000493E0", received.get(Define.CARDREADER_MAX_KEY));
        assertEquals("00002710", received.get(Define.CARDREADER_CARDBAL_KEY));
    }
}
