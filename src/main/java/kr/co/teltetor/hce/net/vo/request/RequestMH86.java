/*
 * Builds an MH86 request whose body carries one common code id string; the response body class is
 * ResponseMH86Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH86Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH86Msg;

public class RequestMH86 extends BaseRequest {

    public RequestMH86(Context context, String tid, String comnCdId) {
        super(context, tid);
        // setBodyData runs after super(context, tid) because it reads the inherited message field.
        this.setBodyData(comnCdId);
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

        // For any other body type the code id is not written and no error is raised.
        if ( body instanceof RequestMH86Msg ) {

            RequestMH86Msg msg = (RequestMH86Msg) body;

            msg.setCOMN_CD_ID((String) params[0]);

        }

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH86Msg.class;
    }
}
