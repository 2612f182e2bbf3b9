/*
 * Builds a request whose body is filled with ten strings, from ALG_EP through ORDR_IDXX, and names
 * ResponseMH22Msg as the reply body type. The constructor passes them to setBodyData, which writes
 * each by its index. modifyHeader leaves the header untouched.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH22Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH22Msg;

/**
 * MH22 요청 전문
 */
public class RequestMH22 extends BaseRequest {

    public RequestMH22(Context context, String msgCd,
                       String algEp, String vkEp, String balEp, String idCenter, String idEp, String ntEp, String rEp,
                       String mlda, String sign1, String ordrIdxx
    ) {
        super(context, msgCd);
        setBodyData(algEp, vkEp, balEp, idCenter, idEp, ntEp, rEp, mlda, sign1, ordrIdxx);
    }

    @Override
    protected void modifyHeader(Object... params) {
    }

    @Override
    protected void setBodyData(Object... params) {
        // BODY 셋팅
        ReqMsgBody body = message.getReqMessage().getBody();

        // Setting
        if(body instanceof RequestMH22Msg) {
            RequestMH22Msg mh22 = (RequestMH22Msg)body;
            // All ten parameters are strings, so the compiler cannot catch a swapped pair. Each
            // setter's index must match the constructor's argument order, which runs from 0 for
            // algEp to 9 for ordrIdxx.
            mh22.setALG_EP((String)params[0]);
            mh22.setVK_EP((String)params[1]);
            mh22.setBAL_EP((String)params[2]);
            mh22.setID_CENTER((String)params[3]);
            mh22.setID_EP((String)params[4]);
            mh22.setNT_EP((String) params[5]);
            mh22.setR_EP((String)params[6]);
            mh22.setMLDA((String)params[7]);
            mh22.setSIGN1((String)params[8]);
            mh22.setORDR_IDXX((String)params[9]);
        }
    }

    @Override
    protected void setBodyList(ArrayList bodyList) {
    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH22Msg.class;
    }
}
