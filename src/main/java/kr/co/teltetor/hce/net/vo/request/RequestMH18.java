/*
 * Builds a request with no body fields and no header changes. The constructor only calls the
 * superclass, modifyHeader, setBodyData and setBodyList are empty, and getResBodyClass names
 * ResponseMH18Msg as the reply body type.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH18Msg;

/**
 * 결제 단말 계좌 등록 요청 (MH18)
 */
public class RequestMH18 extends BaseRequest {

    public RequestMH18(Context context, String msgCd) {
        super(context, msgCd);
    }

    @Override
    protected void modifyHeader(Object... params) {

    }

    @Override
    protected void setBodyData(Object... params) {
        // BODY 셋팅
        // 없음
    }

    @Override
    protected void setBodyList(ArrayList bodyList) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH18Msg.class;
    }
}
