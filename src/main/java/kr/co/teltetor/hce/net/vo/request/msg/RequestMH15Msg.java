/*
 * Carries only a holder-type string as a Parcelable request body. It can be built empty, with the
 * holder type passed in, or from a Parcel through CREATOR, which reads back the one string
 * writeToParcel writes.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

/**
 * RequestMH15Msg<br>
 * <li>TR 업무명 : 가상카드 발급 요청(선택)
 *
 * @category RequestMessage
 */
public class RequestMH15Msg extends ReqMsgBody{

	private String TYPE_HOLDER;		// 홀더 타입 (T : Tag | W : Wallet)

	public RequestMH15Msg() { }

	/**
	 * The value is stored without any check, so any string, or null, reaches the parcel.
	 */
	public RequestMH15Msg(String holderType) {
		this.TYPE_HOLDER = holderType;
	}

	public RequestMH15Msg(Parcel in) {
		TYPE_HOLDER = in.readString();
	}

	public static final Parcelable.Creator<RequestMH15Msg> CREATOR = new Parcelable.Creator<RequestMH15Msg>() {

		@Override
		public RequestMH15Msg createFromParcel(Parcel source) {
			return new RequestMH15Msg(source);
		}

		@Override
		public RequestMH15Msg[] newArray(int size) {
			return new RequestMH15Msg[size];
		}

	};

	public String getTYPE_HOLDER() {
		return TYPE_HOLDER;
	}

	public void setTYPE_HOLDER(String tyPE_HOLDER) {
		TYPE_HOLDER = tyPE_HOLDER;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(TYPE_HOLDER);
	}

}
