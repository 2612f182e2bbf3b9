/*
 * Builds an MH73 request whose body carries a single pay type string, which the constructor writes
 * right after calling BaseRequest.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH73Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH73Msg;

public class RequestMH73 extends BaseRequest {

    public RequestMH73(Context context, String tid, String payType) {
        super(context, tid);
        // Called after super(context, tid) because setBodyData reads the inherited message field.
        this.setBodyData(payType);
    }

    @Override
    protected void setBodyList(ArrayList items) {

    }

    @Override
    protected void setBodyData(Object... params) {

        ReqMsgBody body = message.getReqMessage().getBody();

        // A body of another type leaves the pay type unset without error.
        if ( body instanceof RequestMH73Msg ) {

            RequestMH73Msg msg = (RequestMH73Msg) body;

            msg.setPAY_TYPE((String) params[0]);

        }

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH73Msg.class;
    }

    @Override
    protected void modifyHeader(Object... params) {

    }
}
