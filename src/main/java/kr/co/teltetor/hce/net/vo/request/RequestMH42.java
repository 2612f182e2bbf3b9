/*
 * Builds a request carrying one REQ_NM string, stored in a RequestMH42Msg body; getResBodyClass
 * returns ResponseMH42Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH42Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH42Msg;

public class RequestMH42 extends BaseRequest {

    private static final String TAG = "RequestMH42";

    /**
     * PUSH 설정
     *
     * @param context
     * @param rspcd
     * @param REQ_NM
     */
    public RequestMH42(Context context, String rspcd, String REQ_NM) {
        super(context, rspcd);
        // REQ_NM becomes params[0] in setBodyData.
        setBodyData(REQ_NM); // 바디 설정
    }

    @Override
    protected void modifyHeader(Object... params) {
        // Reads the header without changing it, so the header goes out as it stands.
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody tmpBody = message.getReqMessage().getBody();

        // The value is stored only when the body is this type; any other body is left as it is.
        if (tmpBody instanceof RequestMH42Msg) {
            RequestMH42Msg tmp = (RequestMH42Msg) tmpBody;
            tmp.setREQ_NM((String) params[0]);
        }
    }

    @Override
    protected void setBodyList(ArrayList array) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH42Msg.class;
    }
}
