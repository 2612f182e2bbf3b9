/*
 * Builds an MH93 request whose body holds a long id and an int charge amount; the response body
 * class is ResponseMH93Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH93Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH93Msg;

/**
 * 카드 잔액 차감
 *
 */
public class RequestMH93 extends BaseRequest {

    public RequestMH93(Context context, String tid, long id, int chargeAmt) {
        super(context, tid);
        // id boxes to Long and chargeAmt to Integer, which is what the (long) and (int) casts in
        // setBodyData expect; passing an Integer as params[0] would throw ClassCastException.
        this.setBodyData(id, chargeAmt);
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

        // Otherwise nothing is set.
        if ( body instanceof RequestMH93Msg) {

            RequestMH93Msg msg = (RequestMH93Msg) body;

            msg.setID((long) params[0]);
            msg.setCHARGE_AMT((int) params[1]);

        }

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH93Msg.class;
    }
}
