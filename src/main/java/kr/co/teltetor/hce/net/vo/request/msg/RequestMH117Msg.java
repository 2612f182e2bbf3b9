/*
 * Carries a card ID and an agreement flag string as a request body that Android can pass between
 * components as a Parcel. The Parcel constructor, reached through CREATOR, reads the two strings
 * in the same order writeToParcel writes them. The field order in both methods must therefore be
 * kept in step.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH117Msg extends ReqMsgBody{

	private String CARD_ID;			// 가맹점 코드
	private String HM_AGREE_YN;		// 가맹점 약관동의 여부

	public RequestMH117Msg() {
	};

	/**
	 * The read order must mirror writeToParcel; reading HM_AGREE_YN first would silently swap the
	 * two values, since both are strings.
	 */
	public RequestMH117Msg(Parcel in) {
		CARD_ID = in.readString();
		HM_AGREE_YN = in.readString();
	}

	public static final Parcelable.Creator<RequestMH117Msg> CREATOR = new Parcelable.Creator<RequestMH117Msg>() {

		@Override
		public RequestMH117Msg createFromParcel(Parcel source) {
			return new RequestMH117Msg(source);
		}

		@Override
		public RequestMH117Msg[] newArray(int size) {
			return new RequestMH117Msg[size];
		}

	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(CARD_ID);
		dest.writeString(HM_AGREE_YN);
	}

	public String getCARD_ID() {
		return CARD_ID;
	}

	public void setCARD_ID(String cARD_ID) {
		CARD_ID = cARD_ID;
	}

	public String getHM_AGREE_YN() {
		return HM_AGREE_YN;
	}

	public void setHM_AGREE_YN(String hM_AGREE_YN) {
		HM_AGREE_YN = hM_AGREE_YN;
	}

	@Override
	public String toString() {
		// Builds readable text for logging; a null field prints as the word null.
		return getClass().getSimpleName() +
				"{" +
					"\"CARD_ID\":" + "\"" + CARD_ID + " ," + // 가맹점 코드
					"\"HM_AGREE_YN\":" + "\"" + HM_AGREE_YN + "}"; // 가맹점 약관동의 여부
	}


}
