/*
 * Builds a UB01 request that adds nothing to the body beyond what BaseRequest sets up from context
 * and tid; the response body class is ResponseUB01Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.vo.response.msg.ResponseUB01Msg;

/**
 * Hce 서비스를 이용할 사용자 정보 생성
 *
 */
public class RequestUB01 extends BaseRequest {

    public RequestUB01(Context context, String tid) {
        super(context, tid);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();

    }

    @Override
    protected void setBodyList(ArrayList items) {

    }

    /**
     * The constructor never calls it, and it writes nothing.
     */
    @Override
    protected void setBodyData(Object... params) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseUB01Msg.class;
    }
}
