/*
 * Builds an MH82 request whose body carries one integer push state; it reports no response body
 * class.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH82Msg;

/**
 * 푸시 상태 변경 요청
 *
 */
public class RequestMH82 extends BaseRequest {

    public RequestMH82(Context context, String tid, int pushSt) {
        super(context, tid);
        // pushSt is boxed to Integer for the varargs call; setBodyData unboxes it with the (int)
        // cast, so a non-Integer value there would throw ClassCastException.
        this.setBodyData(pushSt);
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

        if ( body instanceof RequestMH82Msg ) {

            RequestMH82Msg msg = (RequestMH82Msg) body;

            msg.setPUSH_ST((int) params[0]);

        }

    }

    @Override
    public Class getResBodyClass() {
        // Null: no response body class.
        return null;
    }

}
