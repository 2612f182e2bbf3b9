/*
 * Holds CARD_ID and ORDR_IDXX as a request body and round-trips them through an Android Parcel.
 * The Parcel constructor reads them in the same order writeToParcel writes them, and CREATOR is
 * the platform's route into that constructor.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH113Msg extends ReqMsgBody {
	
	private String CARD_ID;
	private String ORDR_IDXX;
	
	public RequestMH113Msg() {
		
	}
	
	/**
	 * Both are strings, so a reordered read would not fail; it would only swap the two values.
	 */
	public RequestMH113Msg(Parcel in) {
		CARD_ID = in.readString();
		ORDR_IDXX = in.readString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CARD_ID);
        dest.writeString(ORDR_IDXX);
	}
	
	public static final Parcelable.Creator<RequestMH113Msg> CREATOR = new Parcelable.Creator<RequestMH113Msg>() {
        @Override
        public RequestMH113Msg createFromParcel(final Parcel in) {
            return new RequestMH113Msg(in);
        }
 
        @Override
        public RequestMH113Msg[] newArray(final int size) {
            return new RequestMH113Msg[size];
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
	
	/**
	 * With CARD_ID "c" and ORDR_IDXX "o" this gives RequestMH113Msg{"CARD_ID":"c ,"ORDR_IDXX":"o}.
	 */
	public String toString() {
		return this.getClass().getSimpleName() + 
				"{" + 
				"\"CARD_ID\":" + 
				"\"" + CARD_ID + 
				" " +
				",\"ORDR_IDXX\":" + 
				"\"" + ORDR_IDXX + 
				"}";
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
}
