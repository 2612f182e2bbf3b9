/*
 * Carries a card ID together with an account ID and password for an external pay service as a
 * Parcelable request body. The three strings go out through writeToParcel and come back in the
 * same order through the Parcel constructor that CREATOR uses. toString masks the password.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH122Msg extends ReqMsgBody{
	
	private String CARD_ID;		// 카드 ID
	private String CULC_ID;		// 네이버 페이 아이디
	private String CULC_PW;		// 네이버 페이 패스워드

	public RequestMH122Msg() {
	};

	public RequestMH122Msg(Parcel in) {
		CARD_ID = in.readString();
		CULC_ID = in.readString();
		CULC_PW = in.readString();
	}

	public static final Parcelable.Creator<RequestMH122Msg> CREATOR = new Parcelable.Creator<RequestMH122Msg>() {

		@Override
		public RequestMH122Msg createFromParcel(Parcel source) {
			return new RequestMH122Msg(source);
		}

		@Override
		public RequestMH122Msg[] newArray(int size) {
			return new RequestMH122Msg[size];
		}

	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(CARD_ID);
		dest.writeString(CULC_ID);
		dest.writeString(CULC_PW);
	}

	public String getCARD_ID() {
		return CARD_ID;
	}

	public void setCARD_ID(String cARD_ID) {
		CARD_ID = cARD_ID;
	}

	public String getCULC_ID() {
		return CULC_ID;
	}

	public void setCULC_ID(String cULC_ID) {
		CULC_ID = cULC_ID;
	}

	public String getCULC_PW() {
		return CULC_PW;
	}

	public void setCULC_PW(String cULC_PW) {
		CULC_PW = cULC_PW;
	}

	@Override
	public String toString() {
		// CULC_PW is never printed as is: a non-null value shows as ****, and a null one shows as
		// null. For example, secret becomes ****.
		return getClass().getSimpleName() +
				"{" + 
					"\"CARD_ID\":" + "\"" + CARD_ID + " ," + // 카드 ID
					"\"CULC_ID\":" + "\"" + CULC_ID + " ," + // 네이버 페이 ID
					"\"CULC_PW\":" + "\"" + (CULC_PW == null ? null : "****") + "}";// 네이버 페이 패스워드
	}

	
}
