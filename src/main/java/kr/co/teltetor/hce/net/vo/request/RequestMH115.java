/*
 * Builds a paged query request whose body gets a card id, a page number and a row count, and names
 * ResponseMH115Msg as the reply body type. The constructor hands its arguments to setBodyData
 * right after the superclass call.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH115Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH115Msg;

/**
 * 능동형 QR코드 결제 내역 조회 요청 전문
 */
public class RequestMH115 extends BaseRequest {

    public RequestMH115(Context context, String msgCd, String cardId, int pageNo, int pageRow) {
        super(context, msgCd);
        setBodyData(cardId, pageNo, pageRow);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody reqBody = message.getReqMessage().getBody();
        if(reqBody instanceof RequestMH115Msg) {
            RequestMH115Msg  body = (RequestMH115Msg)reqBody;
            body.setCARD_ID((String)params[0]);  // 카드 아이디
            // The int arguments arrive boxed through the varargs call, so pageNo 1 comes back here
            // as Integer 1. Any other type at index 1 or 2 throws ClassCastException.
            body.setPAGE_NO((Integer)params[1]);
            body.setPAGE_ROW((Integer)params[2]);
        }
    }

    @Override
    protected void setBodyList(ArrayList bodyList) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH115Msg.class;
    }
}
