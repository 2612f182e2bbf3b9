/*
 * Builds a request whose body holds a card ID and ORDR_IDXX, and names ResponseMH113Msg as the
 * reply body class.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH113Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH113Msg;

public class RequestMH113 extends BaseRequest {

	//2. 생성자_메시지 설정
	public RequestMH113(Context context, String jobCode, String cardId, String orderIndex) {
		super(context, jobCode); 
		// cardId becomes objs[0] and orderIndex becomes objs[1]; setBodyData relies on this order.
		setBodyData(cardId, orderIndex); 
	}

	@Override
	protected void modifyHeader(Object... objs) {
		getMessage().getReqMessage().getHeader();
	}
	 
	@Override 
	protected void setBodyData(Object... objs) {
		ReqMsgBody body = getMessage().getReqMessage().getBody();

		// If the body is another type, both fields stay unset.
		if(body instanceof RequestMH113Msg){
			((RequestMH113Msg)body).setCARD_ID((String) objs[0]);
			((RequestMH113Msg)body).setORDR_IDXX((String) objs[1]);
		}
		
	}

	@Override 
	protected void setBodyList(ArrayList list) { } 

	@Override
	public Class getResBodyClass() {
		return ResponseMH113Msg.class;
	}
	
	

	
}
