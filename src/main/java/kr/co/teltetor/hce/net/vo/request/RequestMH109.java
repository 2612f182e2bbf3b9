/*
 * Builds a request whose body holds twelve caller strings about a card, including number,
 * validity, password, CVV, nickname and auto-charge settings. It follows the RequestMH100 layout
 * without ORDR_IDXX, so each value after LENGTH sits one index lower. getResBodyClass returns
 * null.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH109Msg;

public class RequestMH109 extends BaseRequest {

	//2. 생성자_메시지 설정
	public RequestMH109(Context context, String jobCode, String cardId, String cmpyCd, String cardNo, String vdt, String birth, String pwd, String cvv,  String length, String cardNick, String autoCharge, String minBanlance, String chgAmt) {
		super(context, jobCode);
		// For example, cardNick is the ninth argument and is read as objs[8], where RequestMH100
		// reads the nickname from objs[9].
		setBodyData(cardId, cmpyCd, cardNo, vdt, birth, pwd, cvv, length, cardNick, autoCharge, minBanlance, chgAmt);
	}

	@Override
	protected void modifyHeader(Object... objs) {
		
		getMessage().getReqMessage().getHeader();

	}

	@Override
	protected void setBodyData(Object... objs) {	// Request 전문 추가 변수
		
		ReqMsgBody body = getMessage().getReqMessage().getBody();
	
		// Each entry is cast to String. A wrong type throws ClassCastException, and a missing
		// entry throws ArrayIndexOutOfBoundsException.
		if(body instanceof RequestMH109Msg){
			((RequestMH109Msg)body).setCARD_ID((String) objs[0]);
			((RequestMH109Msg)body).setCMPY_CD((String)objs[1]);
			((RequestMH109Msg)body).setCARD_NO((String)objs[2]);
			((RequestMH109Msg)body).setVDT((String)objs[3]);
			((RequestMH109Msg)body).setBIRTH((String)objs[4]);
			((RequestMH109Msg)body).setPWD((String)objs[5]);
			((RequestMH109Msg)body).setCVV((String)objs[6]);
			((RequestMH109Msg)body).setLENGTH((String)objs[7]);
			((RequestMH109Msg)body).setCARD_NICKNAME((String)objs[8]);
			((RequestMH109Msg)body).setAUTO_CHARGE((String)objs[9]);
			((RequestMH109Msg)body).setMINIMUM_BALANCE((String)objs[10]);
			((RequestMH109Msg)body).setCHARGE_AMOUNT((String)objs[11]);
		}
		
	}

	@Override
	protected void setBodyList(ArrayList list) { }

	@Override
	public Class getResBodyClass() {
		return null;
	}


}
