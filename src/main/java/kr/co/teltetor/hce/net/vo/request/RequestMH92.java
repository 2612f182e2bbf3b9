/*
 * Builds an MH92 paging request: the body gets a page number and a rows-per-page count, and the
 * response body class is ResponseMH92Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH92Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH92Msg;

/**
 * 이용권 구매 가능 티켓 조회
 *
 */
public class RequestMH92 extends BaseRequest {

    public RequestMH92(Context context, String tid, int pageNo, int pageRow) {
        super(context, tid);
        // Both ints are boxed to Integer, so swapping them would still pass the casts but send the
        // wrong values, e.g. pageNo 1 and pageRow 20 would arrive as page 20 with 1 row.
        this.setBodyData(pageNo, pageRow);
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();

    }

    @Override
    protected void setBodyList(ArrayList items) {

    }

    @Override
    protected void setBodyData(Object... params) {

        ReqMsgBody body = message.getReqMessage().getBody();

        if ( body instanceof RequestMH92Msg) {

            RequestMH92Msg msg = (RequestMH92Msg) body;

            msg.setPAGE_NO((int) params[0]);
            msg.setPAGE_ROW((int) params[1]);

        }

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH92Msg.class;
    }
}
