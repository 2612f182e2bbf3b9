/*
 * Builds a request whose body holds only an NT_EP string, written by setBodyData from the
 * constructor. modifyHeader and setBodyList do nothing, and getResBodyClass returns null.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH24Msg;

/**
 * MH24 요청 전문
 */
public class RequestMH24 extends BaseRequest {

    public RequestMH24(Context context, String msgCd, String ntEp) {
        super(context, msgCd);
        setBodyData(ntEp);
    }

    @Override
    protected void modifyHeader(Object... params) {
    }

    @Override
    protected void setBodyData(Object... params) {
        // BODY 셋팅
        ReqMsgBody body = message.getReqMessage().getBody();

        // Setting
        if(body instanceof RequestMH24Msg) {
            // The value is written only when the body is a RequestMH24Msg. Any other body type
            // leaves it unset without error.
            RequestMH24Msg mh24 = (RequestMH24Msg)body;
            mh24.setNT_EP((String)params[0]);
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
