/*
 * Stand-in: the transit terminal (fare reader) that talks to the phone over NFC. On a device the
 * reader's field makes Android call ApduService.processCommandApdu with each command APDU; here the
 * caller hands the terminal a function that passes the bytes to the service and returns its answer.
 * The terminal's secure module (PSAM) is played with the stand-in keys of the crypto stand-in:
 * the card key KDP is derived from the card's ID_EP, SIGN1 and SIGN3 are checked and SIGN2 is
 * made with StandinCrypto.sig. The sessions are those the card code answers: read the balance,
 * pay a fare offline, repurchase after a lost answer. It is not a real terminal's protocol or key scheme.
 */
package standin.terminal;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.function.Function;

import standin.server.StandinCrypto;

public class Terminal {

    public static final String CONFIG_DF = "A0000004520001";
    public static final String CARD_ADF = "D410000029000001";

    /** The terminal's PSAM id. */
    public static final String ID_PSAM = "5A00000000000001";

    /** A step the card answered with a status word other than 9000, or whose answer failed a check. */
    public static class Refused extends RuntimeException {
        /** The card's status word, or -1 for no answer. */
        public final int sw;

        Refused(String step, int sw, String why) {
            super(step + ": " + (sw < 0 ? "no answer" : String.format("SW %04X", sw)) + (why == null ? "" : ", " + why));
            this.sw = sw;
        }
    }

    /** A checked INITIALIZE CARD answer, kept for the PURCHASE that follows it. */
    public static class Init {
        public final int p1;
        public final int fare;
        public final int ntPsam;
        public final byte[] c1;
        public final byte[] kdp;
        /** BAL_EP the card signed. */
        public final int balance;

        Init(int p1, int fare, int ntPsam, byte[] c1, byte[] kdp) {
            this.p1 = p1;
            this.fare = fare;
            this.ntPsam = ntPsam;
            this.c1 = c1;
            this.kdp = kdp;
            this.balance = toInt(c1, 15);
        }
    }

    private final Function<byte[], byte[]> card;
    private final PrintStream log;
    private byte[] idEp;
    private int ntPsam;
    private int lastFare = -1;
    private int lastNtPsam;

    public Terminal(Function<byte[], byte[]> card) {
        this(card, null);
    }

    /** With a log, each command and answer is printed as hex. */
    public Terminal(Function<byte[], byte[]> card, PrintStream log) {
        this.card = card;
        this.log = log;
    }

    /** Sends one APDU given as hex (spaces allowed) and returns the answer, null for none. */
    public byte[] send(String apduHex) {
        byte[] c = StandinCrypto.unhex(apduHex.replace(" ", ""));
        byte[] r = card.apply(c);
        if (log != null) {
            log.println("C: " + StandinCrypto.hex(c));
            log.println("R: " + (r == null ? "(no answer)" : StandinCrypto.hex(r)));
        }
        return r;
    }

    /** Status word of an answer, -1 for none. */
    public static int sw(byte[] r) {
        return r == null || r.length < 2 ? -1 : ((r[r.length - 2] & 0xFF) << 8) | (r[r.length - 1] & 0xFF);
    }

    private static byte[] ok(String step, byte[] r) {
        if (sw(r) != 0x9000) {
            throw new Refused(step, sw(r), null);
        }
        return Arrays.copyOf(r, r.length - 2);
    }

    private static int toInt(byte[] b, int off) {
        return ((b[off] & 0xFF) << 24) | ((b[off + 1] & 0xFF) << 16) | ((b[off + 2] & 0xFF) << 8) | (b[off + 3] & 0xFF);
    }

    /** SELECT by AID; returns the FCI. For the card ADF, the card's ID_EP is taken from it. */
    public byte[] select(String aid) {
        byte[] fci = ok("SELECT " + aid, send(String.format("00A40400%02X%s00", aid.length() / 2, aid)));
        if (CARD_ADF.equals(aid)) {
            // 6F 41 84 08 <AID> A5 35 BF0C 32 <card info>; ID_EP is card info bytes 4..11
            idEp = Arrays.copyOfRange(fci, 17 + 4, 17 + 12);
        }
        return fci;
    }

    /** Read the balance: SELECT the card ADF, then READ BALANCE. */
    public int readBalance() {
        select(CARD_ADF);
        return toInt(ok("READ BALANCE", send("904C000004")), 0);
    }

    /**
     * INITIALIZE CARD with P1 00 (purchase) or 01 (repurchase). Checks the card's ID_EP and SIGN1;
     * for a repurchase also that the signed last transaction is this terminal's.
     */
    public Init initialize(int p1, int fare) {
        byte[] r = ok("INITIALIZE CARD", send(String.format("9002%02X0004%08X%02X", p1, fare, p1 == 0 ? 0x17 : 0x27)));
        int len = p1 == 0 ? 19 : 35;
        if (r.length != len + 4) {
            throw new Refused("INITIALIZE CARD", 0x9000, r.length + " data bytes");
        }
        byte[] c1 = Arrays.copyOf(r, len);
        byte[] cardIdEp = Arrays.copyOfRange(c1, 1, 9);
        if (idEp != null && !Arrays.equals(idEp, cardIdEp)) {
            throw new Refused("INITIALIZE CARD", 0x9000, "ID_EP differs from the FCI");
        }
        byte[] kdp = StandinCrypto.kdp(StandinCrypto.hex(cardIdEp));
        if (!Arrays.equals(StandinCrypto.sig(kdp, p1 == 0 ? "S1" : "R1", c1), Arrays.copyOfRange(r, len, len + 4))) {
            throw new Refused("INITIALIZE CARD", 0x9000, "SIGN1 does not verify");
        }
        Init init = new Init(p1, fare, p1 == 0 ? ++ntPsam : lastNtPsam, c1, kdp);
        if (p1 == 0 && init.balance < fare) {
            throw new Refused("INITIALIZE CARD", 0x9000, "balance " + init.balance + " below fare " + fare);
        }
        if (p1 == 1 && (!ID_PSAM.equals(StandinCrypto.hex(Arrays.copyOfRange(c1, 19, 27))) || toInt(c1, 27) != fare)) {
            throw new Refused("INITIALIZE CARD", 0x9000, "last transaction is not this terminal's");
        }
        return init;
    }

    /** SIGN2 = sig(KDP, "S2", C1 || MPDA || ID_PSAM || NT_PSAM). */
    public byte[] sign2(Init init) {
        return StandinCrypto.sig(init.kdp, "S2", StandinCrypto.concat(init.c1,
                StandinCrypto.unhex(String.format("%08X%s%08X", init.fare, ID_PSAM, init.ntPsam))));
    }

    /** PURCHASE with the given SIGN2; checks SIGN3 and returns the balance it proves. */
    public int purchase(Init init, byte[] sign2) {
        lastFare = init.fare;
        lastNtPsam = init.ntPsam;
        byte[] r = ok("PURCHASE", send(String.format("9004%02X0012%s%08X0000%s04",
                init.p1, ID_PSAM, init.ntPsam, StandinCrypto.hex(sign2))));
        int after = init.p1 == 0 ? init.balance - init.fare : init.balance;
        byte[] s3 = StandinCrypto.sig(init.kdp, "S3", StandinCrypto.concat(init.c1,
                StandinCrypto.unhex(String.format("%s%08X%08X", ID_PSAM, init.ntPsam, after))));
        if (!Arrays.equals(s3, r)) {
            throw new Refused("PURCHASE", 0x9000, "SIGN3 does not verify");
        }
        return after;
    }

    /** Pay a fare: SELECT the card ADF, INITIALIZE CARD, PURCHASE. Returns the balance after. */
    public int pay(int fare) {
        select(CARD_ADF);
        Init init = initialize(0, fare);
        return purchase(init, sign2(init));
    }

    /** Repurchase of the last PURCHASE sent (its answer lost): the card re-signs, no second deduction. */
    public int repay() {
        select(CARD_ADF);
        Init init = initialize(1, lastFare);
        return purchase(init, sign2(init));
    }
}
