/*
 * Builds an MH91 request from kid, a mileage amount and a password, writing all three into the
 * body; the response body class is ResponseMH91Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH91Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH91Msg;

/**
 * 승차권 조회
 *
 */
public class RequestMH91 extends BaseRequest {

    public RequestMH91(Context context, String tid, String kid, int useMileage, String password) {
        super(context, tid);
        // The order kid, useMileage, password must match params[0] to params[2]; useMileage is
        // boxed to Integer and unboxed by the (int) cast in setBodyData.
        this.setBodyData(kid, useMileage, password);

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

        // Other body types leave all three fields unset.
        if ( body instanceof RequestMH91Msg) {

            RequestMH91Msg msg = (RequestMH91Msg) body;

            msg.setKORAIL_ID((String) params[0]);
            msg.setUSE_MILEAGE((int) params[1]);
            msg.setKORAIL_PASSWORD((String) params[2]);

        }

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH91Msg.class;
    }
}
