/*
 * Builds a request whose body holds a single card ID and names ResponseMH102Msg as the reply body
 * class. All header values come from the base constructor.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH102Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH102Msg;

public class RequestMH102 extends BaseRequest {

	//2. 생성자_메시지 설정
	public RequestMH102(Context context, String jobCode, String cardId) {
		super(context, jobCode); 
		setBodyData(cardId); 
	}

	@Override
	protected void modifyHeader(Object... objs) {
		// Only reads the header and changes nothing, so it keeps what the base constructor set.
		getMessage().getReqMessage().getHeader();
	}
	
	@Override
	protected void setBodyData(Object... objs) {
		ReqMsgBody body = getMessage().getReqMessage().getBody();

		if(body instanceof RequestMH102Msg){
			((RequestMH102Msg)body).setCARD_ID((String) objs[0]);
		}
		
	}

	@Override
	protected void setBodyList(ArrayList list) { } 

	@Override
	public Class getResBodyClass() {
		return ResponseMH102Msg.class;
	}
	
	

	
}
