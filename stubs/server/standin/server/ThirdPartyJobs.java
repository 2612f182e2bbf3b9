/*
 * Stand-in: the back end's third-party pay jobs and the payment services behind them:
 * toss (MH113 register a pay for an order, MH114 pay it with the pay token), hpmn and culc
 * wallets (MH116/MH120 read and MH117/MH121 set the card's agreement, MH118/MH122 the wallet's
 * balance and a one-time pay key, MH119/MH123 pay from the wallet), ubPay (UB01 the customer's
 * pay request, UB02 charge, UB10/UB11 pay QR codes) and zpy (ZP08 the customer's deposit account).
 * Each wallet opens with WALLET_OPENING the first time the stand-in sees its account, with the
 * password given then. Every payment is taken only once a test's own /standin/approve call
 * approved its order or card (PrepayJobs.load); until then it is refused as unpaid. A taken
 * payment moves the wallet's balance and loads the card's ledger (the client sees it on its
 * next MH13/MH53). Field names are those of the client's ResponseMHxxMsg / ResponseUBxxMsg /
 * ResponseZP08Msg classes.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ThirdPartyJobs implements Jobs {

    /** A wallet's balance when the stand-in first sees its account. */
    static final long WALLET_OPENING = 100000;
    /** The operator's shop id at the payment services. */
    static final String SHOP_ID = "STANDIN";
    /** The operator's recharge fee at the wallets. */
    static final String RECHARGE_FEE = "0";

    /** An hpmn or culc wallet; key pays once, for the card that asked the balance. */
    static final class Wallet {
        final String password, userKey;
        long balance = WALLET_OPENING;
        String key = "", cardId = "", order = "";

        Wallet(String password, String userKey) {
            this.password = password;
            this.userKey = userKey;
        }
    }

    /** "provider:CARD_ID" -> Y or N. */
    private final Map<String, String> agreements = new HashMap<>();
    /** "provider:account" -> wallet. */
    private final Map<String, Wallet> wallets = new HashMap<>();
    /** Customers with a ubPay pay request (UB01). */
    private final Set<String> ubCustomers = new HashSet<>();

    @Override
    public void register(Routes r) {
        r.on("MH113", "api/toss/tossRegPay", this::mh113);
        r.on("MH114", "api/toss/tossPayGo", this::mh114);
        r.on("MH116", "api/hpmn/getHpmnAgree", c -> agreement(c, "hpmn", "HM_AGREE_YN"));
        r.on("MH117", "api/hpmn/registerHpmnAgree", c -> agree(c, "hpmn", "HM_AGREE_YN"));
        r.on("MH118", "api/hpmn/hpmnBalance", this::mh118);
        r.on("MH119", "api/hpmn/hpmnPayGo", this::mh119);
        r.on("MH120", "api/culc/getCulcAgree", c -> agreement(c, "culc", "AGREE_YN"));
        r.on("MH121", "api/culc/registerCulcAgree", c -> agree(c, "culc", "AGREE_YN"));
        r.on("MH122", "api/culc/culcBalance", this::mh122);
        r.on("MH123", "api/culc/culcPayGo", this::mh123);
        r.on("UB01", "api/ubPay/createPayReq", this::ub01);
        r.on("UB02", "api/ubPay/ubPayCharge", this::ub02);
        r.on("UB10", "api/ubPay/autoPayQR", this::ub10);
        r.on("UB11", "api/ubPay/payQR", this::ub11);
        r.on("ZP08", "api/zpy/account/get", this::zp08);
    }

    private static String key(String label, String text, int length) {
        return StandinCrypto.hex(StandinCrypto.kdf(label, text.getBytes(StandardCharsets.UTF_8))).substring(0, length);
    }

    private static State.Card card(Call c) throws Refusal {
        return c.card(c.str("CARD_ID"), c.device());
    }

    // ---- toss ----

    /** A toss pay for an unpaid order of the card: the shop's API key and the order's pay token. */
    private JsonObject mh113(Call c) throws Refusal {
        State.Order o = tossOrder(c, card(c));
        o.data.addProperty("TOSS_PAY_TOKEN", key("TOSS-PAY", o.id + ":" + c.state.next(), 32));
        JsonObject out = new JsonObject();
        out.addProperty("TOSS_API_KEY", "ck_" + key("TOSS-API", SHOP_ID, 24));
        out.addProperty("TOSS_PAY_TOKEN", o.data.get("TOSS_PAY_TOKEN").getAsString());
        return out;
    }

    private JsonObject mh114(Call c) throws Refusal {
        State.Card card = card(c);
        State.Order o = tossOrder(c, card);
        if (!o.data.has("TOSS_PAY_TOKEN") || !o.data.get("TOSS_PAY_TOKEN").getAsString().equals(c.str("TOSS_PAY_TOKEN"))) {
            throw new Refusal("001111", "Toss pay token of order " + o.id + " does not match");
        }
        PrepayJobs.load(c, card, o, "TOSS");
        JsonObject out = new JsonObject();
        out.addProperty("APPRV_DT", o.data.get("APPRV_DT").getAsString());
        out.addProperty("AMT", String.valueOf(o.amount));
        out.addProperty("RE_OK", "00");
        out.addProperty("RE_MSG", "Toss paid " + o.amount + " for order " + o.id);
        return out;
    }

    private static State.Order tossOrder(Call c, State.Card card) throws Refusal {
        State.Order o = c.state.orders.get(c.str("ORDR_IDXX"));
        if (o == null || !o.cardId.equals(card.cardId)) {
            throw new Refusal("001112", "No order " + c.str("ORDR_IDXX") + " for card " + card.cardId);
        }
        return o;
    }

    // ---- hpmn and culc wallets ----

    private JsonObject agreement(Call c, String provider, String field) throws Refusal {
        State.Card card = card(c);
        JsonObject out = new JsonObject();
        out.addProperty(field, agreements.getOrDefault(provider + ":" + card.cardId, "N"));
        return out;
    }

    private JsonObject agree(Call c, String provider, String field) throws Refusal {
        State.Card card = card(c);
        String yn = c.str(field);
        if (!"Y".equals(yn) && !"N".equals(yn)) {
            throw new Refusal("001121", field + " must be Y or N, not " + yn);
        }
        agreements.put(provider + ":" + card.cardId, yn);
        c.message("Card " + card.cardId + " " + provider + " agreement " + yn);
        return null;
    }

    /** The wallet of account, opened with password; gives the card a new one-time pay key. */
    private Wallet wallet(Call c, State.Card card, String provider, String account, String password) throws Refusal {
        if (!"Y".equals(agreements.get(provider + ":" + card.cardId))) {
            throw new Refusal("001122", "Card " + card.cardId + " has not agreed to " + provider + " pay");
        }
        if (account.isEmpty() || password.isEmpty()) {
            throw new Refusal("001123", "No " + provider + " account or password given");
        }
        Wallet w = wallets.computeIfAbsent(provider + ":" + account, k -> new Wallet(password, key(provider + "-USER", account, 16)));
        if (!w.password.equals(password)) {
            throw new Refusal("001124", "Wrong " + provider + " password");
        }
        w.key = key(provider + "-PAY", account + ":" + c.state.next(), 32);
        w.cardId = card.cardId;
        return w;
    }

    /** Pays amount from the wallet of account with its one-time key, onto the card. */
    private State.Order walletPay(Call c, State.Card card, String provider, String account, String payKey, long amount) throws Refusal {
        Wallet w = wallets.get(provider + ":" + account);
        if (w == null || w.key.isEmpty() || !w.key.equals(payKey) || !w.cardId.equals(card.cardId)) {
            throw new Refusal("001125", "The " + provider + " pay key is not valid");
        }
        if (amount <= 0 || amount > w.balance) {
            throw new Refusal("001126", provider + " balance " + w.balance + " does not cover " + amount);
        }
        State.Order o = c.state.orders.get(w.order);
        if (o == null || o.paid || o.amount != amount) {
            o = PrepayJobs.order(c, card, "", provider.toUpperCase(), amount);
            w.order = o.id;
        }
        PrepayJobs.load(c, card, o, provider.toUpperCase());
        w.balance -= amount;
        w.key = "";
        return o;
    }

    private static JsonObject approval(State.Order o) {
        JsonObject out = new JsonObject();
        out.addProperty("APPROVAL_DATE", o.data.get("APPRV_DT").getAsString());
        out.addProperty("APPROVAL_NO", o.data.get("APPRV_NO").getAsString());
        out.addProperty("APPROVAL_AMOUNT", o.amount);
        out.addProperty("RE_OK", "00");
        out.addProperty("RE_MSG", "Paid " + o.amount);
        out.addProperty("ORDR_IDXX", o.id);
        return out;
    }

    private JsonObject mh118(Call c) throws Refusal {
        Wallet w = wallet(c, card(c), "hpmn", c.str("AUTH_TYPE") + ":" + c.str("AUTH_VALUE"), c.str("PAY_PASSWORD"));
        JsonObject out = new JsonObject();
        out.addProperty("PAY_KEY", w.key);
        out.addProperty("BALANCE", w.balance);
        out.addProperty("RE_OK", "00");
        out.addProperty("RE_MSG", "Balance " + w.balance);
        out.addProperty("RECHARGE_FEE", RECHARGE_FEE);
        return out;
    }

    private JsonObject mh119(Call c) throws Refusal {
        State.Card card = card(c);
        return approval(walletPay(c, card, "hpmn", c.str("AUTH_TYPE") + ":" + c.str("AUTH_VALUE"), c.str("PAY_KEY"),
                c.num("ORDER_AMOUNT")));
    }

    private JsonObject mh122(Call c) throws Refusal {
        Wallet w = wallet(c, card(c), "culc", c.str("CULC_ID"), c.str("CULC_PW"));
        JsonObject out = new JsonObject();
        out.addProperty("USER_KEY", w.userKey);
        out.addProperty("AUTH_KEY", w.key);
        out.addProperty("BALANCE", w.balance);
        out.addProperty("RECHARGE_FEE", RECHARGE_FEE);
        out.addProperty("RE_OK", "00");
        out.addProperty("RE_MSG", "Balance " + w.balance);
        return out;
    }

    private JsonObject mh123(Call c) throws Refusal {
        State.Card card = card(c);
        Wallet w = wallets.get("culc:" + c.str("CULC_ID"));
        if (w == null || !w.userKey.equals(c.str("USER_KEY"))) {
            throw new Refusal("001127", "culc user key of " + c.str("CULC_ID") + " does not match");
        }
        return approval(walletPay(c, card, "culc", c.str("CULC_ID"), c.str("AUTH_KEY"), c.num("ORDER_AMOUNT")));
    }

    // ---- ubPay ----

    private JsonObject ub01(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        State.Device d = c.state.devices.get(c.device());
        ubCustomers.add(card.custId);
        JsonObject out = new JsonObject();
        out.addProperty("PG_SHOP_ID", SHOP_ID);
        out.addProperty("RFM_CUST_ID", card.custId);
        out.addProperty("CUST_CI", key("CI", card.custId, 64));
        out.addProperty("PHONE_NO", d == null || d.phoneNo == null ? "" : d.phoneNo);
        out.addProperty("MEDIA_FG", "HCE");
        return out;
    }

    /** The device's card, once its customer made a ubPay pay request. */
    private State.Card ubCard(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        if (!ubCustomers.contains(card.custId)) {
            throw new Refusal("001131", "Customer " + card.custId + " has no ubPay pay request");
        }
        return card;
    }

    /** Charges CHRG_AMOUNT of the pay TID; the charge and commission make up the requested amount. */
    private JsonObject ub02(Call c) throws Refusal {
        State.Card card = ubCard(c);
        long req = c.num("REQ_AMT"), charge = c.num("CHRG_AMT"), comm = c.num("COMM_AMT");
        if (c.str("TID").isEmpty() || charge <= 0 || charge + comm != req) {
            throw new Refusal("001132", "Pay " + c.str("TID") + ": charge " + charge + " and commission " + comm
                    + " do not make the requested " + req);
        }
        State.Order o = PrepayJobs.order(c, card, c.str("TID"), "UBPAY", charge);
        PrepayJobs.load(c, card, o, "UBPAY");
        JsonObject out = new JsonObject();
        out.addProperty("RE_MSG", "Charged " + o.amount);
        out.addProperty("RE_OK", "00");
        out.addProperty("ORDR_IDXX", o.id);
        out.addProperty("ID_EP", card.idEp);
        out.addProperty("BALANCE", String.valueOf(card.balance()));
        return out;
    }

    /** A QR payload: prefix, card, a fresh nonce and a MAC over them. */
    private static String qr(Call c, String prefix) {
        String body = prefix + State.now("yyMMddHHmmss") + String.format("%06d", c.state.next());
        return body + key("UBQR", body, 8);
    }

    private JsonObject ub10(Call c) throws Refusal {
        State.Card card = ubCard(c);
        String pre = "UBA" + card.idEp;
        JsonObject out = new JsonObject();
        out.addProperty("PREQR", pre);
        out.addProperty("REALQR", qr(c, pre));
        return out;
    }

    private JsonObject ub11(Call c) throws Refusal {
        JsonObject out = new JsonObject();
        out.addProperty("QR", qr(c, "UBQ" + ubCard(c).idEp));
        return out;
    }

    // ---- zpy ----

    /** The customer's deposit account: the first bank of the code list, the number sealed. */
    private JsonObject zp08(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        Map.Entry<String, String> bank = c.state.codes.get("BANK").entrySet().iterator().next();
        JsonObject out = new JsonObject();
        out.addProperty("ZPY_BANK_NM", bank.getValue());
        out.addProperty("ACNT_NO_CPHD", StandinCrypto.seal(StandinCrypto.kSec(), ("799" + card.custId).getBytes(StandardCharsets.UTF_8)));
        out.addProperty("ZPY_BANK_CD", bank.getKey());
        return out;
    }
}
