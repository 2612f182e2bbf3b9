/*
 * Exercises the postpay card's life cycle. It covers registration, billing-gated pre-approval,
 * loading the approved amount, deregistration with balance return, and the daily-limit restore
 * job. registerPostpayCard is the shared setup. approve marks the card's billing paid, and MH13
 * then moves the server's amount onto the card.
 */
package kr.co.teltetor.hce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import kr.co.teltetor.hce.manager.PreferenceManager;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH31Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH32Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH33Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH34Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH97Msg;
import kr.co.teltetor.hce.service.SendJobService;

/**
 * Postpay (virtual card, pre-approval and limit restore, deregistration, settlements) through
 * RailPlusHce and SendJobService against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PostpayTest extends HceTestBase {

    /** Issues a card and registers a postpay card of company 01 to it (MH31). */
    private ResponseMH31Msg registerPostpayCard() throws Exception {
        issueCard();
        // The expected AMT of the reply, 50000, is the amount every later pre-approval bills.
        return (ResponseMH31Msg) ok(l -> hce.requestMH31(hce.getCardId(), "01", "9410123456789012", "3012", "900101",
                "12", "123", false, "16", l));
    }

    @Test
    public void preApprovalIsBilledThenSetsTheLimitFlagAndLoadsTheCard() throws Exception {
        // 50000 from registration is the amount the later checks expect on the card and in
        // settlements.
        assertEquals(50000L, (long) registerPostpayCard().getAMT());

        // MH32 fails before the bill is paid. The message masks the card number to its first six
        // and last four digits (9410123456789012 → 941012******9012), and the limit flag stays
        // off.
        Result unpaid = call(l -> hce.requestMH32(hce.getCardId(), "Y", 0, l));
        assertFalse(unpaid.ok);
        assertTrue(unpaid.toString(), ((String) unpaid.value).endsWith(" of 50000 on 941012******9012 is not paid"));
        assertFalse(PreferenceManager.getKeyLimitAmountFlag(context));

        // Once the card's bill is approved, the same MH32 succeeds and sets the flag.
        approve("card", hce.getCardId());
        ResponseMH32Msg mh32 = (ResponseMH32Msg) ok(l -> hce.requestMH32(hce.getCardId(), "Y", 0, l));
        assertEquals(50000L, (long) mh32.getAMT());
        assertEquals(1L, (long) mh32.getAPV_CNT());
        assertTrue(PreferenceManager.getKeyLimitAmountFlag(context));
        // The stored day is today's date in Asia/Seoul as yyyyMMdd, so the check uses that zone,
        // not the JVM default.
        assertEquals(LocalDate.now(ZoneId.of("Asia/Seoul")).format(DateTimeFormatter.BASIC_ISO_DATE), PreferenceManager.getKeyLimitAmountOfDay(context));

        ResponseMH33Msg mh33 = (ResponseMH33Msg) ok(l -> hce.requestMH33(hce.getCardId(), l));
        assertEquals("01", mh33.getCMPY_CD());
        assertEquals(1L, (long) mh33.getAPV_CNT());
        // MH97 lists one settlement of the 50000.
        ResponseMH97Msg mh97 = (ResponseMH97Msg) ok(hce::requestMH97);
        assertEquals(1, mh97.getCOUNT());
        assertEquals(50000, mh97.getLIST().get(0).getAPL_AMT());

        // MH32 leaves the card at 0 until MH13 loads the approved amount.
        assertEquals(0, hce.getCardBalance());
        ok(hce::requestMH13);
        assertEquals(50000, hce.getCardBalance());
    }

    @Test
    public void deregistrationStoresTheBalanceAndReuseFailsWithTheCode() throws Exception {
        registerPostpayCard();
        approve("card", hce.getCardId());
        // With "N" and 20000 the card receives 20000 instead of the full 50000.
        ok(l -> hce.requestMH32(hce.getCardId(), "N", 20000, l));
        ok(hce::requestMH13);
        assertEquals(20000, hce.getCardBalance());

        // MH39 deregisters the card: the local balance goes to 0 and MH33 then fails.
        ok(l -> hce.requestMH39(hce.getCardId(), l));
        assertEquals(0, hce.getCardBalance());
        assertFalse(call(l -> hce.requestMH33(hce.getCardId(), l)).ok);

        // MH34 first returns 50000 as AMT. A second call fails, carrying the code "000342" as its
        // value.
        assertEquals(50000L, (long) ((ResponseMH34Msg) ok(l -> hce.requestMH34(hce.getCardId(), l))).getAMT());
        // MH34 alone reports the RET_CODE, not the message.
        Result again = call(l -> hce.requestMH34(hce.getCardId(), l));
        assertFalse(again.ok);
        assertEquals("000342", again.value);
    }

    @Test
    public void dailyLimitRestoreJobStoresTheLimitAndTheCard() throws Exception {
        registerPostpayCard();
        approve("card", hce.getCardId());
        // A postpay device as the host app marks it; a fresh process on a device up for a while.
        PreferenceManager.setKeyDlvrMtdCd(context, "1");
        // mLastRunTime is static, hence setLong with a null target. Setting it to 0 clears any
        // earlier run the service recorded.
        Field last = SendJobService.class.getDeclaredField("mLastRunTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // Moves the main looper's clock 6 s forward before the job starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // The job starts with null parameters.
        Robolectric.setupService(SendJobService.class).onStartJob(null);

        // The work ends on the main looper later. The loop runs it every 10 ms until a limit
        // amount is stored, or 30 s of wall clock pass.
        long end = System.currentTimeMillis() + 30000;
        while (PreferenceManager.getKeyLimitAmount(context) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The expected state after the restore: limit 50000, at most 3 uses, 1 used today, and
        // 50000 loaded onto the card.
        assertEquals(50000, PreferenceManager.getKeyLimitAmount(context));
        assertEquals(3, PreferenceManager.getKeyLimitCountMaximum(context));
        assertEquals(1, PreferenceManager.getKeyLimitCountToday(context));
        assertEquals(50000, hce.getCardBalance());
    }
}
