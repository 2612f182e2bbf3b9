/*
 * Holds a card ID, an authentication type and value, a payment key and an integer order amount as
 * a Parcelable request body. The Parcel constructor, called from CREATOR, reads four strings and
 * then one int, matching the sequence writeToParcel writes. Any new field must be added at the
 * same position in both methods. ORDER_AMOUNT is a primitive, so an object built with the empty
 * constructor carries 0 until setORDER_AMOUNT is called.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH119Msg extends ReqMsgBody{

	private String CARD_ID;			// 가맹점 코드
	private String AUTH_TYPE;		// 인증방식
	private String AUTH_VALUE;		// 인증 정보
	private String PAY_KEY;			// 결제 비밀번호
	/**
	 * Kept as an int so it travels through writeInt and readInt; unlike the string fields, it can
	 * never be null.
	 */
	private int ORDER_AMOUNT;		// 전송값 없음

	public RequestMH119Msg() {
	};

	public RequestMH119Msg(Parcel in) {
		CARD_ID = in.readString();
		AUTH_TYPE = in.readString();
		AUTH_VALUE = in.readString();
		PAY_KEY = in.readString();
		ORDER_AMOUNT = in.readInt();
	}

	public static final Parcelable.Creator<RequestMH119Msg> CREATOR = new Parcelable.Creator<RequestMH119Msg>() {

		@Override
		public RequestMH119Msg createFromParcel(Parcel source) {
			return new RequestMH119Msg(source);
		}

		@Override
		public RequestMH119Msg[] newArray(int size) {
			return new RequestMH119Msg[size];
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
		dest.writeString(PAY_KEY);
		// Written last, after the four strings, and the Parcel constructor reads it last too;
		// moving it would shift every value read after it.
		dest.writeInt(ORDER_AMOUNT);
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

	public String getPAY_KEY() {
		return PAY_KEY;
	}

	public void setPAY_KEY(String pAY_KEY) {
		PAY_KEY = pAY_KEY;
	}

	public int getORDER_AMOUNT() {
		return ORDER_AMOUNT;
	}

	public void setORDER_AMOUNT(int oRDER_AMOUNT) {
		ORDER_AMOUNT = oRDER_AMOUNT;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() +
				"{" +
					"\"CARD_ID\":" + "\"" + CARD_ID + " ," +  // 가맹점 코드
					"\"AUTH_TYPE\":" + "\"" + AUTH_TYPE + " ," + // 인증방식
					"\"AUTH_VALUE\":" + "\"" + AUTH_VALUE + " ," + // 인증정보
					"\"PAY_KEY\":" + "\"" + PAY_KEY + " ," +// 결제비밀번호
					"\"ORDER_AMOUNT\":" + "\"" + ORDER_AMOUNT + "}";// 전송값 없음
	}


}
