/*
 * Builds a request keyed by one card id. The constructor hands CARD_ID to setBodyData, which
 * stores it only when the body is a RequestMH33Msg, and getResBodyClass returns ResponseMH33Msg
 * for parsing the reply.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH33Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH33Msg;
import kr.co.teltetor.hce.util.log.Logger;

public class RequestMH33 extends BaseRequest {

    /**
     * 카드 잔액 조회
     *
     * @param context
     * @param rspcd
     * @param CARD_ID
     */
    public RequestMH33(Context context, String rspcd, String CARD_ID) {
        super(context, rspcd);
        setBodyData(CARD_ID);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody tmpBody = message.getReqMessage().getBody();

        // A body of another type is left untouched, so CARD_ID is dropped without an exception.
        if (tmpBody instanceof RequestMH33Msg) {
            RequestMH33Msg tmp = (RequestMH33Msg) tmpBody;
            tmp.setCARD_ID((String) params[0]);
        }
    }

    @Override
    protected void setBodyList(ArrayList array) {

    }


    @Override
    public Class getResBodyClass() {
        Logger.d("RequestMH33", "getResBodyClass");
        return ResponseMH33Msg.class;
    }
}
