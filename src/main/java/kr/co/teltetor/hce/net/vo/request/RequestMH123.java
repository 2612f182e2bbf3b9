/*
 * Builds a request whose body carries a card id, a CULC id, a user key, an auth key and an order
 * amount, and names ResponseMH123Msg as the reply body type. The constructor forwards all five
 * values to setBodyData right after the superclass call.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH123Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH123Msg;

/**
 * 능동형 QR코드 사용자 키 생성 요청 전문
 */
public class RequestMH123 extends BaseRequest {

    public RequestMH123(Context context, String msgCd, String cardId, String culcId
            , String userKey, String authKey, int orderAmount) {
        super(context, msgCd);
        setBodyData(cardId, culcId, userKey, authKey, orderAmount);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody reqBody = message.getReqMessage().getBody();
        if(reqBody instanceof RequestMH123Msg) {
            RequestMH123Msg  body = (RequestMH123Msg)reqBody;
            body.setCARD_ID((String)params[0]);  // 카드 아이디
            body.setCULC_ID((String)params[1]);
            body.setUSER_KEY((String)params[2]);
            body.setAUTH_KEY((String)params[3]);
            // The int amount reaches this line boxed, so 5000 arrives as Integer 5000. Any other
            // type at index 4 throws ClassCastException.
            body.setORDER_AMOUNT((Integer)params[4]);
        }
    }

    @Override
    protected void setBodyList(ArrayList bodyList) {
    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH123Msg.class;
    }
}
