/*
 * Builds a request with no body fields. The constructor only calls the superclass, setBodyData and
 * setBodyList do nothing, and getResBodyClass names ResponseMH17Msg as the reply body type.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH17Msg;

/**
 * 결제 단말 계좌 정보 요청 (MH17)
 */
public class RequestMH17 extends BaseRequest {

    public RequestMH17(Context context, String msgCd) {
        super(context, msgCd);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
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
        return ResponseMH17Msg.class;
    }
}
