/*
 * Carries a card ID and a certificate session string as a Parcelable request body. The Parcel
 * constructor, called by CREATOR, reads them in the order writeToParcel writes them, card ID
 * first.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH12Msg extends ReqMsgBody{

	private String CARD_ID;					// 카드ID
	private String CERT_SESSION;			// 공인인증키(홈)

	public RequestMH12Msg() {
	};

	/**
	 * The order must match writeToParcel further down. Both fields are strings, so a swap would
	 * not fail; it would silently exchange the values.
	 */
	public RequestMH12Msg(Parcel in) {
		CARD_ID = in.readString();
		CERT_SESSION = in.readString();
	}

	public static final Parcelable.Creator<RequestMH12Msg> CREATOR = new Parcelable.Creator<RequestMH12Msg>() {

		@Override
		public RequestMH12Msg createFromParcel(Parcel source) {
			return new RequestMH12Msg(source);
		}

		@Override
		public RequestMH12Msg[] newArray(int size) {
			return new RequestMH12Msg[size];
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
		// Prints the certificate session value as is, so it appears in any log that prints this
		// object.
		return getClass().getSimpleName() +
				"{" +
					"\"CARD_ID\":" + "\"" + CARD_ID + " ," + // 카드ID
					"\"\"CERT_SESSION\":" + "\"" + CERT_SESSION + "\"" + "}";// 공인인증키(홈)
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
