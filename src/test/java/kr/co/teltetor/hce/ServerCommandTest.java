package kr.co.teltetor.hce;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.os.IMessenger;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import kr.co.teltetor.hce.apdu.vo.ApduStatusDefine;
import kr.co.teltetor.hce.manager.PreferenceManager;
import kr.co.teltetor.hce.service.ApduService;
import kr.co.teltetor.hce.service.SendApduService;
import standin.server.StandinCrypto;
import standin.terminal.Terminal;

/**
 * Commands the phone's card leaves to the server. A terminal talks to ApduService over the
 * binding the NFC stack uses; the phone queues the command, SendApduService (started as the
 * platform starts it) sends it as MH21, and the stand-in's answer reaches the terminal through
 * sendResponseApdu.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerCommandTest extends HceTestBase {

    @Before
    public void noSendInFlight() {
        SendApduService.tempSendApdu.clear();
    }

    @Test
    public void purchaseOver3500AndLoadAreAnsweredByTheServer() throws Exception {
        issueCard();
        Reader reader = new Reader(context);
        approve("card", hce.getCardId());

        assertEquals(10000, load(reader, 10000));
        assertEquals(10000, hce.getCardBalance());

        assertEquals(5000, new Terminal(reader).pay(5000));
        assertEquals(5000, hce.getCardBalance());
        assertEquals(0, hce.getSendApduCount());
    }

    @Test
    public void unpaidLoadGetsTheRelayError() throws Exception {
        issueCard();
        Reader reader = new Reader(context);
        reader.select(Terminal.CARD_ADF);

        assertArrayEquals(ApduStatusDefine.STATUS_ERROR_SOCKETTIMEOUT2, reader.apply(StandinCrypto.unhex("900600000400002710" + "1F")));
        assertEquals(0, hce.getCardBalance());
        assertEquals(0, hce.getSendApduCount());
    }

    @Test
    public void purchaseWhoseAnswerMissedTheReaderIsCancelled() throws Exception {
        issueCard();
        Reader reader = new Reader(context);
        approve("card", hce.getCardId());
        load(reader, 10000);
        Terminal terminal = new Terminal(reader);
        terminal.select(Terminal.CARD_ADF);
        Terminal.Init init = terminal.initialize(0, 5000);

        reader.send(StandinCrypto.unhex(String.format("9004000012%s%08X0000%s04",
                Terminal.ID_PSAM, init.ntPsam, StandinCrypto.hex(terminal.sign2(init)))));
        reader.deactivate();
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        reader.deliverStarts();
        await(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        assertTrue(reader.answers.isEmpty());
        // MH24 gave the server's balance back, and the phone dropped the cancelled purchase's.
        int kept = hce.getCardBalance();
        PreferenceManager.setKeyApduServiceTime(context, 0);
        ok(hce::requestMH13);
        assertEquals(hce.getCardBalance(), kept);
        assertEquals(5000, terminal.pay(5000));
    }

    /**
     * A load terminal: SELECT, INITIALIZE EP, COMPLETE CREDIT. Its load SAM checks SIGN1 and
     * SIGN3 and makes SIGN2 with the card key (stand-in contract, labels L1/L2/L3). Returns the
     * balance the card reports after the load.
     */
    static long load(Function<byte[], byte[]> card, long amount) {
        select(card, Terminal.CARD_ADF);
        String mlda = String.format("%08X", amount);
        byte[] init = ok(card.apply(StandinCrypto.unhex("9006000004" + mlda + "1F")));
        assertEquals(31, init.length);
        byte[] c1 = Arrays.copyOf(init, 27);
        byte[] kdp = StandinCrypto.kdp(StandinCrypto.hex(Arrays.copyOfRange(c1, 7, 15)));
        byte[] c1Mlda = StandinCrypto.unhex(StandinCrypto.hex(c1) + mlda);
        assertArrayEquals(StandinCrypto.sig(kdp, "L1", c1Mlda), Arrays.copyOfRange(init, 27, 31));
        String lsam = "01" + "4C53414D00000001" + "00000007";
        String date = "20250101";
        String sign2 = StandinCrypto.hex(StandinCrypto.sig(kdp, "L2", StandinCrypto.unhex(StandinCrypto.hex(c1Mlda) + lsam + date)));
        byte[] done = ok(card.apply(StandinCrypto.unhex("9008000015" + lsam + sign2 + date + "08")));
        String after = StandinCrypto.hex(Arrays.copyOf(done, 4));
        assertArrayEquals(StandinCrypto.sig(kdp, "L3", StandinCrypto.unhex(StandinCrypto.hex(c1Mlda) + "00000007" + after)),
                Arrays.copyOfRange(done, 4, 8));
        return Long.parseLong(after, 16);
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Reader.pause();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    static byte[] select(Function<byte[], byte[]> card, String aid) {
        return ok(card.apply(StandinCrypto.unhex(String.format("00A40400%02X%s00", aid.length() / 2, aid))));
    }

    private static byte[] ok(byte[] answer) {
        assertTrue(answer == null ? "no answer" : StandinCrypto.hex(answer), Terminal.sw(answer) == 0x9000);
        return Arrays.copyOf(answer, answer.length - 2);
    }

    /**
     * The NFC stack's side of the HCE binding: ApduService is created and bound as the platform
     * binds it, each command goes in as MSG_COMMAND_APDU and its answer comes back as
     * MSG_RESPONSE_APDU, at once or later through sendResponseApdu. While no answer is there, the
     * SendApduService starts the phone asked for are delivered to one service instance, as the
     * platform delivers them.
     */
    static final class Reader implements Function<byte[], byte[]> {
        static final int MSG_COMMAND_APDU = 0, MSG_RESPONSE_APDU = 1, MSG_DEACTIVATED = 2;

        final Context context;
        final List<byte[]> answers = new ArrayList<>();
        private final Messenger card;
        /** The NFC service's messenger; it gets the messages as another process would. */
        private final Messenger nfc = new Messenger(new IMessenger.Stub() {
            @Override
            public void send(Message m) {
                if (m.what == MSG_RESPONSE_APDU) {
                    answers.add(m.getData().getByteArray("data"));
                }
            }
        });
        private ServiceController<SendApduService> sender;
        private int startId;

        Reader(Context context) {
            this.context = context;
            shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
            Intent bind = new Intent(HostApduService.SERVICE_INTERFACE).setClass(context, ApduService.class);
            card = new Messenger(Robolectric.buildService(ApduService.class, bind).create().get().onBind(bind));
        }

        /** Sends a command and runs the main looper until its answer (or 30 s); null for none. */
        @Override
        public byte[] apply(byte[] command) {
            send(command);
            long end = System.currentTimeMillis() + 30000;
            while (answers.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (answers.isEmpty()) {
                    deliverStarts();
                    pause();
                }
            }
            return answers.isEmpty() ? null : answers.remove(0);
        }

        /** Sends a command as the NFC stack does, without waiting for the answer. */
        void send(byte[] command) {
            answers.clear();
            Message m = Message.obtain(null, MSG_COMMAND_APDU);
            Bundle b = new Bundle();
            b.putByteArray("data", command);
            m.setData(b);
            m.replyTo = nfc;
            post(m);
        }

        /** The link to the terminal is lost (MSG_DEACTIVATED). */
        void deactivate() {
            post(Message.obtain(null, MSG_DEACTIVATED, HostApduService.DEACTIVATION_LINK_LOSS, 0));
        }

        private void post(Message m) {
            try {
                card.send(m);
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        byte[] select(String aid) {
            return ServerCommandTest.select(this, aid);
        }

        /** Starts SendApduService for each start the app asked for, as the platform does. */
        void deliverStarts() {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (!new ComponentName(context, SendApduService.class).equals(i.getComponent())) {
                    continue;
                }
                if (sender == null) {
                    sender = Robolectric.buildService(SendApduService.class, i).create();
                } else {
                    sender.withIntent(i);
                }
                sender.startCommand(0, ++startId);
            }
        }

        static void pause() {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
