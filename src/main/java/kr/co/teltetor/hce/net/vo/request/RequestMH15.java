/*
 * Builds a request whose body holds one TYPE_HOLDER string, set by setBodyData from the
 * constructor. getResBodyClass returns null, so no reply body type is named.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH15Msg;

/**
 * 계좌 발급정보 메타 요청 전문
 */
public class RequestMH15 extends BaseRequest {

    public RequestMH15(Context context, String msgCd, String typeHolder) {
        super(context, msgCd);
        setBodyData(typeHolder);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        // BODY 셋팅
        ReqMsgBody body = message.getReqMessage().getBody();

        // Setting
        if(body instanceof RequestMH15Msg) {
            // The string is written only when the body is a RequestMH15Msg. Otherwise the value is
            // dropped with no error.
            RequestMH15Msg mh15 = (RequestMH15Msg)body;
            mh15.setTYPE_HOLDER((String)params[0]);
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
