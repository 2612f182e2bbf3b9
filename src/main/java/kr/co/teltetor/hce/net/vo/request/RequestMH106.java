/*
 * Builds a request whose body carries an ID_EP and three auto-charge settings, with no card ID.
 * setBodyData copies the values by position, and getResBodyClass returns null.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH106Msg;

public class RequestMH106 extends BaseRequest {

	//2. 생성자_메시지 설정
	public RequestMH106(Context context, String jobCode, String idEp, String autoCharge, String minimumBanlance, String chargeAmount) {
		super(context, jobCode); 
		// The base constructor has already advanced the stored transaction index by one, so each
		// new instance takes a fresh index even if it is never sent.
		setBodyData(idEp, autoCharge, minimumBanlance, chargeAmount); 

	}

	@Override
	protected void modifyHeader(Object... objs) {
		getMessage().getReqMessage().getHeader();
	}

	@Override
	protected void setBodyData(Object... objs) {
		ReqMsgBody body = getMessage().getReqMessage().getBody();

		if(body instanceof RequestMH106Msg){

			((RequestMH106Msg)body).setID_EP((String) objs[0]);
			((RequestMH106Msg)body).setAUTO_CHARGE((String) objs[1]);		
			((RequestMH106Msg)body).setMINIMUM_BALANCE((String) objs[2]);		
			((RequestMH106Msg)body).setCHARGE_AMOUNT((String) objs[3]);		
			
		}
		
	}

	@Override
	protected void setBodyList(ArrayList list) { } 

	@Override
	public Class getResBodyClass() {
		return null;
	}
	
	
}
