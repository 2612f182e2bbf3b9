/*
 * Stand-in: the back end's charge and payment jobs, billing (the payment gateway) included:
 * MH71 PG order, MH72 recharge result, MH73 recharge fee, MH74/MH75 plate (physical card) payment
 * and its result, MH22/MH23 the physical card's load (debit, then confirm). A payment is taken
 * only once a test's own /standin/approve call approved its order or card (State.approved);
 * until then it is refused as unpaid. Each answer is computed from the request and State; field
 * names are those of the client's ResponseMHxxMsg classes (MH74 answers as ResponseMH71Msg).
 * Load signatures of the physical card follow the card stand-in (stubs/card TransitCard):
 * SIGN1/SIGN2/SIGN3 = StandinCrypto.sig(KDP(ID_EP), "L1"/"L2"/"L3", ...).
 */
package standin.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ChargeJobs implements Jobs {

    /** Pay types the gateway takes and its fixed fee for each (MH73). */
    static final Map<String, Long> FEES = new LinkedHashMap<>();

    static {
        FEES.put("CARD", 0L);
        FEES.put("BANK", 0L);
        FEES.put("VACT", 300L);
        FEES.put("MOBILE", 500L);
    }

    /** Transaction type of a PG charge in its charge record F0011. */
    static final String TRT_CHARGE = "02";

    @Override
    public void register(Routes r) {
        r.on("MH71", "api/payment/register", this::mh71);
        r.on("MH72", "api/payment/rechargeinfo", this::mh72);
        r.on("MH73", "api/payment/rechargefee", this::mh73);
        r.on("MH74", "api/plate/payment/register", this::mh74);
        r.on("MH75", "api/plate/payment/result", this::mh75);
        r.on("MH22", "api/platecard/debit", this::mh22);
        r.on("MH23", "api/platecard/confirm", this::mh23);
    }

    private static long fee(String payType) throws Refusal {
        Long fee = FEES.get(payType);
        if (fee == null) {
            throw new Refusal("000731", "Unknown pay type " + payType);
        }
        return fee;
    }

    /** The order by ORDR_IDXX, of the kind asked. */
    private static State.Order order(Call c, String kind) throws Refusal {
        State.Order o = c.state.orders.get(c.str("ORDR_IDXX"));
        if (o == null || !o.kind.equals(kind)) {
            throw new Refusal("000751", "No order " + c.str("ORDR_IDXX"));
        }
        return o;
    }

    /** Billing: the payment of o is taken only when a test approved it. */
    private static void paid(Call c, State.Order o) throws Refusal {
        if (!c.state.approved(o)) {
            throw new Refusal("000752", "Order " + o.id + " is not paid");
        }
        o.paid = true;
    }

    private JsonObject mh71(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        long amount = c.num("GOOD_MNY");
        String payType = c.str("PAY_TYPE");
        long fee = fee(payType);
        if (amount <= 0) {
            throw new Refusal("000711", "Charge amount " + amount + " is not valid");
        }
        if (card.balance() + amount > card.balMax) {
            throw new Refusal("000712", "Charge of " + amount + " would pass the card's maximum balance " + card.balMax);
        }
        State.Order o = c.state.newOrder("PG", card.cardId, amount);
        o.data.addProperty("PAY_TYPE", payType);
        o.data.addProperty("FEE", fee);
        o.data.addProperty("PRE_CARD_TYPE", c.str("PRE_CARD_TYPE"));
        JsonObject out = new JsonObject();
        out.addProperty("ORDR_IDXX", o.id);
        c.message("Order " + o.id + " of " + amount + " registered");
        return out;
    }

    /** The recharge result of a paid PG order: the card is loaded once, later asks get the same. */
    private JsonObject mh72(Call c) throws Refusal {
        State.Order o = order(c, "PG");
        State.Card card = c.card(o.cardId, c.device());
        if (!o.data.has("F000E")) {
            if (card.balance() + o.amount > card.balMax) {
                throw new Refusal("000723", "Charge of " + o.amount + " would pass the card's maximum balance " + card.balMax);
            }
            paid(c, o);
            card.post("CHARGE", o.amount, 0);
            o.data.addProperty("F0011", card.f0011(TRT_CHARGE, o.amount));
            o.data.addProperty("F000E", card.f000e());
            o.data.addProperty("NT_EP", card.ntEpHex());
            MileageJobs.charged(c.state, card, o.amount);
        }
        JsonObject out = new JsonObject();
        out.addProperty("F0011", o.data.get("F0011").getAsString());
        out.addProperty("F000E", o.data.get("F000E").getAsString());
        out.addProperty("NT_EP", o.data.get("NT_EP").getAsString());
        c.message("Order " + o.id + " charged " + o.amount);
        return out;
    }

    private JsonObject mh73(Call c) throws Refusal {
        JsonObject out = new JsonObject();
        out.addProperty("RECHARGE_FEE", String.valueOf(fee(c.str("PAY_TYPE"))));
        return out;
    }

    /** A plate (physical card) payment order; the card it loads is named later, by MH22. */
    private JsonObject mh74(Call c) throws Refusal {
        String dev = c.device();
        long amount = c.num("GOOD_MNY");
        fee(c.str("PAY_TYPE"));
        if (amount <= 0) {
            throw new Refusal("000741", "Payment amount " + amount + " is not valid");
        }
        State.Card own = c.state.cardOf(dev);
        State.Order o = c.state.newOrder("PLATE", own == null ? "" : own.cardId, amount);
        o.data.addProperty("PAY_TYPE", c.str("PAY_TYPE"));
        o.data.addProperty("UUID", dev);
        JsonObject out = new JsonObject();
        out.addProperty("ORDR_IDXX", o.id);
        c.message("Plate order " + o.id + " of " + amount + " registered");
        return out;
    }

    private JsonObject mh75(Call c) throws Refusal {
        State.Order o = order(c, "PLATE");
        paid(c, o);
        o.data.addProperty("RESULT", c.str("RESULT"));
        c.message("Plate order " + o.id + " paid");
        return null;
    }

    /** C1 of the card's INITIALIZE EP answer, from the fields the client parsed out of it. */
    private static String c1(Call c, String balField) throws Refusal {
        String c1 = c.str("ALG_EP") + c.str("VK_EP") + c.str(balField) + c.str("ID_CENTER") + c.str("ID_EP")
                + c.str("NT_EP") + c.str("R_EP");
        if (!c1.matches("[0-9A-Fa-f]{54}") || !c.str("MLDA").matches("[0-9A-Fa-f]{8}")) {
            throw new Refusal("000223", "The card's INITIALIZE EP answer is incomplete");
        }
        return c1.toUpperCase();
    }

    private static byte[] sig(Call c, String label, String dataHex) {
        return StandinCrypto.sig(StandinCrypto.kdp(c.str("ID_EP")), label, StandinCrypto.unhex(dataHex));
    }

    /** Physical card load, step 1: checks SIGN1 and the order, answers the LSAM part and SIGN2. */
    private JsonObject mh22(Call c) throws Refusal {
        State.Order o = order(c, "PLATE");
        String c1 = c1(c, "BAL_EP");
        String mlda = c.str("MLDA").toUpperCase();
        if (Long.parseLong(mlda, 16) != o.amount) {
            throw new Refusal("000225", "Load of " + Long.parseLong(mlda, 16) + " does not match order " + o.id + " of " + o.amount);
        }
        if (!StandinCrypto.hex(sig(c, "L1", c1 + mlda)).equalsIgnoreCase(c.str("SIGN1"))) {
            throw new Refusal("000224", "SIGN1 of card " + c.str("ID_EP") + " is wrong");
        }
        if (o.data.has("LOADED")) {
            throw new Refusal("000226", "Order " + o.id + " was already loaded");
        }
        paid(c, o);
        String ntLsam = State.hex8(++c.state.ntSam);
        String date = State.now("yyyyMMdd");
        String sign2 = StandinCrypto.hex(sig(c, "L2", c1 + mlda + State.ID_SAM_CENTER + State.ID_SAM + ntLsam + date));
        o.data.addProperty("C1", c1);
        o.data.addProperty("NT_LSAM", ntLsam);
        JsonObject out = new JsonObject();
        out.addProperty("ID_LSAMCENTER", State.ID_SAM_CENTER);
        out.addProperty("ID_LSAM", State.ID_SAM);
        out.addProperty("NT_LSAM", ntLsam);
        out.addProperty("SIGN2", sign2);
        out.addProperty("Date", date);
        c.message("Load of " + o.amount + " on card " + c.str("ID_EP") + " signed");
        return out;
    }

    /** Physical card load, step 2: the card's SIGN3 over its new balance closes the order. */
    private JsonObject mh23(Call c) throws Refusal {
        State.Order o = order(c, "PLATE");
        String c1 = c1(c, "BAL_EP_BEFORE");
        String mlda = c.str("MLDA").toUpperCase();
        String ntLsam = c.str("NT_LSAM").toUpperCase();
        String after = c.str("BAL_EP_AFTER").toUpperCase();
        if (!o.data.has("C1") || !c1.equals(o.data.get("C1").getAsString())
                || !ntLsam.equals(o.data.get("NT_LSAM").getAsString())) {
            throw new Refusal("000231", "Order " + o.id + " has no debit for this card");
        }
        if (!after.matches("[0-9A-F]{8}") || Long.parseLong(after, 16) != Long.parseLong(c.str("BAL_EP_BEFORE"), 16) + o.amount) {
            throw new Refusal("000232", "Balance after " + after + " does not follow from the load of " + o.amount);
        }
        if (!StandinCrypto.hex(sig(c, "L3", c1 + mlda + ntLsam + after)).equalsIgnoreCase(c.str("SIGN3"))) {
            throw new Refusal("000233", "SIGN3 of card " + c.str("ID_EP") + " is wrong");
        }
        o.data.addProperty("LOADED", after);
        JsonObject out = new JsonObject();
        out.addProperty("RET_CD", "00");
        out.addProperty("RET_MSG", "Card " + c.str("ID_EP") + " loaded " + o.amount + ", balance " + Long.parseLong(after, 16));
        c.message(out.get("RET_MSG").getAsString());
        return out;
    }
}
