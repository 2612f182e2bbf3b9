/*
 * Builds a request whose body holds thirteen caller strings about a card, including number,
 * validity, password, CVV and auto-charge settings. The base constructor creates the Message and
 * header first. The constructor then passes its arguments straight to setBodyData, which copies
 * them by position. getResBodyClass names ResponseMH100Msg as the reply body class.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH100Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH100Msg;

public class RequestMH100 extends BaseRequest {

	//2. 생성자_메시지 설정

	public RequestMH100(Context context, String jobCode, String cardId, String cmpyCd, String cardNo, String vdt, String birth, String pwd, String cvv,  String length,String orderIdx, String cardNick, String autoCharge, String minBanlance, String chgAmt) {
		super(context, jobCode);
		// This order fixes the index where each value lands. For example, chgAmt is the thirteenth
		// argument and is read as objs[12].
		setBodyData(cardId, cmpyCd, cardNo, vdt, birth, pwd, cvv, length, orderIdx, cardNick, autoCharge, minBanlance, chgAmt);
	}

	@Override
	protected void modifyHeader(Object... objs) {
		
		getMessage().getReqMessage().getHeader();

	}

	@Override
	protected void setBodyData(Object... objs) {	// Request 전문 추가 변수
		
		ReqMsgBody body = getMessage().getReqMessage().getBody();
	
		// Each objs entry is cast to String. A non-String value would throw ClassCastException,
		// while null passes through the cast unchanged.
		if(body instanceof RequestMH100Msg){
			((RequestMH100Msg)body).setCARD_ID((String) objs[0]);
			((RequestMH100Msg)body).setCMPY_CD((String)objs[1]);
			((RequestMH100Msg)body).setCARD_NO((String)objs[2]);
			((RequestMH100Msg)body).setVDT((String)objs[3]);
			((RequestMH100Msg)body).setBIRTH((String)objs[4]);
			((RequestMH100Msg)body).setPWD((String)objs[5]);
			((RequestMH100Msg)body).setCVV((String)objs[6]);
			((RequestMH100Msg)body).setLENGTH((String)objs[7]);
			((RequestMH100Msg)body).setORDR_IDXX((String)objs[8]);
			((RequestMH100Msg)body).setCARD_NICKNAME((String)objs[9]);
			((RequestMH100Msg)body).setAUTO_CHARGE((String)objs[10]);
			((RequestMH100Msg)body).setMINIMUM_BALANCE((String)objs[11]);
			((RequestMH100Msg)body).setCHARGE_AMOUNT((String)objs[12]);
		}
		
	}

	@Override
	protected void setBodyList(ArrayList list) { }

	@Override
	public Class getResBodyClass() {
		return ResponseMH100Msg.class;
	}


}
