/*
 * Builds an MH74 request whose body holds a pay type and an amount, both written by the
 * constructor through setBodyData.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH74Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH71Msg;

/**
 * 결제 창 호출 요청
 *
 */
public class RequestMH74 extends BaseRequest {

    public RequestMH74(Context context, String tid, String payType, int goodMny) {
        super(context, tid);
        // goodMny is boxed to Integer here, and the (int) cast in setBodyData unboxes it; the
        // order payType, goodMny must match params[0] and params[1].
        this.setBodyData(payType, goodMny);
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

        if ( body instanceof RequestMH74Msg ) {

            RequestMH74Msg msg = (RequestMH74Msg) body;

            msg.setPAY_TYPE((String) params[0]);
            msg.setGOOD_MNY((int) params[1]);

        }

    }

    @Override
    public Class getResBodyClass() {
        // Reports ResponseMH71Msg as the response body class.
        return ResponseMH71Msg.class;
    }
}
