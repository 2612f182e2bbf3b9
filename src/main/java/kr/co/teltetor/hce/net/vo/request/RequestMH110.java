/*
 * Builds a request whose body holds only ORDR_IDXX, and names ResponseMH110Msg as the reply body
 * class.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH110Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH110Msg;

public class RequestMH110 extends BaseRequest {

	//2. 생성자_메시지 설정
	public RequestMH110(Context context, String jobCode, String ordrIdxx) {
		super(context, jobCode);
		// Called after super(), so the Message and its header already exist.
		setBodyData(ordrIdxx); 
		
	}

	@Override
	protected void modifyHeader(Object... objs) {
		
		getMessage().getReqMessage().getHeader();

	}

	@Override
	protected void setBodyData(Object... objs) {	// Request 전문 추가 변수
		
		ReqMsgBody body = getMessage().getReqMessage().getBody();
	
		// Other body types leave ORDR_IDXX unset without error.
		if(body instanceof RequestMH110Msg){
			((RequestMH110Msg)body).setORDR_IDXX((String) objs[0]);
		}
		
	}

	@Override
	protected void setBodyList(ArrayList list) { }

	@Override
	public Class getResBodyClass() {
		// Reply bodies for this request are described by ResponseMH110Msg.
		return ResponseMH110Msg.class;
	}

}
