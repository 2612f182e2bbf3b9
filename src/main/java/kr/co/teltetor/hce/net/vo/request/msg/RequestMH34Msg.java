/*
 * Holds the MH34 request body, only a CARD_ID string, and carries it through an Android Parcel. It
 * uses one write in writeToParcel and one read in the Parcel constructor.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH34Msg extends ReqMsgBody{
	/**
	 * Static creator that Parcel unmarshalling looks up; it calls the Parcel constructor.
	 */
	public static final Parcelable.Creator<RequestMH34Msg> CREATOR = new Creator<RequestMH34Msg>() {
		@Override
		public RequestMH34Msg createFromParcel(Parcel source) {
			return new RequestMH34Msg(source);
		}
		
		@Override
		public RequestMH34Msg[] newArray(int size) {
			return new RequestMH34Msg[size];
		}
	};

	private String CARD_ID;
	
	public RequestMH34Msg(){
		
	}
	
	public RequestMH34Msg(Parcel in){
		this.CARD_ID = in.readString();
	}
	
	public String getCARD_ID() {
		return CARD_ID;
	}

	public void setCARD_ID(String cARD_ID) {
		CARD_ID = cARD_ID;
	}
	

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.CARD_ID);
	}


	/**
	 * Returns 0 because the Parcel holds only a string and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public String toString() {
		return this.getClass().getSimpleName() + ("{" 
				+ "\"CARD_ID\":\"" + this.CARD_ID + " ,}"); 
	}

}
