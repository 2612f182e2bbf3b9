/*
 * Builds a request from a card id and an ID_EP string, stored by position in a RequestMH53Msg
 * body; getResBodyClass returns ResponseMH53Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH53Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH53Msg;

public class RequestMH53 extends BaseRequest {
    private static final String TAG = "RequestMH53";

    /**
     * 받기적립 저장
     *
     * @param context
     * @param rspcd
     * @param CARD_ID
     * @param ID_EP
     */
    public RequestMH53(Context context, String rspcd, String CARD_ID, String ID_EP) {
        super(context, rspcd);
        // CARD_ID must come first and ID_EP second, to match params[0] and params[1] in
        // setBodyData. Both are Strings, so swapping them would not fail a cast but would store
        // each value in the other's field.
        setBodyData(CARD_ID, ID_EP); // 바디 설정
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody tmpBody = message.getReqMessage().getBody();

        if (tmpBody instanceof RequestMH53Msg) {
            RequestMH53Msg tmp = (RequestMH53Msg) tmpBody;
            tmp.setCARD_ID((String) params[0]);
            tmp.setID_EP((String) params[1]);
        }
    }

    @Override
    protected void setBodyList(ArrayList array) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH53Msg.class;
    }
}
