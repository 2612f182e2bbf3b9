/*
 * Turns each server call into a typed request object and hands it to the NetworkManager obtained
 * once in the constructor, along with a relative endpoint path and the caller's listener. Every
 * requestXxx method follows the same path. It builds the matching Request class from the inherited
 * context, a message code string equal to that class's name suffix, and the caller's arguments in
 * constructor order. It then makes exactly one requestNetwork call. No method returns a value or
 * checks its arguments, and the server's answer reaches the caller only through the
 * OnStatusListener it passed in. The networkManager field is the only shared state, so the
 * controller must already hold the network manager when an ApiManager is built.
 */
package kr.co.teltetor.hce.manager;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.controller.ManagerController;
import kr.co.teltetor.hce.listener.OnStatusListener;
import kr.co.teltetor.hce.net.protocol.vo.ResponseMessage;
import kr.co.teltetor.hce.net.vo.request.RequestMH01;
import kr.co.teltetor.hce.net.vo.request.RequestMH100;
import kr.co.teltetor.hce.net.vo.request.RequestMH101;
import kr.co.teltetor.hce.net.vo.request.RequestMH102;
import kr.co.teltetor.hce.net.vo.request.RequestMH103;
import kr.co.teltetor.hce.net.vo.request.RequestMH104;
import kr.co.teltetor.hce.net.vo.request.RequestMH105;
import kr.co.teltetor.hce.net.vo.request.RequestMH106;
import kr.co.teltetor.hce.net.vo.request.RequestMH107;
import kr.co.teltetor.hce.net.vo.request.RequestMH108;
import kr.co.teltetor.hce.net.vo.request.RequestMH109;
import kr.co.teltetor.hce.net.vo.request.RequestMH11;
import kr.co.teltetor.hce.net.vo.request.RequestMH110;
import kr.co.teltetor.hce.net.vo.request.RequestMH111;
import kr.co.teltetor.hce.net.vo.request.RequestMH112;
import kr.co.teltetor.hce.net.vo.request.RequestMH113;
import kr.co.teltetor.hce.net.vo.request.RequestMH114;
import kr.co.teltetor.hce.net.vo.request.RequestMH115;
import kr.co.teltetor.hce.net.vo.request.RequestMH116;
import kr.co.teltetor.hce.net.vo.request.RequestMH117;
import kr.co.teltetor.hce.net.vo.request.RequestMH118;
import kr.co.teltetor.hce.net.vo.request.RequestMH119;
import kr.co.teltetor.hce.net.vo.request.RequestMH120;
import kr.co.teltetor.hce.net.vo.request.RequestMH121;
import kr.co.teltetor.hce.net.vo.request.RequestMH122;
import kr.co.teltetor.hce.net.vo.request.RequestMH123;
import kr.co.teltetor.hce.net.vo.request.RequestMH13;
import kr.co.teltetor.hce.net.vo.request.RequestMH14;
import kr.co.teltetor.hce.net.vo.request.RequestMH15;
import kr.co.teltetor.hce.net.vo.request.RequestMH16;
import kr.co.teltetor.hce.net.vo.request.RequestMH17;
import kr.co.teltetor.hce.net.vo.request.RequestMH18;
import kr.co.teltetor.hce.net.vo.request.RequestMH21;
import kr.co.teltetor.hce.net.vo.request.RequestMH22;
import kr.co.teltetor.hce.net.vo.request.RequestMH23;
import kr.co.teltetor.hce.net.vo.request.RequestMH24;
import kr.co.teltetor.hce.net.vo.request.RequestMH31;
import kr.co.teltetor.hce.net.vo.request.RequestMH32;
import kr.co.teltetor.hce.net.vo.request.RequestMH33;
import kr.co.teltetor.hce.net.vo.request.RequestMH34;
import kr.co.teltetor.hce.net.vo.request.RequestMH35;
import kr.co.teltetor.hce.net.vo.request.RequestMH36;
import kr.co.teltetor.hce.net.vo.request.RequestMH37;
import kr.co.teltetor.hce.net.vo.request.RequestMH38;
import kr.co.teltetor.hce.net.vo.request.RequestMH39;
import kr.co.teltetor.hce.net.vo.request.RequestMH41;
import kr.co.teltetor.hce.net.vo.request.RequestMH42;
import kr.co.teltetor.hce.net.vo.request.RequestMH53;
import kr.co.teltetor.hce.net.vo.request.RequestMH54;
import kr.co.teltetor.hce.net.vo.request.RequestMH55;
import kr.co.teltetor.hce.net.vo.request.RequestMH61;
import kr.co.teltetor.hce.net.vo.request.RequestMH64;
import kr.co.teltetor.hce.net.vo.request.RequestMH67;
import kr.co.teltetor.hce.net.vo.request.RequestMH71;
import kr.co.teltetor.hce.net.vo.request.RequestMH72;
import kr.co.teltetor.hce.net.vo.request.RequestMH73;
import kr.co.teltetor.hce.net.vo.request.RequestMH74;
import kr.co.teltetor.hce.net.vo.request.RequestMH75;
import kr.co.teltetor.hce.net.vo.request.RequestMH81;
import kr.co.teltetor.hce.net.vo.request.RequestMH82;
import kr.co.teltetor.hce.net.vo.request.RequestMH83;
import kr.co.teltetor.hce.net.vo.request.RequestMH84;
import kr.co.teltetor.hce.net.vo.request.RequestMH85;
import kr.co.teltetor.hce.net.vo.request.RequestMH86;
import kr.co.teltetor.hce.net.vo.request.RequestMH87;
import kr.co.teltetor.hce.net.vo.request.RequestMH90;
import kr.co.teltetor.hce.net.vo.request.RequestMH91;
import kr.co.teltetor.hce.net.vo.request.RequestMH92;
import kr.co.teltetor.hce.net.vo.request.RequestMH93;
import kr.co.teltetor.hce.net.vo.request.RequestMH94;
import kr.co.teltetor.hce.net.vo.request.RequestMH95;
import kr.co.teltetor.hce.net.vo.request.RequestMH96;
import kr.co.teltetor.hce.net.vo.request.RequestMH97;
import kr.co.teltetor.hce.net.vo.request.RequestUB01;
import kr.co.teltetor.hce.net.vo.request.RequestUB02;
import kr.co.teltetor.hce.net.vo.request.RequestUB10;
import kr.co.teltetor.hce.net.vo.request.RequestUB11;
import kr.co.teltetor.hce.net.vo.request.RequestZP08;
import kr.co.teltetor.hce.net.vo.request.msg.item.ApduCommand;
import kr.co.teltetor.hce.net.vo.request.msg.item.ApduLogItem;
import kr.co.teltetor.hce.util.DeviceUtil;
import kr.co.teltetor.hce.util.HexUtil;
import kr.co.teltetor.hce.util.log.Logger;

/**
 * Builds the server request messages and sends them through the network manager.
 */
public class ApiManager extends BaseManager {

    /**
     * Used only as the log tag in requestMH32, so those debug lines appear under BaseTask rather
     * than under this class's name.
     */
    private static final String TAG = "BaseTask";

    /**
     * Assigned once in the constructor and read by every request method; it is never reassigned,
     * so a network manager registered with the controller after construction is never picked up.
     */
    private NetworkManager networkManager;

    /**
     * Looks the network manager up from the controller under the key IDX_MGR_NETWORK and casts it.
     * If that key yields another type, the cast throws here. If the lookup yields null, the field
     * stays null and the first request method fails with a NullPointerException.
     */
    public ApiManager(Context context, ManagerController mc) {
        // BaseManager receives the context here; every method below reads the inherited context
        // field when it builds a request.
        super(context);

        networkManager = (NetworkManager) mc.getManager("IDX_MGR_NETWORK");
    }

    /**
     * Sends the initialization request to api/initialize. The caller supplies phone number,
     * telecom, birthday and password. The method itself inserts a fixed "1" between telecom and
     * birthday and appends the device IMEI from DeviceUtil, so callers cannot override those two
     * fields.
     */
    public void requestMH01(final String phoneNumber
            , final String telecom
            , final String birthday
            , final String password
            , final OnStatusListener<ResponseMessage> response) {

        // Arguments are positional and several adjacent ones are Strings, so a swapped pair would
        // still compile; this order must follow RequestMH01's constructor exactly.
        RequestMH01 request = new RequestMH01(context
                , "MH01"
                , phoneNumber
                , telecom
                , "1"
                , birthday
                , password
                , DeviceUtil.getIMEI(context)
        );

        // The listener is passed to requestNetwork unchanged; nothing in this method observes or
        // transforms the response.
        networkManager.requestNetwork(request, "api/initialize", response);
    }

    /**
     * Posts the card issue request to api/card/issue with the caller's card id, receipt and
     * password. Like requestMH01, it adds the device IMEI read at call time instead of accepting
     * it as a parameter.
     */
    public void requestMH11(final String cardId
            , final String cardReceipt
            , final String password
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH11 request = new RequestMH11(context
                , "MH11"
                , cardId
                , cardReceipt
                , password
                , DeviceUtil.getIMEI(context)
        );

        networkManager.requestNetwork(request, "api/card/issue", response);
    }

    /**
     * Sends a business code, a result message, the NFC card id and the ApduCommand list to
     * api/hce/request. The list reference goes to RequestMH21 as is; this method neither copies
     * nor inspects it, so changes the caller makes before the request is serialized are not
     * guarded against here.
     */
    public void requestMH21(final String businessLogTypeCode
            , final int businessCode
            , final String resultMessage
            , final String nfcCardId
            , final ArrayList<ApduCommand> commands
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH21 requestMH21 = new RequestMH21(context
                , "MH21"
                , HexUtil.padding(businessLogTypeCode, 8)
                , businessCode
                , resultMessage
                , nfcCardId
                , commands
        );

        // Like every path in this class, it is relative with no leading slash; how it is joined to
        // a host is left to NetworkManager.
        networkManager.requestNetwork(requestMH21, "api/hce/request", response);
    }

    /**
     * Fetches card data from api/card/get. requestMH53 posts to the same path with the same two
     * String parameters; the two calls differ only in request class and message code, not in
     * endpoint.
     */
    public void requestMH13(final String cardId
            , final String cardName
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH13 requestMH13 = new RequestMH13(context
                , "MH13"
                , cardId
                , cardName
        );

        networkManager.requestNetwork(requestMH13, "api/card/get", response);
    }

    /**
     * Submits the authentication code to api/auth/phone/verify; beyond the context and message
     * code, the request carries only that code.
     */
    public void requestMH42(final String authCode
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH42 requestMH42 = new RequestMH42(context
                , "MH42"
                , authCode
        );

        networkManager.requestNetwork(requestMH42, "api/auth/phone/verify", response);
    }

    /**
     * Builds a RequestMH41 with no caller data and posts it to api/auth/phone/request.
     * requestMH41Pre below builds an identical request, and only the endpoint differs.
     */
    public void requestMH41(final OnStatusListener<ResponseMessage> response) {
        RequestMH41 requestMH41 = new RequestMH41(context
                , "MH41");

        networkManager.requestNetwork(requestMH41, "api/auth/phone/request", response);
    }

    /**
     * Sends the same RequestMH41 body and the same MH41 code as requestMH41, but to
     * api/auth/phone/request_pre. Choosing between the two methods is purely a choice of server
     * path.
     */
    public void requestMH41Pre(final OnStatusListener<ResponseMessage> response) {
        RequestMH41 requestMH41 = new RequestMH41(context
                , "MH41");

        networkManager.requestNetwork(requestMH41, "api/auth/phone/request_pre", response);
    }


    /**
     * Sends only the card id to api/card/change; the request is built and dispatched with no other
     * processing.
     */
    public void requestMH15(final String cardId
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH15 requestMH15 = new RequestMH15(context, "MH15", cardId);
        networkManager.requestNetwork(requestMH15, "api/card/change", response);
    }

    /**
     * Posts the card id, an authentication code and a boolean flag to api/card/register/confirm.
     * The flag stays a boolean here; any conversion to a wire value happens inside RequestMH16.
     */
    public void requestMH16(final String cardId
            , final String authCode
            , final boolean isConfirm
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH16 requestMH16 = new RequestMH16(context
                , "MH16"
                , cardId
                , authCode
                , isConfirm);

        networkManager.requestNetwork(requestMH16, "api/card/register/confirm", response);
    }

    /**
     * requestMH14, requestMH17 and requestMH18 take no caller data. Each builds its request from
     * the context and its message code alone, posting to api/card/delete, api/card/stop and
     * api/card/start respectively.
     */
    public void requestMH14(OnStatusListener<ResponseMessage> response) {
        RequestMH14 requestMH14 = new RequestMH14(context, "MH14");
        networkManager.requestNetwork(requestMH14, "api/card/delete", response);
    }

    public void requestMH17(OnStatusListener<ResponseMessage> response) {
        RequestMH17 requestMH17 = new RequestMH17(context, "MH17");
        networkManager.requestNetwork(requestMH17, "api/card/stop", response);
    }

    public void requestMH18(OnStatusListener<ResponseMessage> response) {
        RequestMH18 requestMH18 = new RequestMH18(context, "MH18");
        networkManager.requestNetwork(requestMH18, "api/card/start", response);
    }

    /**
     * Queries api/usehistory/request with the card id, three int selectors and a start/end date
     * pair. The dates are plain Strings forwarded without parsing or ordering checks, so a start
     * later than the end reaches the server unchanged.
     */
    public void requestMH61(final String cardId
            , final int productDivisionCode
            , final int productCode
            , final int pageCode
            , final String searchStartDate
            , final String searchEndDate
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH61 requestMH61 = new RequestMH61(context
                , "MH61"
                , cardId
                , productDivisionCode
                , productCode
                , pageCode
                , searchStartDate
                , searchEndDate
        );

        networkManager.requestNetwork(requestMH61, "api/usehistory/request", response);
    }

    /**
     * Registers a payment at api/payment/register. The sum is a long, unlike the int amounts taken
     * by requestMH74 and requestMH91. The seven String arguments, cardId included, are forwarded
     * in the order RequestMH71's constructor expects.
     */
    public void requestMH71(final String cardId
            , final long sum
            , final String comment
            , final String apiVer
            , final String dongCode
            , final String netModeCode
            , final String payFp
            , final String revType
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH71 requestMH71 = new RequestMH71(context
                , "MH71"
                , cardId
                , sum
                , comment
                , apiVer
                , dongCode
                , netModeCode
                , payFp
                , revType
        );

        networkManager.requestNetwork(requestMH71, "api/payment/register", response);
    }

    /**
     * requestMH72 and requestMH73 both send only the card id, to api/payment/rechargeinfo and
     * api/payment/rechargefee respectively; they differ in request class and path, not in input.
     */
    public void requestMH72(final String cardId
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH72 requestMH72 = new RequestMH72(context
                , "MH72"
                , cardId
        );

        networkManager.requestNetwork(requestMH72, "api/payment/rechargeinfo", response);
    }

    public void requestMH73(final String cardId
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH73 requestMH73 = new RequestMH73(context
                , "MH73"
                , cardId
        );

        networkManager.requestNetwork(requestMH73, "api/payment/rechargefee", response);
    }

    /**
     * Requests application info from api/appinfo/request. A fixed "1" is placed ahead of the
     * terminal code and app id. Because it is a literal rather than a parameter, changing it here
     * changes it for every caller.
     */
    public void requestMH81(final String terminalCode
            , final String appId
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH81 requestMH81 = new RequestMH81(context
                , "MH81"
                , "1"
                , terminalCode
                , appId
        );

        networkManager.requestNetwork(requestMH81, "api/appinfo/request", response);
    }

    /**
     * Posts push configuration to api/push/config. deviceOsCode is an int here, but requestMH113,
     * requestMH114, requestMH118, requestMH119, requestMH122 and requestMH123 take a parameter of
     * that name as a String. Values need converting when moved between them.
     */
    public void requestMH82(final int deviceOsCode
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH82 requestMH82 = new RequestMH82(context
                , "MH82"
                , deviceOsCode
        );

        networkManager.requestNetwork(requestMH82, "api/push/config", response);
    }

    /**
     * Sends an int card type code and a store code String to api/online/purchase/request; neither
     * is range-checked or trimmed before the request is built.
     */
    public void requestMH83(final int cardTypeCode
            , final String orderStoreCode
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH83 requestMH83 = new RequestMH83(context
                , "MH83"
                , cardTypeCode
                , orderStoreCode
        );

        networkManager.requestNetwork(requestMH83, "api/online/purchase/request", response);
    }

    /**
     * Asks api/online/refund/info/request for refund info; the listener is the only caller input.
     */
    public void requestMH84(final OnStatusListener<ResponseMessage> response) {
        RequestMH84 requestMH84 = new RequestMH84(context
                , "MH84"
        );

        networkManager.requestNetwork(requestMH84, "api/online/refund/info/request", response);
    }

    /**
     * Submits a refund to api/online/refund/request. The amount travels as a long and the type and
     * bank codes as ints. The phone number is the caller's value, not one read from the device.
     * requestMH115 reports to the sibling path api/online/refund/result, but this class keeps no
     * link between the two calls.
     */
    public void requestMH85(final String cardId
            , final String orderId
            , final String phoneNumber
            , final int refundTypeCode
            , final long refundAmount
            , final int refundBankCode
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH85 requestMH85 = new RequestMH85(context
                , "MH85"
                , cardId
                , orderId
                , phoneNumber
                , refundTypeCode
                , refundAmount
                , refundBankCode
        );

        networkManager.requestNetwork(requestMH85, "api/online/refund/request", response);
    }

    /**
     * Fetches common codes from api/common/code/request for the given login id.
     */
    public void requestMH86(final String loginId
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH86 requestMH86 = new RequestMH86(context
                , "MH86"
                , loginId
        );

        networkManager.requestNetwork(requestMH86, "api/common/code/request", response);
    }

    /**
     * Uploads ApduLogItem entries to api/appinfo/upload/command. logCount is forwarded as given
     * rather than derived from commandList.size(), so keeping the two consistent is up to the
     * caller. For example, a count of 3 with a five-item list is sent as is.
     */
    public void requestMH87(final int logCount
            , final ArrayList<ApduLogItem> commandList
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH87 requestMH87 = new RequestMH87(context
                , "MH87"
                , logCount
                , commandList
        );

        networkManager.requestNetwork(requestMH87, "api/appinfo/upload/command", response);
    }

    /**
     * Reads mileage for the card from api/mileage/request.
     */
    public void requestMH90(final String cardId
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH90 requestMH90 = new RequestMH90(context
                , "MH90"
                , cardId
        );

        networkManager.requestNetwork(requestMH90, "api/mileage/request", response);
    }

    /**
     * Spends mileage through api/mileage/use with an int amount and a reason String.
     * requestMH91Test builds the identical RequestMH91, so both call sites must change together if
     * that constructor changes.
     */
    public void requestMH91(final String cardId
            , final int useAmount
            , final String reason
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH91 requestMH91 = new RequestMH91(context
                , "MH91"
                , cardId
                , useAmount
                , reason
        );

        networkManager.requestNetwork(requestMH91, "api/mileage/use", response);
    }

    /**
     * Differs from requestMH91 only in targeting api/mileage/test; the message code stays MH91, so
     * the body alone does not distinguish the two calls.
     */
    public void requestMH91Test(final String cardId
            , final int useAmount
            , final String reason
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH91 requestMH91 = new RequestMH91(context
                , "MH91"
                , cardId
                , useAmount
                , reason
        );

        networkManager.requestNetwork(requestMH91, "api/mileage/test", response);
    }

    /**
     * Requests coupons from api/coupon/request, selected by two int mode values that are forwarded
     * without validation.
     */
    public void requestMH92(final int mode
            , final int couponMode
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH92 requestMH92 = new RequestMH92(context
                , "MH92"
                , mode
                , couponMode
        );

        networkManager.requestNetwork(requestMH92, "api/coupon/request", response);
    }

    /**
     * Uses one coupon through api/coupon/use. The coupon id is a long while the payment value is
     * an int, matching RequestMH93's constructor.
     */
    public void requestMH93(final long couponId
            , final int payment
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH93 requestMH93 = new RequestMH93(context
                , "MH93"
                , couponId
                , payment
        );

        networkManager.requestNetwork(requestMH93, "api/coupon/use", response);
    }

    /**
     * Deletes coupons through api/coupon/delete. Although its name is plural, it takes one String,
     * so combining several ids into that string must happen before this call.
     */
    public void requestMH96(final String couponIds
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH96 requestMH96 = new RequestMH96(context
                , "MH96"
                , couponIds
        );

        networkManager.requestNetwork(requestMH96, "api/coupon/delete", response);
    }

    /**
     * Requests monthly usage from api/usehistory/monthly/request. Nothing here parses the month
     * String, so its format is whatever RequestMH94 and the server accept.
     */
    public void requestMH94(final String searchMonth
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH94 requestMH94 = new RequestMH94(context
                , "MH94"
                , searchMonth
        );

        networkManager.requestNetwork(requestMH94, "api/usehistory/monthly/request", response);
    }

    /**
     * Posts the caller's phone number to api/terminate; unlike requestMH01 and requestMH11, no
     * IMEI is attached.
     */
    public void requestMH95(final String phoneNumber
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH95 requestMH95 = new RequestMH95(context
                , "MH95"
                , phoneNumber
        );

        networkManager.requestNetwork(requestMH95, "api/terminate", response);
    }

    /**
     * Fetches settlement information from api/postpay/listSettleInfo with no caller-supplied
     * fields.
     */
    public void requestMH97(final OnStatusListener<ResponseMessage> response) {
        RequestMH97 requestMH97 = new RequestMH97(context
                , "MH97"
        );

        networkManager.requestNetwork(requestMH97, "api/postpay/listSettleInfo", response);
    }

    /**
     * Sends a debit request to api/platecard/debit with ten Strings, amount and periods included,
     * all forwarded as text. requestMH23 repeats these fields in the same relative order, adding
     * authKey after cardId and useRemainMoney at the end.
     */
    public void requestMH22(final String cardId
            , final String virtualCardNo
            , final String debitcardno
            , final String tel
            , final String amount
            , final String period
            , final String payPoint
            , final String debitCardBank
            , final String debitCardUserName
            , final String period2
            , final OnStatusListener<ResponseMessage> response) {
        // The compiler cannot catch a swapped pair among ten adjacent String arguments, so check
        // any edit to this list against RequestMH22's parameter order.
        RequestMH22 request22 = new RequestMH22(context
                , "MH22"
                , cardId
                , virtualCardNo
                , debitcardno
                , tel
                , amount
                , period
                , payPoint
                , debitCardBank
                , debitCardUserName
                , period2
        );
        networkManager.requestNetwork(request22, "api/platecard/debit", response);
    }

    /**
     * Posts to api/platecard/confirm. This class neither requires requestMH22 to run first nor
     * carries data from its response, so the caller supplies authKey and every other field itself.
     */
    public void requestMH23(final String cardId
            , final String authKey
            , final String virtualCardNo
            , final String debitcardno
            , final String tel
            , final String amount
            , final String period
            , final String payPoint
            , final String debitCardBank
            , final String debitCardUserName
            , final String period2
            , final String useRemainMoney
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH23 request23 = new RequestMH23(context
                , "MH23"
                , cardId
                , authKey
                , virtualCardNo
                , debitcardno
                , tel
                , amount
                , period
                , payPoint
                , debitCardBank
                , debitCardUserName
                , period2
                , useRemainMoney
        );
        networkManager.requestNetwork(request23, "api/platecard/confirm", response);
    }

    /**
     * Cancels through api/hce/cancel; the order id is the only caller data.
     */
    public void requestMH24(final String orderId
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH24 request24 = new RequestMH24(context
                , "MH24"
                , orderId);
        networkManager.requestNetwork(request24, "api/hce/cancel", response);
    }

    /**
     * Registers a payment at api/plate/payment/register with an int amount. requestMH75 then posts
     * a plateAuthNo String to api/plate/payment/result. No state is kept between the two calls in
     * this class.
     */
    public void requestMH74(final String cardId
            , final int amount
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH74 requestMH74 = new RequestMH74(context
                , "MH74"
                , cardId
                , amount
        );

        networkManager.requestNetwork(requestMH74, "api/plate/payment/register", response);
    }

    public void requestMH75(final String cardId
            , final String plateAuthNo
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH75 requestMH75 = new RequestMH75(context
                , "MH75"
                , cardId
                , plateAuthNo
        );

        networkManager.requestNetwork(requestMH75, "api/plate/payment/result", response);
    }

    /**
     * Posts nine caller values to api/postpay/regVCard, including a return URL, app name and
     * version, a boolean term flag and a term version. No defaults are filled in, so a null
     * returnUrl or appVersion reaches RequestMH31 as null.
     */
    public void requestMH31(final String cardId
            , final String type
            , final String orderNum
            , final String corpCode
            , final String returnUrl
            , final String appName
            , final String appVersion
            , final boolean termFlag
            , final String termVer
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH31 requestMH31 = new RequestMH31(context
                , "MH31"
                , cardId
                , type
                , orderNum
                , corpCode
                , returnUrl
                , appName
                , appVersion
                , termFlag
                , termVer
        );

        networkManager.requestNetwork(requestMH31, "api/postpay/regVCard", response);

    }

    /**
     * Sends a pre-approval to api/postpay/preapprove. It is the only method here that logs, and
     * the three debug lines run before the request is built, so they appear even if the
     * RequestMH32 constructor throws.
     */
    public void requestMH32(final String accountKey
            , final String isAuto
            , final int amount
            , final OnStatusListener<ResponseMessage> response) {

        // The account key is logged under the label CARD_ID with the tag BaseTask; searching logs
        // for those names, not for accountKey or ApiManager, finds these lines.
        Logger.d(TAG, "CARD_ID : " + accountKey);
        Logger.d(TAG, "AUTO : " + isAuto);
        Logger.d(TAG, "AMT : " + amount);

        RequestMH32 requestMH32 = new RequestMH32(context
                , "MH32"
                , accountKey
                , isAuto
                , amount
        );

        networkManager.requestNetwork(requestMH32, "api/postpay/preapprove", response);

    }

    /**
     * requestMH33 and requestMH34 each send only a product type String, to api/postpay/getVCard
     * and api/postpay/reuseVCard. requestMH39 does the same to api/postpay/deregVCard.
     */
    public void requestMH33(final String productType
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH33 requestMH33 = new RequestMH33(context
                , "MH33"
                , productType
        );

        networkManager.requestNetwork(requestMH33, "api/postpay/getVCard", response);
    }

    public void requestMH34(final String productType
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH34 requestMH34 = new RequestMH34(context
                , "MH34"
                , productType
        );

        networkManager.requestNetwork(requestMH34, "api/postpay/reuseVCard", response);
    }

    /**
     * Posts an account key, a use flag, a product type and a card number to api/card/trans, all
     * Strings in that order, so a swap compiles silently.
     */
    public void requestMH35(final String accountKey
            , final String useYn
            , final String productType
            , final String tmoneyCardNo
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH35 requestMH35 = new RequestMH35(context
                , "MH35"
                , accountKey
                , useYn
                , productType
                , tmoneyCardNo
        );

        networkManager.requestNetwork(requestMH35, "api/card/trans", response);
    }

    /**
     * Sends the card id and product type to api/card/former.
     */
    public void requestMH36(final String cardId
            , final String productType
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH36 requestMH36 = new RequestMH36(context
                , "MH36"
                , cardId
                , productType
        );

        networkManager.requestNetwork(requestMH36, "api/card/former", response);
    }

    /**
     * Requests the event list from api/event/eventList. The flag is a String rather than a
     * boolean, so RequestMH37 and the server define which values it accepts.
     */
    public void requestMH37(final String useYn
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH37 requestMH37 = new RequestMH37(context
                , "MH37"
                , useYn
        );

        networkManager.requestNetwork(requestMH37, "api/event/eventList", response);

    }

    /**
     * Posts the card id, product type and product id to api/card/switch; all three are Strings, so
     * order is the only guard.
     */
    public void requestMH38(final String cardId
            , final String productType
            , final String productId
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH38 requestMH38 = new RequestMH38(context
                , "MH38"
                , cardId
                , productType
                , productId
        );

        networkManager.requestNetwork(requestMH38, "api/card/switch", response);
    }

    public void requestMH39(final String productType
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH39 requestMH39 = new RequestMH39(context
                , "MH39"
                , productType
        );

        networkManager.requestNetwork(requestMH39, "api/postpay/deregVCard", response);
    }

    /**
     * Shares api/card/get and the parameter shape with requestMH13; the only differences are
     * RequestMH53 and the MH53 code.
     */
    public void requestMH53(final String cardId
            , final String cardName
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH53 requestMH53 = new RequestMH53(context
                , "MH53"
                , cardId
                , cardName
        );

        networkManager.requestNetwork(requestMH53, "api/card/get", response);
    }

    /**
     * Sends the card id to api/mileage/recharge.
     */
    public void requestMH54(final String cardId
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH54 requestMH54 = new RequestMH54(context
                , "MH54"
                , cardId
        );

        networkManager.requestNetwork(requestMH54, "api/mileage/recharge", response);
    }

    /**
     * Sends the card id to api/recovery/issue.
     */
    public void requestMH55(final String cardId
                            , final OnStatusListener<ResponseMessage> response) {

        RequestMH55 requestMH55 = new RequestMH55(context
                , "MH55"
                , cardId
        );

        networkManager.requestNetwork(requestMH55, "api/recovery/issue", response);
    }

    /**
     * Queries api/coupon/giftHistory by card id and record key, with completeYn forwarded as a
     * String. requestMH67 sends the same card id and record key to api/coupon/giftHistoryDelete.
     */
    public void requestMH64(final String cardId
                            , final String recordKey
                            , final String completeYn
                            , final OnStatusListener<ResponseMessage> response) {

        RequestMH64 requestMH64 = new RequestMH64(context
                , "MH64"
                , cardId
                , recordKey
                , completeYn
        );

        networkManager.requestNetwork(requestMH64, "api/coupon/giftHistory", response);
    }

    public void requestMH67(final String cardId
                            , final String recordKey
                            , final OnStatusListener<ResponseMessage> response) {

        RequestMH67 requestMH67 = new RequestMH67(context
                , "MH67"
                , cardId
                , recordKey
        );

        networkManager.requestNetwork(requestMH67, "api/coupon/giftHistoryDelete", response);
    }

    /**
     * Registers a payment at api/prepay/preCardRegPay with thirteen String fields, eight of whose
     * names end in Amount. All are sent as text in constructor order, so this class does no
     * numeric parsing, rounding or range checking.
     */
    public void requestMH100(final String cardId
            , final String cardLabel
            , final String origCardAmount
            , final String initCardAmount
            , final String cardAuthInfo
            , final String orderNum
            , final String cardMaxAmount
            , final String refillAmount
            , final String overAmount
            , final String refillCardAmount
            , final String betTryAmount
            , final String betCardAmount
            , final String extraText1
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH100 requestMH100 = new RequestMH100(context
                , "MH100"
                , cardId
                , cardLabel
                , origCardAmount
                , initCardAmount
                , cardAuthInfo
                , orderNum
                , cardMaxAmount
                , refillAmount
                , overAmount
                , refillCardAmount
                , betTryAmount
                , betCardAmount
                , extraText1
        );

        // If the RequestMH100 constructor throws, the exception propagates before requestNetwork
        // runs, so this method never dispatches a half-built request.
        networkManager.requestNetwork(requestMH100, "api/prepay/preCardRegPay", response);
    }

    /**
     * Posts the card id, order number and card auth info to api/prepay/payPreCard. requestMH107
     * and requestMH108 pass an order number the same way to other prepay paths.
     */
    public void requestMH101(final String cardId
            , final String orderNum
            , final String cardAuthInfo
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH101 requestMH101 = new RequestMH101(context
                , "MH101"
                , cardId
                , orderNum
                , cardAuthInfo
        );

        networkManager.requestNetwork(requestMH101, "api/prepay/payPreCard", response);
    }

    /**
     * requestMH102, requestMH105, requestMH110 and requestMH112 each send only the app version
     * String, to listPreCard, findAutoChargingInfo, preEncInfo and resetFanAutoCharge under
     * api/prepay respectively.
     */
    public void requestMH102(final String appVer
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH102 requestMH102 = new RequestMH102(context
                , "MH102"
                , appVer
        );

        networkManager.requestNetwork(requestMH102, "api/prepay/listPreCard", response);
    }

    /**
     * Sends five Strings to api/prepay/deletePreCard: the app version, then the card's auth key,
     * label, sequence and device code.
     */
    public void requestMH103(final String appVer
            , final String cardAuthKey
            , final String cardLabel
            , final String cardSeq
            , final String deviceCode
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH103 requestMH103 = new RequestMH103(context
                , "MH103"
                , appVer
                , cardAuthKey
                , cardLabel
                , cardSeq
                , deviceCode
        );

        networkManager.requestNetwork(requestMH103, "api/prepay/deletePreCard", response);
    }

    /**
     * Carries the same identifying fields as requestMH103 plus updateType and useYN, posted to
     * api/prepay/updatePreCard. updateType sits between cardAuthKey and cardLabel, so the argument
     * positions differ from requestMH103's.
     */
    public void requestMH104(final String appVer
            , final String cardAuthKey
            , final String updateType
            , final String cardLabel
            , final String cardSeq
            , final String deviceCode
            , final String useYN
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH104 requestMH104 = new RequestMH104(context
                , "MH104"
                , appVer
                , cardAuthKey
                , updateType
                , cardLabel
                , cardSeq
                , deviceCode
                , useYN
        );

        networkManager.requestNetwork(requestMH104, "api/prepay/updatePreCard", response);
    }

    public void requestMH105(final String appVer
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH105 requestMH105 = new RequestMH105(context
                , "MH105"
                , appVer
        );

        networkManager.requestNetwork(requestMH105, "api/prepay/findAutoChargingInfo", response);
    }

    /**
     * Posts the app version, auth key, update type and card sequence to
     * api/prepay/updateAutoChargingInfo.
     */
    public void requestMH106(final String appVer
            , final String cardAuthKey
            , final String updateType
            , final String cardSeq
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH106 requestMH106 = new RequestMH106(context
                , "MH106"
                , appVer
                , cardAuthKey
                , updateType
                , cardSeq
        );

        networkManager.requestNetwork(requestMH106, "api/prepay/updateAutoChargingInfo", response);
    }

    /**
     * Posts six Strings to api/prepay/preCardFanPay. dongCode and payFp also appear in
     * requestMH71, but nothing here shares values between the two methods.
     */
    public void requestMH107(final String appVer
            , final String cardAuthInfo
            , final String cardId
            , final String dongCode
            , final String payFp
            , final String orderNum
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH107 requestMH107 = new RequestMH107(context
                , "MH107"
                , appVer
                , cardAuthInfo
                , cardId
                , dongCode
                , payFp
                , orderNum
        );

        networkManager.requestNetwork(requestMH107, "api/prepay/preCardFanPay", response);
    }

    /**
     * Sends the card id and order number to api/prepay/preCardAutoCharge.
     */
    public void requestMH108(final String cardId
            , final String orderNum
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH108 requestMH108 = new RequestMH108(context
                , "MH108"
                , cardId
                , orderNum
        );

        networkManager.requestNetwork(requestMH108, "api/prepay/preCardAutoCharge", response);
    }

    /**
     * Inserts a card record at api/prepay/insertPreCard from twelve caller Strings. cardTypeCode
     * is a String here but an int in requestMH83, so values need converting between the two.
     */
    public void requestMH109(final String appVer
            , final String cardAuthInfo
            , final String cardIssueType
            , final String cardLabel
            , final String cardNum
            , final String cardRealSeq
            , final String cardSeq
            , final String cardStatus
            , final String cardTypeCode
            , final String deviceCode
            , final String deviceVer
            , final String fid
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH109 requestMH109 = new RequestMH109(context
                , "MH109"
                , appVer
                , cardAuthInfo
                , cardIssueType
                , cardLabel
                , cardNum
                , cardRealSeq
                , cardSeq
                , cardStatus
                , cardTypeCode
                , deviceCode
                , deviceVer
                , fid
        );

        networkManager.requestNetwork(requestMH109, "api/prepay/insertPreCard", response);
    }

    public void requestMH110(final String appVer
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH110 requestMH110 = new RequestMH110(context
                , "MH110"
                , appVer
        );

        networkManager.requestNetwork(requestMH110, "api/prepay/preEncInfo", response);
    }

    /**
     * Sends the app version and an info String to api/prepay/preDecInfo; requestMH110 posts only
     * the app version to api/prepay/preEncInfo.
     */
    public void requestMH111(final String appVer
            , final String info
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH111 requestMH111 = new RequestMH111(context
                , "MH111"
                , appVer
                , info
        );

        networkManager.requestNetwork(requestMH111, "api/prepay/preDecInfo", response);
    }

    public void requestMH112(final String appVer
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH112 requestMH112 = new RequestMH112(context
                , "MH112"
                , appVer
        );

        networkManager.requestNetwork(requestMH112, "api/prepay/resetFanAutoCharge", response);
    }

    /**
     * Posts the device OS code and order id. requestMH114 shares this path prefix and adds
     * cardAuthInfo after the order id.
     */
    public void requestMH113(final String deviceOsCode
            , final String orderId
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH113 requestMH113 = new RequestMH113(context
                , "MH113"
                , deviceOsCode
                , orderId
        );

        networkManager.requestNetwork(requestMH113, "api/toss/tossRegPay", response);
    }

    public void requestMH114(final String deviceOsCode
            , final String orderId
            , final String cardAuthInfo
            , final OnStatusListener<ResponseMessage> response) {

        RequestMH114 requestMH114 = new RequestMH114(context
                , "MH114"
                , deviceOsCode
                , orderId
                , cardAuthInfo
        );

        networkManager.requestNetwork(requestMH114, "api/toss/tossPayGo", response);
    }

    /**
     * Reports a refund outcome to api/online/refund/result with two int codes. The only tie to
     * requestMH85 is whatever order id the caller passes.
     */
    public void requestMH115(final String orderId
                            , final int refundResult
                            , final int refundFailCode
                            , final OnStatusListener<ResponseMessage> response) {

        RequestMH115 requestMH115 = new RequestMH115(context
                , "MH115"
                , orderId
                , refundResult
                , refundFailCode
        );

        networkManager.requestNetwork(requestMH115, "api/online/refund/result", response);
    }

    /**
     * requestMH116 and requestMH120 send only a card id, while requestMH117 and requestMH121 add
     * an agreeStatus String. Each pair uses its own api/hpmn or api/culc prefix.
     */
    public void requestMH116(final String cardId
                            , final OnStatusListener<ResponseMessage> response) {
        RequestMH116 requestMH116 = new RequestMH116(context
                , "MH116"
                , cardId
        );
        networkManager.requestNetwork(requestMH116, "api/hpmn/getHpmnAgree", response);
    }

    public void requestMH117(final String cardId
                            , final String agreeStatus
                            , final OnStatusListener<ResponseMessage> response) {
        RequestMH117 requestMH117 = new RequestMH117(context
                , "MH117"
                , cardId
                , agreeStatus
        );
        networkManager.requestNetwork(requestMH117, "api/hpmn/registerHpmnAgree", response);
    }

    /**
     * Takes the amount as a String, unlike the int and long amounts elsewhere in this class.
     * requestMH122 has the same shape without the amount.
     */
    public void requestMH118(final String deviceOsCode
            , final String cardId
            , final String authKey
            , final String amount
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH118 requestMH118 = new RequestMH118(context
                , "MH118"
                , deviceOsCode
                , cardId
                , authKey
                , amount
        );
        networkManager.requestNetwork(requestMH118, "api/hpmn/hpmnBalance", response);
    }

    /**
     * Places an int purseNum after the order id. requestMH123 takes the identical parameter list
     * for its own path, so both request constructors must stay aligned with these calls.
     */
    public void requestMH119(final String deviceOsCode
            , final String cardId
            , final String authKey
            , final String orderId
            , final int purseNum
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH119 requestMH119 = new RequestMH119(context
                , "MH119"
                , deviceOsCode
                , cardId
                , authKey
                , orderId
                , purseNum
        );
        networkManager.requestNetwork(requestMH119, "api/hpmn/hpmnPayGo", response);
    }

    public void requestMH120(final String cardId
                            , final OnStatusListener<ResponseMessage> response) {
        RequestMH120 requestMH120 = new RequestMH120(context
                , "MH120"
                , cardId
        );
        networkManager.requestNetwork(requestMH120, "api/culc/getCulcAgree", response);
    }

    public void requestMH121(final String cardId
                            , final String agreeStatus
                            , final OnStatusListener<ResponseMessage> response) {
        RequestMH121 requestMH121 = new RequestMH121(context
                , "MH121"
                , cardId
                , agreeStatus
        );
        networkManager.requestNetwork(requestMH121, "api/culc/registerCulcAgree", response);
    }

    public void requestMH122(final String deviceOsCode
            , final String cardId
            , final String authKey
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH122 requestMH122 = new RequestMH122(context
                , "MH122"
                , deviceOsCode
                , cardId
                , authKey
        );
        networkManager.requestNetwork(requestMH122, "api/culc/culcBalance", response);
    }

    public void requestMH123(final String deviceOsCode
            , final String cardId
            , final String authKey
            , final String orderId
            , final int purseNum
            , final OnStatusListener<ResponseMessage> response) {
        RequestMH123 requestMH123 = new RequestMH123(context
                , "MH123"
                , deviceOsCode
                , cardId
                , authKey
                , orderId
                , purseNum
        );
        networkManager.requestNetwork(requestMH123, "api/culc/culcPayGo", response);
    }

    /**
     * requestZP08, requestUB01, requestUB10 and requestUB11 take no caller data; each request is
     * built from the context and its code alone.
     */
    public void requestZP08(final OnStatusListener<ResponseMessage> response) {

        RequestZP08 requestZP08 = new RequestZP08(context
                , "ZP08"
        );
        networkManager.requestNetwork(requestZP08, "api/zpy/account/get", response);
    }

    public void requestUB01(final OnStatusListener<ResponseMessage> response) {

        RequestUB01 requestUB01 = new RequestUB01(context
                , "UB01"
        );
        networkManager.requestNetwork(requestUB01, "api/ubPay/createPayReq", response);
    }

    /**
     * Forwards eight Strings to api/ubPay/ubPayCharge in one positional call written on a single
     * line. Check their order against RequestUB02's constructor rather than by eye.
     */
    public void requestUB02(final String invoiceData, final String billNumber, final String deviceOSCode, final String type,
                            final String encData, final String orderNum, final String userAddr, final String prepayToken,
                            final OnStatusListener<ResponseMessage> response) {

        RequestUB02 requestUB02 = new RequestUB02(context
                , "UB02", invoiceData, billNumber, deviceOSCode, type, encData, orderNum, userAddr, prepayToken
        );
        networkManager.requestNetwork(requestUB02, "api/ubPay/ubPayCharge", response);
    }

    public void requestUB10(final OnStatusListener<ResponseMessage> response) {

        RequestUB10 requestUB10 = new RequestUB10(context
                , "UB10"
        );
        networkManager.requestNetwork(requestUB10, "api/ubPay/autoPayQR", response);
    }

    public void requestUB11(final OnStatusListener<ResponseMessage> response) {

        RequestUB11 requestUB11 = new RequestUB11(context
                , "UB11"
        );
        networkManager.requestNetwork(requestUB11, "api/ubPay/payQR", response);
    }
}
