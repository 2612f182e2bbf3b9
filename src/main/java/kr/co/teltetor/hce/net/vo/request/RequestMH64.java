/*
 * Builds a request from three strings, HCODE, SEND_USR and ID_EP, which setBodyData writes into a
 * RequestMH64Msg body in that order; getResBodyClass returns ResponseMH64Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH64Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH64Msg;

public class RequestMH64 extends BaseRequest {

    /**
     * 선물 구매 및 전송
     *
     * @param context
     * @param rspcd
     * @param HCODE
     * @param SEND_USR
     * @param ID_EP
     */
    public RequestMH64(Context context, String rspcd, String HCODE, String SEND_USR, String ID_EP) {
        super(context, rspcd);
        // The argument order must match params[0] to params[2]. All three are Strings, so a swap
        // would store values in the wrong fields rather than fail.
        setBodyData(HCODE, SEND_USR, ID_EP); // 바디 설정
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody tmpBody = message.getReqMessage().getBody();

        if (tmpBody instanceof RequestMH64Msg) {
            RequestMH64Msg tmp = (RequestMH64Msg) tmpBody;
            tmp.setHCODE((String) params[0]);
            tmp.setSEND_USR((String) params[1]);
            tmp.setID_EP((String) params[2]);
        }
    }

    @Override
    protected void setBodyList(ArrayList array) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH64Msg.class;
    }
}
