/*
 * Checks that card records and request bodies pass through the library's encryption, with no
 * server involved; the test seals and opens data with StandinCrypto itself. A sealed MH11 answer
 * is parsed and stored directly through CardProfileManager, then read back through RailPlusHce
 * getters. A built MH13 request is opened with the same key. Changing ANDROID_ID after storing
 * makes the stored record unreadable.
 */
package kr.co.teltetor.hce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import kr.co.teltetor.hce.manager.CardProfileManager;
import kr.co.teltetor.hce.net.protocol.vo.ResponseMessage;
import kr.co.teltetor.hce.net.vo.request.RequestMH13;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH11Msg;
import kr.co.teltetor.hce.util.GsonHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandinCrypto;

/** Card records and message bodies go through the native crypto (LotsCrypto). */
@RunWith(RobolectricTestRunner.class)
public class CryptoStoreTest {

    /**
     * The plaintext balance file placed in the sealed MH11 body. The stored column must differ
     * from it, which shows it is kept encrypted.
     */
    private static final String BALANCE_FILE = "01190000C3500000000100000DAC01112233445566778800000010";

    private Context context;
    private RailPlusHce hce;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID; recordFromAnotherDeviceDoesNotDecrypt later changes it to show that
        // stored records depend on it.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Clears the static singleton by reflection, so each test gets a RailPlusHce built with
        // this test's context and ID.
        Field single = RailPlusHce.class.getDeclaredField("railPlusHce");
        single.setAccessible(true);
        single.set(null, null);
        hce = RailPlusHce.getInstance(context);
    }

    /** An MH11 answer as the server sends it (sealed BODY), stored the way requestMH11 stores it. */
    private void issueCard() {
        String body = "{\"CARD_ID\":\"C0001\",\"CARD_ST\":\"00\",\"TYPE_EP\":\"01\",\"ALG_EP\":\"01\",\"VK_EP\":\"03\","
                + "\"ID_CENTER\":\"01\",\"ID_EP\":\"1010000000000001\",\"ID_TR\":\"0000000001\",\"DISS\":\"20240101\","
                + "\"DEXP\":\"20290101\",\"TYPE_HOLDER\":\"01\",\"BAL_MAX\":\"000F4240\",\"M_MAX\":\"000F4240\","
                + "\"M_AL\":\"00000000\",\"BAL_AL\":\"00000000\",\"DISRATE\":\"00\",\"COUNT\":1,\"BALANCE_FILE\":[{\"IDX\":1,"
                + "\"F000E\":\"" + BALANCE_FILE + "\",\"TR_DTTM\":\"20240101120000\","
                + "\"CSHMIL\":\"0000C350000000000000000000000000\"}],\"NT_EP\":\"00000001\",\"REC_CNT\":\"05100203\"}";
        // BODY is sealed with the kSec key and wrapped in a header whose CRYPTO flag is 1. The
        // cast below relies on Gson parsing through GsonHelper yielding a ResponseMH11Msg body.
        String response = "{\"HEADER\":{\"JOBCODE\":\"MH11\",\"CRYPTO\":\"1\",\"RET_CODE\":\"000000\"},\"BODY\":\""
                + StandinCrypto.seal(StandinCrypto.kSec(), body.getBytes(StandardCharsets.UTF_8)) + "\"}";
        ResponseMessage msg = GsonHelper.getGson().fromJson(response, ResponseMessage.class);
        ((CardProfileManager) hce.getManagerController().getManager("IDX_MGR_CARD_PROF"))
                .insertCard((ResponseMH11Msg) msg.getBody());
    }

    @Test
    public void storedCardReadsBackThroughGetters() {
        issueCard();

        // The stored balance differs from the plaintext, yet getCardBalance still reads 50000 from
        // it.
        assertNotEquals(BALANCE_FILE, hce.getCardBalanceList().get(0).getBALANCE());
        assertEquals("1010000000000001", hce.getCardNumber());
        assertEquals(50000, hce.getCardBalance());
    }

    @Test
    public void requestBodyIsSealedAndHeaderCarriesKeyVersion() {
        RequestMH13 request = new RequestMH13(context, "MH13", "C0001", "1010000000000001");
        // Serialises the outgoing message to a JSON tree, in the form it would be sent.
        JsonObject sent = (JsonObject) GsonHelper.getGson().toJsonTree(request.getMessage().getReqMessage());

        String body = sent.get("BODY").getAsString();
        // A body starting with '{' would be plain JSON; a sealed body must not start that way.
        assertNotEquals('{', body.charAt(0));
        JsonObject opened = JsonParser.parseString(
                new String(StandinCrypto.open(StandinCrypto.kSec(), body), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("C0001", opened.get("CARD_ID").getAsString());
        assertEquals("1010000000000001", opened.get("ID_EP").getAsString());
        // The header must carry KEY_VERSION as the number 3.
        assertEquals(3, sent.getAsJsonObject("HEADER").get("KEY_VERSION").getAsInt());
    }

    @Test
    public void recordFromAnotherDeviceDoesNotDecrypt() {
        issueCard();
        // Switching ANDROID_ID after storing stands for reading the same database on another
        // device.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0f0e0d0c0b0a0908");

        // The failed decryption leaves only the result code, so the card info can't be parsed.
        assertThrows(StringIndexOutOfBoundsException.class, hce::getCardNumber);
    }
}
