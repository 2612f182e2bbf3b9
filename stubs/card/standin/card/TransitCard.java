/*
 * Stand-in: a physical prepaid transit card (contactless, ISO-DEP) as the library's reader mode
 * (service/CardReaderCallBack) talks to it. Not the real card's applet: it answers the commands
 * that code sends, with the layouts the library reads, computed from the card's own state.
 *
 * Applications: only the purse ADF D410000029000001. SELECT of it answers the FCI
 * 6F{84 AID, A5{BF0C <card-info file, 50 bytes>}} 9000; any other AID answers 6A82 (not found).
 *
 * Commands after the SELECT:
 *   READ BALANCE      90 4C 00 00 04            -> BAL_EP(4) 9000
 *   INITIALIZE EP     90 06 00 00 04 MLDA(4) 1F -> C1(27) SIGN1(4) 9000, where
 *                     C1 = ALG_EP(1) VK_EP(1) BAL_EP(4) ID_CENTER(1) ID_EP(8) NT_EP(4) R_EP(8)
 *                     (the layout InitializeEpResItem parses); 910B when BAL_EP + MLDA > BAL_MAX
 *   COMPLETE CREDIT   90 08 00 00 15 ID_LSAMCENTER(1) ID_LSAM(8) NT_LSAM(4) SIGN2(4) DATE(4) 08
 *                     -> BAL_EP_AFTER(4) SIGN3(4) 9000; the balance goes up by MLDA and NT_EP by 1.
 *                     9103 without an INITIALIZE EP just before, 910F when SIGN2 is wrong.
 *
 * Load signatures (stand-in contract: sig() and the card key KDP
 * derived from ISSUER_MASTER and ID_EP, with the load labels L1/L2/L3):
 *   SIGN1 = sig(KDP, "L1", C1 || MLDA)
 *   SIGN2 = sig(KDP, "L2", C1 || MLDA || ID_LSAMCENTER || ID_LSAM || NT_LSAM || DATE)
 *   SIGN3 = sig(KDP, "L3", C1 || MLDA || NT_LSAM || BAL_EP_AFTER)
 * The back-end stand-in (MH22 gives SIGN2, MH23 checks SIGN3) has to compute the same.
 */
package standin.card;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Arrays;

import standin.server.StandinCrypto;

public class TransitCard {

    private static final String PURSE_AID = "D410000029000001";

    private final String idEp;
    private final long balMax;
    private final long mMax;
    private long balance;
    private long ntEp;

    private boolean selected;
    /** C1 || MLDA of the INITIALIZE EP just answered, or null. */
    private byte[] pendingLoad;

    private final SecureRandom random = new SecureRandom();

    /** idEp: the card number, 16 hex; balance and the two limits in won. */
    public TransitCard(String idEp, long balance, long balMax, long mMax) {
        this.idEp = idEp.toUpperCase();
        this.balance = balance;
        this.balMax = balMax;
        this.mMax = mMax;
    }

    public long balance() {
        return balance;
    }

    /** One command APDU in, the response APDU (data || SW) out. */
    public byte[] transceive(byte[] apdu) {
        String c = StandinCrypto.hex(apdu);
        if (c.length() < 8) {
            return sw("6700");
        }
        String head = c.substring(0, 4);
        String p1 = c.substring(4, 6);
        int lc = c.length() > 10 ? Integer.parseInt(c.substring(8, 10), 16) : 0;
        String data = c.length() >= 10 + 2 * lc ? c.substring(10, 10 + 2 * lc) : null;
        if (head.equals("00A4")) {
            return select(p1, data);
        }
        if (!selected) {
            return sw("6985");
        }
        String cmd = head + p1;
        byte[] pending = pendingLoad;
        pendingLoad = null;
        switch (cmd) {
            case "904C00":
                return c.length() == 10 && c.endsWith("04") ? answer(hex8(balance)) : sw("6C04");
            case "900600":
                return initializeLoad(lc, data);
            case "900800":
                return completeCredit(lc, data, pending);
            default:
                return sw(head.startsWith("90") ? "6A86" : "6D00");
        }
    }

    private byte[] select(String p1, String aid) {
        pendingLoad = null;
        if (!p1.equals("04") || aid == null) {
            return sw("6A86");
        }
        selected = aid.equals(PURSE_AID);
        if (!selected) {
            return sw("6A82");
        }
        String a5 = tlv("A5", tlv("BF0C", cardInfo()));
        return answer(tlv("6F", tlv("84", aid) + a5));
    }

    /** The card-info file, 50 bytes, in the layout CardInfoFileItem reads. */
    private String cardInfo() {
        return "01"                      // TYPE_EP
                + "01" + "03" + "01"     // ALG_EP, VK_EP, ID_CENTER
                + idEp                   // ID_EP
                + idEp.substring(6)      // ID_TR (5 bytes)
                + "20240101" + "20341231" // DISS, DEXP
                + "01"                   // TYPE_HOLDER
                + hex8(balMax) + hex8(mMax) + hex8(0) + hex8(0) // BAL_MAX, M_MAX, M_AL, BAL_AL
                + "00"                   // DISRATE
                + "00000000000000";      // RFU
    }

    private byte[] initializeLoad(int lc, String mlda) {
        if (lc != 4 || mlda == null) {
            return sw("6700");
        }
        if (balance + Long.parseLong(mlda, 16) > balMax) {
            return sw("910B");
        }
        byte[] rEp = new byte[8];
        random.nextBytes(rEp);
        String c1 = "01" + "03" + hex8(balance) + "01" + idEp + hex8(ntEp) + StandinCrypto.hex(rEp);
        byte[] signed = StandinCrypto.unhex(c1 + mlda);
        pendingLoad = signed;
        return answer(c1 + StandinCrypto.hex(sig("L1", signed)));
    }

    private byte[] completeCredit(int lc, String data, byte[] pending) {
        if (lc != 0x15 || data == null) {
            return sw("6700");
        }
        if (pending == null) {
            return sw("9103");
        }
        String lsam = data.substring(0, 26);   // ID_LSAMCENTER ID_LSAM NT_LSAM
        String sign2 = data.substring(26, 34);
        String date = data.substring(34, 42);
        String c1Mlda = StandinCrypto.hex(pending);
        if (!StandinCrypto.hex(sig("L2", StandinCrypto.unhex(c1Mlda + lsam + date))).equals(sign2)) {
            return sw("910F");
        }
        balance += Long.parseLong(c1Mlda.substring(c1Mlda.length() - 8), 16);
        ntEp++;
        String balAfter = hex8(balance);
        String ntLsam = lsam.substring(18, 26);
        byte[] sign3 = sig("L3", StandinCrypto.unhex(c1Mlda + ntLsam + balAfter));
        return answer(balAfter + StandinCrypto.hex(sign3));
    }

    private byte[] sig(String label, byte[] data) {
        return StandinCrypto.sig(StandinCrypto.kdp(idEp), label, data);
    }

    private static String tlv(String tag, String value) {
        return tag + String.format("%02X", value.length() / 2) + value;
    }

    private static String hex8(long v) {
        return String.format("%08X", v);
    }

    private static byte[] answer(String dataHex) {
        return StandinCrypto.unhex(dataHex + "9000");
    }

    private static byte[] sw(String sw) {
        return StandinCrypto.unhex(sw);
    }
}
