/*
 * Builds a request whose body carries a card id, an auth type, an auth value and a pay password,
 * and names ResponseMH118Msg as the reply body type. The constructor forwards the four strings to
 * setBodyData, which writes them by position.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH118Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH118Msg;

/**
 * 능동형 QR코드 지불암호 패턴 변경 요청 전문
 */
public class RequestMH118 extends BaseRequest {

    public RequestMH118(Context context, String msgCd, String cardId
            , String authType, String authValue, String payPassword) {
        super(context, msgCd);
        setBodyData(cardId, authType, authValue, payPassword);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody reqBody = message.getReqMessage().getBody();
        if(reqBody instanceof RequestMH118Msg) {
            RequestMH118Msg  body = (RequestMH118Msg)reqBody;
            // Indices 0 to 3 must follow the constructor's order. All four are strings, so
            // swapping two still compiles but puts the values in the wrong fields.
            body.setCARD_ID((String)params[0]);  // 카드 아이디
            body.setAUTH_TYPE((String)params[1]);
            body.setAUTH_VALUE((String)params[2]);
            body.setPAY_PASSWORD((String)params[3]);
        }
    }

    @Override
    protected void setBodyList(ArrayList bodyList) {
    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH118Msg.class;
    }
}
