/*
 * Builds a request whose body holds only a card id and whose reply is read as ResponseMH116Msg.
 * The constructor calls setBodyData with that single value once the superclass has prepared the
 * message.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH116Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH116Msg;

/**
 * 능동형 QR코드 결제 내역 상세 조회 요청 전문
 */
public class RequestMH116 extends BaseRequest {

    public RequestMH116(Context context, String msgCd, String cardId) {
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
        // A body of any other type is left without the card id, and no error is raised.
        if(reqBody instanceof RequestMH116Msg) {
            RequestMH116Msg  body = (RequestMH116Msg)reqBody;
            body.setCARD_ID((String)params[0]);  // 카드 아이디
        }
    }

    @Override
    protected void setBodyList(ArrayList bodyList) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH116Msg.class;
    }
}
