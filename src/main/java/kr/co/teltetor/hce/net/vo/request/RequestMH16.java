/*
 * Builds a request whose body carries a card id and a CERT_SESSION value, names ResponseMH16Msg as
 * the reply body type, and can have its header switched by a boolean. The constructor sets the
 * body first and then calls editHeader on the message the superclass built.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestHeader;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH16Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH16Msg;

/**
 * 계좌 발급 요청 전문
 */
public class RequestMH16 extends BaseRequest {

    public RequestMH16(Context context, String msgCd, String cardId, String certSession, boolean requstPush) {
        super(context, msgCd);
        setBodyData(cardId, certSession);
        editHeader(requstPush);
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
        if(body instanceof RequestMH16Msg) {
            RequestMH16Msg mh16 = (RequestMH16Msg)body;
            mh16.setCARD_ID((String)params[0]); // 카드 ID
            mh16.setCERT_SESSION((String)params[1]); //  CERT_SESSION
        }

    }

    /**
     * 발급 결과 수신방식 변경 (Push 수신 요청시)
     */
    protected void editHeader(boolean isRequestPush) {
        // When the flag is true, DLVR_MTD_CD is set to "1" and the header is stored back. When it
        // is false, the header stays as the superclass made it.
        if(isRequestPush) {
            // Unlike the body, the header is cast without a type check, so a header that is not a
            // RequestHeader throws ClassCastException here.
            RequestHeader header = (RequestHeader) message.getReqMessage().getHeader();
            header.setDLVR_MTD_CD("1");
            message.getReqMessage().setHeader(header);
        }
    }

    @Override
    protected void setBodyList(ArrayList bodyList) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH16Msg.class;
    }
}
