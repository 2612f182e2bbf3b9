/*
 * Stand-in: the back end's postpay jobs (MH31, MH32, MH33, MH34, MH39, MH97) and, for MH32, the
 * credit-card billing behind them. A postpay virtual card is a credit card registered to a card;
 * a pre-approval on it (MH32) loads the card's purse up to the card's limit and is billing: it
 * stays unpaid until a test's own /standin/approve call approves its order or the card.
 * Deregistering (MH39) cancels what is still pre-approved and takes it off the purse. Each answer
 * is computed from the request and State; field names are those of the client's ResponseMHxxMsg
 * classes.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PostpayJobs implements Jobs {

    /** The operator's postpay terms: limit per virtual card and restores per day. */
    static final long LIMIT = 50000;
    static final long RESTORES_PER_DAY = 3;

    /** Card companies that take part in postpay, by CMPY_CD. */
    static final Map<String, String> COMPANIES = new LinkedHashMap<>();

    static {
        COMPANIES.put("01", "Card company 01");
        COMPANIES.put("02", "Card company 02");
        COMPANIES.put("03", "Card company 03");
        COMPANIES.put("04", "Card company 04");
    }

    @Override
    public void register(Routes r) {
        r.on("MH31", "api/postpay/regVCard", this::mh31);
        r.on("MH32", "api/postpay/preapprove", this::mh32);
        r.on("MH33", "api/postpay/getVCard", this::mh33);
        r.on("MH34", "api/postpay/reuseVCard", this::mh34);
        r.on("MH39", "api/postpay/deregVCard", this::mh39);
        r.on("MH97", "api/postpay/listSettleInfo", this::mh97);
    }

    /** Registers a credit card as the card's postpay virtual card. */
    private JsonObject mh31(Call c) throws Refusal {
        State.Card card = c.card(c.str("CARD_ID"), c.device());
        State.Postpay old = c.state.postpay.get(card.cardId);
        if (old != null && old.active) {
            throw new Refusal("000311", "Card " + card.cardId + " already has a postpay card");
        }
        String name = COMPANIES.get(c.str("CMPY_CD"));
        if (name == null) {
            throw new Refusal("000312", "Unknown card company " + c.str("CMPY_CD"));
        }
        String no = c.str("CARD_NO");
        if (!no.matches("\\d{14,16}") || (!c.str("LENGTH").isEmpty() && !c.str("LENGTH").equals(String.valueOf(no.length())))) {
            throw new Refusal("000313", "Card number must be 14 to 16 digits, as many as LENGTH says");
        }
        if (!c.str("VDT").matches("\\d{4}") || c.str("VDT").compareTo(State.now("yyMM")) < 0) {
            throw new Refusal("000314", "Valid-thru " + c.str("VDT") + " is not a current YYMM");
        }
        if (!c.str("BIRTH").matches("\\d{6}|\\d{10}") || !c.str("PWD").matches("\\d{2}") || !c.str("CVV").matches("\\d{3}")) {
            throw new Refusal("000315", "Birth date, password digits or CVV do not match the card");
        }
        State.Postpay p = new State.Postpay();
        p.cmpyCd = c.str("CMPY_CD");
        p.cmpyNm = name;
        p.cardNo = no.substring(0, 6) + "******" + no.substring(no.length() - 4);
        p.limit = LIMIT;
        p.aplCnt = RESTORES_PER_DAY;
        p.day = State.now("yyyyMMdd");
        if (old != null) {
            p.settlements.addAll(old.settlements);
        }
        approve(c, p);
        c.state.postpay.put(card.cardId, p);
        c.message("Postpay card " + p.cardNo + " registered to card " + card.cardId);
        return approval(p, p.limit);
    }

    /** Pre-approves (AMT) or restores (AMT 0) the limit: billing, then the purse is loaded. */
    private JsonObject mh32(Call c) throws Refusal {
        State.Card card = c.card(c.str("CARD_ID"), c.device());
        State.Postpay p = active(c, card);
        long held = held(p, card);
        long amt = c.num("AMT") > 0 ? c.num("AMT") : p.limit - held;
        if (held + amt > p.limit) {
            throw new Refusal("000322", "Pre-approval of " + amt + " exceeds the limit " + p.limit + " (" + held + " pre-approved)");
        }
        if (amt <= 0) {
            throw new Refusal("000323", "The limit " + p.limit + " of card " + card.cardId + " is pre-approved already");
        }
        if (p.apvCnt >= p.aplCnt) {
            throw new Refusal("000324", "Limit restores of today (" + p.aplCnt + ") are used up");
        }
        if (card.balance() + amt > card.balMax) {
            throw new Refusal("000325", "Balance " + card.balance() + " and " + amt + " exceed the card's maximum " + card.balMax);
        }
        if (p.pending == null || p.pending.amount != amt || p.pending.paid) {
            p.pending = c.state.newOrder("POSTPAY", card.cardId, amt);
        }
        if (!c.state.approved(p.pending)) {
            throw new Refusal("000329", "Pre-approval " + p.pending.id + " of " + amt + " on " + p.cardNo + " is not paid");
        }
        p.pending.paid = true;
        p.pending = null;
        card.post("POSTPAY", amt, 0);
        p.held = held + amt;
        p.apvCnt++;
        approve(c, p);
        settle(c, p, "Y".equals(c.str("AUTO")) ? "A" : "M", amt);
        JsonObject o = approval(p, p.held);
        o.addProperty("INC_APV_CNT", p.aplCnt - p.apvCnt);
        addCard(c, card, o);
        c.message("Pre-approved " + amt + ", balance " + card.balance());
        return o;
    }

    private JsonObject mh33(Call c) throws Refusal {
        State.Card card = c.card(c.str("CARD_ID"), c.device());
        State.Postpay p = active(c, card);
        JsonObject o = new JsonObject();
        o.addProperty("CMPY_CD", p.cmpyCd);
        o.addProperty("CMPY_NM", p.cmpyNm);
        o.addProperty("APL_AMT", p.limit);
        o.addProperty("APL_CNT", p.aplCnt);
        o.addProperty("APV_CNT", p.apvCnt);
        return o;
    }

    /** Takes a deregistered virtual card of this card into use again. */
    private JsonObject mh34(Call c) throws Refusal {
        State.Card card = c.card(c.str("CARD_ID"), c.device());
        State.Postpay p = c.state.postpay.get(card.cardId);
        if (p == null) {
            throw new Refusal("000341", "Card " + card.cardId + " has no postpay card to reuse");
        }
        if (p.active) {
            throw new Refusal("000342", "Postpay card " + p.cardNo + " is in use");
        }
        p.active = true;
        today(p);
        approve(c, p);
        c.message("Postpay card " + p.cardNo + " is in use again");
        return approval(p, p.limit);
    }

    /** Deregisters: what is still pre-approved is cancelled and leaves the purse. */
    private JsonObject mh39(Call c) throws Refusal {
        State.Card card = c.card(c.str("CARD_ID"), c.device());
        State.Postpay p = active(c, card);
        long back = held(p, card);
        if (back > 0) {
            long cash = Math.min(back, card.csh);
            card.post("POSTPAY_CANCEL", -cash, -(back - cash));
            settle(c, p, "C", back);
        }
        p.held = 0;
        p.active = false;
        JsonObject o = new JsonObject();
        addCard(c, card, o);
        c.message("Postpay card " + p.cardNo + " deregistered, " + back + " cancelled, balance " + card.balance());
        return o;
    }

    /** Settlements of the postpay cards of the device's customer, newest first. */
    private JsonObject mh97(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        List<JsonObject> all = new ArrayList<>();
        for (State.Card k : c.state.cards.values()) {
            State.Postpay p = k.custId.equals(card.custId) ? c.state.postpay.get(k.cardId) : null;
            if (p != null) {
                all.addAll(p.settlements);
            }
        }
        all.sort((a, b) -> Long.compare(b.get("HCE_NOTI_SQNO").getAsLong(), a.get("HCE_NOTI_SQNO").getAsLong()));
        JsonArray list = new JsonArray();
        all.forEach(s -> list.add(s.deepCopy()));
        JsonObject o = new JsonObject();
        o.add("LIST", list);
        o.addProperty("COUNT", list.size());
        return o;
    }

    /** The card's virtual card in use, its day's counts current. */
    private static State.Postpay active(Call c, State.Card card) throws Refusal {
        State.Postpay p = c.state.postpay.get(card.cardId);
        if (p == null || !p.active) {
            throw new Refusal("000321", "No postpay card is registered to card " + card.cardId);
        }
        today(p);
        return p;
    }

    private static void today(State.Postpay p) {
        String day = State.now("yyyyMMdd");
        if (!day.equals(p.day)) {
            p.day = day;
            p.apvCnt = 0;
        }
    }

    /** Pre-approved money still on the purse: what was spent of it is billed, not held. */
    private static long held(State.Postpay p, State.Card card) {
        return Math.min(p.held, card.balance());
    }

    private static void approve(Call c, State.Postpay p) {
        p.apprvDt = State.now("yyyyMMddHHmmss");
        p.apprvNo = String.format("%08d", c.state.next());
    }

    private static JsonObject approval(State.Postpay p, long amt) {
        JsonObject o = new JsonObject();
        o.addProperty("APPRV_DT", p.apprvDt);
        o.addProperty("APPRV_NO", p.apprvNo);
        o.addProperty("AMT", amt);
        o.addProperty("APL_CNT", p.aplCnt);
        o.addProperty("APV_CNT", p.apvCnt);
        return o;
    }

    private static void settle(Call c, State.Postpay p, String kind, long amt) {
        JsonObject s = new JsonObject();
        s.addProperty("DLVR_MTD_CD", Call.text(c.header, "DLVR_MTD_CD"));
        s.addProperty("STL_CO_CD", p.cmpyCd);
        s.addProperty("STL_NM", p.cmpyNm);
        s.addProperty("STL_DV_CD", kind);
        s.addProperty("APL_AMT", amt);
        s.addProperty("APV_CNT", p.apvCnt);
        s.addProperty("HCE_NOTI_SQNO", String.valueOf(c.state.next()));
        p.settlements.add(0, s);
    }

    /** The card fields, balance records and flags MH32 and MH39 carry. */
    private static void addCard(Call c, State.Card card, JsonObject o) {
        card.addCardInfo(o, card.uuid);
        o.addProperty("MLG_AUTO_CHRG_FLG", card.flags.get("MLG_AUTO_CHRG_FLG"));
        o.addProperty("SHCARD_EVT", card.flags.get("SHCARD_EVT"));
    }
}
