/*
 * Builds a request carrying a card id, an AUTO string and an int amount. After the base
 * constructor runs, setBodyData copies the three values into the message body when it is a
 * RequestMH32Msg, logging each step. getResBodyClass returns ResponseMH32Msg for the reply.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH32Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH32Msg;

public class RequestMH32 extends BaseRequest {

    /**
     * 카드 balance
     *
     * @param context
     * @param rspcd
     * @param CARD_ID
     * @param AUTO
     * @param AMT
     */
    public RequestMH32(Context context, String rspcd, String CARD_ID, String AUTO, int AMT) {
        super(context, rspcd);
        Log.i("[[RequestMH32]]", "context");
        // The int AMT is boxed to Integer when passed through the Object varargs, which is why
        // setBodyData casts params[2] to Integer; for example, AMT 5000 arrives as Integer 5000.
        setBodyData(CARD_ID, AUTO, AMT); // 바디 설정
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        Log.i("[[RequestMH32]]", "setBodyData");
        ReqMsgBody tmpBody = message.getReqMessage().getBody();

        if (tmpBody instanceof RequestMH32Msg) {
            Log.i("[[RequestMH32]]", "instanceof");
            RequestMH32Msg tmp = (RequestMH32Msg) tmpBody;
            tmp.setCARD_ID((String) params[0]);
            tmp.setAUTO((String) params[1]);
            tmp.setAMT((Integer) params[2]);
        }
    }

    @Override
    protected void setBodyList(ArrayList array) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH32Msg.class;
    }
}
