/*
 * Builds a UB02 request from a tid and seven amount, rate and date strings, writing them into the
 * body in constructor order; the response body class is ResponseUB02Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestUB02Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseUB02Msg;

public class RequestUB02 extends BaseRequest {

    public RequestUB02(Context context, String tid, String tidData, String reqAmount, String svcAmount, String tax,
                       String chargeAmount, String commAmount, String commRate, String reqDt) {
        super(context, tid);
        // tid goes to BaseRequest while tidData is the TID written into the body; all eight body
        // values are Strings, so swapping two of them, such as reqAmount and tax, passes every
        // cast and sends the wrong field without error.
        this.setBodyData(tidData, reqAmount, svcAmount, tax, chargeAmount, commAmount, commRate, reqDt);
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

        if ( body instanceof RequestUB02Msg) {

            RequestUB02Msg msg = (RequestUB02Msg) body;

            msg.setTID((String) params[0]);
            msg.setREQ_AMT((String) params[1]);
            msg.setSVC_AMT((String) params[2]);
            msg.setTAX((String) params[3]);
            msg.setCHRG_AMT((String) params[4]);
            msg.setCOMM_AMT((String) params[5]);
            msg.setCOMM_RATE((String) params[6]);
            msg.setREQ_DT((String) params[7]);

        }

    }

    @Override
    public Class getResBodyClass() {
        return ResponseUB02Msg.class;
    }

}
