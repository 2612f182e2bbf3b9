/*
 * Builds a request whose body carries five caller strings, which setBodyData copies by position.
 * The header comes entirely from the base constructor. getResBodyClass returns null, so no reply
 * body class is named.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH103Msg;

public class RequestMH103 extends BaseRequest {

	//2. 생성자_메시지 설정
	public RequestMH103(Context context, String jobCode,String idEp, String cardId, String autoCharge, String vcardSEQ, String vcardBalance) {
		super(context, jobCode); 
		setBodyData(idEp, cardId, autoCharge, vcardSEQ, vcardBalance); 

	}

	@Override
	protected void modifyHeader(Object... objs) {
		getMessage().getReqMessage().getHeader();
	}

	@Override
	protected void setBodyData(Object... objs) {
			
		ReqMsgBody body = getMessage().getReqMessage().getBody();

		// Values map by argument position, not by name: vcardSEQ (objs[3]) goes to VCARD_HST_NO
		// and vcardBalance (objs[4]) goes to PRE_VRCRD.
		if(body instanceof RequestMH103Msg){

			((RequestMH103Msg)body).setID_EP((String) objs[0]);
			((RequestMH103Msg)body).setCARD_ID((String) objs[1]);
			((RequestMH103Msg)body).setAUTO_CHARGE((String) objs[2]);
			((RequestMH103Msg)body).setVCARD_HST_NO((String) objs[3]);
			((RequestMH103Msg)body).setPRE_VRCRD((String) objs[4]);		
		}
		
	}

	@Override
	protected void setBodyList(ArrayList list) { } 

	@Override
	public Class getResBodyClass() {
		return null;
	}
	
	
}
