/*
 * Builds a request whose body carries a card ID, ORDR_IDXX, a track string and three auto-charge
 * settings. The base constructor builds the Message and header first. setBodyData then copies the
 * six arguments by position, and getResBodyClass names ResponseMH107Msg for the reply.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH107Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH107Msg;

public class RequestMH107 extends BaseRequest {

	//2. 생성자_메시지 설정
	public RequestMH107(Context context, String jobCode, String cardId, String orderIdx, String encTrack,  String autoCharge, String minBanlance, String chgAmt) {
		super(context, jobCode); 
		// The argument order must match the objs indices read in setBodyData.
		setBodyData(cardId, orderIdx, encTrack, autoCharge, minBanlance, chgAmt); 
	}

	@Override
	protected void modifyHeader(Object... objs) {
		getMessage().getReqMessage().getHeader();
	}
	
	@Override
	protected void setBodyData(Object... objs) {
		ReqMsgBody body = getMessage().getReqMessage().getBody();

		// encTrack is stored exactly as given through setENC_TRACK2DATA; nothing in this class
		// transforms it.
		if(body instanceof RequestMH107Msg){
			((RequestMH107Msg)body).setCARD_ID((String) objs[0]);
			((RequestMH107Msg)body).setORDR_IDXX((String) objs[1]);
			((RequestMH107Msg)body).setENC_TRACK2DATA((String)objs[2]);
			((RequestMH107Msg)body).setAUTO_CHARGE((String)objs[3]);
			((RequestMH107Msg)body).setMINIMUM_BALANCE((String)objs[4]);
			((RequestMH107Msg)body).setCHARGE_AMOUNT((String)objs[5]);
			
		}
		
	}

	@Override
	protected void setBodyList(ArrayList list) { } 

	@Override
	public Class getResBodyClass() {
		return ResponseMH107Msg.class;
	}
	
	
}
