/*
 * Holds a card ID, an authentication type and value, and a payment password as a Parcelable
 * request body. Android rebuilds it through CREATOR, which calls the Parcel constructor. That
 * constructor reads the four strings in exactly the order writeToParcel writes them, so adding or
 * moving a field means changing both methods together.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH118Msg extends ReqMsgBody{

	private String CARD_ID;				// 가맹점 코드
	private String AUTH_TYPE;			// 인증방식
	private String AUTH_VALUE;			// 인증 정보
	private String PAY_PASSWORD;		// 결제 비밀번호

	public RequestMH118Msg() {
	};

	/**
	 * Each readString pulls the next string in write order; a null written by writeString comes
	 * back as null.
	 */
	public RequestMH118Msg(Parcel in) {
		CARD_ID = in.readString();
		AUTH_TYPE = in.readString();
		AUTH_VALUE = in.readString();
		PAY_PASSWORD = in.readString();
	}

	public static final Parcelable.Creator<RequestMH118Msg> CREATOR = new Parcelable.Creator<RequestMH118Msg>() {

		@Override
		public RequestMH118Msg createFromParcel(Parcel source) {
			return new RequestMH118Msg(source);
		}

		@Override
		public RequestMH118Msg[] newArray(int size) {
			return new RequestMH118Msg[size];
		}

	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(CARD_ID);
		dest.writeString(AUTH_TYPE);
		dest.writeString(AUTH_VALUE);
		dest.writeString(PAY_PASSWORD);
	}

	public String getCARD_ID() {
		return CARD_ID;
	}

	public void setCARD_ID(String cARD_ID) {
		CARD_ID = cARD_ID;
	}

	public String getAUTH_TYPE() {
		return AUTH_TYPE;
	}

	public void setAUTH_TYPE(String aUTH_TYPE) {
		AUTH_TYPE = aUTH_TYPE;
	}

	public String getAUTH_VALUE() {
		return AUTH_VALUE;
	}

	public void setAUTH_VALUE(String aUTH_VALUE) {
		AUTH_VALUE = aUTH_VALUE;
	}

	public String getPAY_PASSWORD() {
		return PAY_PASSWORD;
	}

	public void setPAY_PASSWORD(String pAY_PASSWORD) {
		PAY_PASSWORD = pAY_PASSWORD;
	}

	@Override
	public String toString() {
		// PAY_PASSWORD is not part of this text, so the password value does not appear when the
		// object is printed.
		return getClass().getSimpleName() +
				"{" +
					"\"CARD_ID\":" + "\"" + CARD_ID + " ," +// 가맹점 코드
					"\"AUTH_TYPE\":" + "\"" + AUTH_TYPE + " ," +// 인증방식
					"\"AUTH_VALUE\":" + "\"" + AUTH_VALUE + " ," + // 인증정보
					"\"AUTH_VALUE\":" + "\"" + AUTH_VALUE + "}";
	}


}
