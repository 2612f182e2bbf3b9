/*
 * Builds a request whose body carries a card ID, PRE_VRCRD and ORDR_IDXX from the caller, and
 * names ResponseMH101Msg as the reply body class.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH101Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH101Msg;

public class RequestMH101 extends BaseRequest {

	//2. 생성자_메시지 설정
	public RequestMH101(Context context, String jobCode, String cardId, String preVrcrd, String ordrIdxx) {
		super(context, jobCode);
		// Called after super(), when the base class has already built the Message and header, so
		// getMessage() is not null here.
		setBodyData(cardId, preVrcrd, ordrIdxx); 
	}

	@Override
	protected void modifyHeader(Object... objs) {
		
		getMessage().getReqMessage().getHeader();
		
	}

	@Override
	protected void setBodyData(Object... objs) {
		
		ReqMsgBody body = getMessage().getReqMessage().getBody();

		// Any other body type leaves these fields unset.
		if(body instanceof RequestMH101Msg){

			((RequestMH101Msg)body).setCARD_ID((String) objs[0]);
			((RequestMH101Msg)body).setPRE_VRCRD((String) objs[1]);
			((RequestMH101Msg)body).setORDR_IDXX((String) objs[2]);

		}
		
	}

	@Override
	protected void setBodyList(ArrayList list) { } 

	@Override
	public Class getResBodyClass() {
		return ResponseMH101Msg.class;
	}

	
}
