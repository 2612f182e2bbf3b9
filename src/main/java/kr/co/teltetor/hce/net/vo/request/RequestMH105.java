/*
 * Builds a request whose body holds one ID_EP value and names ResponseMH105Msg as the reply body
 * class.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH105Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH105Msg;

public class RequestMH105 extends BaseRequest {

	//2. 생성자_메시지 설정
	public RequestMH105(Context context, String jobCode, String idEp) {
		super(context, jobCode); 
		// getMessage() is usable here only because super() has already created the Message and set
		// its header.
		setBodyData(idEp); 

	}

	@Override
	protected void modifyHeader(Object... objs) {
		getMessage().getReqMessage().getHeader();
	}

	@Override
	protected void setBodyData(Object... objs) {
		ReqMsgBody body = getMessage().getReqMessage().getBody();

		// If the body is another type, ID_EP stays unset.
		if(body instanceof RequestMH105Msg){

			((RequestMH105Msg)body).setID_EP((String) objs[0]);
		}
		
	}

	@Override
	protected void setBodyList(ArrayList list) { } 

	@Override
	public Class getResBodyClass() {
		return ResponseMH105Msg.class;
	}
	
	
}
