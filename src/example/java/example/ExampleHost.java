package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.constants.Environment;
import kr.co.teltetor.hce.listener.OnRequestListener;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH41Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH42Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH71Msg;
import kr.co.teltetor.hce.service.ApduService;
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

        // Charge: register the order, then load it. The billing stand-in answers unpaid (only a
        // test's own call approves a payment), so the server refuses the load: the balance stays.
        int before = hce.getCardBalance();
        String order = ((ResponseMH71Msg) ok(l -> hce.requestMH71(CHARGE, "CARD", "", l))).getORDR_IDXX();
        print("balance %d; MH71 order %s for %d", before, order, CHARGE);
        print("MH72 load refused (onFail): %s", call(l -> hce.requestMH72(order, l), false));
        print("balance after the refused load %d", hce.getCardBalance());

        // The NFC stack: a terminal taps; each command goes to ApduService.processCommandApdu.
        ApduService apdu = Robolectric.buildService(ApduService.class).create().get();
        Terminal terminal = new Terminal(c -> apdu.processCommandApdu(c, null), System.out);
        print("terminal reads balance %d", terminal.readBalance());
        try {
            terminal.pay(FARE);
            throw new AssertionError("a fare of " + FARE + " was paid with no money on the card");
        } catch (Terminal.Refused e) {
            print("terminal fare %d refused: status word %04X (insufficient balance)", FARE, e.sw);
        }
        print("card balance %d, queued transactions (getSendApduCount) %d", hce.getCardBalance(), hce.getSendApduCount());

        // The job scheduler: job 1 (SendJobService) would upload queued transactions; none are queued.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(1);
        print("job 1: %s, every %d min", job.getService().getClassName(), job.getIntervalMillis() / 60000);
    }

    static void print(String format, Object... args) {
        System.out.println("[example] " + String.format(format, args));
    }

    static Object ok(Consumer<OnRequestListener> request) throws InterruptedException {
        return call(request, true);
    }

    /** Starts a request and runs the main looper until its listener is called; fails on the other one. */
    static Object call(Consumer<OnRequestListener> request, boolean success) throws InterruptedException {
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
        if (done.getCount() > 0 || (result[1] == null) != success) {
            throw new AssertionError(done.getCount() > 0 ? "no answer within 30 s" : "onFail(" + result[1] + "), onSuccess(" + result[0] + ")");
        }
        return success ? result[0] : result[1];
    }

}
