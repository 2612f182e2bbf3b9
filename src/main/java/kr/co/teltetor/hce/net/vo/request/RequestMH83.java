/*
 * Builds an MH83 request pairing an integer transaction amount with the kid string, and reports
 * ResponseMH83Msg as the response body class.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH83Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH83Msg;

/**
 * 연동정보 설정
 *
 */
public class RequestMH83 extends BaseRequest {

    public RequestMH83(Context context, String tid, int txnAmt, String kid) {
        super(context, tid);
        // Positions matter: txnAmt must be params[0] as an Integer and kid params[1] as a String,
        // or the casts in setBodyData throw ClassCastException.
        this.setBodyData(txnAmt, kid);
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

        // Any other body type leaves both fields unset.
        if ( body instanceof RequestMH83Msg) {

            RequestMH83Msg msg = (RequestMH83Msg) body;

            msg.setTXN_AMT((int) params[0]);
            msg.setKORAIL_ID((String) params[1]);

        }

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH83Msg.class;
    }
}
