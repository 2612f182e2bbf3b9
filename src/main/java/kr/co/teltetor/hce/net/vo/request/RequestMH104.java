/*
 * Builds a request whose body carries seven caller strings: an ID_EP, card ID, PRE_VRCRD, nickname
 * and three auto-charge settings. The base constructor builds the Message and header first, then
 * setBodyData copies the values by position. getResBodyClass returns null.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH104Msg;

public class RequestMH104 extends BaseRequest {

	//2. 생성자_메시지 설정
	public RequestMH104(Context context, String jobCode, String idEp, String cardId, String preVrcrd, String cardNick, String autoCharge, String minBanlance, String chgAmt) {
		super(context, jobCode);
		// The seven values map to objs[0] through objs[6]. Adding a parameter means updating both
		// this call and the index reads below.
		setBodyData(idEp, cardId, preVrcrd, cardNick, autoCharge, minBanlance, chgAmt); 
	}

	@Override
	protected void modifyHeader(Object... objs) {
		getMessage().getReqMessage().getHeader();

	}

	@Override
	protected void setBodyData(Object... objs) {
		
		ReqMsgBody body = getMessage().getReqMessage().getBody();
	
		// Non-matching body types are skipped without error.
		if(body instanceof RequestMH104Msg){
			((RequestMH104Msg)body).setID_EP((String) objs[0]);
			((RequestMH104Msg)body).setCARD_ID((String) objs[1]);
			((RequestMH104Msg)body).setPRE_VRCRD((String)objs[2]);		
			((RequestMH104Msg)body).setCARD_NICKNAME((String)objs[3]);
			((RequestMH104Msg)body).setAUTO_CHARGE((String)objs[4]);
			((RequestMH104Msg)body).setMINIMUM_BALANCE((String)objs[5]);
			((RequestMH104Msg)body).setCHARGE_AMOUNT((String)objs[6]);
		}
		
	}

	@Override
	protected void setBodyList(ArrayList list) { }

	@Override
	public Class getResBodyClass() {
		return null;
	}


}
