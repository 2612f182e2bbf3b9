/*
 * Builds an MH90 request whose body carries only the kid string, and reports ResponseMH90Msg as
 * the response body class.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH90Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH90Msg;

/**
 * 승차권 재발행 요청
 *
 */
public class RequestMH90 extends BaseRequest {

    public RequestMH90(Context context, String tid, String kid) {
        super(context, tid);
        // Called after super(context, tid) because setBodyData reads the inherited message field;
        // kid becomes params[0].
        this.setBodyData(kid);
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

        // With any other body type, kid is not written.
        if ( body instanceof RequestMH90Msg) {

            RequestMH90Msg msg = (RequestMH90Msg) body;

            msg.setKORAIL_ID((String) params[0]);

        }

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH90Msg.class;
    }

}
