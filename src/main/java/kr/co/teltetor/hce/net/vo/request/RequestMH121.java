/*
 * Builds a request whose body holds a card id and an agree flag, set in that order by setBodyData
 * from the constructor. getResBodyClass returns null, so no reply body type is named for this
 * message.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH121Msg;

/**
 * 능동형 QR코드 상점 동의 여부 조회
 */
public class RequestMH121 extends BaseRequest {

    public RequestMH121(Context context, String msgCd, String cardId, String agreeYn) {
        super(context, msgCd);
        setBodyData(cardId, agreeYn);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody reqBody = message.getReqMessage().getBody();
        if(reqBody instanceof RequestMH121Msg) {
            RequestMH121Msg  body = (RequestMH121Msg)reqBody;
            body.setCARD_ID((String)params[0]);  // 카드 아이디
            // params[1] is the constructor's agreeYn, stored as given with no check of its value.
            body.setAGREE_YN((String)params[1]);
        }
    }

    @Override
    protected void setBodyList(ArrayList bodyList) {
    }

    @Override
    public Class getResBodyClass() {
        return null;
    }
}
