/*
 * Builds a request whose body carries a card id, a CULC id and a CULC password, and names
 * ResponseMH122Msg as the reply body type. The constructor passes the three strings to setBodyData
 * in that order.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH122Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH122Msg;

/**
 * 능동형 QR코드 사용자 생성 요청 전문
 */
public class RequestMH122 extends BaseRequest {

    public RequestMH122(Context context, String msgCd, String cardId, String culcId, String culc_pw) {
        super(context, msgCd);
        setBodyData(cardId, culcId, culc_pw);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody reqBody = message.getReqMessage().getBody();
        if(reqBody instanceof RequestMH122Msg) {
            RequestMH122Msg  body = (RequestMH122Msg)reqBody;
            body.setCARD_ID((String)params[0]);  // 카드 아이디
            // The three values share one type, so only the order of the constructor call decides
            // which one lands in CULC_ID and which in CULC_PW.
            body.setCULC_ID((String)params[1]);
            body.setCULC_PW((String)params[2]);
        }
    }

    @Override
    protected void setBodyList(ArrayList bodyList) {
    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH122Msg.class;
    }
}
