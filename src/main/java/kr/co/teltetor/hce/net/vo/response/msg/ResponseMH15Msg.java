/*
 * Empty type: it holds no fields, does not extend ResMsgBody and is not Parcelable.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

public class ResponseMH15Msg {

	public ResponseMH15Msg() {

		super();
	}

}
