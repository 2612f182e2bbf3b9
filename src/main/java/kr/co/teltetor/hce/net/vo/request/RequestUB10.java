/*
 * Builds a UB10 request that adds no body data of its own, relying on what BaseRequest sets up
 * from context and tid; the response body class is ResponseUB10Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.vo.response.msg.ResponseUB10Msg;

/**
 * 현재시간 조회 요청
 *
 */
public class RequestUB10 extends BaseRequest {

    public RequestUB10(Context context, String tid) {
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
        return ResponseUB10Msg.class;
    }
}
