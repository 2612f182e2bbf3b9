package kr.co.teltetor.hce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static kr.co.teltetor.hce.ServerCommandTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import kr.co.teltetor.hce.manager.PreferenceManager;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH61Msg;
import kr.co.teltetor.hce.service.HceReceiver;
import kr.co.teltetor.hce.service.SendApduJobService;
import kr.co.teltetor.hce.service.SendApduService;
import kr.co.teltetor.hce.service.SendApduServiceDefer;
import kr.co.teltetor.hce.service.SendJobService;
import kr.co.teltetor.hce.service.SyncReceiver;
import standin.server.StandinCrypto;
import standin.terminal.Terminal;

/**
 * The transactions the card answered itself (an offline purchase) are uploaded as MH21 by
 * SendApduService, started as the platform starts it: by the purchase itself, by job 1
 * (SendJobService) and by the network-change broadcast, and by SendApduServiceDefer as a host starts
 * it; the receivers start what their code starts.
 * "Stand-in down" sends the client's connections to a port nothing listens on.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundUploadTest extends HceTestBase {

    private static final ProxySelector DIRECT = ProxySelector.getDefault();

    private Application app;
    private ServerCommandTest.Reader reader;

    @Before
    public void cardAtTerminal() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SendApduService.tempSendApdu.clear();
        ReflectionHelpers.setStaticField(SendJobService.class, "mLastRunTime", 0L);
        ReflectionHelpers.setStaticField(SendApduJobService.class, "mLastRunTime", 0L);
        issueCard();
        charge(10000);
        reader = new ServerCommandTest.Reader(context);
    }

    @After
    public void standinUp() {
        ProxySelector.setDefault(DIRECT);
    }

    /** Pays 1250 offline at a terminal: the card answers itself and queues two rows. */
    private void offlinePurchase() {
        assertEquals(8750, new Terminal(reader).pay(1250));
        assertEquals(2, hce.getSendApduCount());
    }

    private static void standinDown() throws IOException {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    /** Delivers the SendApduService starts asked for and waits until no MH21 is in flight. */
    private int upload() {
        reader.deliverStarts();
        shadowOf(Looper.getMainLooper()).idle();
        await(SendApduService.tempSendApdu::isEmpty);
        return hce.getSendApduCount();
    }

    /** Waits past the job's guard: 5 s since the last command (it reads the wall clock). */
    private static void later() throws InterruptedException {
        Thread.sleep(5000);
    }

    /** Job 1 as JobScheduler runs it, until it finished. */
    private void runJobOne() {
        JobInfo job = context.getSystemService(JobScheduler.class).getPendingJob(1);
        assertEquals(SendJobService.class.getName(), job.getService().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        SendJobService service = Robolectric.buildService(SendJobService.class).create().get();
        service.onStartJob(null);
        await(() -> shadowOf(service).getIsJobFinished());
    }

    @Test
    public void thePurchasesOwnStartUploadsTheQueue() throws Exception {
        offlinePurchase();

        assertEquals(0, upload());
        ResponseMH61Msg history = (ResponseMH61Msg) ok(l -> hce.requestMH61(hce.getCardId(), 4, 1, 10, "", "", l));
        assertEquals(1250, history.getLIST().get(0).getTXN_AMT());
        assertEquals(Terminal.ID_PSAM, history.getLIST().get(0).getTXN_TMNL_ID());
    }

    @Test
    public void deferredSenderStartedByTheHostUploadsTheQueue() throws Exception {
        offlinePurchase();

        SendApduServiceDefer defer = Robolectric.buildService(SendApduServiceDefer.class, new Intent(app, SendApduServiceDefer.class))
                .create().startCommand(0, 1).get();
        await(() -> hce.getSendApduCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, hce.getSendApduCount());
        assertNull(ReflectionHelpers.getField(defer, "sendTimer"));
        ResponseMH61Msg history = (ResponseMH61Msg) ok(l -> hce.requestMH61(hce.getCardId(), 4, 1, 10, "", "", l));
        assertEquals(1250, history.getLIST().get(0).getTXN_AMT());
    }

    @Test
    public void jobOneUploadsWhatAFailedStartLeftQueued() throws Exception {
        offlinePurchase();
        standinDown();
        assertEquals(2, upload());
        standinUp();

        later();
        runJobOne();
        assertEquals("SendJobService", shadowOf(app).peekNextStartedService().getStringExtra("CMD_TYPE"));
        assertEquals(0, upload());
    }

    @Test
    public void jobThreeRetriesWhatAFailedStartLeftQueued() throws Exception {
        offlinePurchase();
        standinDown();
        assertEquals(2, upload());
        standinUp();

        JobInfo job = context.getSystemService(JobScheduler.class).getPendingJob(3);
        assertEquals(SendApduJobService.class.getName(), job.getService().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Robolectric.buildService(SendApduJobService.class).create().get().onStartJob(null);
        await(() -> hce.getSendApduCount() == 0);
        assertEquals(0, hce.getSendApduCount());
    }

    @Test
    public void networkChangeRetrySendsOnceTheStandinIsBack() throws Exception {
        offlinePurchase();
        standinDown();
        assertEquals(2, upload());
        standinUp();

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        await(SendApduService.tempSendApdu::isEmpty);
        assertEquals(0, hce.getSendApduCount());
    }

    @Test
    public void failedJobUploadKeepsACommandLeftForTheServer() throws Exception {
        // A load the terminal started; the process ended before SendApduService ran.
        reader.select(Terminal.CARD_ADF);
        reader.send(StandinCrypto.unhex("900600000400002710" + "1F"));
        shadowOf(app).clearStartedServices();
        assertEquals(1, hce.getSendApduCount());
        standinDown();

        later();
        runJobOne();
        assertEquals(1, upload());
        assertTrue(reader.answers.isEmpty());
    }

    @Test
    public void syncReceiverSyncsTheCardAndJobOneHoldsOffRightAfter() throws Exception {
        offlinePurchase();
        shadowOf(app).clearStartedServices();
        later();

        shadowOf(app).clearBroadcastIntents();
        app.sendBroadcast(new Intent(app, SyncReceiver.class));
        await(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "INTENT_KEY_REFRESH_CARD_VIEW".equals(i.getAction())));
        assertTrue(PreferenceManager.getKeyScheduleSynchronizedTime(app) > 0);

        runJobOne();
        assertNull(shadowOf(app).peekNextStartedService());
        assertEquals(2, hce.getSendApduCount());
    }

    @Test
    public void receiversStartWhatTheirCodeStarts() throws Exception {
        JobScheduler jobs = context.getSystemService(JobScheduler.class);
        jobs.cancelAll();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(jobs.getPendingJob(1));

        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        ok(l -> hce.requestMH31(hce.getCardId(), "01", "9410123456789012", "3012", "900101", "12", "123", false, "16", l));
        app.sendBroadcast(new Intent(app, HceReceiver.class).putExtra("korail", "removeAidsForService").putExtra("mobilrailplus", false));
        await(() -> PreferenceManager.getKeyCANCEL_DEFERRED_FLG(app));
        assertTrue(PreferenceManager.getKeyCANCEL_DEFERRED_FLG(app));
    }
}
