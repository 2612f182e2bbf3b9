/*
 * Wraps one string, CARD_ID, as a request body that an Android Parcel can carry. writeToParcel
 * writes it, and CREATOR hands the Parcel to the constructor that reads it back from the same
 * position.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH116Msg extends ReqMsgBody {
	
	private String CARD_ID;
	
	public RequestMH116Msg() {
		
	}
	
	public RequestMH116Msg(Parcel in) {
		CARD_ID = in.readString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CARD_ID);
	}
	
	public static final Parcelable.Creator<RequestMH116Msg> CREATOR = new Parcelable.Creator<RequestMH116Msg>() {
        @Override
        public RequestMH116Msg createFromParcel(final Parcel in) {
            return new RequestMH116Msg(in);
        }
 
        @Override
        public RequestMH116Msg[] newArray(final int size) {
            return new RequestMH116Msg[size];
        }
    };

	public String getCARD_ID() {
		return CARD_ID;
	}

	public void setCARD_ID(String cARD_ID) {
		CARD_ID = cARD_ID;
	}
	
	/**
	 * With CARD_ID "9" this returns RequestMH116Msg{"CARD_ID":"9}; an unset value prints as null.
	 */
	public String toString() {
		return this.getClass().getSimpleName() + 
				"{" + 
				"\"CARD_ID\":" + 
				"\"" + CARD_ID + 
				"}";
	}
	
	/**
	 * Returning 0 marks the Parcel as holding no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
}
