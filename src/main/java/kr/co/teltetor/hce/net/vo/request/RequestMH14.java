/*
 * Builds a request with no body fields and no reply body type. The constructor only calls the
 * superclass, setBodyData and setBodyList do nothing, and getResBodyClass returns null.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

/**
 * 프로비저닝 암호화키 교환 요청 전문
 */
public class RequestMH14 extends BaseRequest {

    public RequestMH14(Context context, String msgCd) {
        super(context, msgCd);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {

    }

    @Override
    protected void setBodyList(ArrayList bodyList) {

    }

    @Override
    public Class getResBodyClass() {
        return null;
    }
}
