/*
 * Holds three string values as a request body and carries them through an Android Parcel. Callers
 * fill it with the empty constructor and setters. The Parcel constructor reads the values in the
 * exact order writeToParcel writes them, and CREATOR is how the platform rebuilds an instance from
 * a Parcel.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH114Msg extends ReqMsgBody {
	
	private String CARD_ID;
	private String ORDR_IDXX;
	private String TOSS_PAY_TOKEN;

	
	public RequestMH114Msg() {
		
	}
	
	/**
	 * Reads CARD_ID, ORDR_IDXX and then the token; this order must match writeToParcel exactly,
	 * because all three are strings and a mismatch would go unnoticed.
	 */
	public RequestMH114Msg(Parcel in) {
		CARD_ID = in.readString();
		ORDR_IDXX = in.readString();
		TOSS_PAY_TOKEN = in.readString();
	}
	
	/**
	 * flags is not consulted; the three strings are written in declaration order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CARD_ID);
        dest.writeString(ORDR_IDXX);
        dest.writeString(TOSS_PAY_TOKEN);
	}
	
	public static final Parcelable.Creator<RequestMH114Msg> CREATOR = new Parcelable.Creator<RequestMH114Msg>() {
        @Override
        public RequestMH114Msg createFromParcel(final Parcel in) {
            return new RequestMH114Msg(in);
        }
 
        @Override
        public RequestMH114Msg[] newArray(final int size) {
            return new RequestMH114Msg[size];
        }
    };

	public String getCARD_ID() {
		return CARD_ID;
	}

	public void setCARD_ID(String cARD_ID) {
		CARD_ID = cARD_ID;
	}

	public String getORDR_IDXX() {
		return ORDR_IDXX;
	}

	public void setORDR_IDXX(String oRDR_IDXX) {
		ORDR_IDXX = oRDR_IDXX;
	}

	public String getTOSS_PAY_TOKEN() {
		return TOSS_PAY_TOKEN;
	}

	public void setTOSS_PAY_TOKEN(String tOSS_PAY_TOKEN) {
		TOSS_PAY_TOKEN = tOSS_PAY_TOKEN;
	}
	
	/**
	 * Prints all three values unmasked in declaration order, with a space before each following
	 * comma; unset ones appear as null.
	 */
	public String toString() {
		return this.getClass().getSimpleName() + 
				"{" + 
				"\"CARD_ID\":" + 
				"\"" + CARD_ID + 
				" " + 
				",\"ORDR_IDXX\":" + 
				"\"" + ORDR_IDXX + 
				" " + 
				",\"TOSS_PAY_TOKEN\":" + 
				"\"" + TOSS_PAY_TOKEN + 
				"}";
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
}
