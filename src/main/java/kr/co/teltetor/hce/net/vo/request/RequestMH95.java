/*
 * Builds an MH95 request whose body carries a card id string; it reports no response body class.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH95Msg;

/**
 * 사용자 카드정보 조회 요청
 *
 */
public class RequestMH95 extends BaseRequest {

    public RequestMH95(Context context, String tid, String cardId) {
        super(context, tid);
        // Called after super(context, tid) since setBodyData reads the inherited message field;
        // cardId becomes params[0].
        this.setBodyData(cardId);
    }

    @Override
    protected void modifyHeader(Object... params) {

    }

    @Override
    protected void setBodyList(ArrayList items) {

    }

    @Override
    protected void setBodyData(Object... params) {

        ReqMsgBody body = message.getReqMessage().getBody();

        if ( body instanceof RequestMH95Msg) {

            RequestMH95Msg msg = (RequestMH95Msg) body;

            msg.setCARD_ID((String) params[0]);

        }


    }

    @Override
    public Class getResBodyClass() {
        // Null: this request names no response body class.
        return null;
    }
}
