/*
 * Builds a paged query for one card. The constructor passes the card id, the int TYPE, the page
 * number, the rows per page and start and end date strings to setBodyData. setBodyData writes them
 * by position into a RequestMH61Msg body, and getResBodyClass returns ResponseMH61Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH61Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH61Msg;

public class RequestMH61 extends BaseRequest {

    /**
     * 카드 사용윚
     *
     * @param context
     * @param rspcd
     * @param CARD_ID
     * @param TYPE       *0 : 전체, *2: 결제(구매,환불), *3: 충전(충전,자동충전), *4: 교통(버스,택시,KTX)
     * @param PAGE_NO
     * @param PAGE_ROW   * 한페이지에 가져오는 Row 수량
     * @param START_DT
     * @param END_DT
     */
    public RequestMH61(Context context, String rspcd, String CARD_ID, int TYPE, int PAGE_NO, int PAGE_ROW, String START_DT, String END_DT) {
        super(context, rspcd);
        // The three ints are boxed to Integer by the Object varargs, which matches the Integer
        // casts at params[1] to params[3]. For example, TYPE 2, PAGE_NO 1 and PAGE_ROW 20 arrive
        // as Integers 2, 1 and 20, while the two date strings follow at params[4] and params[5].
        setBodyData(CARD_ID, TYPE, PAGE_NO, PAGE_ROW, START_DT, END_DT); // 바디 설정
    }

    @Override
    protected void modifyHeader(Object... params) {
        message.getReqMessage().getHeader();
    }

    @Override
    protected void setBodyData(Object... params) {
        ReqMsgBody tmpBody = message.getReqMessage().getBody();

        if (tmpBody instanceof RequestMH61Msg) {
            RequestMH61Msg tmp = (RequestMH61Msg) tmpBody;
            tmp.setCARD_ID((String) params[0]);
            tmp.setTYPE((Integer) params[1]);
            tmp.setPAGE_NO((Integer) params[2]);
            tmp.setPAGE_ROW((Integer) params[3]);
            tmp.setSTART_DT((String) params[4]);
            tmp.setEND_DT((String) params[5]);
        }
    }

    @Override
    protected void setBodyList(ArrayList array) {

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH61Msg.class;
    }
}
