/*
 * Builds a request from a customer id and a delivery code. The constructor passes both to
 * setBodyData, which writes them by index into a RequestMH36Msg body, and getResBodyClass returns
 * ResponseMH36Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH36Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH36Msg;

public class RequestMH36 extends BaseRequest {
//자물쇠컨트롤

    /**
     * @param context
     * @param rspcd
     * @param CUST_ID
     * @param DLVR_MTD_CD
     */
    public RequestMH36(Context context, String rspcd, String CUST_ID, String DLVR_MTD_CD) {
        super(context, rspcd);
        // Order matters: params[0] is read as CUST_ID and params[1] as DLVR_MTD_CD. Both are
        // Strings, so swapping the arguments swaps the stored fields without any cast failing.
        setBodyData(CUST_ID, DLVR_MTD_CD); // 바디 설정
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody tmpBody = message.getReqMessage().getBody();

        if (tmpBody instanceof RequestMH36Msg) {
            RequestMH36Msg tmp = (RequestMH36Msg) tmpBody;
            tmp.setCUST_ID((String) params[0]);
            tmp.setDLVR_MTD_CD((String)params[1]);
        }
    }

    @Override
    protected void setBodyList(ArrayList array) {

    }


    @Override
    public Class getResBodyClass() {
        return ResponseMH36Msg.class;
    }
}
