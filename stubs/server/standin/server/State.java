/*
 * Stand-in: the back end's memory (the card issuer's and the service operator's database).
 * Devices, customers and their phone-auth sessions, issued cards with their purse ledger
 * (balance, NT_EP, balance records, history), payment orders and the approvals a test grants.
 * All in memory; every answer the job classes give is computed from this and the request.
 * Callers hold the lock of the State instance while they read or change it.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class State {

    /** The stand-in's SAM that signs its purse records: centre, id, counter. */
    static final String ID_SAM_CENTER = "01";
    static final String ID_SAM = "5354414E44494E01";
    /** REC_CNT: kept trans, balance, charge and param records (2 decimal digits each). */
    static final String REC_CNT = "10100505";
    static final int REC_BAL = 10;

    /** The address the client reaches this server at (for links it hands out). */
    String baseUrl = "https://api.example:9443/";
    /** What the operator publishes to the app (MH81). */
    String appVer = "1.0.0";
    String shfanVer = "1";
    String railplusQr = "Y";
    final List<JsonObject> popups = new ArrayList<>();
    /** Common code groups (MH86): group id -> code -> name. */
    final Map<String, Map<String, String>> codes = new LinkedHashMap<>();

    final Map<String, Device> devices = new HashMap<>();
    final Map<String, Customer> customers = new HashMap<>();
    final Map<String, AuthSession> auths = new HashMap<>();
    final Map<String, Card> cards = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    /** Granted by a test's own call to /standin/approve: "order:<id>" or "card:<id>". */
    final Set<String> approvals = new HashSet<>();
    /** Postpay virtual cards (MH31), by the CARD_ID they are registered to (PostpayJobs). */
    final Map<String, Postpay> postpay = new HashMap<>();
    /** Mileage points, coupons and gift history of each card, by CARD_ID (MileageJobs). */
    final Map<String, Wallet> wallets = new HashMap<>();

    int ntSam;
    private int seq;

    State() {
        JsonObject notice = new JsonObject();
        notice.addProperty("POPUP_ID", 1L);
        notice.addProperty("TYPE", "N");
        notice.addProperty("TITLE", "Service notice");
        notice.addProperty("DESCRIPTION", "Stand-in back end is running.");
        notice.addProperty("VIEW", 1);
        notice.addProperty("ATTRIBUTE", 0);
        notice.addProperty("DATE", now("yyyyMMdd"));
        notice.addProperty("CHECK", false);
        popups.add(notice);
        Map<String, String> banks = new LinkedHashMap<>();
        banks.put("004", "KB Bank");
        banks.put("011", "NH Bank");
        banks.put("020", "Woori Bank");
        banks.put("088", "Shinhan Bank");
        codes.put("BANK", banks);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static String hex8(long v) {
        return String.format("%08X", v & 0xFFFFFFFFL);
    }

    /** Left zero padding to an exact width, upper case; longer values keep their last digits. */
    static String pad(String s, int width) {
        String v = s == null ? "" : s.toUpperCase();
        if (v.length() >= width) {
            return v.substring(v.length() - width);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = v.length(); i < width; i++) {
            sb.append('0');
        }
        return sb.append(v).toString();
    }

    int next() {
        return ++seq;
    }

    Device device(String uuid) {
        return devices.computeIfAbsent(uuid, Device::new);
    }

    /** The open customer using this device, or null. */
    Customer customerOf(String uuid) {
        for (Customer c : customers.values()) {
            if (!c.closed && c.uuid.equals(uuid)) {
                return c;
            }
        }
        return null;
    }

    /** The device's card that is not closed, or null. */
    Card cardOf(String uuid) {
        Card found = null;
        for (Card c : cards.values()) {
            if (!c.closed() && c.uuid.equals(uuid)) {
                found = c;
            }
        }
        return found;
    }

    boolean approved(Order o) {
        return approvals.contains("order:" + o.id) || approvals.contains("card:" + o.cardId);
    }

    /** CARD_ID: YYMMDD and a 6-digit serial. */
    String newCardId() {
        return now("yyMMdd") + String.format("%06d", next());
    }

    Card newCard(String cardId, String custId, String uuid, String typeHolder) {
        Card c = new Card(cardId, custId, uuid, typeHolder);
        cards.put(cardId, c);
        return c;
    }

    Order newOrder(String kind, String cardId, long amount) {
        Order o = new Order("OD" + now("yyyyMMddHHmmss") + String.format("%04d", next()), kind, cardId, amount);
        orders.put(o.id, o);
        return o;
    }

    static final class Device {
        final String uuid;
        String isInit, pushId, os, appVer, model, phoneNo;
        int pushSt;
        /** Uploaded APDU log lines (MH87), in arrival order, each once. */
        final List<String> logs = new ArrayList<>();
        final Set<String> logKeys = new HashSet<>();

        Device(String uuid) {
            this.uuid = uuid;
        }
    }

    static final class Customer {
        final String custId;
        final String uuid;
        String certSession;
        String cardId;
        boolean closed;
        /** Balance of closed cards not yet moved to a card (MH55). */
        long recoverable;

        Customer(String custId, String uuid) {
            this.custId = custId;
            this.uuid = uuid;
        }
    }

    static final class AuthSession {
        final String reqNm;
        final String uuid;
        boolean used;

        AuthSession(String reqNm, String uuid) {
            this.reqNm = reqNm;
            this.uuid = uuid;
        }
    }

    /** A payment order; paid only once approved (see approved). */
    static final class Order {
        final String id, kind, cardId;
        final long amount;
        final JsonObject data = new JsonObject();
        boolean paid;

        Order(String id, String kind, String cardId, long amount) {
            this.id = id;
            this.kind = kind;
            this.cardId = cardId;
            this.amount = amount;
        }
    }

    /** A card's mileage account, its coupons and its gift history. */
    static final class Wallet {
        long points;
        /** Coupons, newest first, by the JSON names of MH92's CouponItem. */
        final List<JsonObject> coupons = new ArrayList<>();
        /** Gift history, newest first, by the JSON names of MH64's GiftItem. */
        final List<JsonObject> gifts = new ArrayList<>();
    }

    /** A postpay virtual card: a credit card whose pre-approvals load the purse up to a limit. */
    static final class Postpay {
        String cmpyCd, cmpyNm, cardNo, apprvDt, apprvNo, day;
        long limit, aplCnt, apvCnt, held;
        boolean active = true;
        /** The pre-approval waiting for billing's approval. */
        Order pending;
        /** Settlement entries (MH97), newest first, by the JSON names of DeferredItem. */
        final List<JsonObject> settlements = new ArrayList<>();
    }

    /** An issued card: its card-info fields and its purse ledger. */
    final class Card {
        final String cardId, custId, idEp, idTr, diss, dexp;
        String uuid;
        String cardSt = "03";
        String typeEp = "01", algEp = "01", vkEp = "03", idCenter = "01";
        String typeHolder;
        long balMax = 500000, mMax = 500000, mAl, balAl;
        String disrate = "00";
        long csh, mil, cshAmt, milAmt;
        int ntEp;
        int loads;
        /** Balance records, newest first: {IDX, F000E, TR_DTTM, CSHMIL}. */
        final List<JsonObject> records = new ArrayList<>();
        /** Purse history, oldest first: {KIND, AMT, BAL, NT_EP, DTTM}. */
        final List<JsonObject> history = new ArrayList<>();
        /** MH13/MH53 flags by their JSON names. */
        final Map<String, String> flags = new LinkedHashMap<>();
        /** EXTRA_VAR entries (MH13/MH53), e.g. AUTO_CHARGE, MINIMUM_BALANCE, CHARGE_AMOUNT. */
        final Map<String, String> extra = new LinkedHashMap<>();

        Card(String cardId, String custId, String uuid, String typeHolder) {
            int n = next();
            this.cardId = cardId;
            this.custId = custId;
            this.uuid = uuid;
            this.typeHolder = typeHolder;
            this.idEp = "10100000" + hex8(n);
            this.idTr = pad(cardId, 10);
            this.diss = now("yyyyMMdd");
            this.dexp = String.valueOf(Integer.parseInt(diss.substring(0, 4)) + 5) + diss.substring(4);
            flags.put("MLG_AUTO_CHRG_FLG", "0");
            flags.put("SHCARD_EVT", "N");
            flags.put("CHARG_EVT1", "N");
            flags.put("LAST_COUPON", "");
            flags.put("GIFT_CARD", "");
            flags.put("APDU_TIME_SET", "N");
            flags.put("MLG_AUTO_CHECK", "N");
            flags.put("LIMIT_INC", "");
            flags.put("VDT", "");
            flags.put("CHANGE_TYPE_SET", "Y");
            flags.put("REG_DISCOUNT_SET", "N");
            extra.put("AUTO_CHARGE", "N");
            extra.put("MINIMUM_BALANCE", "0");
            extra.put("CHARGE_AMOUNT", "0");
            record("01", 0, ntSam);
        }

        boolean closed() {
            return "09".equals(cardSt);
        }

        long balance() {
            return csh + mil;
        }

        String ntEpHex() {
            return hex8(ntEp);
        }

        /**
         * One purse operation: cash and mileage deltas (negative for a use). The card's counter
         * and the SAM's advance, a balance record is kept and the history grows.
         */
        void post(String kind, long cashDelta, long mileageDelta) {
            csh += cashDelta;
            mil += mileageDelta;
            cshAmt = Math.abs(cashDelta);
            milAmt = Math.abs(mileageDelta);
            ntEp++;
            ntSam++;
            if (cashDelta + mileageDelta > 0) {
                loads++;
            }
            record(cashDelta + mileageDelta > 0 ? "02" : "01", Math.abs(cashDelta + mileageDelta), ntSam);
            JsonObject h = new JsonObject();
            h.addProperty("KIND", kind);
            h.addProperty("AMT", cashDelta + mileageDelta);
            h.addProperty("BAL", balance());
            h.addProperty("NT_EP", ntEp);
            h.addProperty("DTTM", now("yyyyMMddHHmmss"));
            history.add(h);
        }

        /** Balance record with the trade tag of the card's code: 01 purchase, 02 charge. */
        private void record(String tag, long amount, int ntSamNow) {
            JsonObject r = new JsonObject();
            r.addProperty("IDX", 0);
            r.addProperty("F000E", tag + "19" + hex8(balance()) + hex8(ntEp) + hex8(amount)
                    + ID_SAM_CENTER + ID_SAM + hex8(ntSamNow));
            r.addProperty("TR_DTTM", now("yyyyMMddHHmmss"));
            r.addProperty("CSHMIL", cshmil());
            records.add(0, r);
            while (records.size() > REC_BAL) {
                records.remove(records.size() - 1);
            }
            for (int i = 0; i < records.size(); i++) {
                records.get(i).addProperty("IDX", i + 1);
            }
        }

        /** Latest balance record F000E, 54 hex. */
        String f000e() {
            return records.get(0).get("F000E").getAsString();
        }

        /** CSH_BAL_EP, CSH_AMT, MIL_BAL_EP, MIL_AMT: 32 hex. */
        String cshmil() {
            return hex8(csh) + hex8(cshAmt) + hex8(mil) + hex8(milAmt);
        }

        /** Charge record F0011 (78 hex) of the last load of money with transaction type trt. */
        String f0011(String trt, long money) {
            return "02" + "25" + pad(trt, 2) + ID_SAM_CENTER + ID_SAM + hex8(money) + hex8(ntSam)
                    + hex8(ntEp) + hex8(balance()) + hex8(loads) + now("yyyyMMddHHmmss");
        }

        /**
         * BALANCE_FILE as the client stores it (COUNT is its size), oldest first: the client
         * inserts in list order and reads rows of one second newest-inserted first.
         */
        JsonArray balanceFile() {
            JsonArray a = new JsonArray();
            for (int i = 0; i < records.size(); i++) {
                a.add(records.get(i).deepCopy());
            }
            return a;
        }

        /** ENC_KDP: this card's purchase key sealed for the device uuid. */
        String encKdp(String deviceUuid) {
            return StandinCrypto.seal(StandinCrypto.kKdp(deviceUuid), StandinCrypto.kdp(idEp));
        }

        /**
         * The card-info fields, exact width, and the balance records, counter, REC_CNT and ENC_KDP
         * (sealed for deviceUuid), by the JSON names of the card messages.
         */
        void addCardInfo(JsonObject o, String deviceUuid) {
            o.addProperty("CARD_ID", cardId);
            o.addProperty("CARD_ST", cardSt);
            o.addProperty("TYPE_EP", typeEp);
            o.addProperty("ALG_EP", algEp);
            o.addProperty("VK_EP", vkEp);
            o.addProperty("ID_CENTER", idCenter);
            o.addProperty("ID_EP", idEp);
            o.addProperty("ID_TR", idTr);
            o.addProperty("DISS", diss);
            o.addProperty("DEXP", dexp);
            o.addProperty("TYPE_HOLDER", typeHolder);
            o.addProperty("BAL_MAX", hex8(balMax));
            o.addProperty("M_MAX", hex8(mMax));
            o.addProperty("M_AL", hex8(mAl));
            o.addProperty("BAL_AL", hex8(balAl));
            o.addProperty("DISRATE", disrate);
            o.add("BALANCE_FILE", balanceFile());
            o.addProperty("COUNT", records.size());
            o.addProperty("NT_EP", ntEpHex());
            o.addProperty("ENC_KDP", encKdp(deviceUuid));
            o.addProperty("REC_CNT", REC_CNT);
        }

        String extraVar() {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : extra.entrySet()) {
                if (sb.length() > 0) {
                    sb.append(":^:");
                }
                sb.append(e.getKey()).append('`').append(e.getValue());
            }
            return sb.toString();
        }
    }
}
