/*
 * Stand-in: the back end's prepay jobs, with the billing behind them (the card acquirer):
 * registered payment cards (MH100 register and pay, MH101 pay with a registered card, MH102 list,
 * MH103 delete, MH104 update, MH109 insert), the auto-charge setting (MH105 read, MH106 update,
 * MH112 reset), MH107 pay with track-2 data, MH108 auto-charge, MH110 order info, MH111 decrypt
 * info. A payment is taken only once a test's own /standin/approve call approved its order or
 * card (State.approved); until then it is refused as unpaid and nothing moves. A taken payment
 * loads the card's ledger once, and its order keeps the balance record F000E, charge record F0011
 * and NT_EP it gave (as MH72 keeps them). The card's EXTRA_VAR (AUTO_CHARGE, MINIMUM_BALANCE,
 * CHARGE_AMOUNT, which MH13/MH53 hand to the client) follows the active auto-charge setting.
 * Track-2 data and the info MH111 opens are sealed with the back end's section key
 * (StandinCrypto.kSec). Field names are those of the client's ResponseMHxxMsg classes.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PrepayJobs implements Jobs {

    /** RET_CODE of a payment billing has not taken (not approved yet). */
    static final String UNPAID = "001001";
    /** Transaction type of a charge in its charge record F0011. */
    static final String TRT_CHARGE = "02";
    /** The merchant name the operator's own orders carry (MH110). */
    static final String STORE_NAME = "Transit card charge";

    private static final Pattern TRACK2 = Pattern.compile("(\\d{13,19})=(\\d{4})\\d*");

    /** A payment card registered to a transit card ("CARD"), or the track-2 card of MH107 ("FAN"). */
    static final class PreCard {
        final String hstNo, preVrcrd, cmpyCd, type, regDt = State.now("yyyyMMddHHmmss");
        String nickname = "", autoCharge = "N", updDt = regDt;
        long minimum, charge;

        PreCard(String hstNo, String preVrcrd, String cmpyCd, String type) {
            this.hstNo = hstNo;
            this.preVrcrd = preVrcrd;
            this.cmpyCd = cmpyCd;
            this.type = type;
        }
    }

    /** Payment cards by transit CARD_ID, oldest first. */
    private final Map<String, List<PreCard>> preCards = new HashMap<>();
    /** Transit cards that ever paid with track-2 data (MH105 FAN_HISTORY). */
    private final Set<String> fanHistory = new HashSet<>();

    @Override
    public void register(Routes r) {
        r.on("MH100", "api/prepay/preCardRegPay", this::mh100);
        r.on("MH101", "api/prepay/payPreCard", this::mh101);
        r.on("MH102", "api/prepay/listPreCard", this::mh102);
        r.on("MH103", "api/prepay/deletePreCard", this::mh103);
        r.on("MH104", "api/prepay/updatePreCard", this::mh104);
        r.on("MH105", "api/prepay/findAutoChargingInfo", this::mh105);
        r.on("MH106", "api/prepay/updateAutoChargingInfo", this::mh106);
        r.on("MH107", "api/prepay/preCardFanPay", this::mh107);
        r.on("MH108", "api/prepay/preCardAutoCharge", this::mh108);
        r.on("MH109", "api/prepay/insertPreCard", this::mh109);
        r.on("MH110", "api/prepay/preEncInfo", this::mh110);
        r.on("MH111", "api/prepay/preDecInfo", this::mh111);
        r.on("MH112", "api/prepay/resetFanAutoCharge", this::mh112);
    }

    // ---- billing, also used by ThirdPartyJobs ----

    /** The order of kind id names, or a new one of kind for amount when id is empty or not known yet. */
    static State.Order order(Call c, State.Card card, String id, String kind, long amount) throws Refusal {
        State.Order o = id.isEmpty() ? null : c.state.orders.get(id);
        if (o == null) {
            if (amount <= 0) {
                throw new Refusal("001002", "Charge amount " + amount + " is not valid");
            }
            o = id.isEmpty() ? c.state.newOrder(kind, card.cardId, amount) : new State.Order(id, kind, card.cardId, amount);
            c.state.orders.put(o.id, o);
        } else if (!o.cardId.equals(card.cardId)) {
            throw new Refusal("001003", "Order " + id + " is not for card " + card.cardId);
        } else if (!o.kind.equals(kind)) {
            throw new Refusal("001021", "Order " + id + " is a " + o.kind + " order, not " + kind);
        }
        return o;
    }

    /** Takes the payment of o (once approved) and loads the card with it, once. */
    static void load(Call c, State.Card card, State.Order o, String kind) throws Refusal {
        if (o.paid) {
            throw new Refusal("001004", "Order " + o.id + " is already paid");
        }
        if (card.balance() + o.amount > card.balMax) {
            throw new Refusal("001005", "Charge of " + o.amount + " would pass the card's maximum balance " + card.balMax);
        }
        if (!c.state.approved(o)) {
            throw new Refusal(UNPAID, "Order " + o.id + " of " + o.amount + " is not paid");
        }
        o.paid = true;
        card.post(kind, o.amount, 0);
        o.data.addProperty("F0011", card.f0011(TRT_CHARGE, o.amount));
        o.data.addProperty("F000E", card.f000e());
        o.data.addProperty("NT_EP", card.ntEpHex());
        o.data.addProperty("APPRV_DT", State.now("yyyyMMddHHmmss"));
        o.data.addProperty("APPRV_NO", String.format("%08d", c.state.next()));
        c.message("Order " + o.id + " paid, card " + card.cardId + " charged " + o.amount);
    }

    /** Opens a field sealed with the section key; "" when the field is empty. */
    static String open(Call c, String field) throws Refusal {
        if (c.str(field).isEmpty()) {
            return "";
        }
        byte[] pt = StandinCrypto.open(StandinCrypto.kSec(), c.str(field));
        if (pt == null) {
            throw new Refusal("001006", field + " could not be decrypted");
        }
        return new String(pt, StandardCharsets.UTF_8);
    }

    // ---- cards and settings ----

    /** The card CARD_ID names, held by the device, and the one ID_EP names when the request has it. */
    private static State.Card card(Call c) throws Refusal {
        State.Card card = c.card(c.str("CARD_ID"), c.device());
        if (c.body.has("ID_EP") && !card.idEp.equalsIgnoreCase(c.str("ID_EP"))) {
            throw new Refusal("001007", "Card " + card.cardId + " is not ID_EP " + c.str("ID_EP"));
        }
        return card;
    }

    /** The device's card with the request's ID_EP. */
    private static State.Card cardByIdEp(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        if (!card.idEp.equalsIgnoreCase(c.str("ID_EP"))) {
            throw new Refusal("001007", "No card with ID_EP " + c.str("ID_EP") + " on this device");
        }
        return card;
    }

    private List<PreCard> list(State.Card card) {
        return preCards.computeIfAbsent(card.cardId, k -> new ArrayList<>());
    }

    private PreCard find(State.Card card, String field, String value) throws Refusal {
        for (PreCard p : list(card)) {
            if ("CARD".equals(p.type) && value.equals("VCARD_HST_NO".equals(field) ? p.hstNo : p.preVrcrd)) {
                return p;
            }
        }
        throw new Refusal("001008", "No registered card " + value + " on card " + card.cardId);
    }

    /** The payment card that auto-charges, or null. */
    private PreCard active(State.Card card) {
        for (PreCard p : list(card)) {
            if ("Y".equals(p.autoCharge)) {
                return p;
            }
        }
        return null;
    }

    /** The request's AUTO_CHARGE, MINIMUM_BALANCE and CHARGE_AMOUNT onto p. */
    private static void settings(Call c, State.Card card, PreCard p) throws Refusal {
        String flag = c.str("AUTO_CHARGE");
        long minimum = c.num("MINIMUM_BALANCE"), charge = c.num("CHARGE_AMOUNT");
        if (!"Y".equals(flag) && !"N".equals(flag)) {
            throw new Refusal("001009", "AUTO_CHARGE must be Y or N, not " + flag);
        }
        if ("Y".equals(flag) && (minimum <= 0 || charge <= 0 || minimum + charge > card.balMax)) {
            throw new Refusal("001010", "Auto-charge of " + charge + " under " + minimum + " is not valid");
        }
        p.autoCharge = flag;
        p.minimum = minimum;
        p.charge = charge;
        p.updDt = State.now("yyyyMMddHHmmss");
    }

    /** p auto-charges alone when its flag is Y; the card's EXTRA_VAR follows. */
    private void activate(State.Card card, PreCard p) {
        for (PreCard o : list(card)) {
            if (o != p && "Y".equals(p.autoCharge)) {
                o.autoCharge = "N";
            }
        }
        PreCard a = active(card);
        card.extra.put("AUTO_CHARGE", a == null ? "N" : "Y");
        card.extra.put("MINIMUM_BALANCE", String.valueOf(a == null ? 0 : a.minimum));
        card.extra.put("CHARGE_AMOUNT", String.valueOf(a == null ? 0 : a.charge));
    }

    /** A card from CARD_NO, VDT, BIRTH, PWD, CVV, LENGTH, CMPY_CD, CARD_NICKNAME and the settings. */
    private PreCard newCard(Call c, State.Card card) throws Refusal {
        String no = c.str("CARD_NO");
        if (!no.matches("\\d{14,16}") || (!c.str("LENGTH").isEmpty() && c.num("LENGTH") != no.length())) {
            throw new Refusal("001011", "Card number is not valid");
        }
        if (!c.str("VDT").matches("\\d{4}") || !c.str("BIRTH").matches("\\d{6}|\\d{10}")
                || !c.str("PWD").matches("\\d{2}") || !c.str("CVV").matches("\\d{3}")) {
            throw new Refusal("001012", "Expiry, birth date, password or CVC of the card is not valid");
        }
        if (c.str("CMPY_CD").isEmpty()) {
            throw new Refusal("001013", "No card company given");
        }
        String masked = mask(no);
        for (PreCard p : list(card)) {
            if ("CARD".equals(p.type) && p.preVrcrd.equals(masked)) {
                throw new Refusal("001014", "Card " + masked + " is already registered");
            }
        }
        PreCard p = new PreCard(String.format("%06d", c.state.next()), masked, c.str("CMPY_CD"), "CARD");
        p.nickname = c.str("CARD_NICKNAME");
        settings(c, card, p);
        return p;
    }

    private static String mask(String no) {
        return no.substring(0, 6) + "******".substring(0, no.length() - 10) + no.substring(no.length() - 4);
    }

    private static JsonObject approval(State.Order o) {
        JsonObject out = new JsonObject();
        out.addProperty("APPRV_DT", o.data.get("APPRV_DT").getAsString());
        out.addProperty("APPRV_NO", o.data.get("APPRV_NO").getAsString());
        out.addProperty("AMT", o.amount);
        return out;
    }

    // ---- jobs ----

    /** Registers a payment card and pays CHARGE_AMOUNT (or the order ORDR_IDXX names) with it. */
    private JsonObject mh100(Call c) throws Refusal {
        State.Card card = card(c);
        PreCard p = newCard(c, card);
        State.Order o = order(c, card, c.str("ORDR_IDXX"), "PRECARD", c.num("CHARGE_AMOUNT"));
        load(c, card, o, "PRECARD");
        list(card).add(p);
        activate(card, p);
        JsonObject out = approval(o);
        out.addProperty("RE_OK", "00");
        out.addProperty("RE_MSG", "Card " + p.preVrcrd + " registered and paid " + o.amount);
        out.addProperty("AUTO_CHARGE", p.autoCharge);
        return out;
    }

    /** Pays the order ORDR_IDXX names (or a new one of the card's charge amount) with PRE_VRCRD. */
    private JsonObject mh101(Call c) throws Refusal {
        State.Card card = card(c);
        PreCard p = find(card, "PRE_VRCRD", c.str("PRE_VRCRD"));
        State.Order o = order(c, card, c.str("ORDR_IDXX"), "PRECARD", p.charge);
        load(c, card, o, "PRECARD");
        o.data.addProperty("PRE_VRCRD", p.preVrcrd);
        JsonObject out = approval(o);
        out.addProperty("RE_OK", "00");
        out.addProperty("RE_MSG", "Paid " + o.amount + " with card " + p.preVrcrd);
        out.addProperty("AUTO_CHARGE", p.autoCharge);
        return out;
    }

    private JsonObject mh102(Call c) throws Refusal {
        State.Card card = card(c);
        JsonArray items = new JsonArray();
        for (PreCard p : list(card)) {
            if ("CARD".equals(p.type)) {
                JsonObject i = new JsonObject();
                i.addProperty("VCARD_HST_NO", p.hstNo);
                i.addProperty("PRE_VRCRD", p.preVrcrd);
                i.addProperty("CARD_NICKNAME", p.nickname);
                i.addProperty("AUTO_CHARGE", p.autoCharge);
                i.addProperty("MINIMUM_BALANCE", p.minimum);
                i.addProperty("CHARGE_AMOUNT", p.charge);
                items.add(i);
            }
        }
        JsonObject out = new JsonObject();
        out.add("LIST", items);
        out.addProperty("COUNT", items.size());
        return out;
    }

    private JsonObject mh103(Call c) throws Refusal {
        State.Card card = card(c);
        PreCard p = find(card, "VCARD_HST_NO", c.str("VCARD_HST_NO"));
        if (!c.str("PRE_VRCRD").isEmpty() && !c.str("PRE_VRCRD").equals(p.preVrcrd)) {
            throw new Refusal("001015", "Registered card " + p.hstNo + " is not " + c.str("PRE_VRCRD"));
        }
        list(card).remove(p);
        p.autoCharge = "N";
        activate(card, p);
        c.message("Card " + p.preVrcrd + " deleted");
        return null;
    }

    private JsonObject mh104(Call c) throws Refusal {
        State.Card card = card(c);
        PreCard p = find(card, "PRE_VRCRD", c.str("PRE_VRCRD"));
        settings(c, card, p);
        if (!c.str("CARD_NICKNAME").isEmpty()) {
            p.nickname = c.str("CARD_NICKNAME");
        }
        activate(card, p);
        c.message("Card " + p.preVrcrd + " updated");
        return null;
    }

    private JsonObject mh105(Call c) throws Refusal {
        State.Card card = cardByIdEp(c);
        PreCard a = active(card);
        JsonObject out = new JsonObject();
        out.addProperty("ID_EP", card.idEp);
        out.addProperty("PRE_VRCRD", a == null ? "" : a.preVrcrd);
        out.addProperty("AUTO_CHARGE", a == null ? "N" : "Y");
        out.addProperty("MINIMUM_BALANCE", a == null ? 0 : a.minimum);
        out.addProperty("CHARGE_AMOUNT", a == null ? 0 : a.charge);
        out.addProperty("REGISTER_DATE", a == null ? "" : a.regDt);
        out.addProperty("REGISTER_USER", a == null ? "" : card.custId);
        out.addProperty("UPDATE_DATE", a == null ? "" : a.updDt);
        out.addProperty("UPDATE_USER", a == null ? "" : card.custId);
        out.addProperty("CHARGE_TYPE", a == null ? "" : a.type);
        out.addProperty("PRE_CARD_TYPE", a == null ? "" : a.cmpyCd);
        out.addProperty("FAN_HISTORY", fanHistory.contains(card.cardId) ? "Y" : "N");
        out.addProperty("CARD_NICKNAME", a == null ? "" : a.nickname);
        return out;
    }

    /** Updates the auto-charging card, or the newest registered card when none charges yet. */
    private JsonObject mh106(Call c) throws Refusal {
        State.Card card = cardByIdEp(c);
        PreCard p = active(card);
        for (int i = list(card).size() - 1; p == null && i >= 0; i--) {
            p = "CARD".equals(list(card).get(i).type) ? list(card).get(i) : null;
        }
        if (p == null) {
            throw new Refusal("001016", "Card " + card.cardId + " has no registered payment card");
        }
        settings(c, card, p);
        activate(card, p);
        c.message("Auto-charge " + p.autoCharge + " with card " + p.preVrcrd);
        return null;
    }

    /** Pays with track-2 data; with AUTO_CHARGE Y that card then auto-charges. */
    private JsonObject mh107(Call c) throws Refusal {
        State.Card card = card(c);
        Matcher m = TRACK2.matcher(open(c, "ENC_TRACK2DATA"));
        if (!m.matches()) {
            throw new Refusal("001017", "Track-2 data is not valid");
        }
        if (m.group(2).compareTo(State.now("yyMM")) < 0) {
            throw new Refusal("001018", "Card " + mask(m.group(1)) + " has expired");
        }
        PreCard fan = new PreCard(String.format("%06d", c.state.next()), mask(m.group(1)), "", "FAN");
        settings(c, card, fan);
        State.Order o = order(c, card, c.str("ORDR_IDXX"), "FAN", c.num("CHARGE_AMOUNT"));
        load(c, card, o, "FAN");
        fanHistory.add(card.cardId);
        if ("Y".equals(fan.autoCharge)) {
            list(card).removeIf(p -> "FAN".equals(p.type));
            list(card).add(fan);
            activate(card, fan);
        }
        return approval(o);
    }

    /** The auto-charge: CHARGE_AMOUNT of the active setting, while the balance is under its minimum. */
    private JsonObject mh108(Call c) throws Refusal {
        State.Card card = card(c);
        PreCard a = active(card);
        JsonObject out = new JsonObject();
        if (a == null) {
            // "D": the client turns its own auto-charge flag off.
            out.addProperty("RE_OK", "01");
            out.addProperty("RE_MSG", "Card " + card.cardId + " has no auto-charge");
            out.addProperty("AUTO_CHARGE", "D");
            c.message(out.get("RE_MSG").getAsString());
            return out;
        }
        if (card.balance() >= a.minimum) {
            throw new Refusal("001019", "Balance " + card.balance() + " is not under the minimum " + a.minimum);
        }
        State.Order o = null;
        for (State.Order p : c.state.orders.values()) {
            if ("AUTO".equals(p.kind) && p.cardId.equals(card.cardId) && !p.paid && p.amount == a.charge) {
                o = p;
            }
        }
        if (o == null) {
            o = order(c, card, "", "AUTO", a.charge);
            o.data.addProperty("PRE_VRCRD", a.preVrcrd);
        }
        load(c, card, o, "AUTO");
        out.addProperty("F0011", o.data.get("F0011").getAsString());
        out.addProperty("F000E", o.data.get("F000E").getAsString());
        out.addProperty("NT_EP", o.data.get("NT_EP").getAsString());
        out.addProperty("RE_OK", "00");
        out.addProperty("RE_MSG", "Charged " + o.amount + " with card " + a.preVrcrd);
        out.addProperty("AUTO_CHARGE", "Y");
        return out;
    }

    private JsonObject mh109(Call c) throws Refusal {
        State.Card card = card(c);
        PreCard p = newCard(c, card);
        list(card).add(p);
        activate(card, p);
        c.message("Card " + p.preVrcrd + " registered");
        return null;
    }

    private JsonObject mh110(Call c) throws Refusal {
        State.Order o = c.state.orders.get(c.str("ORDR_IDXX"));
        if (o == null) {
            throw new Refusal("001020", "No order " + c.str("ORDR_IDXX"));
        }
        c.card(o.cardId, c.device());
        JsonObject out = new JsonObject();
        out.addProperty("STORE_NAME", STORE_NAME);
        out.addProperty("PAY_AMOUNT", String.valueOf(o.amount));
        return out;
    }

    private JsonObject mh111(Call c) throws Refusal {
        c.device();
        JsonObject out = new JsonObject();
        out.addProperty("OUT1", open(c, "OUT1"));
        out.addProperty("OUT2", open(c, "OUT2"));
        return out;
    }

    /** Resets the auto-charge: the track-2 card is dropped, a registered card stops charging. */
    private JsonObject mh112(Call c) throws Refusal {
        State.Card card = cardByIdEp(c);
        PreCard a = active(card);
        if (a != null) {
            a.autoCharge = "N";
            list(card).removeIf(p -> "FAN".equals(p.type));
            activate(card, a);
        }
        c.message(a == null ? "Card " + card.cardId + " had no auto-charge" : "Auto-charge with card " + a.preVrcrd + " reset");
        return null;
    }
}
