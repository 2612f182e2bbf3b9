/*
 * Builds a request from a customer id and two card strings, BEFORE_CARD and AFTER_CARD, which are
 * written by position into a RequestMH38Msg body.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH38Msg;

public class RequestMH38 extends BaseRequest {

    /**
     *카드 재발급 요청
     *
     * @param context
     * @param rspcd
     * @param CUST_ID
     * @param BEFORE_CARD
     * @param AFTER_CARD
     */
    public RequestMH38(Context context, String rspcd, String CUST_ID, String BEFORE_CARD, String AFTER_CARD) {
        super(context, rspcd);
        // The three strings are read back as params[0] to params[2] in this order, and they are
        // stored only when the body is a RequestMH38Msg.
        setBodyData(CUST_ID, BEFORE_CARD, AFTER_CARD); // 바디 설정
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody tmpBody = message.getReqMessage().getBody();

        if (tmpBody instanceof RequestMH38Msg) {
            RequestMH38Msg tmp = (RequestMH38Msg) tmpBody;
            tmp.setCUST_ID((String) params[0]);
            tmp.setBEFORE_CARD((String) params[1]);
            tmp.setAFTER_CARD((String) params[2]);
        }
    }

    @Override
    protected void setBodyList(ArrayList array) {

    }

    @Override
    public Class getResBodyClass() {
        // Returns null, so this request names no response body class, unlike the requests here
        // that return a Response Msg class.
        return null;
    }
}
