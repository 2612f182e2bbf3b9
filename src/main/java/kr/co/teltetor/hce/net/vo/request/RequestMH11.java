/*
 * Builds a request whose body carries a customer ID, certification session, holder type and IMEI,
 * and names ResponseMH11Msg as the reply body class. The base constructor creates the Message and
 * header. The constructor then copies the four values into the body by position.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH11Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH11Msg;

/************************************************************
 * RequestVO 클래스
 *******************************************************/
public class RequestMH11 extends BaseRequest {

	private static final String	TAG	= "RequestMH11";
	
	//2. 생성자_메시지 설정
	public RequestMH11(Context context, String jobCode, String custID, String certSession, String typeHolder, String imei) {
		super(context, jobCode);
		// The four values land at objs[0] through objs[3], in this order.
		setBodyData(custID, certSession, typeHolder, imei); 
	}

	@Override
	protected void modifyHeader(Object... objs) {
		
		getMessage().getReqMessage().getHeader();
	}

	@Override
	protected void setBodyData(Object... objs) {
		
		ReqMsgBody body = getMessage().getReqMessage().getBody();

		// If the body is not a RequestMH11Msg, nothing is set and no error is raised.
		if(body instanceof RequestMH11Msg){

			((RequestMH11Msg)body).setCUST_ID((String)objs[0]);
			((RequestMH11Msg)body).setCERT_SESSION((String)objs[1]);
			((RequestMH11Msg)body).setTYPE_HOLDER((String)objs[2]);
			((RequestMH11Msg)body).setIMEI((String) objs[3]);
		}
		
	}

	@Override
	protected void setBodyList(ArrayList list) { } 

	@Override
	public Class getResBodyClass() {
		
		return ResponseMH11Msg.class;
	}

	
}
