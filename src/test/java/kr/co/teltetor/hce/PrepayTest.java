/*
 * Exercises prepay cards and auto-charge. The tests register payment cards (MH100, MH109), list,
 * edit, pay and remove them, and read and reset auto-charge settings. One test pays by sealed
 * track-2 data. Auto-charge is followed both as an immediate MH108 charge and as a job scheduled
 * under id 2 after a recent tap. Asynchronous results are awaited by idling the main looper
 * through idleUntil.
 */
package kr.co.teltetor.hce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import kr.co.teltetor.hce.manager.PreferenceManager;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH100Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH101Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH102Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH105Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH107Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH110Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH111Msg;
import kr.co.teltetor.hce.service.ApduService;
import kr.co.teltetor.hce.service.SendAutoChargeJobService;
import standin.server.StandinCrypto;
import standin.terminal.Terminal;

/**
 * Prepay cards and auto-charge through RailPlusHce against the back-end stand-in. Arguments
 * go by position into the JSON fields named in the comments.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepayTest extends HceTestBase {

    /** MH109 (CARD_ID, CMPY_CD, CARD_NO, VDT, BIRTH, PWD, CVV, LENGTH, nickname, AUTO_CHARGE, minimum, charge). */
    private void insertCard(String cardNo, String auto, String minimum, String charge) throws InterruptedException {
        // Only the card number and the three auto-charge settings vary. Company "KB", validity,
        // birth date, password, CVV, length and the nickname "daily" stay fixed.
        ok(l -> hce.requestMH109(hce.getCardId(), "KB", cardNo, "3012", "900101", "12", "123", "16", "daily",
                auto, minimum, charge, l));
    }

    /** Runs the main looper until done holds (30 s at most). */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 3000 rounds of 10 ms give about 30 s. Each round runs the tasks posted to the main
        // looper. The final assertTrue rechecks, so a timeout fails with its message.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached within 30 s", done.getAsBoolean());
    }

    @Test
    public void registeredCardsAreKeptAndPayTheCard() throws Exception {
        issueCard();
        // The order ID is derived from the card ID and approved before MH100, so that payment
        // succeeds.
        String order = "P-" + hce.getCardId();
        approve("order", order);
        // MH100: CARD_ID, CMPY_CD, CARD_NO, VDT, BIRTH, PWD, CVV, LENGTH, ORDR_IDXX, nickname,
        // AUTO_CHARGE, MINIMUM_BALANCE, CHARGE_AMOUNT.
        ResponseMH100Msg mh100 = (ResponseMH100Msg) ok(l -> hce.requestMH100(hce.getCardId(), "KB", "9410123412341234",
                "3012", "900101", "12", "123", "16", order, "first", "N", "0", "10000", l));
        // The paid AMT equals the CHARGE_AMOUNT passed, 10000.
        assertEquals(Long.valueOf(10000), mh100.getAMT());
        insertCard("5310567856785678", "Y", "5000", "20000");

        // Both cards are kept. The first shows its number masked to six and four digits, and the
        // second keeps the auto-charge of 20000 it was inserted with.
        ResponseMH102Msg list = (ResponseMH102Msg) ok(l -> hce.requestMH102(hce.getCardId(), l));
        assertEquals(2, list.getCOUNT());
        ResponseMH102Msg.ApproveCardItem first = list.getLIST().get(0), second = list.getLIST().get(1);
        assertEquals("941012******1234", first.getPRE_VRCRD());
        assertEquals("Y", second.getAUTO_CHARGE());
        assertEquals(20000, second.getCHARGE_AMOUNT());

        // MH104: CARD_ID, PRE_VRCRD, nickname, AUTO_CHARGE, MINIMUM_BALANCE, CHARGE_AMOUNT.
        ok(l -> hce.requestMH104(hce.getCardId(), first.getPRE_VRCRD(), "renamed", "N", "0", "3000", l));
        // MH104 changed the first card's charge amount to 3000. A fresh order ID is approved for
        // the second payment.
        approve("order", order + "-2");
        // MH101: CARD_ID, PRE_VRCRD, ORDR_IDXX (a new order of the card's charge amount).
        ResponseMH101Msg mh101 = (ResponseMH101Msg) ok(l -> hce.requestMH101(hce.getCardId(), first.getPRE_VRCRD(), order + "-2", l));
        // AMT follows the edited charge amount, 3000, not the 10000 of MH100.
        assertEquals(Long.valueOf(3000), mh101.getAMT());
        // MH103: CARD_ID, AUTO_CHARGE, VCARD_HST_NO, PRE_VRCRD.
        ok(l -> hce.requestMH103(hce.getCardId(), "N", second.getVCARD_HST_NO(), second.getPRE_VRCRD(), l));

        // MH103 with "N" removed the second card, leaving the renamed one. MH13 loads 10000 + 3000
        // = 13000 and stores the remaining card's auto-charge "N" locally.
        list = (ResponseMH102Msg) ok(l -> hce.requestMH102(hce.getCardId(), l));
        assertEquals(1, list.getCOUNT());
        assertEquals("renamed", list.getLIST().get(0).getCARD_NICKNAME());
        ok(hce::requestMH13);
        assertEquals(13000, hce.getCardBalance());
        assertEquals("N", PreferenceManager.getKeyPREAutoCharge(context));
    }

    @Test
    public void autoChargeSettingsAreReadUpdatedAndReset() throws Exception {
        issueCard();
        // The card is inserted with auto-charge off, so MH106 alone turns it on.
        insertCard("9410123412341234", "N", "0", "0");

        // MH106: AUTO_CHARGE, MINIMUM_BALANCE, CHARGE_AMOUNT of the card's ID_EP.
        ok(l -> hce.requestMH106("Y", "5000", "10000", l));
        // MH105 reflects MH106's values for the card whose ID_EP is this card's number.
        ResponseMH105Msg mh105 = (ResponseMH105Msg) ok(hce::requestMH105);
        assertEquals(hce.getCardNumber(), mh105.getID_EP());
        assertEquals("941012******1234", mh105.getPRE_VRCRD());
        assertEquals("Y", mh105.getAUTO_CHARGE());
        assertEquals(5000, mh105.getMINIMUM_BALANCE());
        assertEquals(10000, mh105.getCHARGE_AMOUNT());
        assertEquals("CARD", mh105.getCHARGE_TYPE());

        // MH112 resets auto-charge on the server. MH13 then copies "N" into the local preference.
        ok(hce::requestMH112);
        assertEquals("N", ((ResponseMH105Msg) ok(hce::requestMH105)).getAUTO_CHARGE());
        ok(hce::requestMH13);
        assertEquals("N", PreferenceManager.getKeyPREAutoCharge(context));
    }

    @Test
    public void trackTwoPayThenOrderInfoAndDecryptedInfo() throws Exception {
        issueCard();
        // The track-2 string is sealed with StandinCrypto's key; MH111 later returns it unchanged
        // in OUT1.
        String track2 = StandinCrypto.seal(StandinCrypto.kSec(), "9410123412341234=3012101".getBytes(StandardCharsets.UTF_8));
        String order = "F-" + hce.getCardId();
        approve("order", order);
        // MH107: CARD_ID, ORDR_IDXX, ENC_TRACK2DATA, AUTO_CHARGE, MINIMUM_BALANCE, CHARGE_AMOUNT.
        ResponseMH107Msg mh107 = (ResponseMH107Msg) ok(l -> hce.requestMH107(hce.getCardId(), order, track2, "N", "0", "7000", l));
        // The payment amount is the CHARGE_AMOUNT passed, 7000.
        assertEquals(Long.valueOf(7000), mh107.getAMT());

        // MH110 looks the payment up by its order ID.
        ResponseMH110Msg mh110 = (ResponseMH110Msg) ok(l -> hce.requestMH110(order, l));
        assertEquals("7000", mh110.getPAY_AMOUNT());
        assertFalse(mh110.getSTORE_NAME().isEmpty());
        ResponseMH111Msg mh111 = (ResponseMH111Msg) ok(l -> hce.requestMH111(track2, "", l));
        assertEquals("9410123412341234=3012101", mh111.getOUT1());
        assertEquals("", mh111.getOUT2());
        // After a track-2 payment MH105 reports FAN_HISTORY "Y".
        assertEquals("Y", ((ResponseMH105Msg) ok(hce::requestMH105)).getFAN_HISTORY());
    }

    @Test
    public void autoChargeNowLoadsTheCardThroughMH108() throws Exception {
        issueCard();
        // The card triggers below 5000 and charges 10000. The card's bill is approved so MH108 can
        // pay.
        insertCard("9410123412341234", "Y", "5000", "10000");
        approve("card", hce.getCardId());
        // No tap in the last 4 s, so MH13's checkPREAutoCharge charges at once.
        ok(hce::requestMH13);

        // The charge finishes on the main looper. One load moves NT_EP from 00000000 to 00000001.
        // No job 2 is pending, so the charge ran without scheduling.
        idleUntil(() -> hce.getCardBalance() == 10000);
        assertEquals("00000001", hce.getCardInfoFile().getNT_EP());
        assertEquals("Y", PreferenceManager.getKeyPREAutoCharge(context));
        assertNull(context.getSystemService(JobScheduler.class).getPendingJob(2));
    }

    @Test
    public void autoChargeWithinFourSecondsOfATapRunsAsJobTwo() throws Exception {
        issueCard();
        insertCard("9410123412341234", "Y", "5000", "10000");
        approve("card", hce.getCardId());
        // A tap at a terminal: the card is read as the NFC stack calls ApduService.
        ApduService tapped = Robolectric.buildService(ApduService.class).create().get();
        // Reading the balance through ApduService counts as the tap that makes MH13 defer the
        // charge.
        assertEquals(0, new Terminal(apdu -> tapped.processCommandApdu(apdu, null)).readBalance());

        ok(hce::requestMH13);

        // The deferred charge is job 2 for SendAutoChargeJobService, and nothing is loaded yet.
        JobInfo job = context.getSystemService(JobScheduler.class).getPendingJob(2);
        assertNotNull(job);
        assertEquals(SendAutoChargeJobService.class.getName(), job.getService().getClassName());
        assertEquals(0, hce.getCardBalance());
        // The scheduler runs the job when it is due (the library reads the wall clock for the tap,
        // so 5 s of it pass): the service is built and started with the job's parameters.
        Thread.sleep(5000);
        // Idles the main looper for the job's minimum latency.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(job.getMinLatencyMillis()));
        // The service is built by Robolectric. It gets JobParameters carrying the job's id, extras
        // and transient extras, as the scheduler would pass them.
        SendAutoChargeJobService service = Robolectric.setupService(SendAutoChargeJobService.class);
        service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), job.getTransientExtras(),
                null, 0, true, false, false, null, null, null));

        // Passes only when the card holds 10000 and the service has called jobFinished.
        idleUntil(() -> hce.getCardBalance() == 10000 && shadowOf(service).getIsJobFinished());
    }

    @Test
    public void autoChargeResetOnTheServerTurnsTheLocalFlagOff() throws Exception {
        issueCard();
        insertCard("9410123412341234", "Y", "5000", "10000");
        // MH13 stores the server's "Y" locally. MH112 then turns it off only on the server.
        ok(hce::requestMH13);
        assertEquals("Y", PreferenceManager.getKeyPREAutoCharge(context));
        ok(hce::requestMH112);

        // Calling checkPREAutoCharge directly sends MH108, whose answer clears the local flag.
        hce.checkPREAutoCharge(context);

        // MH108 answers AUTO_CHARGE "D".
        idleUntil(() -> "N".equals(PreferenceManager.getKeyPREAutoCharge(context)));
        // The reset setting loads nothing.
        assertEquals(0, hce.getCardBalance());
    }

    @Test
    public void unapprovedAutoChargeEndsInOnFailAndStoresNothing() throws Exception {
        issueCard();
        insertCard("9410123412341234", "Y", "5000", "10000");

        // Without an approved order, MH108 reports failure to onFail.
        Result r = call(l -> hce.requestMH108(hce.getCardId(), l));

        assertFalse(r.ok);
        assertTrue(String.valueOf(r.value), String.valueOf(r.value).matches("Order \\S+ of 10000 is not paid"));
        assertEquals(0, hce.getCardBalance());
        // The counter stays 00000000, so no load reached the card.
        assertEquals("00000000", hce.getCardInfoFile().getNT_EP());
    }
}
