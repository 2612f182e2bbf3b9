/*
 * Holds the six-digit code that marks success for encryption and server replies.
 */
package kr.co.teltetor.hce.net.protocol.vo;

public class ResultCode {
	public static final String SUCCESS = "000000";
}
