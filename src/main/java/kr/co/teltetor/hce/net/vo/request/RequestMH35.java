/*
 * Builds a request from a customer id and three string options. setBodyData copies CUST_ID,
 * TYPE_HOLDER, DLVR_MTD_CD and HOLDING_TRANS into a RequestMH35Msg body by position, and
 * getResBodyClass returns ResponseMH35Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH35Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH35Msg;

public class RequestMH35 extends BaseRequest {

    /**
     *회원 조회
     *
     * @param context
     * @param rspcd
     * @param CUST_ID
     * @param TYPE_HOLDER
     * @param DLVR_MTD_CD
     * @param HOLDING_TRANS
     */
    public RequestMH35(Context context, String rspcd, String CUST_ID, String TYPE_HOLDER, String DLVR_MTD_CD, String HOLDING_TRANS) {
        super(context, rspcd);
        // Here DLVR_MTD_CD goes into the body rather than the header, unlike the header field that
        // editHeader sets in RequestMH31 and RequestMH34.
        setBodyData(CUST_ID, TYPE_HOLDER, DLVR_MTD_CD, HOLDING_TRANS); // 바디 설정
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody tmpBody = message.getReqMessage().getBody();

        // If the body is not a RequestMH35Msg, none of the four values is stored and no error is
        // raised.
        if (tmpBody instanceof RequestMH35Msg) {
            RequestMH35Msg tmp = (RequestMH35Msg) tmpBody;
            tmp.setCUST_ID((String) params[0]);
            tmp.setTYPE_HOLDER((String) params[1]);
            tmp.setDLVR_MTD_CD((String) params[2]);
            tmp.setHOLDING_TRANS((String) params[3]);
        }
    }

    @Override
    protected void setBodyList(ArrayList array) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH35Msg.class;
    }
}
