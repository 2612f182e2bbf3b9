/*
 * Stand-in: the card issuer's side of the HCE transaction sync: MH21 (api/hce/request, one terminal
 * command the phone queued) and MH24 (api/hce/cancel). Not the real issuer's protocol or keys; it
 * follows the stand-in contract (the card key KDP derived from
 * ISSUER_MASTER and ID_EP, 4-byte signatures sig(KDP, label, data)) and computes every answer from
 * the command and the device's card in State.
 *
 * A command the phone leaves to the server comes with an empty APDU_RESULT; it is answered as the
 * card would answer it (RESPONSE = data || SW), from the card's ledger:
 *   INITIALIZE CARD  90 02 00|02 00 04 MPDA(4) Le -> C1 SIGN1 9000, SIGN1 = sig(KDP, "S1"|"R1", C1);
 *                    C1 = ID_CENTER(1) ID_EP(8) NT_EP+1(4) ALG_EP(1) VK_EP(1) BAL_EP(4) (19 bytes), for
 *                    P1 02 (cancel of the last purchase) followed by ID_SAM(8) AMT(4) NT_EP(4) of the
 *                    card's last balance record (35 bytes); 9101 when MPDA exceeds the balance, 9124
 *                    when a cancel does not name the last purchase's amount
 *   PURCHASE         90 04 P1 P2 12 ID_PSAM(8) NT_PSAM(4) SC_PSAM(2) SIGN2(4) [record] Le
 *                    -> SIGN3 9000, SIGN2 = sig(KDP, "S2", C1 || MPDA || ID_PSAM || NT_PSAM [|| record]),
 *                    SIGN3 = sig(KDP, "S3", C1 || ID_PSAM || NT_PSAM || BAL_EP after); the purchase is
 *                    debited (cash first, then mileage), a cancel credits the last purchase back;
 *                    9103 without the INITIALIZE CARD of the same P1 just before, 910F on a wrong SIGN2
 *   INITIALIZE EP    90 06 00|02|10 00 [04 MLDA(4)] Le -> C1 SIGN1 9000, the layout of the card
 *                    stand-in (stubs/card TransitCard): C1 = ALG_EP(1) VK_EP(1) BAL_EP(4) ID_CENTER(1)
 *                    ID_EP(8) NT_EP(4) R_EP(8), for P1 02 (cancel of the last load) followed by
 *                    ID_SAM(8) AMT(4) NT_EP(4) of the last balance record; SIGN1 = sig(KDP, "L1", C1 || MLDA);
 *                    910B when the load passes BAL_MAX, 9124 when a cancel does not name the last
 *                    load's amount, 6A81 for a refund. A load is a payment: unless a test's own
 *                    /standin/approve call approved its order (or the card), MH21 is refused unpaid.
 *   COMPLETE CREDIT  90 08 P1 00 15 ID_LSAMCENTER(1) ID_LSAM(8) NT_LSAM(4) SIGN2(4) DATE(4) 08
 *                    -> BAL_EP after(4) SIGN3(4) 9000, SIGN2 = sig(KDP, "L2", C1 || MLDA || ID_LSAMCENTER
 *                    || ID_LSAM || NT_LSAM || DATE), SIGN3 = sig(KDP, "L3", C1 || MLDA || NT_LSAM || BAL_EP after)
 *   UPDATE PARAMS    90 10 00 00 17 ID_SAMCENTER(1) ID_SAM(8) PAR(2) C(8) SIGN2(4) -> 9000,
 *                    SIGN2 = sig(KDP, "P2", C1 || ID_SAMCENTER || ID_SAM || PAR || C); the parameter
 *                    record F0012 = PAR || C || ID_SAMCENTER || ID_SAM
 * A booked command's answer carries the new balance record (F000E, CSHMIL) and the card's balance
 * records (BALANCE_FILE), the charge record F0011 of a load, and NT_EP. A stopped card answers 6283.
 *
 * A command the phone answered itself (an offline purchase or repurchase, APDU_RESULT = its answer)
 * is an upload: the purchase is booked once its SIGN1 and SIGN3 verify, and RESPONSE echoes the
 * phone's answer. Each booking goes to the card's history (HistoryJobs).
 *
 * MH24 (NT_EP of a booked purchase or load whose answer did not reach the reader) reverses it.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ApduJobs implements Jobs {

    /** Transaction types of the charge record F0011 (the client's TRT values). */
    static final String TRT_LOAD = "02";
    static final String TRT_LOAD_CANCEL = "04";

    /** The INITIALIZE answered last for each card (by CARD_ID), for the command that follows it. */
    private final Map<String, Session> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private static final class Session {
        final int ins, p1;
        final byte[] c1;
        final long amount;
        final State.Order order;

        Session(int ins, int p1, byte[] c1, long amount, State.Order order) {
            this.ins = ins;
            this.p1 = p1;
            this.c1 = c1;
            this.amount = amount;
            this.order = order;
        }
    }

    @Override
    public void register(Routes r) {
        r.on("MH21", "api/hce/request", this::mh21);
        r.on("MH24", "api/hce/cancel", this::mh24);
    }

    private JsonObject mh21(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        JsonElement list = c.body.get("APDU_COMMAND");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new Refusal("000211", "No APDU command");
        }
        JsonObject last = list.getAsJsonArray().get(list.getAsJsonArray().size() - 1).getAsJsonObject();
        byte[] cmd;
        try {
            cmd = StandinCrypto.unhex(Call.text(last, "APDU"));
        } catch (IllegalArgumentException e) {
            cmd = new byte[0];
        }
        if (cmd.length < 4) {
            throw new Refusal("000212", "APDU " + Call.text(last, "APDU") + " is not a command");
        }
        JsonObject o = new JsonObject();
        String result = c.str("APDU_RESULT").toUpperCase();
        String answer = result.isEmpty() ? answer(c, card, cmd, o) : upload(card, cmd, result);
        JsonObject response = new JsonObject();
        response.addProperty("INDEX", last.has("INDEX") ? last.get("INDEX").getAsInt() : 1);
        response.addProperty("RESPONSE", answer);
        JsonArray responses = new JsonArray();
        responses.add(response);
        o.addProperty("COUNT", responses.size());
        o.add("APDU_RESPONSE", responses);
        o.addProperty("NT_EP", card.ntEpHex());
        c.message("Card " + card.cardId + " answered " + answer.substring(Math.max(0, answer.length() - 4)));
        return o;
    }

    /** Reverses the booked purchase or load with the given NT_EP (the card's last transaction). */
    private JsonObject mh24(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        long nt;
        try {
            nt = Long.parseLong(c.str("NT_EP"), 16);
        } catch (NumberFormatException e) {
            nt = -1;
        }
        JsonObject h = card.history.isEmpty() ? null : card.history.get(card.history.size() - 1);
        String kind = h == null ? "" : Call.text(h, "KIND");
        if (h == null || h.get("NT_EP").getAsLong() != nt || !(kind.equals("PURCHASE") || kind.equals("LOAD"))) {
            throw new Refusal("000241", "No purchase or load with NT_EP " + c.str("NT_EP") + " to cancel");
        }
        if (kind.equals("PURCHASE")) {
            book(card, "PURCHASE_CANCEL", card.cshAmt, card.milAmt, "");
        } else {
            book(card, "LOAD_CANCEL", -card.cshAmt, 0, "");
        }
        sessions.remove(card.cardId);
        c.message("Transaction " + c.str("NT_EP") + " of card " + card.cardId + " cancelled, balance " + card.balance());
        return null;
    }

    /** The card's answer to a command the phone left to the server. */
    private String answer(Call c, State.Card card, byte[] cmd, JsonObject o) throws Refusal {
        int ins = cmd[1] & 0xFF, p1 = cmd[2] & 0xFF, p2 = cmd[3] & 0xFF;
        int lc = cmd.length > 5 ? cmd[4] & 0xFF : 0;
        byte[] data = cmd.length >= 5 + lc ? Arrays.copyOfRange(cmd, 5, 5 + lc) : null;
        Session s = sessions.remove(card.cardId);
        if (card.cardSt.equals("08")) {
            return "6283";
        }
        byte[] kdp = StandinCrypto.kdp(card.idEp);
        switch (ins) {
            case 0x02:
                if (lc != 4 || data == null) {
                    return "6700";
                }
                return initializeCard(card, kdp, p1, toLong(data, 0));
            case 0x04:
                if (s == null || s.ins != 0x02 || s.p1 != p1) {
                    return "9103";
                }
                if (data == null || data.length < 18) {
                    return "6700";
                }
                return purchase(card, kdp, s, data, p2 == 0xEA, o);
            case 0x06:
                if (p1 == 0x01) {
                    return "6A81";
                }
                if (p1 == 0x10) {
                    return initializeEp(c, card, kdp, p1, 0);
                }
                if ((p1 != 0x00 && p1 != 0x02) || lc != 4 || data == null) {
                    return p1 != 0x00 && p1 != 0x02 ? "6A86" : "6700";
                }
                return initializeEp(c, card, kdp, p1, toLong(data, 0));
            case 0x08:
                if (s == null || s.ins != 0x06 || s.p1 != p1 || p1 == 0x10) {
                    return "9103";
                }
                if (lc != 0x15 || data == null) {
                    return "6700";
                }
                return completeCredit(card, kdp, s, data, o);
            case 0x10:
                if (s == null || s.ins != 0x06 || s.p1 != 0x10) {
                    return "9103";
                }
                if (lc != 0x17 || data == null) {
                    return "6700";
                }
                return updateParams(kdp, s, data, o);
            default:
                return "6D00";
        }
    }

    private String initializeCard(State.Card card, byte[] kdp, int p1, long mpda) {
        String c1 = card.idCenter + card.idEp + State.hex8(card.ntEp + 1) + card.algEp + card.vkEp + State.hex8(card.balance());
        String label = "S1";
        if (p1 == 0x02) {
            // Cancel of the last purchase: it must be the card's last transaction, of this amount.
            JsonObject h = card.history.isEmpty() ? null : card.history.get(card.history.size() - 1);
            if (h == null || !Call.text(h, "KIND").equals("PURCHASE") || -h.get("AMT").getAsLong() != mpda) {
                return "9124";
            }
            String rec = card.f000e();
            c1 += rec.substring(30, 46) + rec.substring(20, 28) + rec.substring(12, 20);
            label = "R1";
        } else if (p1 != 0x00) {
            return "6A86";
        } else if (mpda > card.balance()) {
            return "9101";
        }
        byte[] c1b = StandinCrypto.unhex(c1);
        sessions.put(card.cardId, new Session(0x02, p1, c1b, mpda, null));
        return c1 + StandinCrypto.hex(StandinCrypto.sig(kdp, label, c1b)) + "9000";
    }

    private String purchase(State.Card card, byte[] kdp, Session s, byte[] data, boolean record, JsonObject o) {
        byte[] psam = Arrays.copyOfRange(data, 0, 12);
        byte[] sign2 = Arrays.copyOfRange(data, 14, 18);
        byte[] signed = StandinCrypto.concat(s.c1, StandinCrypto.unhex(State.hex8(s.amount)), psam,
                record ? Arrays.copyOfRange(data, 18, data.length) : new byte[0]);
        if (!Arrays.equals(sign2, StandinCrypto.sig(kdp, "S2", signed))) {
            return "910F";
        }
        String terminal = StandinCrypto.hex(Arrays.copyOf(psam, 8));
        if (s.p1 == 0x02) {
            book(card, "PURCHASE_CANCEL", card.cshAmt, card.milAmt, terminal);
        } else {
            if (s.amount > card.balance()) {
                return "9101";
            }
            long cash = Math.min(s.amount, card.csh);
            book(card, "PURCHASE", -cash, -(s.amount - cash), terminal);
            if (record) {
                o.addProperty("F000A", StandinCrypto.hex(Arrays.copyOfRange(data, 18, data.length)));
            }
        }
        balance(card, o);
        return StandinCrypto.hex(StandinCrypto.sig(kdp, "S3", StandinCrypto.concat(s.c1, psam, StandinCrypto.unhex(State.hex8(card.balance())))))
                + "9000";
    }

    private String initializeEp(Call c, State.Card card, byte[] kdp, int p1, long mlda) throws Refusal {
        State.Order order = null;
        if (p1 == 0x00) {
            if (card.balance() + mlda > card.balMax) {
                return "910B";
            }
            order = loadOrder(c, card, mlda);
        } else if (p1 == 0x02) {
            JsonObject h = card.history.isEmpty() ? null : card.history.get(card.history.size() - 1);
            if (h == null || !Call.text(h, "KIND").equals("LOAD") || h.get("AMT").getAsLong() != mlda) {
                return "9124";
            }
        }
        byte[] rEp = new byte[8];
        random.nextBytes(rEp);
        String c1 = card.algEp + card.vkEp + State.hex8(card.balance()) + card.idCenter + card.idEp
                + card.ntEpHex() + StandinCrypto.hex(rEp);
        if (p1 == 0x02) {
            String rec = card.f000e();
            c1 += rec.substring(30, 46) + rec.substring(20, 28) + rec.substring(12, 20);
        }
        byte[] c1b = StandinCrypto.unhex(c1);
        sessions.put(card.cardId, new Session(0x06, p1, c1b, mlda, order));
        return c1 + StandinCrypto.hex(StandinCrypto.sig(kdp, "L1", StandinCrypto.concat(c1b, StandinCrypto.unhex(State.hex8(mlda))))) + "9000";
    }

    /** The billing of a load: its order, refused as unpaid until a test approved it. */
    private static State.Order loadOrder(Call c, State.Card card, long amount) throws Refusal {
        State.Order order = null;
        for (State.Order o : c.state.orders.values()) {
            if (o.kind.equals("HCE_LOAD") && o.cardId.equals(card.cardId) && o.amount == amount && !o.paid) {
                order = o;
            }
        }
        if (order == null) {
            order = c.state.newOrder("HCE_LOAD", card.cardId, amount);
        }
        if (!c.state.approved(order)) {
            throw new Refusal("000213", "Load of " + amount + " on card " + card.cardId + " is not paid (order " + order.id + ")");
        }
        return order;
    }

    private String completeCredit(State.Card card, byte[] kdp, Session s, byte[] data, JsonObject o) {
        byte[] mlda = StandinCrypto.unhex(State.hex8(s.amount));
        byte[] lsam = Arrays.copyOfRange(data, 0, 13);
        byte[] sign2 = Arrays.copyOfRange(data, 13, 17);
        byte[] date = Arrays.copyOfRange(data, 17, 21);
        if (!Arrays.equals(sign2, StandinCrypto.sig(kdp, "L2", StandinCrypto.concat(s.c1, mlda, lsam, date)))) {
            return "910F";
        }
        String terminal = StandinCrypto.hex(Arrays.copyOfRange(lsam, 1, 9));
        if (s.p1 == 0x02) {
            long cash = Math.min(s.amount, card.csh);
            book(card, "LOAD_CANCEL", -cash, -(s.amount - cash), terminal);
            o.addProperty("F0011", card.f0011(TRT_LOAD_CANCEL, s.amount));
        } else {
            s.order.paid = true;
            book(card, "LOAD", s.amount, 0, terminal);
            o.addProperty("F0011", card.f0011(TRT_LOAD, s.amount));
        }
        balance(card, o);
        String after = State.hex8(card.balance());
        return after + StandinCrypto.hex(StandinCrypto.sig(kdp, "L3",
                StandinCrypto.concat(s.c1, mlda, Arrays.copyOfRange(lsam, 9, 13), StandinCrypto.unhex(after)))) + "9000";
    }

    private String updateParams(byte[] kdp, Session s, byte[] data, JsonObject o) {
        if (!Arrays.equals(Arrays.copyOfRange(data, 19, 23), StandinCrypto.sig(kdp, "P2", StandinCrypto.concat(s.c1, Arrays.copyOf(data, 19))))) {
            return "910F";
        }
        o.addProperty("F0012", StandinCrypto.hex(Arrays.copyOfRange(data, 9, 19)) + StandinCrypto.hex(Arrays.copyOf(data, 9)));
        return "9000";
    }

    /** An upload of what the phone answered itself: an offline purchase is booked once it verifies. */
    private String upload(State.Card card, byte[] cmd, String result) {
        int ins = cmd[1] & 0xFF, p1 = cmd[2] & 0xFF;
        if (!result.endsWith("9000") || p1 != 0x00 || cmd.length < 9) {
            return result;
        }
        byte[] kdp = StandinCrypto.kdp(card.idEp);
        byte[] r = StandinCrypto.unhex(result.substring(0, result.length() - 4));
        if (ins == 0x02 && r.length == 23) {
            byte[] c1 = Arrays.copyOf(r, 19);
            if (Arrays.equals(Arrays.copyOfRange(r, 19, 23), StandinCrypto.sig(kdp, "S1", c1))) {
                sessions.put(card.cardId, new Session(0x02, 0x00, c1, toLong(cmd, 5), null));
            }
        } else if (ins == 0x04 && r.length == 4 && cmd.length >= 5 + 18) {
            Session s = sessions.remove(card.cardId);
            if (s != null && s.ins == 0x02) {
                byte[] psam = Arrays.copyOfRange(cmd, 5, 17);
                long after = toLong(s.c1, 15) - s.amount;
                if (Arrays.equals(r, StandinCrypto.sig(kdp, "S3", StandinCrypto.concat(s.c1, psam, StandinCrypto.unhex(State.hex8(after)))))) {
                    long cash = Math.min(s.amount, card.csh);
                    book(card, "PURCHASE", -cash, -(s.amount - cash), StandinCrypto.hex(Arrays.copyOf(psam, 8)));
                }
            }
        }
        return result;
    }

    /** One ledger posting, with the terminal that made it in the history entry. */
    private static void book(State.Card card, String kind, long cash, long mileage, String terminal) {
        card.post(kind, cash, mileage);
        if (!terminal.isEmpty()) {
            card.history.get(card.history.size() - 1).addProperty("TXN_TMNL_ID", terminal);
        }
    }

    /** The card's new balance record and the whole list, as the client stores them. */
    private static void balance(State.Card card, JsonObject o) {
        o.addProperty("F000E", card.f000e());
        o.addProperty("CSHMIL", card.cshmil());
        JsonArray list = card.balanceFile();
        o.add("BALANCE_FILE", list);
        o.addProperty("BALANCE_COUNT", list.size());
    }

    private static long toLong(byte[] b, int off) {
        return ((b[off] & 0xFFL) << 24) | ((b[off + 1] & 0xFFL) << 16) | ((b[off + 2] & 0xFFL) << 8) | (b[off + 3] & 0xFFL);
    }
}
