/*
 * Builds an MH96 request whose body carries one id string and which names no response body class.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH96Msg;

/**
 * 사용자 카드 히스토리 조회 요청
 *
 */
public class RequestMH96 extends BaseRequest {

    public RequestMH96(Context context, String tid, String id) {
        super(context, tid);
        // The id here is a String, unlike the long id in RequestMH93, so setBodyData casts
        // params[0] to String.
        this.setBodyData(id);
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

        // Other body types leave the id unset.
        if ( body instanceof RequestMH96Msg) {

            RequestMH96Msg msg = (RequestMH96Msg) body;

            msg.setID((String) params[0]);

        }

    }

    @Override
    public Class getResBodyClass() {
        return null;
    }

}
