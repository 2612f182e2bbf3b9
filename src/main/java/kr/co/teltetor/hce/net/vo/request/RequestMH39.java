/*
 * Builds a request for one card id. The constructor stores CARD_ID through setBodyData in a
 * RequestMH39Msg body, and getResBodyClass logs its call and returns ResponseMH39Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH39Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH39Msg;
import kr.co.teltetor.hce.util.log.Logger;

public class RequestMH39 extends BaseRequest {
//버스/택시카드 분실등록
    /**
     * @param context
     * @param rspcd
     * @param CARD_ID
     */
    public RequestMH39(Context context, String rspcd, String CARD_ID) {
        super(context, rspcd);
        // Only one argument is passed, so setBodyData reads params[0] alone; calling it with no
        // arguments would throw ArrayIndexOutOfBoundsException.
        setBodyData(CARD_ID); // 바디 설정
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody tmpBody = message.getReqMessage().getBody();

        // A body of another type leaves CARD_ID unstored, without an error.
        if (tmpBody instanceof RequestMH39Msg) {
            RequestMH39Msg tmp = (RequestMH39Msg) tmpBody;
            tmp.setCARD_ID((String) params[0]);
        }
    }

    @Override
    protected void setBodyList(ArrayList array) {

    }

    @Override
    public Class getResBodyClass() {

        Logger.d("RequestMH39","getResBodyClass");

        return ResponseMH39Msg.class;
    }
}
