package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.constants.Environment;
import kr.co.teltetor.hce.listener.OnRequestListener;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH41Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH42Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH71Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH72Msg;
import kr.co.teltetor.hce.service.ApduService;
import kr.co.teltetor.hce.service.SendApduService;
import kr.co.teltetor.hce.service.SendJobService;
import standin.terminal.Terminal;

/**
 * The README's start: a short host app. It does what a host, the NFC stack and the job scheduler
 * do, against the stand-ins of stubs/ (server, native crypto, terminal), and prints each step.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    static final long CHARGE = 10000;
    static final int FARE = 1250;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String device = String.format("%016x", new Random().nextLong());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, device);

        // The host app: start the library, join, authenticate the phone, issue a card.
        RailPlusHce hce = RailPlusHce.getInstance(app);
        print("device %s, server %s", device, Environment.SERVER_URL);
        ok(l -> hce.requestMH01("010", "1234", "5678", l));
        print("MH01 joined; MH41 auth request %s", ((ResponseMH41Msg) ok(hce::requestMH41)).getREQ_NM());
        ResponseMH42Msg auth = (ResponseMH42Msg) ok(hce::requestMH42);
        print("MH42 verified: customer %s", auth.getCUST_ID());
        print("MH11 issue: %s", ok(l -> hce.requestMH11("01", l)));
        print("card id %s, card number %s, status %s", hce.getCardId(), hce.getCardNumber(), hce.getCardStatus().getCARD_ST());

        // Charge: register the order, pay it (the billing stand-in's approval), load it.
        int before = hce.getCardBalance();
        String order = ((ResponseMH71Msg) ok(l -> hce.requestMH71(CHARGE, "CARD", "", l))).getORDR_IDXX();
        print("balance %d; MH71 order %s for %d", before, order, CHARGE);
        print("order paid (billing stand-in): %s", post("standin/approve?order=" + URLEncoder.encode(order, "UTF-8")));
        print("MH72 load: NT_EP %s", ((ResponseMH72Msg) ok(l -> hce.requestMH72(order, l))).getNT_EP());
        print("balance after charge %d", hce.getCardBalance());

        // The NFC stack: a terminal taps; each command goes to ApduService.processCommandApdu.
        ApduService apdu = Robolectric.buildService(ApduService.class).create().get();
        Terminal terminal = new Terminal(c -> apdu.processCommandApdu(c, null), System.out);
        print("terminal reads balance %d", terminal.readBalance());
        print("terminal pays fare %d offline, balance after %d", FARE, terminal.pay(FARE));
        print("card balance %d, queued transactions (getSendApduCount) %d", hce.getCardBalance(), hce.getSendApduCount());

        // The job scheduler: job 1 runs when due (its guards want 5 s since the last APDU) and
        // starts SendApduService, which uploads the queue (MH21). The service starts the library
        // asked for earlier (at its start and on the tap) are left out: here job 1 uploads.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(1);
        print("job 1: %s, every %d min", job.getService().getClassName(), job.getIntervalMillis() / 60000);
        shadowOf(app).clearStartedServices();
        Thread.sleep(5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Robolectric.setupService(SendJobService.class).onStartJob(new JobParameters(null, null, job.getId(),
                job.getExtras(), job.getTransientExtras(), null, 0, true, false, false, null, null, null));
        idleUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        print("job 1 started %s (CMD_TYPE %s)", started.getComponent().getClassName(), started.getStringExtra("CMD_TYPE"));
        Robolectric.buildService(SendApduService.class, started).create().startCommand(0, 1);
        idleUntil(() -> hce.getSendApduCount() == 0);
        int queued = hce.getSendApduCount();
        ok(hce::requestMH13);
        print("after the upload: server's balance (MH13) %d, queued transactions (getSendApduCount) %d", hce.getCardBalance(), queued);
        if (queued != 0) {
            throw new AssertionError("the upload left " + queued + " queued");
        }
    }

    static void print(String format, Object... args) {
        System.out.println("[example] " + String.format(format, args));
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Starts a request and runs the main looper until its listener is called; fails on onFail. */
    static Object ok(Consumer<OnRequestListener> request) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Object[] result = new Object[2];
        request.accept(new OnRequestListener() {
            @Override
            public void onSuccess(Object o) {
                result[0] = o;
                done.countDown();
            }

            @Override
            public void onFail(Object o) {
                result[1] = o;
                done.countDown();
            }
        });
        long end = System.currentTimeMillis() + 30000;
        while (!done.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (done.getCount() > 0 || result[1] != null) {
            throw new AssertionError(done.getCount() > 0 ? "no answer within 30 s" : "onFail(" + result[1] + ")");
        }
        return result[0];
    }

    /** POST to the server stand-in's own endpoints (here: the billing approval a payment gives). */
    static String post(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Environment.SERVER_URL + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new byte[0]);
        }
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }
}
