/*
 * Carries a single card ID as a Parcelable request body. writeToParcel and the Parcel constructor,
 * which CREATOR calls, move just that one string, so a second field would have to be added to both
 * at the same position.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH120Msg extends ReqMsgBody{
	
	private String CARD_ID;					// 카드 ID

	public RequestMH120Msg() {
	};

	public RequestMH120Msg(Parcel in) {
		CARD_ID = in.readString();
	}

	public static final Parcelable.Creator<RequestMH120Msg> CREATOR = new Parcelable.Creator<RequestMH120Msg>() {

		@Override
		public RequestMH120Msg createFromParcel(Parcel source) {
			return new RequestMH120Msg(source);
		}

		@Override
		public RequestMH120Msg[] newArray(int size) {
			return new RequestMH120Msg[size];
		}

	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(CARD_ID);
	}

	public String getCARD_ID() {
		return CARD_ID;
	}

	public void setCARD_ID(String cARD_ID) {
		CARD_ID = cARD_ID;
	}

	@Override
	public String toString() {
		// Uses getSimpleName, so the log text starts with the class name without its package,
		// followed by the card ID.
		return getClass().getSimpleName() +
				"{" + 
					"\"CARD_ID\":" + "\"" + CARD_ID + "}";// 카드 ID
	}

	
}
