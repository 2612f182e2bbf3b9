/*
 * Builds a request whose body holds an ID_EP and a card ID, and names ResponseMH108Msg as the
 * reply body class.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH108Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH108Msg;

public class RequestMH108 extends BaseRequest {

	//2. 생성자_메시지 설정
	public RequestMH108(Context context, String jobCode, String idEp, String cardId) {
		super(context, jobCode); 
		// Runs after super(), which has already built the Message and header that this method
		// writes into. idEp becomes objs[0] and cardId becomes objs[1].
		setBodyData(idEp, cardId); 

	}

	@Override
	protected void modifyHeader(Object... objs) {
		getMessage().getReqMessage().getHeader();
	}

	@Override
	protected void setBodyData(Object... objs) {
		ReqMsgBody body = getMessage().getReqMessage().getBody();

		// Other body types are left untouched.
		if(body instanceof RequestMH108Msg){

			((RequestMH108Msg)body).setID_EP((String) objs[0]);		
			((RequestMH108Msg)body).setCARD_ID((String) objs[1]);
			
		}
		
	}

	@Override
	protected void setBodyList(ArrayList list) { } 

	@Override
	public Class getResBodyClass() {
		
		return ResponseMH108Msg.class;
	}
	
	
}
