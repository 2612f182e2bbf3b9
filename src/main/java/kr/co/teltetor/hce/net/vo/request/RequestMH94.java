/*
 * Builds an MH94 request whose body carries one request date string, reporting ResponseMH94Msg as
 * the response body class.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH94Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH94Msg;

/**
 * 승차권 잔액 조회 요청
 *
 */
public class RequestMH94 extends BaseRequest {

    public RequestMH94(Context context, String tid, String reqDt) {
        super(context, tid);
        // setBodyData checks neither the format of reqDt nor null before passing it on.
        this.setBodyData(reqDt);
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

        // A body of another type leaves the date unset without error.
        if ( body instanceof RequestMH94Msg) {

            RequestMH94Msg msg = (RequestMH94Msg) body;

            msg.setREQ_DT((String) params[0]);

        }

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH94Msg.class;
    }

}
