/*
 * Builds an MH72 request carrying one order index: the constructor lets BaseRequest prepare the
 * message from context and tid, then setBodyData writes ordrIdxx into the body.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH72Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH72Msg;

/**
 * 결제 승인 요청
 *
 */
public class RequestMH72 extends BaseRequest {

    public RequestMH72(Context context, String tid, String ordrIdxx) {
        super(context, tid);
        this.setBodyData(ordrIdxx);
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

        // When the body is some other type, nothing is written and no error is raised.
        if ( body instanceof RequestMH72Msg) {

            RequestMH72Msg msg = (RequestMH72Msg) body;

            msg.setORDR_IDXX((String)params[0]);

        }
    }

    @Override
    public Class getResBodyClass() {
        // Tells callers which class describes this request's response body.
        return ResponseMH72Msg.class;
    }
}
