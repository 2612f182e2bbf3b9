/*
 * Builds an MH85 request carrying an account number, holder, bank code and three balance figures,
 * all written into the body by the constructor; the response body class is ResponseMH85Msg.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH85Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH85Msg;

/**
 * 잔액 정보 등록
 *
 */
public class RequestMH85 extends BaseRequest {

    public RequestMH85(Context context, String tid, String account, String accountHolder, String bankCd, int balance, long balanceCash, int balanceMileage) {
        super(context, tid);
        // Six values go in a fixed order; balance and balanceMileage are boxed to Integer but
        // balanceCash to Long, so each cast in setBodyData must keep the matching type.
        this.setBodyData(account, accountHolder, bankCd, balance, balanceCash, balanceMileage);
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

        if ( body instanceof RequestMH85Msg) {

            RequestMH85Msg msg = (RequestMH85Msg) body;

            msg.setACCOUNT((String) params[0]);
            msg.setACCOUNT_HOLDER((String) params[1]);
            msg.setBANK_CD((String) params[2]);
            msg.setBALANCE((int) params[3]);
            // Cast to long because balanceCash is the one 64-bit balance value here.
            msg.setBALANCE_CASH((long) params[4]);
            msg.setBALANCE_MILEAGE((int) params[5]);

        }

    }

    @Override
    public Class getResBodyClass() {
        return ResponseMH85Msg.class;
    }
}
