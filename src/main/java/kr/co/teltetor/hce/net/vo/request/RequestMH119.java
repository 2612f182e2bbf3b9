/*
 * Builds a request whose body carries a card id, an auth type and value, a pay key and an order
 * amount, and names ResponseMH119Msg as the reply body type. The constructor passes the five
 * values to setBodyData right after the superclass call.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH119Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH119Msg;

/**
 * 능동형 QR코드 지불암호 인증 요청 전문
 */
public class RequestMH119 extends BaseRequest {

    public RequestMH119(Context context, String msgCd, String cardId
            , String authType, String authValue, String payKey, int orderAmount) {
        super(context, msgCd);
        setBodyData(cardId, authType, authValue, payKey, orderAmount);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody reqBody = message.getReqMessage().getBody();
        if(reqBody instanceof RequestMH119Msg) {
            RequestMH119Msg  body = (RequestMH119Msg)reqBody;
            body.setCARD_ID((String)params[0]);  // 카드 아이디
            body.setAUTH_TYPE((String)params[1]);
            body.setAUTH_VALUE((String)params[2]);
            body.setPAY_KEY((String)params[3]);
            // orderAmount is boxed by the varargs call and cast back here, so 15000 travels as
            // Integer 15000 and is set unchanged. No range check is made, so zero or negative
            // amounts pass through.
            body.setORDER_AMOUNT((Integer)params[4]);
        }
    }

    @Override
    protected void setBodyList(ArrayList bodyList) {
    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH119Msg.class;
    }
}
