/*
 * Stand-in: the back end's online purchase and balance refund jobs (MH83, MH84, MH85, MH115).
 * An online purchase is paid from the card's balance as the server holds it (cash first, then
 * mileage); a refund pays the cash part of the balance, less a fee, out to a bank account from
 * the common code list (MH86) and is kept in the card's refund history. Each answer is computed
 * from the request and State; field names are those of the client's ResponseMHxxMsg classes.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PurchaseJobs implements Jobs {

    /** The operator's refund fee (taken from the cash refunded). */
    static final long REFUND_FEE = 500;

    /** Refunds of each card, newest first, by the JSON names of RefundHistoryItem. */
    private final Map<String, List<JsonObject>> refunds = new HashMap<>();

    @Override
    public void register(Routes r) {
        r.on("MH83", "api/online/purchase/request", this::mh83);
        r.on("MH84", "api/online/refund/info/request", this::mh84);
        r.on("MH85", "api/online/refund/request", this::mh85);
        r.on("MH115", "api/online/refund/result", this::mh115);
    }

    /** Pays TXN_AMT from the device's card for the online member KORAIL_ID. */
    private JsonObject mh83(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        long amt = c.num("TXN_AMT");
        if (amt <= 0) {
            throw new Refusal("000831", "Purchase amount " + c.str("TXN_AMT") + " is not positive");
        }
        if (c.str("KORAIL_ID").isEmpty()) {
            throw new Refusal("000832", "No online member id given");
        }
        if (!"02".equals(card.cardSt)) {
            throw new Refusal("000833", "Card " + card.cardId + " cannot pay in state " + card.cardSt);
        }
        long before = card.balance();
        if (before < amt) {
            throw new Refusal("000834", "Balance " + before + " of card " + card.cardId + " is less than " + amt);
        }
        long cash = Math.min(amt, card.csh);
        card.post("ONLINE", -cash, -(amt - cash));
        JsonObject o = new JsonObject();
        o.addProperty("TXN_BF_CRD_RMD", before);
        o.addProperty("TXN_AMT", amt);
        o.addProperty("TXN_AFT_CRD_RMD", card.balance());
        o.addProperty("RET_CD", "00");
        o.addProperty("ENC_ID_EP", StandinCrypto.seal(StandinCrypto.kSec(), (card.idEp + ":" + c.str("KORAIL_ID")).getBytes(StandardCharsets.UTF_8)));
        c.message("Paid " + amt + " for " + c.str("KORAIL_ID") + ", balance " + card.balance());
        return o;
    }

    /** What a refund of the device's card would pay now. */
    private JsonObject mh84(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        List<JsonObject> done = refunds.getOrDefault(card.cardId, new ArrayList<>());
        long fee = Math.min(REFUND_FEE, card.csh);
        long total = 0;
        int month = 0;
        for (JsonObject r : done) {
            total += r.get("RFN_AMT").getAsLong();
            if (Call.text(r, "TXN_DT").startsWith(State.now("yyyyMM"))) {
                month++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("BALANCE", card.balance());
        o.addProperty("REFUND_PSB_AMOUNT", card.csh - fee);
        o.addProperty("REFUND_CASH", card.csh);
        o.addProperty("REFUND_MILEAGE", card.mil);
        o.addProperty("REFUND_FEE", fee);
        o.addProperty("CUST_NM", done.isEmpty() ? "" : Call.text(done.get(0), "ACNT_NM"));
        o.addProperty("RFN_TOTAL", String.valueOf(total));
        o.addProperty("RFN_MONTH_CNT", String.valueOf(month));
        o.addProperty("RET_CD", "00");
        o.addProperty("RET_MSG", "Refundable " + (card.csh - fee) + " of " + card.balance());
        return o;
    }

    /** Pays the cash balance, less the fee, to the account; the balances sent must be the server's. */
    private JsonObject mh85(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        String bank = c.state.codes.get("BANK").get(c.str("BANK_CD"));
        if (bank == null) {
            throw new Refusal("000851", "Unknown bank code " + c.str("BANK_CD"));
        }
        String account = c.str("ACCOUNT");
        if (!account.matches("\\d{10,14}") || c.str("ACCOUNT_HOLDER").isEmpty()) {
            throw new Refusal("000852", "Account must be 10 to 14 digits with its holder's name");
        }
        if (c.num("BALANCE") != card.balance() || c.num("BALANCE_CASH") != card.csh || c.num("BALANCE_MILEAGE") != card.mil) {
            throw new Refusal("000853", "Balance of card " + card.cardId + " is " + card.balance() + " (cash " + card.csh
                    + ", mileage " + card.mil + ")");
        }
        long fee = Math.min(REFUND_FEE, card.csh);
        long amt = card.csh - fee;
        if (amt <= 0) {
            throw new Refusal("000854", "Cash " + card.csh + " does not exceed the refund fee " + REFUND_FEE);
        }
        card.post("REFUND", -card.csh, 0);
        List<JsonObject> done = refunds.computeIfAbsent(card.cardId, k -> new ArrayList<>());
        JsonObject r = new JsonObject();
        r.addProperty("NUM", done.size() + 1);
        r.addProperty("BANK_CD", c.str("BANK_CD"));
        r.addProperty("BANK_NAME", bank);
        r.addProperty("DPTN_ACNT", account.substring(0, 3) + "*******".substring(0, account.length() - 7) + account.substring(account.length() - 4));
        r.addProperty("ACNT_NM", c.str("ACCOUNT_HOLDER"));
        r.addProperty("RFN_AMT", amt);
        r.addProperty("TXN_DT", State.now("yyyyMMdd"));
        r.addProperty("TXN_TM", State.now("HHmmss"));
        r.addProperty("RFN_STT", "COMPLETED");
        r.addProperty("RFN_FEE", fee);
        done.add(0, r);
        JsonObject o = new JsonObject();
        o.addProperty("RET_CD", "00");
        o.addProperty("RET_MSG", "Refund of " + amt + " to " + bank + " " + Call.text(r, "DPTN_ACNT") + " completed");
        return o;
    }

    /** The card's refund history, newest first, PAGE_ROW rows of page PAGE_NO (from 1). */
    private JsonObject mh115(Call c) throws Refusal {
        State.Card card = c.card(c.str("CARD_ID"), c.device());
        long page = c.num("PAGE_NO"), rows = c.num("PAGE_ROW");
        if (page < 1 || rows < 1) {
            throw new Refusal("001151", "Page " + page + " of " + rows + " rows does not exist");
        }
        List<JsonObject> done = refunds.getOrDefault(card.cardId, new ArrayList<>());
        JsonArray list = new JsonArray();
        for (long i = (page - 1) * rows; i < Math.min(done.size(), page * rows); i++) {
            JsonObject r = done.get((int) i).deepCopy();
            r.addProperty("RNUM", i + 1);
            list.add(r);
        }
        JsonObject o = new JsonObject();
        o.addProperty("TOT_COUNT", done.size());
        o.addProperty("COUNT", list.size());
        o.add("LIST", list);
        return o;
    }
}
