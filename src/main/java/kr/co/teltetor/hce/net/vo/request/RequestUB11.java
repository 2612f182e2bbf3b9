/*
 * Describes the UB11 request as a BaseRequest for one car ID; none of its hooks adds anything, and
 * it names ResponseUB11Msg as the reply body class.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.vo.response.msg.ResponseUB11Msg;

public class RequestUB11 extends BaseRequest {

    public RequestUB11(Context context, String carId) {
        super(context, carId);
    }

    /**
     * Reads the header but sets no field on it.
     */
    @Override
    protected void modifyHeader(Object... objs) {
        message.getReqMessage().getHeader();

    }

    @Override
    protected void setBodyData(Object... objs) {

    }

    @Override
    protected void setBodyList(ArrayList list) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseUB11Msg.class;
    }
}
