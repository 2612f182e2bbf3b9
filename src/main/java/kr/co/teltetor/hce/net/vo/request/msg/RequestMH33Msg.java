/*
 * Holds the MH33 request body, a single CARD_ID string, and moves it through an Android Parcel.
 * writeToParcel writes it and the Parcel constructor reads it back.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH33Msg extends ReqMsgBody{
	public static final Parcelable.Creator<RequestMH33Msg> CREATOR = new Creator<RequestMH33Msg>() {
		@Override
		public RequestMH33Msg createFromParcel(Parcel source) {
			return new RequestMH33Msg(source);
		}
		
		@Override
		public RequestMH33Msg[] newArray(int size) {
			return new RequestMH33Msg[size];
		}
	};

	private String CARD_ID;
	
	public RequestMH33Msg(){
		
	}
	
	/**
	 * Restores CARD_ID from the one string written; null survives the round trip.
	 */
	public RequestMH33Msg(Parcel in){
		this.CARD_ID = in.readString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.CARD_ID);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public String getCARD_ID() {
		return CARD_ID;
	}

	public void setCARD_ID(String cARD_ID) {
		CARD_ID = cARD_ID;
	}
	
	/**
	 * Prints the class's simple name followed by CARD_ID, or null if it is unset.
	 */
	@Override
	public String toString() {
		return this.getClass().getSimpleName() + ("{" 
				+ "\"CARD_ID\":\"" + this.CARD_ID + "}"); 
	}

}
