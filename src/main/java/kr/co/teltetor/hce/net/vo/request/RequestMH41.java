/*
 * Builds a request with no body fields of its own: only the base constructor runs, and
 * getResBodyClass returns ResponseMH41Msg for the reply.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH41Msg;

public class RequestMH41 extends BaseRequest {

    /**
     * @param context
     * @param rspcd
     */
    public RequestMH41(Context context, String rspcd) {
        super(context, rspcd);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    /**
     * Ignores any params, since this request adds nothing to the body.
     */
    @Override
    protected void setBodyData(Object... params) {
    }

    @Override
    protected void setBodyList(ArrayList array) {

    }


    @Override
    public Class getResBodyClass() {
        return ResponseMH41Msg.class;
    }
}
