/*
 * Stand-in: the back end's card transfer, former card, card switch and event jobs (MH35, MH36,
 * MH37, MH38). A transfer (MH35) moves the customer to a new card on the device: with
 * HOLDING_TRANS "0" the balance moves at once and the new card waits for its registration
 * (state 03, MH16); with any other value the new card waits for its holdings (state 07) and the
 * former card keeps them until the switch (MH38) moves its balance and its postpay card to the new
 * one. Each answer is computed from the request and State; field names are those of the client's
 * ResponseMHxxMsg classes.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class TransferJobs implements Jobs {

    /** The operator's events: sequence number, title, lowest app version that shows it. */
    static final String[][] EVENTS = {
            {"101", "Register a postpay card", "1.0.0"},
            {"102", "First charge", "1.0.0"},
            {"103", "Move your card to a new card", "2.0.0"},
    };

    private final String eventsSince = State.now("yyyyMMddHHmmss");

    @Override
    public void register(Routes r) {
        r.on("MH35", "api/card/trans", this::mh35);
        r.on("MH36", "api/card/former", this::mh36);
        r.on("MH37", "api/event/eventList", this::mh37);
        r.on("MH38", "api/card/switch", this::mh38);
    }

    private JsonObject mh35(Call c) throws Refusal {
        String uuid = c.device();
        State.Customer cu = customer(c);
        State.Card old = c.state.cards.get(cu.cardId);
        if (old == null || old.closed()) {
            throw new Refusal("000352", "Customer " + cu.custId + " has no card to transfer");
        }
        if (!"02".equals(old.cardSt) && !"08".equals(old.cardSt)) {
            throw new Refusal("000353", "Card " + old.cardId + " cannot be transferred in state " + old.cardSt);
        }
        String th = c.str("TYPE_HOLDER").isEmpty() ? old.typeHolder : State.pad(c.str("TYPE_HOLDER"), 2);
        State.Card card = c.state.newCard(c.state.newCardId(), cu.custId, uuid, th);
        cu.cardId = card.cardId;
        if ("0".equals(c.str("HOLDING_TRANS"))) {
            move(old, card);
            old.cardSt = "09";
        } else {
            card.cardSt = "07";
        }
        JsonObject o = new JsonObject();
        card.addCardInfo(o, uuid);
        o.addProperty("RE_ISU_FLG", "Y");
        c.message("Card " + old.cardId + " transferred to card " + card.cardId);
        return o;
    }

    /** The customer's latest card before the current one; with DLVR_MTD_CD "1" one with a postpay card. */
    private JsonObject mh36(Call c) throws Refusal {
        State.Customer cu = customer(c);
        boolean postpayOnly = "1".equals(c.str("DLVR_MTD_CD"));
        State.Card former = null;
        for (State.Card k : c.state.cards.values()) {
            if (k.custId.equals(cu.custId) && !k.cardId.equals(cu.cardId) && (!postpayOnly || virtual(c, k))) {
                former = k;
            }
        }
        if (former == null) {
            throw new Refusal("000361", "Customer " + cu.custId + " has no former card");
        }
        JsonObject o = new JsonObject();
        o.addProperty("CARD_ID", former.cardId);
        o.addProperty("CARD_ST", former.cardSt);
        o.addProperty("VC_EXIST", virtual(c, former) ? "Y" : "N");
        return o;
    }

    /** Events for the app version, each with the device's result, and the notices' numbers. */
    private JsonObject mh37(Call c) throws Refusal {
        String ver = c.str("APP_VER");
        if (!ver.matches("\\d+(\\.\\d+)*")) {
            throw new Refusal("000371", "App version " + ver + " is not a version number");
        }
        State.Card card = c.state.cardOf(c.uuid());
        JsonArray list = new JsonArray();
        for (String[] e : EVENTS) {
            if (atLeast(ver, e[2])) {
                JsonObject i = new JsonObject();
                i.addProperty("HCE_NOTI_SQNO", e[0]);
                i.addProperty("HCE_NOTI_TTL", e[1]);
                i.addProperty("TRSN_REG_DTTM", eventsSince);
                i.addProperty("RESULT", card != null && done(c, e[0], card) ? "Y" : "N");
                list.add(i);
            }
        }
        JsonArray notices = new JsonArray();
        for (JsonObject p : c.state.popups) {
            JsonObject i = new JsonObject();
            i.addProperty("HCE_NOTI_SQNO", Call.text(p, "POPUP_ID"));
            notices.add(i);
        }
        JsonObject o = new JsonObject();
        o.addProperty("COUNT", list.size());
        o.add("LIST", list);
        o.addProperty("NOT_COUNT", notices.size());
        o.add("NOT_LIST", notices);
        return o;
    }

    /** Moves the balance and the postpay card of BEFORE_CARD to AFTER_CARD, the current card. */
    private JsonObject mh38(Call c) throws Refusal {
        State.Customer cu = customer(c);
        State.Card before = own(c, cu, c.str("BEFORE_CARD"));
        State.Card after = own(c, cu, c.str("AFTER_CARD"));
        if (before == after || !after.cardId.equals(cu.cardId)) {
            throw new Refusal("000382", "Card " + after.cardId + " is not the customer's new card to switch to");
        }
        State.Postpay p = c.state.postpay.get(before.cardId);
        State.Postpay there = c.state.postpay.get(after.cardId);
        if (p != null && there != null && there.active) {
            throw new Refusal("000383", "Card " + after.cardId + " has a postpay card already");
        }
        if (before.closed() && p == null && !"07".equals(after.cardSt)) {
            throw new Refusal("000384", "Card " + before.cardId + " has nothing to switch to card " + after.cardId);
        }
        long moved = before.closed() ? 0 : before.balance();
        if (!before.closed()) {
            move(before, after);
            before.cardSt = "09";
        }
        if (p != null) {
            c.state.postpay.put(after.cardId, c.state.postpay.remove(before.cardId));
        }
        if ("07".equals(after.cardSt)) {
            after.cardSt = "02";
        }
        c.message("Card " + before.cardId + " switched to card " + after.cardId + ": " + moved + " moved"
                + (p != null ? " with its postpay card" : ""));
        return null;
    }

    /** The open customer CUST_ID names, on the requesting device. */
    private static State.Customer customer(Call c) throws Refusal {
        State.Customer cu = c.state.customers.get(c.str("CUST_ID"));
        if (cu == null || cu.closed || !cu.uuid.equals(c.device())) {
            throw new Refusal("000351", "Unknown customer " + c.str("CUST_ID"));
        }
        return cu;
    }

    private static State.Card own(Call c, State.Customer cu, String cardId) throws Refusal {
        State.Card k = c.state.cards.get(cardId);
        if (k == null || !k.custId.equals(cu.custId)) {
            throw new Refusal("000381", "Card " + cardId + " is not a card of customer " + cu.custId);
        }
        return k;
    }

    /** The whole balance, cash and mileage, leaves one ledger and enters the other. */
    private static void move(State.Card from, State.Card to) {
        long cash = from.csh, mil = from.mil;
        if (cash + mil != 0) {
            from.post("TRANSFER_OUT", -cash, -mil);
            to.post("TRANSFER_IN", cash, mil);
        }
    }

    private static boolean virtual(Call c, State.Card k) {
        State.Postpay p = c.state.postpay.get(k.cardId);
        return p != null && p.active;
    }

    private static boolean done(Call c, String event, State.Card card) {
        switch (event) {
            case "101":
                return virtual(c, card);
            case "102":
                return card.loads > 0;
            default:
                for (State.Card k : c.state.cards.values()) {
                    if (k.custId.equals(card.custId) && k != card) {
                        return true;
                    }
                }
                return false;
        }
    }

    /** True when the dotted number have is least or later. */
    private static boolean atLeast(String have, String least) {
        String[] a = have.split("\\."), b = least.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? Long.parseLong(a[i]) : 0, y = i < b.length ? Long.parseLong(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return true;
    }
}
