/*
 * Builds a request whose body is filled with twelve strings, including BAL_EP_BEFORE and
 * BAL_EP_AFTER values. No reply body type is named, because getResBodyClass returns null. The
 * constructor passes the strings to setBodyData, which writes each by position.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH23Msg;

/**
 * MH23 요청 전문
 */
public class RequestMH23 extends BaseRequest {

    public RequestMH23(Context context, String msgCd,
                       String algEp, String vkEp, String balEpBefore, String idCenter, String idEp, String ntEp, String rEp,
                       String mlda, String sign3, String balEpAfter, String ordrIdxx, String ntLsam
    ) {
        super(context, msgCd);
        setBodyData(algEp, vkEp, balEpBefore, idCenter, idEp, ntEp, rEp, mlda, sign3, balEpAfter, ordrIdxx, ntLsam);
    }

    @Override
    protected void modifyHeader(Object... params) {
    }

    @Override
    protected void setBodyData(Object... params) {
        // BODY 셋팅
        ReqMsgBody body = message.getReqMessage().getBody();

        // Setting
        if(body instanceof RequestMH23Msg) {
            RequestMH23Msg mh23 = (RequestMH23Msg)body;
            mh23.setALG_EP((String)params[0]);
            mh23.setVK_EP((String)params[1]);
            // BAL_EP_BEFORE comes from index 2 and BAL_EP_AFTER from index 9, with other fields in
            // between. Both positions follow the constructor's argument list, so the two must not
            // be given side by side.
            mh23.setBAL_EP_BEFORE((String)params[2]);
            mh23.setID_CENTER((String)params[3]);
            mh23.setID_EP((String)params[4]);
            mh23.setNT_EP((String) params[5]);
            mh23.setR_EP((String)params[6]);
            mh23.setMLDA((String)params[7]);
            mh23.setSIGN3((String)params[8]);
            mh23.setBAL_EP_AFTER((String)params[9]);
            mh23.setORDR_IDXX((String)params[10]);
            // ntLsam is the last argument, at index 11. Calling setBodyData with fewer than twelve
            // values throws ArrayIndexOutOfBoundsException by this point.
            mh23.setNT_LSAM((String)params[11]);
        }
    }

    @Override
    protected void setBodyList(ArrayList bodyList) {
    }

    @Override
    public Class getResBodyClass() {
        return null;
    }
}
