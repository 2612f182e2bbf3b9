/*
 * Builds a request whose body holds one ID_EP value. getResBodyClass returns null, so no reply
 * body class is named.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH112Msg;

public class RequestMH112 extends BaseRequest {

	//2. 생성자_메시지 설정
	public RequestMH112(Context context, String jobCode, String idEp) {
		super(context, jobCode);
		// Runs after super(), which has already built the Message and header.
		setBodyData(idEp); 
		
	}

	@Override
	protected void modifyHeader(Object... objs) {
		
		getMessage().getReqMessage().getHeader();

	}

	@Override
	protected void setBodyData(Object... objs) {	// Request 전문 추가 변수
		
		ReqMsgBody body = getMessage().getReqMessage().getBody();
	
		// Other body types leave ID_EP unset.
		if(body instanceof RequestMH112Msg){
			((RequestMH112Msg)body).setID_EP((String) objs[0]);
		}
		
	}

	@Override
	protected void setBodyList(ArrayList list) { }  

	@Override
	public Class getResBodyClass() {
		return null;
	}


}
