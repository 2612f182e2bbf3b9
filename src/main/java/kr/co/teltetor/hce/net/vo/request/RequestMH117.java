/*
 * Builds a request whose body holds a card id and an agreement flag string, passed in that order
 * from the constructor into setBodyData. No reply body type is named, because getResBodyClass
 * returns null.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH117Msg;

/**
 * 능동형 QR코드 상점 동의 요청 전문
 */
public class RequestMH117 extends BaseRequest {

    public RequestMH117(Context context, String msgCd, String cardId, String hmAgreeYn) {
        super(context, msgCd);
        setBodyData(cardId, hmAgreeYn);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody reqBody = message.getReqMessage().getBody();
        if(reqBody instanceof RequestMH117Msg) {
            RequestMH117Msg  body = (RequestMH117Msg)reqBody;
            body.setCARD_ID((String)params[0]);  // 카드 아이디
            // params[1] is the constructor's hmAgreeYn, stored as given. Nothing here limits it to
            // particular values.
            body.setHM_AGREE_YN((String)params[1]);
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
