/*
 * Builds a request whose body carries NT_EP, a count, TR_DTTM, an APDU result and a list of
 * ApduCommand items, and names ResponseMH21Msg as the reply body type. The constructor fills the
 * single fields through setBodyData, then hands the list to setBodyList. Each step checks the body
 * type on its own.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH21Msg;
import kr.co.teltetor.hce.net.vo.request.msg.item.ApduCommand;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH21Msg;

/**
 * 카드 명령 전달 (MH21)
 */
public class RequestMH21 extends BaseRequest {

    public RequestMH21(Context context, String msgCd,
                       String ntEp, int count, String trDttm, String apduResult, ArrayList<ApduCommand> apduCommandList) {
        super(context, msgCd);
        setBodyData(ntEp, count, trDttm, apduResult);
        setBodyList(apduCommandList);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        // BODY 셋팅
        ReqMsgBody body = message.getReqMessage().getBody();

        // Setting
        if(body instanceof RequestMH21Msg) {
            RequestMH21Msg mh21 = (RequestMH21Msg)body;
            mh21.setNT_EP((String)params[0]);
            // count is boxed by the varargs call, so 3 arrives as Integer 3. Nothing here checks
            // it against the size of the command list.
            mh21.setCOUNT((Integer)params[1]);
            mh21.setTR_DTTM((String)params[2]);
            mh21.setAPDU_RESULT((String)params[3]);
        }
    }

    @Override
    protected void setBodyList(ArrayList bodyList) {
        // BODY 셋팅
        ReqMsgBody body = message.getReqMessage().getBody();

        // Setting
        if(body instanceof RequestMH21Msg) {
            RequestMH21Msg mh21 = (RequestMH21Msg)body;
            // The list is passed to the setter as received, with no null or size check.
            mh21.setAPDU_COMMAND(bodyList);
        }
    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH21Msg.class;
    }
}
