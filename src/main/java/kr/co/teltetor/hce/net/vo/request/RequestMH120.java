/*
 * Builds a request whose body holds only a card id, set by setBodyData from the constructor, and
 * names ResponseMH120Msg as the reply body type.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH120Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH120Msg;

/**
 * 능동형 QR코드 상점 제휴 조회
 */
public class RequestMH120 extends BaseRequest {

    public RequestMH120(Context context, String msgCd, String cardId) {
        super(context, msgCd);
        setBodyData(cardId);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody reqBody = message.getReqMessage().getBody();
        // If the superclass prepared a body of another type, the card id is not written and no
        // error is raised. With the expected type, the constructor always supplies params[0].
        if(reqBody instanceof RequestMH120Msg) {
            RequestMH120Msg  body = (RequestMH120Msg)reqBody;
            body.setCARD_ID((String)params[0]);  // 카드 아이디
        }
    }

    @Override
    protected void setBodyList(ArrayList bodyList) {
    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH120Msg.class;
    }
}
