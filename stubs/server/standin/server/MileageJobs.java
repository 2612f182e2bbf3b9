/*
 * Stand-in: the back end's mileage, coupon and gift jobs: MH90 mileage balance, MH91 use mileage
 * to load the card (and its check-only twin at api/mileage/test), MH54 mileage auto-recharge,
 * MH92 coupon list, MH93 use a coupon (loads the card), MH96 delete coupons, MH64 gift history,
 * MH67 delete a gift entry. The mileage account of a card is keyed by its CARD_ID (the client
 * sends it as KORAIL_ID). The operator's standing rules: every paid PG charge earns 1 % in
 * mileage points and, per full 10,000 charged, a 500 coupon, which reaches the card as a gift
 * (see charged). Each answer is computed from the request and State; field names are those of
 * the client's ResponseMHxxMsg classes (MH96 answers as ResponseMH93Msg).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class MileageJobs implements Jobs {

    static final String SENDER = "OPERATOR";
    static final String TRT_MILEAGE = "03";
    static final String TRT_COUPON = "04";

    @Override
    public void register(Routes r) {
        r.on("MH90", "api/mileage/request", this::mh90);
        r.on("MH91", "api/mileage/use", c -> mh91(c, false));
        r.on("MH91", "api/mileage/test", c -> mh91(c, true));
        r.on("MH54", "api/mileage/recharge", this::mh54);
        r.on("MH92", "api/coupon/request", this::mh92);
        r.on("MH93", "api/coupon/use", this::mh93);
        r.on("MH96", "api/coupon/delete", this::mh96);
        r.on("MH64", "api/coupon/giftHistory", this::mh64);
        r.on("MH67", "api/coupon/giftHistoryDelete", this::mh67);
    }

    static State.Wallet wallet(State s, State.Card card) {
        return s.wallets.computeIfAbsent(card.cardId, k -> new State.Wallet());
    }

    /** What a paid PG charge of amount earns the card: mileage points and the charge coupon. */
    static void charged(State s, State.Card card, long amount) {
        State.Wallet w = wallet(s, card);
        w.points += amount / 100;
        long couponAmount = amount / 10000 * 500;
        if (couponAmount > 0) {
            long id = s.next();
            Calendar until = Calendar.getInstance();
            until.add(Calendar.DAY_OF_MONTH, 30);
            JsonObject cp = new JsonObject();
            cp.addProperty("ID", id);
            cp.addProperty("TTL", "Charge coupon");
            cp.addProperty("CONT", couponAmount + " for a charge of " + amount);
            cp.addProperty("AMOUNT", couponAmount);
            cp.addProperty("PBS", SENDER);
            cp.addProperty("APL_ST_DT", State.now("yyyyMMdd"));
            cp.addProperty("APL_CLS_DT", new SimpleDateFormat("yyyyMMdd").format(until.getTime()));
            cp.addProperty("RET_DTTM", State.now("yyyyMMddHHmmss"));
            cp.addProperty("USE_DV", "N");
            cp.addProperty("SEND_USR", SENDER);
            cp.addProperty("EVT_CODE", "CHARGE");
            w.coupons.add(0, cp);
            JsonObject g = new JsonObject();
            g.addProperty("GIFT_DV", "C");
            g.addProperty("GIFT_MSG", cp.get("CONT").getAsString());
            g.addProperty("TXN_AMT", String.valueOf(couponAmount));
            g.addProperty("SEND_USR", SENDER);
            g.addProperty("RECV_USR", card.custId);
            g.addProperty("TRSN_REG_DTTM", cp.get("RET_DTTM").getAsString());
            g.addProperty("COUP_SQNO", String.valueOf(id));
            g.addProperty("AUTO_GIFT", "N");
            w.gifts.add(0, g);
            card.flags.put("LAST_COUPON", String.valueOf(id));
        }
        flag(s, card);
    }

    /** MLG_AUTO_CHRG_FLG: "1" while points wait to be loaded, else "0". */
    private static void flag(State s, State.Card card) {
        card.flags.put("MLG_AUTO_CHRG_FLG", wallet(s, card).points > 0 ? "1" : "0");
    }

    /** The device's open card whose card number (ID_EP) is idEp. */
    private static State.Card cardByIdEp(Call c, String idEp) throws Refusal {
        String dev = c.device();
        for (State.Card card : c.state.cards.values()) {
            if (card.idEp.equalsIgnoreCase(idEp) && !card.closed() && card.uuid.equals(dev)) {
                return card;
            }
        }
        throw new Refusal("000641", "No card with number " + idEp);
    }

    private static void fits(State.Card card, long amount) throws Refusal {
        if (card.balance() + amount > card.balMax) {
            throw new Refusal("000913", "Load of " + amount + " would pass the card's maximum balance " + card.balMax);
        }
    }

    private JsonObject mh90(Call c) throws Refusal {
        State.Card card = c.card(c.str("KORAIL_ID"), c.device());
        JsonObject out = new JsonObject();
        out.addProperty("RET_CD", "00");
        out.addProperty("RET_MSG", "OK");
        out.addProperty("PSB_MILEAGE", wallet(c.state, card).points);
        return out;
    }

    /** Loads the card with mileage points; on the test path only checks and changes nothing. */
    private JsonObject mh91(Call c, boolean check) throws Refusal {
        State.Card card = c.card(c.str("KORAIL_ID"), c.device());
        State.Wallet w = wallet(c.state, card);
        long use = c.num("USE_MILEAGE");
        if (use <= 0) {
            throw new Refusal("000911", "Mileage to use must be more than 0");
        }
        if (use > w.points) {
            throw new Refusal("000912", "Not enough mileage: " + w.points + " held, " + use + " asked");
        }
        fits(card, use);
        JsonObject out = new JsonObject();
        out.addProperty("RET_CD", "00");
        out.addProperty("USE_MILEAGE", use);
        if (!check) {
            w.points -= use;
            card.post("MILEAGE", 0, use);
            out.addProperty("F000E", card.f000e());
            out.addProperty("F0011", card.f0011(TRT_MILEAGE, use));
            flag(c.state, card);
        }
        out.addProperty("NT_EP", card.ntEpHex());
        out.addProperty("PSB_MILEAGE", w.points);
        out.addProperty("RET_MSG", (check ? "Can load " : "Loaded ") + use + " mileage, " + w.points + " left");
        c.message(out.get("RET_MSG").getAsString());
        return out;
    }

    /** Auto-recharge: every waiting point goes onto the card. */
    private JsonObject mh54(Call c) throws Refusal {
        State.Card card = c.card(c.str("CARD_ID"), c.device());
        State.Wallet w = wallet(c.state, card);
        long load = Math.min(w.points, Math.max(0, card.balMax - card.balance()));
        if (load > 0) {
            w.points -= load;
            card.post("MILEAGE", 0, load);
        }
        flag(c.state, card);
        JsonObject out = new JsonObject();
        out.addProperty("MLG_AUTO_CHRG_FLG", card.flags.get("MLG_AUTO_CHRG_FLG"));
        // Oldest first: the client orders its rows by TR_DTTM, then by the later insert, and
        // records of one second must end with the newest.
        JsonArray file = new JsonArray();
        for (int i = card.records.size() - 1; i >= 0; i--) {
            file.add(card.records.get(i).deepCopy());
        }
        out.add("BALANCE_FILE", file);
        out.addProperty("COUNT", card.records.size());
        out.addProperty("NT_EP", card.ntEpHex());
        c.message(load > 0 ? "Loaded " + load + " mileage" : "No mileage to load");
        return out;
    }

    /** The page (1-based) of rows, or a refusal for a page number or size below 1. */
    static <T> List<T> page(List<T> all, long pageNo, long pageRow, String code) throws Refusal {
        if (pageNo < 1 || pageRow < 1) {
            throw new Refusal(code, "Page " + pageNo + " of " + pageRow + " rows is not valid");
        }
        int from = (int) Math.min(all.size(), (pageNo - 1) * pageRow);
        return all.subList(from, (int) Math.min(all.size(), from + pageRow));
    }

    private static List<JsonObject> usable(State.Wallet w) {
        String today = State.now("yyyyMMdd");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cp : w.coupons) {
            if ("N".equals(cp.get("USE_DV").getAsString()) && cp.get("APL_CLS_DT").getAsString().compareTo(today) >= 0) {
                list.add(cp);
            }
        }
        return list;
    }

    private JsonObject mh92(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        List<JsonObject> all = usable(wallet(c.state, card));
        JsonArray list = new JsonArray();
        for (JsonObject cp : page(all, c.num("PAGE_NO"), c.num("PAGE_ROW"), "000921")) {
            list.add(cp.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.addProperty("TOT_COUNT", all.size());
        out.addProperty("COUNT", list.size());
        out.add("LIST", list);
        return out;
    }

    private JsonObject mh93(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        long id = c.num("ID");
        JsonObject cp = null;
        for (JsonObject x : usable(wallet(c.state, card))) {
            if (x.get("ID").getAsLong() == id) {
                cp = x;
            }
        }
        if (cp == null) {
            throw new Refusal("000931", "No usable coupon " + id);
        }
        long amount = cp.get("AMOUNT").getAsLong();
        if (c.num("CHARGE_AMT") != amount) {
            throw new Refusal("000934", "Coupon " + id + " loads " + amount + ", not " + c.num("CHARGE_AMT"));
        }
        fits(card, amount);
        long before = card.balance();
        card.post("COUPON", 0, amount);
        cp.addProperty("USE_DV", "Y");
        JsonObject out = new JsonObject();
        out.addProperty("CHARGE_AMT", amount);
        out.addProperty("TXN_BF_CRD_RMD", before);
        out.addProperty("TXN_AFT_CRD_RMD", card.balance());
        out.addProperty("F000E", card.f000e());
        out.addProperty("F0011", card.f0011(TRT_COUPON, amount));
        out.addProperty("NT_EP", card.ntEpHex());
        out.addProperty("CSHMIL", card.cshmil());
        c.message("Coupon " + id + " loaded " + amount);
        return out;
    }

    /** Deletes the coupons whose ids the one ID string lists (any non-digit separates them). */
    private JsonObject mh96(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        State.Wallet w = wallet(c.state, card);
        List<JsonObject> gone = new ArrayList<>();
        for (String id : c.str("ID").split("[^0-9]+")) {
            if (id.isEmpty()) {
                continue;
            }
            JsonObject cp = null;
            for (JsonObject x : w.coupons) {
                if (x.get("ID").getAsString().equals(id)) {
                    cp = x;
                }
            }
            if (cp == null) {
                throw new Refusal("000961", "No coupon " + id);
            }
            gone.add(cp);
        }
        if (gone.isEmpty()) {
            throw new Refusal("000962", "No coupon id given");
        }
        w.coupons.removeAll(gone);
        JsonObject out = new JsonObject();
        out.addProperty("CHARGE_AMT", 0);
        out.addProperty("TXN_BF_CRD_RMD", card.balance());
        out.addProperty("TXN_AFT_CRD_RMD", card.balance());
        c.message(gone.size() + " coupon(s) deleted");
        return out;
    }

    /** Gift history of the card ID_EP names, narrowed to a gift kind (HCODE) and sender if given. */
    private JsonObject mh64(Call c) throws Refusal {
        State.Card card = cardByIdEp(c, c.str("ID_EP"));
        String kind = c.str("HCODE");
        String sender = c.str("SEND_USR");
        JsonArray list = new JsonArray();
        int autoGifts = 0;
        for (JsonObject g : wallet(c.state, card).gifts) {
            if ((kind.isEmpty() || kind.equals(g.get("GIFT_DV").getAsString()))
                    && (sender.isEmpty() || sender.equals(g.get("SEND_USR").getAsString()))) {
                JsonObject i = g.deepCopy();
                i.addProperty("RNUM", String.valueOf(list.size() + 1));
                list.add(i);
                autoGifts += "Y".equals(g.get("AUTO_GIFT").getAsString()) ? 1 : 0;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("COUNT", list.size());
        out.add("LIST", list);
        // No job sets up an automatic gift, so no minimum balance triggers one.
        out.addProperty("MIN_BAL", "0");
        out.addProperty("SET_CNT", String.valueOf(autoGifts));
        return out;
    }

    private JsonObject mh67(Call c) throws Refusal {
        State.Card card = cardByIdEp(c, c.str("ID_EP"));
        List<JsonObject> gifts = wallet(c.state, card).gifts;
        for (JsonObject g : gifts) {
            if (g.get("COUP_SQNO").getAsString().equals(c.str("COUP_SQNO"))) {
                gifts.remove(g);
                c.message("Gift entry " + c.str("COUP_SQNO") + " deleted");
                return null;
            }
        }
        throw new Refusal("000671", "No gift entry " + c.str("COUP_SQNO"));
    }
}
