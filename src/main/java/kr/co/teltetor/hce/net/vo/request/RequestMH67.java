/*
 * Builds a request from ID_EP and COUP_SQNO strings, written by position into a RequestMH67Msg
 * body.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH67Msg;

public class RequestMH67 extends BaseRequest {

    /**
     * 우편발송_선불카드
     *
     * @param context
     * @param rspcd
     * @param ID_EP
     * @param COUP_SQNO
     */
    public RequestMH67(Context context, String rspcd, String ID_EP, String COUP_SQNO) {
        super(context, rspcd);
        setBodyData(ID_EP, COUP_SQNO); // 바디 설정
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody tmpBody = message.getReqMessage().getBody();

        // If the body is not a RequestMH67Msg, the two values are not stored and no error is
        // raised.
        if (tmpBody instanceof RequestMH67Msg) {
            RequestMH67Msg tmp = (RequestMH67Msg) tmpBody;
            tmp.setID_EP((String) params[0]);
            tmp.setCOUP_SQNO((String) params[1]);
        }
    }

    @Override
    protected void setBodyList(ArrayList array) {

    }

    @Override
    public Class getResBodyClass() {
        // Returns null, so no response body class is named for this request.
        return null;
    }
}
