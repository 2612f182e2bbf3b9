package kr.co.teltetor.hce;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import kr.co.teltetor.hce.constants.Environment;
import kr.co.teltetor.hce.db.DBSQLiteOpenHelper;
import kr.co.teltetor.hce.listener.OnRequestListener;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH71Msg;

/**
 * Shared set-up for tests against the back-end stand-in: a new device (its own ANDROID_ID, so the
 * server sees a new device each test), a new RailPlusHce singleton, a way to wait for a request's
 * listener, and the test-only calls to the stand-in (its billing approval).
 */
public abstract class HceTestBase {

    protected Context context;
    protected RailPlusHce hce;

    @Before
    public void newDevice() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID,
                String.format("%016x", new Random().nextLong()));
        Field helper = DBSQLiteOpenHelper.class.getDeclaredField("dbSQLiteOpenHelper");
        helper.setAccessible(true);
        if (helper.get(null) != null) {
            ((DBSQLiteOpenHelper) helper.get(null)).close();
        }
        helper.set(null, null);
        Field single = RailPlusHce.class.getDeclaredField("railPlusHce");
        single.setAccessible(true);
        single.set(null, null);
        hce = RailPlusHce.getInstance(context);
    }

    /** What a listener got: onSuccess (ok) or onFail, and the object passed. */
    protected static final class Result {
        public final boolean ok;
        public final Object value;

        Result(boolean ok, Object value) {
            this.ok = ok;
            this.value = value;
        }

        @Override
        public String toString() {
            return (ok ? "onSuccess(" : "onFail(") + value + ")";
        }
    }

    /**
     * Starts a request with a listener and runs the main looper until the listener is called
     * (30 s at most).
     */
    protected static Result call(Consumer<OnRequestListener> request) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Result[] result = new Result[1];
        request.accept(new OnRequestListener() {
            @Override
            public void onSuccess(Object o) {
                result[0] = new Result(true, o);
                done.countDown();
            }

            @Override
            public void onFail(Object o) {
                result[0] = new Result(false, o);
                done.countDown();
            }
        });
        long end = System.currentTimeMillis() + 30000;
        while (!done.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no listener call within 30 s", result[0]);
        return result[0];
    }

    /** call, and fails the test unless the listener got onSuccess; returns its object. */
    protected static Object ok(Consumer<OnRequestListener> request) throws InterruptedException {
        Result r = call(request);
        assertTrue(r.toString(), r.ok);
        return r.value;
    }

    /** Joins (MH01, MH41, MH42) and issues a card of holder type "01" (MH11, which chains MH16). */
    protected void issueCard() throws InterruptedException {
        ok(l -> hce.requestMH01("010", "1234", "5678", l));
        ok(hce::requestMH41);
        ok(hce::requestMH42);
        ok(l -> hce.requestMH11("01", l));
    }

    /** A paid PG charge: MH71 order, the test's approval, MH72 load. */
    protected void charge(long amount) throws Exception {
        String order = ((ResponseMH71Msg) ok(l -> hce.requestMH71(amount, "CARD", "", l))).getORDR_IDXX();
        approve("order", order);
        ok(l -> hce.requestMH72(order, l));
    }

    /**
     * The stand-in's billing approval, as only a test can give it: kind "order" (an order id) or
     * "card" (a card id).
     */
    protected static void approve(String kind, String id) throws Exception {
        standin("approve?" + kind + "=" + URLEncoder.encode(id, "UTF-8"));
    }

    /** POST to one of the stand-in's test endpoints (Environment.SERVER_URL + "standin/" + what). */
    protected static String standin(String what) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Environment.SERVER_URL + "standin/" + what).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new byte[0]);
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
