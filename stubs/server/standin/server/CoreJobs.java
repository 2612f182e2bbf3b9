/*
 * Stand-in: the back end's membership, phone-auth, card life-cycle, app-info and terminate jobs
 * (MH01, MH41, MH42, MH11, MH13, MH53, MH14, MH15, MH16, MH17, MH18, MH55, MH81, MH82, MH86,
 * MH87, MH95). Each answer is computed from the request and State; field names are those of the
 * client's ResponseMHxxMsg classes.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class CoreJobs implements Jobs {

    @Override
    public void register(Routes r) {
        r.on("MH01", "api/initialize", this::mh01);
        r.on("MH41", "api/auth/phone/request", this::mh41);
        r.on("MH41", "api/auth/phone/request_pre", this::mh41);
        r.on("MH42", "api/auth/phone/verify", this::mh42);
        r.on("MH11", "api/card/issue", this::mh11);
        r.on("MH16", "api/card/register/confirm", this::mh16);
        r.on("MH13", "api/card/get", this::cardGet);
        r.on("MH53", "api/card/get", this::mh53);
        r.on("MH14", "api/card/delete", this::mh14);
        r.on("MH15", "api/card/change", this::mh15);
        r.on("MH17", "api/card/stop", this::mh17);
        r.on("MH18", "api/card/start", this::mh18);
        r.on("MH55", "api/recovery/issue", this::mh55);
        r.on("MH81", "api/appinfo/request", this::mh81);
        r.on("MH82", "api/push/config", this::mh82);
        r.on("MH86", "api/common/code/request", this::mh86);
        r.on("MH87", "api/appinfo/upload/command", this::mh87);
        r.on("MH95", "api/terminate", this::mh95);
    }

    private JsonObject mh01(Call c) throws Refusal {
        State.Device d = c.state.device(c.device());
        boolean known = d.os != null;
        d.isInit = c.str("IS_INIT");
        d.pushId = c.str("PUSH_ID");
        d.os = c.str("OS");
        d.appVer = c.str("APP_VER");
        d.model = c.str("MODEL");
        c.message(known ? "Device updated" : "Device registered");
        return null;
    }

    private JsonObject mh41(Call c) throws Refusal {
        String uuid = c.device();
        String reqNm = State.now("yyyyMMddHHmmss") + String.format("%06d", c.state.next());
        c.state.auths.put(reqNm, new State.AuthSession(reqNm, uuid));
        JsonObject o = new JsonObject();
        o.addProperty("REQ_NM", reqNm);
        o.addProperty("URL", c.state.baseUrl + "auth/phone/" + (c.path.endsWith("_pre") ? "pre" : "page"));
        o.addProperty("REQ_INFO", StandinCrypto.seal(StandinCrypto.kSec(), (reqNm + ":" + uuid).getBytes(StandardCharsets.UTF_8)));
        o.addProperty("RTN_URL", c.state.baseUrl + "auth/phone/return");
        o.addProperty("CPID", "STANDIN");
        return o;
    }

    private JsonObject mh42(Call c) throws Refusal {
        String uuid = c.device();
        State.AuthSession a = c.state.auths.get(c.str("REQ_NM"));
        if (a == null || !a.uuid.equals(uuid)) {
            throw new Refusal("000421", "Authentication number " + c.str("REQ_NM") + " does not match");
        }
        if (a.used) {
            throw new Refusal("000422", "Authentication number " + a.reqNm + " was already used");
        }
        a.used = true;
        State.Customer cu = c.state.customerOf(uuid);
        if (cu == null) {
            cu = new State.Customer(String.format("%010d", c.state.next()), uuid);
            c.state.customers.put(cu.custId, cu);
        }
        cu.certSession = StandinCrypto.hex(StandinCrypto.kdf("CERT", (a.reqNm + uuid).getBytes(StandardCharsets.UTF_8))).substring(0, 16);
        State.Card card = cu.cardId == null ? null : c.state.cards.get(cu.cardId);
        if (cu.cardId == null || (card != null && card.closed())) {
            cu.cardId = c.state.newCardId();
            card = null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("CUST_ID", cu.custId);
        o.addProperty("CARD_ID", cu.cardId);
        o.addProperty("CERT_SESSION", cu.certSession);
        o.addProperty("TYPE_HOLDER", card == null ? "" : card.typeHolder);
        return o;
    }

    private JsonObject mh11(Call c) throws Refusal {
        String uuid = c.device();
        State.Customer cu = c.state.customers.get(c.str("CUST_ID"));
        if (cu == null || cu.closed || !cu.uuid.equals(uuid)) {
            throw new Refusal("000111", "Unknown customer " + c.str("CUST_ID"));
        }
        if (cu.certSession == null || !cu.certSession.equals(c.str("CERT_SESSION"))) {
            throw new Refusal("000112", "Certification session does not match");
        }
        State.Card old = c.state.cards.get(cu.cardId);
        if (old != null) {
            // Re-issue: the old card closes and its balance waits for MH55.
            if (!old.closed()) {
                old.cardSt = "09";
                cu.recoverable += old.balance();
            }
            cu.cardId = c.state.newCardId();
        }
        String th = c.str("TYPE_HOLDER");
        State.Card card = c.state.newCard(cu.cardId, cu.custId, uuid, State.pad(th.isEmpty() ? "01" : th, 2));
        JsonObject o = new JsonObject();
        card.addCardInfo(o, uuid);
        o.addProperty("RE_ISU_FLG", old != null ? "Y" : "N");
        c.message("Card " + card.cardId + " issued");
        return o;
    }

    private JsonObject mh16(Call c) throws Refusal {
        State.Card card = c.card(c.str("CARD_ID"), c.device());
        // The deferred confirmation (HEADER DLVR_MTD_CD "1") comes from the card's own device
        // without the session; the direct one must carry the session MH42 gave.
        boolean deferred = "1".equals(Call.text(c.header, "DLVR_MTD_CD"));
        State.Customer cu = c.state.customers.get(card.custId);
        if (!deferred && (cu.certSession == null || !cu.certSession.equals(c.str("CERT_SESSION")))) {
            throw new Refusal("000163", "Certification session does not match");
        }
        if ("03".equals(card.cardSt)) {
            card.cardSt = "02";
        }
        JsonObject o = new JsonObject();
        o.addProperty("CARD_ID", card.cardId);
        o.addProperty("CARD_ST", card.cardSt);
        return o;
    }

    /** MH13: the whole card as the server holds it. */
    private JsonObject cardGet(Call c) throws Refusal {
        String dev = c.str("ID_EP").isEmpty() ? c.device() : c.str("ID_EP");
        State.Card card = c.card(c.str("CARD_ID"), dev);
        State.Customer cu = c.state.customers.get(card.custId);
        JsonObject o = new JsonObject();
        card.addCardInfo(o, dev);
        for (Map.Entry<String, String> e : card.flags.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        o.addProperty("REC_AUTO_CHRG_FLG", cu != null && cu.recoverable > 0 ? "1" : "0");
        o.addProperty("EXTRA_VAR", card.extraVar());
        return o;
    }

    /** MH53: the card without its balance records, which the client keeps (fares not yet uploaded). */
    private JsonObject mh53(Call c) throws Refusal {
        JsonObject o = cardGet(c);
        o.add("BALANCE_FILE", new JsonArray());
        o.addProperty("COUNT", 0);
        return o;
    }

    private JsonObject mh14(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        card.cardSt = "09";
        State.Customer cu = c.state.customers.get(card.custId);
        if (cu != null) {
            cu.recoverable += card.balance();
        }
        c.message("Card " + card.cardId + " deleted");
        return null;
    }

    private JsonObject mh15(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        if (c.str("TYPE_HOLDER").isEmpty()) {
            throw new Refusal("000151", "No holder type given");
        }
        card.typeHolder = State.pad(c.str("TYPE_HOLDER"), 2);
        c.message("Holder type of card " + card.cardId + " is " + card.typeHolder);
        return null;
    }

    private JsonObject mh17(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        if ("08".equals(card.cardSt)) {
            throw new Refusal("000171", "Card " + card.cardId + " is already stopped");
        }
        if (!"02".equals(card.cardSt)) {
            throw new Refusal("000172", "Card " + card.cardId + " is not in use (state " + card.cardSt + ")");
        }
        card.cardSt = "08";
        JsonObject o = new JsonObject();
        o.addProperty("CARD_ST", card.cardSt);
        return o;
    }

    private JsonObject mh18(Call c) throws Refusal {
        State.Card card = c.deviceCard();
        if (!"08".equals(card.cardSt)) {
            throw new Refusal("000181", "Card " + card.cardId + " is not stopped");
        }
        card.cardSt = "02";
        JsonObject o = new JsonObject();
        o.addProperty("CARD_ST", card.cardSt);
        return o;
    }

    /** Recovery issue: the card gets a fresh balance record with the recovered balance added. */
    private JsonObject mh55(Call c) throws Refusal {
        State.Card card = c.card(c.str("CARD_ID"), c.device());
        State.Customer cu = c.state.customers.get(card.custId);
        long recovered = cu == null ? 0 : cu.recoverable;
        if (cu != null) {
            cu.recoverable = 0;
        }
        card.post("RECOVERY", recovered, 0);
        JsonObject o = new JsonObject();
        o.addProperty("REC_AUTO_CHRG_FLG", "0");
        o.add("BALANCE_FILE", card.balanceFile());
        o.addProperty("COUNT", card.records.size());
        o.addProperty("NT_EP", card.ntEpHex());
        c.message("Recovered " + recovered + ", balance " + card.balance());
        return o;
    }

    private JsonObject mh81(Call c) throws Refusal {
        State.Device d = c.state.device(c.device());
        d.phoneNo = c.str("PHONE_NO");
        JsonObject o = new JsonObject();
        o.addProperty("APP_VER", c.state.appVer);
        o.addProperty("UPDATE_ST", older(c.str("APP_VER"), c.state.appVer) ? 1 : 0);
        JsonArray popups = new JsonArray();
        c.state.popups.forEach(p -> popups.add(p.deepCopy()));
        o.addProperty("POPUP_CNT", popups.size());
        o.add("POPUP_LIST", popups);
        o.addProperty("IS_FORGERY", "1".equals(c.str("OS")) ? "N" : "Y");
        o.addProperty("SHFAN_VER_NEW", c.state.shfanVer);
        o.addProperty("EXTRA_VAR", "SHFAN_VER_PRE`" + c.state.shfanVer + ":^:SHFAN_PRE`Y:^:RAILPLUS_QR`" + c.state.railplusQr);
        return o;
    }

    /** True when both are dotted numbers and have is below latest. */
    private static boolean older(String have, String latest) {
        if (!have.matches("\\d+(\\.\\d+)*")) {
            return false;
        }
        String[] a = have.split("\\."), b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? Long.parseLong(a[i]) : 0, y = i < b.length ? Long.parseLong(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private JsonObject mh82(Call c) throws Refusal {
        State.Device d = c.state.device(c.device());
        d.pushSt = (int) c.num("PUSH_ST");
        c.message("Push " + (d.pushSt == 0 ? "off" : "on"));
        return null;
    }

    private JsonObject mh86(Call c) throws Refusal {
        Map<String, String> group = c.state.codes.get(c.str("COMN_CD_ID"));
        if (group == null) {
            throw new Refusal("000861", "Unknown code group " + c.str("COMN_CD_ID"));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : group.entrySet()) {
            JsonObject i = new JsonObject();
            i.addProperty("CD", e.getKey());
            i.addProperty("NAME", e.getValue());
            list.add(i);
        }
        JsonObject o = new JsonObject();
        o.add("LIST", list);
        o.addProperty("COUNT", list.size());
        return o;
    }

    private JsonObject mh87(Call c) throws Refusal {
        State.Device d = c.state.device(c.device());
        JsonElement l = c.body.get("LIST");
        JsonArray list = l != null && l.isJsonArray() ? l.getAsJsonArray() : new JsonArray();
        if (list.size() != c.num("COUNT")) {
            throw new Refusal("000871", "COUNT " + c.num("COUNT") + " does not match " + list.size() + " log lines");
        }
        int added = 0;
        for (JsonElement e : list) {
            JsonObject i = e.getAsJsonObject();
            String line = Call.text(i, "COMMAND");
            if (d.logKeys.add(Call.text(i, "INDEX") + "|" + line)) {
                d.logs.add(line);
                added++;
            }
        }
        c.message(added + " of " + list.size() + " log lines are new");
        return null;
    }

    private JsonObject mh95(Call c) throws Refusal {
        State.Card card = c.card(c.str("CARD_ID"), c.device());
        State.Customer cu = c.state.customers.get(card.custId);
        card.cardSt = "09";
        if (cu != null) {
            cu.closed = true;
        }
        c.message("Membership " + card.custId + " and card " + card.cardId + " terminated");
        return null;
    }
}
