/*
 * Ties one message id to a request and a response message, each readable and replaceable; Message
 * is the implementation here.
 */
package kr.co.teltetor.hce.net.protocol;

import kr.co.teltetor.hce.net.protocol.vo.RequestMessage;
import kr.co.teltetor.hce.net.protocol.vo.ResponseMessage;

/**
 * 프로토콜객체에 대한 최상위 인터페이스
 *
 */
public interface IProtocol {

	public String getMsgId();
	public RequestMessage getReqMessage();
	public void setReqMessage(RequestMessage reqMessage);
	public ResponseMessage getResMessage();
	public void setResMessage(ResponseMessage resMessage);
	
}
