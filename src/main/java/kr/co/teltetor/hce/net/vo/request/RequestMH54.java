/*
 * Builds a request keyed by one card id. setBodyData stores CARD_ID in a RequestMH54Msg body, and
 * getResBodyClass returns ResponseMH54Msg for the reply.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH54Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH54Msg;

public class RequestMH54 extends BaseRequest {
    private static final String TAG = "RequestMH54";

    /**
     * 받기적립 조회
     *
     * @param context
     * @param rspcd
     * @param CARD_ID
     */
    public RequestMH54(Context context, String rspcd, String CARD_ID) {
        super(context, rspcd);
        setBodyData(CARD_ID); // 바디 설정
    }

    @Override
    protected void modifyHeader(Object... params) {
        // The header is read and left unchanged.
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody tmpBody = message.getReqMessage().getBody();

        // Other body types are skipped, so CARD_ID is dropped without an exception.
        if (tmpBody instanceof RequestMH54Msg) {
            RequestMH54Msg tmp = (RequestMH54Msg) tmpBody;
            tmp.setCARD_ID((String) params[0]);
        }
    }

    @Override
    protected void setBodyList(ArrayList array) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH54Msg.class;
    }
}
