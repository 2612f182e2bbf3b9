/*
 * Builds an MH84 request with nothing added to the body: the constructor only calls BaseRequest,
 * all three hooks are empty, and the response body class is ResponseMH84Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH84Msg;

/**
 * 결제수단 등록 번호 (결제창) 조회 요청
 *
 */
public class RequestMH84 extends BaseRequest {

    public RequestMH84(Context context, String tid) {
        super(context, tid);

    }

    @Override
    protected void modifyHeader(Object... params) {

    }

    @Override
    protected void setBodyList(ArrayList items) {

    }

    @Override
    protected void setBodyData(Object... params) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH84Msg.class;
    }
}
