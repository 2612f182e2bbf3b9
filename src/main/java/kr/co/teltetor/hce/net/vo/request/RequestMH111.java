/*
 * Builds a request whose body holds two caller strings stored as OUT1 and OUT2, and names
 * ResponseMH111Msg as the reply body class.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH111Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH111Msg;

public class RequestMH111 extends BaseRequest {

	//2. 생성자_메시지 설정
	public RequestMH111(Context context, String jobCode, String out1, String out2) {
		super(context, jobCode);
		// out1 goes to objs[0] and OUT1; out2 goes to objs[1] and OUT2.
		setBodyData(out1,out2); 
		
	}

	@Override
	protected void modifyHeader(Object... objs) {
		
		// Only reads the header, so it stays as the base constructor set it.
		getMessage().getReqMessage().getHeader();

	}

	@Override
	protected void setBodyData(Object... objs) {	// Request 전문 추가 변수
		
		ReqMsgBody body = getMessage().getReqMessage().getBody();
	
		if(body instanceof RequestMH111Msg){
			((RequestMH111Msg)body).setOUT1((String) objs[0]);
			((RequestMH111Msg)body).setOUT2((String) objs[1]);
		}
		
	}

	@Override
	protected void setBodyList(ArrayList list) { }  

	@Override
	public Class getResBodyClass() {
		return ResponseMH111Msg.class;
	}


}
