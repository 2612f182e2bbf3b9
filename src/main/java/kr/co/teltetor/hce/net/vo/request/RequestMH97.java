/*
 * Builds an MH97 request with nothing added to the body: the constructor only calls BaseRequest,
 * both body hooks are empty, and the response body class is ResponseMH97Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH97Msg;

/**
 * 실제 카드ID 메타파일 담길 정보(GCID 리스트)
 *
 */
public class RequestMH97 extends BaseRequest {

    public RequestMH97(Context context, String tid) {
        super(context, tid);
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

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH97Msg.class;
    }
}
