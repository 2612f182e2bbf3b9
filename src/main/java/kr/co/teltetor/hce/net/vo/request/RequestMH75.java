/*
 * Builds an MH75 request whose body carries a result string and an order index; no response body
 * class is reported.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH75Msg;

public class RequestMH75 extends BaseRequest {

    public RequestMH75(Context context, String tid, String result, String ordrIdxx) {
        super(context, tid);
        // Argument order is fixed: result goes to params[0] and ordrIdxx to params[1], matching
        // setRESULT and setORDR_IDXX.
        this.setBodyData(result, ordrIdxx);
    }

    @Override
    protected void modifyHeader(Object... params) {

    }

    @Override
    protected void setBodyList(ArrayList items) {

    }

    @Override
    protected void setBodyData(Object... params) {

        ReqMsgBody body = message.getReqMessage().getBody();

        if ( body instanceof RequestMH75Msg) {

            RequestMH75Msg msg = (RequestMH75Msg) body;

            msg.setRESULT((String) params[0]);
            msg.setORDR_IDXX((String) params[1]);

        }

    }

    @Override
    public Class getResBodyClass() {
        // Null means this request names no response body class.
        return null;
    }
}
