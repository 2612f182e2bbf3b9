/*
 * Builds a request message from card details. The constructor lets the base class set up the
 * message, fills the body by position through setBodyData, and then may set the header's delivery
 * code through editHeader. Body fields are set only when the message body is a RequestMH31Msg.
 * getResBodyClass names ResponseMH31Msg as the class for the reply body.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestHeader;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH31Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH31Msg;
import kr.co.teltetor.hce.util.log.Logger;

public class RequestMH31 extends BaseRequest {

    /**
     * 카드 신청
     *
     * @param context
     * @param rspcd
     * @param CARD_ID
     * @param CMPY_CD
     * @param CARD_NO
     * @param VDT
     * @param BIRTH
     * @param PWD
     * @param CVV
     * @param dlvrYN
     * @param LENGTH
     */
    public RequestMH31(Context context, String rspcd, String CARD_ID, String CMPY_CD, String CARD_NO, String VDT, String BIRTH, String PWD, String CVV, boolean dlvrYN, String LENGTH) {
        super(context, rspcd);
        // The eight strings go in a fixed order, params[0] CARD_ID through params[7] LENGTH, and
        // setBodyData reads them back by index. All eight are Strings, so reordering either side
        // swaps fields without any cast failing.
        setBodyData(CARD_ID, CMPY_CD, CARD_NO, VDT, BIRTH, PWD, CVV, LENGTH); // 바디 설정
        editHeader(dlvrYN);//해더에 배송여부 설정
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody tmpBody = message.getReqMessage().getBody();

        // A body of any other type is skipped, which leaves every field unset without an error.
        if (tmpBody instanceof RequestMH31Msg) {
            RequestMH31Msg tmp = (RequestMH31Msg) tmpBody;
            tmp.setCARD_ID((String) params[0]);
            tmp.setCMPY_CD((String) params[1]);
            tmp.setCARD_NO((String) params[2]);
            tmp.setVDT((String) params[3]);
            tmp.setBIRTH((String) params[4]);
            tmp.setPWD((String) params[5]);
            tmp.setCVV((String) params[6]);
            tmp.setLENGTH((String) params[7]);
        }
    }

    @Override
    protected void setBodyList(ArrayList array) {

    }

    /**
     * @param dlvrMtdCd
     */
    protected void editHeader(boolean dlvrMtdCd) {

        // With dlvrYN false the header is left as it is; with true, DLVR_MTD_CD becomes "1" and
        // the header is stored back.
        if (dlvrMtdCd) {
            RequestHeader tmpHeadr = (RequestHeader) message.getReqMessage().getHeader();
            tmpHeadr.setDLVR_MTD_CD("1");
            message.getReqMessage().setHeader(tmpHeadr);
        }
    }

    @Override
    public Class getResBodyClass() {
        Logger.d("RequestMH31", "getResBodyClass");
        return ResponseMH31Msg.class;
    }
}
