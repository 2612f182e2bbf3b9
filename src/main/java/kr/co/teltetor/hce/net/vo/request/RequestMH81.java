/*
 * Builds an MH81 request from the OS name, app version and phone number, writing them into the
 * body in constructor order; the response body class is ResponseMH81Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH81Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH81Msg;

/**
 * 버전 정보 요청
 *
 */
public class RequestMH81 extends BaseRequest {

    public RequestMH81(Context context, String tid, String os, String appVer, String phoneNo) {
        super(context, tid);
        // The three strings must stay in this order, since setBodyData maps params[0], params[1]
        // and params[2] to OS, APP_VER and PHONE_NO by position alone.
        this.setBodyData(os, appVer, phoneNo);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();

    }

    @Override
    protected void setBodyList(ArrayList items) {

    }

    @Override
    protected void setBodyData(Object... params) {

        ReqMsgBody body = message.getReqMessage().getBody();

        // Other body types are skipped silently.
        if ( body instanceof RequestMH81Msg ) {

            RequestMH81Msg msg = (RequestMH81Msg) body;

            msg.setOS((String) params[0]);
            msg.setAPP_VER((String) params[1]);
            msg.setPHONE_NO((String) params[2]);

        }

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH81Msg.class;
    }
}
