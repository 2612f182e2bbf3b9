/*
 * Builds an MH87 request that carries a count and a list of ApduLogItem entries: the constructor
 * writes the count through setBodyData, then the list through setBodyList, and no response body
 * class is reported.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH87Msg;
import kr.co.teltetor.hce.net.vo.request.msg.item.ApduLogItem;

/**
 * APDU 로그 전송
 *
 */
public class RequestMH87 extends BaseRequest {

    public RequestMH87(Context context, String tid, int count, ArrayList<ApduLogItem> items) {
        super(context, tid);
        this.setBodyData(count);
        // The count is passed on its own and is not derived from items, so the caller must supply
        // matching values.
        this.setBodyList(items);
    }

    @Override
    protected void modifyHeader(Object... params) {

    }

    @Override
    protected void setBodyList(ArrayList items) {

        ReqMsgBody body = message.getReqMessage().getBody();

        if ( body instanceof RequestMH87Msg ) {

            RequestMH87Msg msg = (RequestMH87Msg) body;

            msg.setLIST(items);

        }

    }

    @Override
    protected void setBodyData(Object... params) {

        ReqMsgBody body = message.getReqMessage().getBody();

        if ( body instanceof RequestMH87Msg ) {

            RequestMH87Msg msg = (RequestMH87Msg) body;

            msg.setCOUNT((int) params[0]);

        }
    }

    @Override
    public Class getResBodyClass() {
        return null;
    }
}
