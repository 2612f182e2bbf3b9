/*
 * Builds a request that sets no body fields. Only the base constructor runs, setBodyData and
 * setBodyList do nothing, and getResBodyClass returns ResponseMH52Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH52Msg;

public class RequestMH52 extends BaseRequest {
//버스/지하철 카드 잔액조회
    /**
     * @param context
     * @param rspcd
     */
    public RequestMH52(Context context, String rspcd) {
        super(context, rspcd);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    /**
     * Any params passed here are ignored.
     */
    @Override
    protected void setBodyData(Object... params) {

    }

    @Override
    protected void setBodyList(ArrayList array) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH52Msg.class;
    }
}
