/*
 * Carries a card ID, an account ID, a user key, an auth key and an integer order amount as a
 * Parcelable request body. writeToParcel emits the four strings and then the int, and the Parcel
 * constructor reached through CREATOR reads them back in that order. Because readInt follows four
 * readString calls, a field inserted on only one side would shift every later value. ORDER_AMOUNT
 * stays 0 unless setORDER_AMOUNT is called.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH123Msg extends ReqMsgBody{
	
	private String CARD_ID;		// 카드 ID
	private String CULC_ID;		// 네이버 페이 아이디
	private String USER_KEY;	// 네이버 페이용 유저키
	private String AUTH_KEY;	// 네이버 페이 카드선택시 발급받은 카드 키
	/**
	 * An int, so it goes through writeInt and readInt and has no null state; the default is 0.
	 */
	private int ORDER_AMOUNT;	// 전송값 없음

	public RequestMH123Msg() {
	};

	public RequestMH123Msg(Parcel in) {
		CARD_ID = in.readString();
		CULC_ID = in.readString();
		USER_KEY = in.readString();
		AUTH_KEY = in.readString();
		ORDER_AMOUNT = in.readInt();
	}

	public static final Parcelable.Creator<RequestMH123Msg> CREATOR = new Parcelable.Creator<RequestMH123Msg>() {

		@Override
		public RequestMH123Msg createFromParcel(Parcel source) {
			return new RequestMH123Msg(source);
		}

		@Override
		public RequestMH123Msg[] newArray(int size) {
			return new RequestMH123Msg[size];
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
		dest.writeString(USER_KEY);
		dest.writeString(AUTH_KEY);
		dest.writeInt(ORDER_AMOUNT);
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

	public String getUSER_KEY() {
		return USER_KEY;
	}

	public void setUSER_KEY(String uSER_KEY) {
		USER_KEY = uSER_KEY;
	}

	public String getAUTH_KEY() {
		return AUTH_KEY;
	}

	public void setAUTH_KEY(String aUTH_KEY) {
		AUTH_KEY = aUTH_KEY;
	}

	public int getORDER_AMOUNT() {
		return ORDER_AMOUNT;
	}

	public void setORDER_AMOUNT(int oRDER_AMOUNT) {
		ORDER_AMOUNT = oRDER_AMOUNT;
	}

	@Override
	public String toString() {
		// USER_KEY and AUTH_KEY are printed in full here, with no masking, so they appear in any
		// log of this object.
		return getClass().getSimpleName() +
				"{" + 
					"\"CARD_ID\":" + "\"" + CARD_ID + " ," + // 카드 ID
					"\"CULC_ID\":" + "\"" + CULC_ID + " ," + // 네이버 페이 ID
					"\"USER_KEY\":" + "\"" + USER_KEY + " ," +// 네이버 페이용 유저키
					"\"AUTH_KEY\":" + "\"" + AUTH_KEY + " ," +// 네이버 페이 카드선택시 발급받은 카드 키
					"\"ORDER_AMOUNT\":" + "\"" + ORDER_AMOUNT + "}";// 전송값 없음
	}

	
}
