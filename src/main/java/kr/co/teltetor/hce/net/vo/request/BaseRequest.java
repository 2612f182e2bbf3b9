package kr.co.teltetor.hce.net.vo.request;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import kr.co.teltetor.crypto.LotsCrypto;
import kr.co.teltetor.hce.manager.PreferenceManager;
import kr.co.teltetor.hce.net.protocol.Message;
import kr.co.teltetor.hce.net.vo.request.msg.RequestHeader;
import kr.co.teltetor.hce.util.DateUtil;
import kr.co.teltetor.hce.util.DeviceUtil;
import kr.co.teltetor.hce.util.log.Logger;

/************************************************************
 * RequestVO 클래스
 *******************************************************/
public abstract class BaseRequest {
	
	/**
	 * Tag passed to Logger for messages from this class.
	 */
	private static final String TAG = "BaseRequest";		// 로그용 태그 생성
	
	// 1. 멤버변수 선언
	protected Message message = null; 				// Request 메시지 생성용
	protected Context context = null;
	 
	// 2. 생성자
	protected BaseRequest(Context context, String jobCode) {
		
		// The context must be stored before makeHeader runs, because makeHeader reads assets and
		// preferences through it.
		this.context = context;
		
		// Request 메시지 생성 
		message = new Message(jobCode);
		
		// 생성자 함수 내에서 기본 헤더 값 설정
		makeHeader(jobCode);							
	} 
	
	/**
	 * Builds the common header once per request. Every call uses up one transaction index, so a
	 * request that is built but never sent still advances the stored counter.
	 */
	private void makeHeader(String jobCode) {

		int keyVer;
		
		AssetManager am = context.getAssets();

		try {
			// 키 버전 파일에서 키 버전을 읽음
			InputStream keyVerStream = am.open("LOTS_03_00_00.vfd");
			try {
				keyVer = Integer.parseInt(LotsCrypto.getKeyVersionBin(getBytes( keyVerStream ), DeviceUtil.getDeviceUUID(context, true) ));
			} finally {
				keyVerStream.close();
			}
			
		} catch (IOException e) {
			Logger.d(TAG, "IOException =["+e.getMessage()+"]");
			// If the key version file cannot be opened, the header carries key version 0.
			keyVer = 0;
		}

		// 전문 헤더 설정
		
		// Request 전문 Header 생성
		RequestHeader header = new RequestHeader();		
		
		// Request 전문 각각의 필드 값 설정
		header.setJOBCODE( jobCode );						
		header.setCRYPTO("1");
		header.setKEY_VERSION(keyVer);
		header.setUUID( DeviceUtil.getDeviceUUID(context, true) );

		// PreferenceManager.setKeyTransIndex 에서 거래 인덱스를 1씩 증가
		int iIndx = PreferenceManager.getKeyTransIndex(context); 

		// The stored index is advanced before the header takes the old value. A stored 5 is sent
		// as 5 and 6 is left for the next request.
		PreferenceManager.setKeyTransIndex(context, iIndx + 1);
		header.setTRANS_INDEX(iIndx);										// 거래 인덱스
		
		// Fourteen digits, from the year down to the seconds.
		header.setTRANS_TIME(DateUtil.getCurDateTime("yyyyMMddHHmmss"));	// 현재 일자/시각
		header.setDLVR_MTD_CD(PreferenceManager.getKeyDlvrMtdCd(context));

		// 전문 메시지에 헤더 추가
		message.getReqMessage().setHeader(header);
	}
	
	/**
	 * Reads the stream to its end in 1024-byte chunks. On a read error the exception is logged and
	 * null is returned, not a partial array.
	 */
	private byte[] getBytes(InputStream inputStream) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] byteBuffer = new byte[1024];
		byte[] byteData = null;
		int nLength = 0;

		try {
			while ((nLength = inputStream.read(byteBuffer)) != -1) {
				outputStream.write(byteBuffer, 0, nLength);
			}
			byteData = outputStream.toByteArray();
			outputStream.close();
		} catch (IOException e) {
			Logger.exception(e);
		}
		return byteData;
	}

	/**
	 *  헤더 값의 재설정 필요 시
	 *  이 함수를 상속 받아 재구현 하도록 한다. 
	 */
	protected abstract void modifyHeader(Object... objs);
	
	/**
	 *  전문 본문의 데이터 설정 부분 For FIXED BODY
	 *  이 함수를 상속 받아 재구현 하도록 한다. 
	 */
	protected abstract void setBodyData(Object... objs);	
	
	/**
	 *  전문 본문의 데이터 설정 부분 For REPEAT BODY 
	 *  이 함수를 상속 받아 재구현 하도록 한다. 
	 */
	protected abstract void setBodyList(ArrayList list);
	
	/**
	 * Request 전문 Message를 반환함.
	 */
	public Message getMessage() {
		return message; 
	}
	 
	/**
	 * Response의 BodyVO 클래스 설정
	 * 상속 후 재구현 필요
	 */
	public abstract Class getResBodyClass();
	  
}
