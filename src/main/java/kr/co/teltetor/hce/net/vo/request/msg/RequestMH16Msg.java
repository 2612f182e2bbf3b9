/*
 * Carries a card ID and a certificate session string as a Parcelable request body. The Parcel
 * constructor that CREATOR calls reads the card ID and then the session string, which is the order
 * writeToParcel writes them. Both methods need changing together when a field is added.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

/**
 * RequestMH16Msg<br>
 * <li>TR 업무명 : 가상카드 요청 
 * <li>Image를 위한 AKD 발급
 *
 * @category RequestMessage
 */
public class RequestMH16Msg extends ReqMsgBody{

	private String CARD_ID;					// 카드ID
	private String CERT_SESSION;			// 공인인증키(홈)
	
	public RequestMH16Msg() { }

	public RequestMH16Msg(Parcel in) {
		CARD_ID = in.readString();
		CERT_SESSION = in.readString();
	}

	public static final Parcelable.Creator<RequestMH16Msg> CREATOR = new Parcelable.Creator<RequestMH16Msg>() {

		@Override
		public RequestMH16Msg createFromParcel(Parcel source) {
			return new RequestMH16Msg(source);
		}

		@Override
		public RequestMH16Msg[] newArray(int size) {
			return new RequestMH16Msg[size];
		}

	};

	public String getCARD_ID() {
		return CARD_ID;
	}

	public void setCARD_ID(String cARD_ID) {
		CARD_ID = cARD_ID;
	}

	public String getCERT_SESSION() {
		return CERT_SESSION;
	}

	public void setCERT_SESSION(String cERT_SESSION) {
		CERT_SESSION = cERT_SESSION;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(CARD_ID);
		dest.writeString(CERT_SESSION);
	}

	@Override
	public String toString() {
		// Builds log text from both fields; the session value is printed unmasked, and a null
		// field shows as null.
		return getClass().getSimpleName() +
				"{" + 
						"\"CARD_ID\":"      + "\"" + CARD_ID +    " ," + //카드ID
						"\"CERT_SESSION\":" + "\"" + CERT_SESSION + "}";  //공인인증키(홈)
	}

	/**
	 * Returns 0 because no file descriptors are stored.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
}
