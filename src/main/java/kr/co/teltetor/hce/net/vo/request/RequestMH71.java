/*
 * Builds a request from goods and buyer details. The constructor passes the goods name, a long
 * amount, four buyer strings and two type strings to setBodyData, which copies them by index into
 * a RequestMH71Msg body. getResBodyClass returns ResponseMH71Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH71Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH71Msg;

public class RequestMH71 extends BaseRequest {

    /**
     * PG결제
     *
     * @param context
     * @param rspcd
     * @param GOOD_NAME
     * @param GOOD_MNY
     * @param BUYR_NAME
     * @param BUYR_MAIL
     * @param BUYR_TEL
     * @param BUYR_MOBILE
     * @param PAY_TYPE
     * @param PRE_CARD_TYPE
     */
    public RequestMH71(Context context, String rspcd, String GOOD_NAME, long GOOD_MNY, String BUYR_NAME, String BUYR_MAIL, String BUYR_TEL, String BUYR_MOBILE, String PAY_TYPE, String PRE_CARD_TYPE) {
        super(context, rspcd);
        // GOOD_MNY is a long, so the varargs call boxes it to Long, which matches the Long cast at
        // params[1]; for example, 15000 arrives as Long 15000. An Integer passed in that position
        // would fail the cast with ClassCastException.
        setBodyData(GOOD_NAME, GOOD_MNY, BUYR_NAME, BUYR_MAIL, BUYR_TEL, BUYR_MOBILE, PAY_TYPE, PRE_CARD_TYPE); // 바디 설정
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody tmpBody = message.getReqMessage().getBody();

        // Other body types are skipped, which leaves all eight fields unset.
        if (tmpBody instanceof RequestMH71Msg) {
            RequestMH71Msg tmp = (RequestMH71Msg) tmpBody;
            tmp.setGOOD_NAME((String) params[0]);
            tmp.setGOOD_MNY((Long) params[1]);
            tmp.setBUYR_NAME((String) params[2]);
            tmp.setBUYR_MAIL((String) params[3]);
            tmp.setBUYR_TEL((String) params[4]);
            tmp.setBUYR_MOBILE((String) params[5]);
            tmp.setPAY_TYPE((String) params[6]);
            tmp.setPRE_CARD_TYPE((String) params[7]);
        }
    }

    @Override
    protected void setBodyList(ArrayList array) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH71Msg.class;
    }
}
