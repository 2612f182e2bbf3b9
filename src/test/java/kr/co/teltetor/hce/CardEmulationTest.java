package kr.co.teltetor.hce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static standin.terminal.Terminal.sw;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.nfc.cardemulation.HostApduService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.teltetor.hce.service.ApduService;
import kr.co.teltetor.hce.service.ExApduService;
import standin.server.StandinCrypto;
import standin.terminal.Terminal;

/**
 * A terminal's offline session with the phone's card. ApduService and ExApduService are
 * created and called as the NFC stack does; the card is issued (MH11) and charged (MH71/MH72) by
 * the back-end stand-in; the terminal stand-in checks SIGN1/SIGN3 and makes SIGN2.
 */
@RunWith(RobolectricTestRunner.class)
public class CardEmulationTest extends HceTestBase {

    private static final int CHARGE = 3000;

    private Terminal terminal;

    @Before
    public void cardAtTerminal() throws Exception {
        issueCard();
        charge(CHARGE);
        ApduService service = Robolectric.buildService(ApduService.class).create().get();
        terminal = new Terminal(apdu -> service.processCommandApdu(apdu, null));
    }

    private static String data(byte[] answer) {
        assertEquals(0x9000, sw(answer));
        return StandinCrypto.hex(Arrays.copyOf(answer, answer.length - 2));
    }

    @Test
    public void readBalanceSessionAnswersFromTheStoredCard() {
        String configFci = StandinCrypto.hex(terminal.select(Terminal.CONFIG_DF));
        assertTrue(configFci, configFci.startsWith("6F568407A0000004520001A54B"));
        assertEquals(0x6C4D, sw(terminal.send("00B2010C00")));
        String efConfig = data(terminal.send("00B2010C4D"));
        assertTrue(efConfig, efConfig.startsWith("874B") && efConfig.contains("904C000004"));

        String fci = StandinCrypto.hex(terminal.select(Terminal.CARD_ADF));
        assertTrue(fci, fci.startsWith("6F418408D410000029000001A535BF0C32"));
        String cardInfo = fci.substring(34);
        assertEquals(hce.getCardNumber(), cardInfo.substring(8, 24));
        assertEquals(cardInfo, data(terminal.send("00B2016C32")));
        assertEquals(cardInfo, data(terminal.send("00B08D0032")));
        assertEquals(hce.getCardIssueDate(), data(terminal.send("00CA000604")));
        assertEquals(0x6C04, sw(terminal.send("00CA000608")));
        assertEquals(String.format("%08X", CHARGE), data(terminal.send("00B201741B")).substring(4, 12));
        assertEquals(CHARGE, terminal.readBalance());
        assertEquals(0x6C04, sw(terminal.send("904C000000")));
    }

    @Test
    public void payLowersTheBalanceOnceAndRepurchaseReSigns() {
        int queued = hce.getSendApduCount();

        assertEquals(CHARGE - 1250, terminal.pay(1250));
        assertEquals(CHARGE - 1250, hce.getCardBalance());
        assertEquals(queued + 2, hce.getSendApduCount());

        assertEquals(CHARGE - 1250, terminal.repay());
        assertEquals(CHARGE - 1250, hce.getCardBalance());
        assertEquals(CHARGE - 1250, terminal.readBalance());
        assertEquals(0x6C27, sw(terminal.send("9002010004000004E200")));
    }

    @Test
    public void fareAboveBalanceAndWrongSign2AreRefused() {
        assertEquals(0x6A82, sw(terminal.send("00A4")));
        terminal.select(Terminal.CARD_ADF);
        assertEquals(0x9101, assertThrows(Terminal.Refused.class, () -> terminal.initialize(0, CHARGE + 500)).sw);
        assertEquals(0x9103, sw(terminal.send(String.format("9004000012%s%08X0000%s04", Terminal.ID_PSAM, 1, "00000000"))));

        Terminal.Init init = terminal.initialize(0, 1000);
        byte[] sign2 = terminal.sign2(init);
        sign2[0] ^= 1;
        assertEquals(0x910F, assertThrows(Terminal.Refused.class, () -> terminal.purchase(init, sign2)).sw);
        assertEquals(CHARGE, hce.getCardBalance());
    }

    @Test
    public void exApduServiceAnswersTheAidsItsManifestEntryLists() throws Exception {
        ResolveInfo entry = context.getPackageManager()
                .queryIntentServices(new Intent(HostApduService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).stream()
                .filter(r -> r.serviceInfo.name.equals(ExApduService.class.getName())).findFirst().orElseThrow();
        List<String> aids = new ArrayList<>();
        try (XmlResourceParser xml = entry.serviceInfo.loadXmlMetaData(context.getPackageManager(), HostApduService.SERVICE_META_DATA)) {
            for (int e = xml.next(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
                if (e == XmlPullParser.START_TAG && "aid-filter".equals(xml.getName())) {
                    aids.add(xml.getAttributeValue("http://schemas.android.com/apk/res/android", "name"));
                }
            }
        }
        assertEquals(Arrays.asList("D4100000030001", "D4100000140001", "D410000037E001"), aids);

        ExApduService service = Robolectric.buildService(ExApduService.class).create().get();
        Terminal other = new Terminal(apdu -> service.processCommandApdu(apdu, null));
        for (String aid : aids) {
            assertEquals(0x6A82, sw(other.send("00A4040007" + aid + "00")));
        }
        assertNull(other.send("00A4040008" + Terminal.CARD_ADF + "00"));
        assertNull(other.send("904C000004"));
    }
}
