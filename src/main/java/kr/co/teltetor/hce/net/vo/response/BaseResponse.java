/*
 * Gives ResponseMessage a name in this package without adding any fields or methods.
 */
package kr.co.teltetor.hce.net.vo.response;

import kr.co.teltetor.hce.net.protocol.vo.ResponseMessage;

public class BaseResponse extends ResponseMessage {

}
