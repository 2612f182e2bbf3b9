/*
 * Builds a request for one card id whose header always carries delivery code "1". The constructor
 * fills the body with CARD_ID and then calls editHeader(true). The body is filled only when it is
 * a RequestMH34Msg, and getResBodyClass returns ResponseMH34Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestHeader;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH34Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH34Msg;
import kr.co.teltetor.hce.util.log.Logger;

public class RequestMH34 extends BaseRequest {

    /**
     * 카드 삭제
     *
     * @param context
     * @param rspcd
     * @param CARD_ID
     */
    public RequestMH34(Context context, String rspcd, String CARD_ID) {
        super(context, rspcd);
        setBodyData(CARD_ID); // 바디 설정
        // Passing true means every instance gets DLVR_MTD_CD "1"; this constructor never takes the
        // false branch of editHeader.
        editHeader(true); //해더 수정
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody tmpBody = message.getReqMessage().getBody();

        if (tmpBody instanceof RequestMH34Msg) {
            RequestMH34Msg tmp = (RequestMH34Msg) tmpBody;
            tmp.setCARD_ID((String) params[0]);
        }
    }

    @Override
    protected void setBodyList(ArrayList array) {

    }

    /**
     * @param dlvrMtdCd
     */
    protected void editHeader(boolean dlvrMtdCd) {

        if (dlvrMtdCd) {
            // The header is cast to RequestHeader, so a header of another type would throw
            // ClassCastException here.
            RequestHeader tmpHeadr = (RequestHeader) message.getReqMessage().getHeader();
            tmpHeadr.setDLVR_MTD_CD("1");
            message.getReqMessage().setHeader(tmpHeadr);
        }
    }

    @Override
    public Class getResBodyClass() {
        Logger.d("RequestMH34", "getResBodyClass");
        return ResponseMH34Msg.class;
    }
}
