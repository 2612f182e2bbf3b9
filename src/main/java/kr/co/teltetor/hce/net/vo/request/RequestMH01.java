/*
 * Builds a request whose body carries six caller strings plus a fixed crypto version of "1". The
 * base constructor first creates the Message and header, which also advances the stored
 * transaction index. getResBodyClass returns null.
 */
package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.RequestMH01Msg;

public class RequestMH01 extends BaseRequest {

	//2. 생성자_메시지 설정
	public RequestMH01(Context context, String jobCode, String isInit, String pushId, String os,
			String appVer, String model, String imei) {
		super(context, jobCode);
		// Runs after super(), so getMessage() already holds the Message. The argument order here
		// must match the objs indices read in setBodyData.
		setBodyData(isInit, pushId, os, appVer, model, imei); 
	}

	@Override
	protected void modifyHeader(Object... objs) {
		
		getMessage().getReqMessage().getHeader();
		
	}
	
	@Override
	protected void setBodyData(Object... objs) {

		ReqMsgBody body = getMessage().getReqMessage().getBody();
	
		// If the body is any other type, every field stays unset and no error is raised.
		if(body instanceof RequestMH01Msg){
			
			((RequestMH01Msg)body).setIS_INIT((String) objs[0]); 	// 초기여부
			((RequestMH01Msg)body).setPUSH_ID((String) objs[1]); 	// 푸시 ID
			((RequestMH01Msg)body).setOS((String) objs[2]);		 	// OS
			((RequestMH01Msg)body).setAPP_VER((String) objs[3]); 	// APP 버전
			((RequestMH01Msg)body).setMODEL((String) objs[4]);   	// 모델
			((RequestMH01Msg)body).setCRYPTO_VER("1");				// 암호버전
			((RequestMH01Msg)body).setIMEI((String) objs[5]);  		// IMEI 번호
		}
		
	}

	@Override
	protected void setBodyList(ArrayList list) { }

	@Override
	public Class getResBodyClass() {
		
		return null;
	}

	
}
