/*
 * Builds a request whose body holds a card id and an ID_EP value, written in that order by
 * setBodyData from the constructor, and names ResponseMH13Msg as the reply body type.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH13Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH13Msg;

/**
 * 능형형 카드 ID 요청 전문
 */
public class RequestMH13 extends BaseRequest {

    private static final String TAG = "RequestMH13";

    public RequestMH13(Context context, String msgCd, String cardId, String idEp) {
        super(context, msgCd);
        setBodyData(cardId, idEp);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody reqBody = message.getReqMessage().getBody();
        // When the body is not a RequestMH13Msg, both fields are skipped without error. With the
        // expected body, calling setBodyData with fewer than two values throws
        // ArrayIndexOutOfBoundsException at params[1].
        if(reqBody instanceof RequestMH13Msg) {
            RequestMH13Msg  body = (RequestMH13Msg)reqBody;
            body.setCARD_ID((String)params[0]);  // 카드 아이디
            body.setID_EP((String)params[1]);    // EP 식별자
        }
    }

    @Override
    protected void setBodyList(ArrayList bodyList) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH13Msg.class;
    }
}
