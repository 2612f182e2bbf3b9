/*
 * Stand-in: the back end's usage history jobs: MH61 (history page) and MH94 (monthly summary),
 * read from each card's purse history in State (every Card.post of any job group: charges, loads,
 * uses, refunds, recoveries). An entry is {KIND, AMT (+ load, - use), BAL, NT_EP, DTTM}; a group
 * may add MH61's own names to it (TYPE, TXN_SITE, TRFC_MNS_NM, TXN_TMNL_ID, MRHST_ID), which are
 * then shown as given. Otherwise TYPE follows from KIND and the sign of AMT (a KIND ending in
 * _CANCEL counts against the kind it undoes): 3 charge for loads, 4 transport for uses at a
 * terminal (PURCHASE, or an entry with TXN_TMNL_ID), 2 payment for refunds and other uses.
 * Field names are those of ResponseMH61Msg and ResponseMH94Msg.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class HistoryJobs implements Jobs {

    static final int PAYMENT = 2, CHARGE = 3, TRANSPORT = 4;

    @Override
    public void register(Routes r) {
        r.on("MH61", "api/usehistory/request", this::mh61);
        r.on("MH94", "api/usehistory/monthly/request", this::mh94);
    }

    private static String kind(JsonObject h) {
        return Call.text(h, "KIND").toUpperCase();
    }

    private static long amt(JsonObject h) {
        return h.get("AMT").getAsLong();
    }

    static int type(JsonObject h) {
        JsonElement t = h.get("TYPE");
        if (t != null && t.isJsonPrimitive()) {
            return t.getAsInt();
        }
        String base = kind(h).replaceFirst("_CANCEL$", "");
        if (base.contains("REFUND")) {
            return PAYMENT;
        }
        if (signed(h) >= 0) {
            return CHARGE;
        }
        return base.equals("PURCHASE") || h.has("TXN_TMNL_ID") ? TRANSPORT : PAYMENT;
    }

    /** AMT as its kind counts it: a cancel (KIND ..._CANCEL) counts against the kind it undoes. */
    private static long signed(JsonObject h) {
        return kind(h).endsWith("_CANCEL") ? -amt(h) : amt(h);
    }

    private static String typeName(int type) {
        return type == PAYMENT ? "Payment" : type == CHARGE ? "Charge" : "Transport";
    }

    /** True when dttm (yyyyMMddHHmmss) is within the bounds, each compared at its own length. */
    private static boolean within(String dttm, String from, String to) {
        return (from.isEmpty() || dttm.substring(0, Math.min(dttm.length(), from.length())).compareTo(from) >= 0)
                && (to.isEmpty() || dttm.substring(0, Math.min(dttm.length(), to.length())).compareTo(to) <= 0);
    }

    private JsonObject mh61(Call c) throws Refusal {
        State.Card card = c.card(c.str("CARD_ID"), c.device());
        long type = c.num("TYPE");
        if (type != 0 && type != PAYMENT && type != CHARGE && type != TRANSPORT) {
            throw new Refusal("000611", "Unknown history type " + c.str("TYPE"));
        }
        List<JsonObject> all = new ArrayList<>();
        for (int i = card.history.size() - 1; i >= 0; i--) {
            JsonObject h = card.history.get(i);
            if ((type == 0 || type(h) == type) && within(Call.text(h, "DTTM"), c.str("START_DT"), c.str("END_DT"))) {
                all.add(h);
            }
        }
        List<JsonObject> rows = MileageJobs.page(all, c.num("PAGE_NO"), c.num("PAGE_ROW"), "000612");
        long first = (c.num("PAGE_NO") - 1) * c.num("PAGE_ROW");
        JsonArray list = new JsonArray();
        for (JsonObject h : rows) {
            int t = type(h);
            String k = kind(h);
            JsonObject i = new JsonObject();
            i.addProperty("IDX", first + list.size() + 1);
            i.addProperty("TYPE", t);
            i.addProperty("TR_TYPE_NM", typeName(t));
            i.addProperty("TR_DT", Call.text(h, "DTTM"));
            i.addProperty("TXN_AMT", Math.abs(amt(h)));
            i.addProperty("PNAT_AMT", k.startsWith("MILEAGE") || k.startsWith("COUPON") ? Math.abs(amt(h)) : 0);
            i.addProperty("SBTO_TP_CD", Call.text(h, "KIND"));
            i.addProperty("SBTO_TP_NM", typeName(t) + " (" + k.toLowerCase().replace('_', ' ') + ")");
            i.addProperty("TXN_SITE", Call.text(h, "TXN_SITE"));
            i.addProperty("TRFC_MNS_NM", Call.text(h, "TRFC_MNS_NM"));
            i.addProperty("TXN_TMNL_ID", Call.text(h, "TXN_TMNL_ID"));
            i.addProperty("MRHST_ID", Call.text(h, "MRHST_ID"));
            list.add(i);
        }
        JsonObject out = new JsonObject();
        out.addProperty("TOT_COUNT", all.size());
        out.addProperty("COUNT", list.size());
        out.add("LIST", list);
        return out;
    }

    private static double pct(long part, long whole) {
        return whole == 0 ? 0 : Math.round(part * 1000.0 / whole) / 10.0;
    }

    /** The month REQ_DT (yyyyMM...) names: charges by source, uses by means, refunds, balance. */
    private JsonObject mh94(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        String month = c.str("REQ_DT");
        if (!month.matches("\\d{6}\\d*")) {
            throw new Refusal("000941", "Month " + month + " is not yyyyMM");
        }
        month = month.substring(0, 6);
        long charge = 0, coupon = 0, mileage = 0, use = 0, refund = 0, balance = 0;
        long bus = 0, sub = 0, trn = 0, taxi = 0, dstb = 0;
        for (JsonObject h : card.history) {
            String dttm = Call.text(h, "DTTM");
            if (dttm.substring(0, 6).compareTo(month) <= 0) {
                balance = h.get("BAL").getAsLong();
            }
            if (!dttm.startsWith(month)) {
                continue;
            }
            // Loads count AMT, uses and refunds -AMT: a cancel lowers the total of what it undoes.
            long a = amt(h);
            String k = kind(h);
            int t = type(h);
            if (k.contains("REFUND")) {
                refund -= a;
            } else if (t == CHARGE) {
                charge += a;
                coupon += k.startsWith("COUPON") ? a : 0;
                mileage += k.startsWith("MILEAGE") ? a : 0;
            } else {
                a = -a;
                use += a;
                String means = Call.text(h, "TRFC_MNS_NM").toUpperCase();
                bus += means.contains("BUS") ? a : 0;
                sub += means.contains("SUB") ? a : 0;
                trn += means.contains("TRAIN") || means.contains("RAIL") ? a : 0;
                taxi += means.contains("TAXI") ? a : 0;
                dstb += means.contains("DSTB") ? a : 0;
            }
        }
        long etc = use - bus - sub - trn - taxi - dstb;
        long normal = charge - coupon - mileage;
        JsonObject out = new JsonObject();
        out.addProperty("TOT_CHARGE_AMT", charge);
        out.addProperty("TOT_USE_AMT", use);
        out.addProperty("BALANCE", balance);
        out.addProperty("BUS_AMT", bus);
        out.addProperty("BUS_PCT", pct(bus, use));
        out.addProperty("SUB_AMT", sub);
        out.addProperty("SUB_PCT", pct(sub, use));
        out.addProperty("TRN_AMT", trn);
        out.addProperty("TRN_PCT", pct(trn, use));
        out.addProperty("TAXI_AMT", taxi);
        out.addProperty("TAXI_PCT", pct(taxi, use));
        out.addProperty("DSTB_AMT", dstb);
        out.addProperty("DSTB_PCT", pct(dstb, use));
        out.addProperty("ETC_AMT", etc);
        out.addProperty("ETC_PCT", pct(etc, use));
        out.addProperty("TOT_REF_AMT", refund);
        out.addProperty("NORMAL_CHARGE_AMT", normal);
        out.addProperty("NORMAL_CHARGE_PCT", pct(normal, charge));
        out.addProperty("COUPON_CHARGE_AMT", coupon);
        out.addProperty("COUPON_CHARGE_PCT", pct(coupon, charge));
        out.addProperty("MILEAGE_CHARGE_AMT", mileage);
        out.addProperty("MILEAGE_CHARGE_PCT", pct(mileage, charge));
        return out;
    }
}
