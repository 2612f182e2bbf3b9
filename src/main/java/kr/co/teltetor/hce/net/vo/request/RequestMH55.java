/*
 * Builds a request keyed by one card id, stored as CARD_ID in a RequestMH55Msg body;
 * getResBodyClass returns ResponseMH55Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH55Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH55Msg;

public class RequestMH55 extends BaseRequest {
    private static final String TAG = "RequestMH55";

    /**
     * 받기적립 검색조회
     *
     * @param context
     * @param rspcd
     * @param CARD_ID
     */
    public RequestMH55(Context context, String rspcd, String CARD_ID) {
        super(context, rspcd);
        // setBodyData reads this single value as params[0].
        setBodyData(CARD_ID); // 바디 설정
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody tmpBody = message.getReqMessage().getBody();

        // When the body is of another type, nothing is stored and no error is raised.
        if (tmpBody instanceof RequestMH55Msg) {
            RequestMH55Msg tmp = (RequestMH55Msg) tmpBody;
            tmp.setCARD_ID((String) params[0]);
        }
    }

    @Override
    protected void setBodyList(ArrayList array) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH55Msg.class;
    }
}
