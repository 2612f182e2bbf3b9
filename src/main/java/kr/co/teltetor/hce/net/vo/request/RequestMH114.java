/*
 * Builds one request message whose body carries a card id, an order id and a token, and names
 * ResponseMH114Msg as the type used to read the reply body. The constructor lets the superclass
 * prepare the message, then passes its three strings to setBodyData in that fixed order.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH114Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH114Msg;

/**
 * 능동형 QR코드 결제 요청 전문
 */
public class RequestMH114 extends BaseRequest {

    public RequestMH114(Context context, String msgCd, String cardId, String orderId, String tossPayToken) {
        super(context, msgCd);
        setBodyData(cardId, orderId, tossPayToken);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody reqBody = message.getReqMessage().getBody();
        // If the prepared body is not a RequestMH114Msg, no field is written and no error is
        // raised.
        if(reqBody instanceof RequestMH114Msg) {
            RequestMH114Msg  body = (RequestMH114Msg)reqBody;
            body.setCARD_ID((String)params[0]);  // 카드 아이디
            body.setORDR_IDXX((String)params[1]);
            body.setTOSS_PAY_TOKEN((String)params[2]);
        }
    }

    @Override
    protected void setBodyList(ArrayList bodyList) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH114Msg.class;
    }
}
