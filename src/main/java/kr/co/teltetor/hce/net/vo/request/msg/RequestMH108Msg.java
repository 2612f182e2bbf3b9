/*
 * Holds two string values for a request body and moves them through an Android Parcel. The Parcel
 * constructor reads ID_EP then CARD_ID, the same order writeToParcel writes them, and CREATOR is
 * the entry point the platform uses to rebuild an instance.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH108Msg extends ReqMsgBody {

	private String ID_EP;
	private String CARD_ID;
	
	/**
	 * Leaves both fields null until the setters run.
	 */
	public RequestMH108Msg() {
		
	}
	
	public RequestMH108Msg(Parcel in) {
		ID_EP = in.readString();
		CARD_ID = in.readString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID_EP);
        dest.writeString(CARD_ID);
	}
	
	public static final Parcelable.Creator<RequestMH108Msg> CREATOR = new Parcelable.Creator<RequestMH108Msg>() {
        @Override
        public RequestMH108Msg createFromParcel(final Parcel in) {
            return new RequestMH108Msg(in);
        }
 
        @Override
        public RequestMH108Msg[] newArray(final int size) {
            return new RequestMH108Msg[size];
        }
    };

	public String getID_EP() {
		return ID_EP;
	}

	public void setID_EP(String iD_EP) {
		ID_EP = iD_EP;
	}

	public String getCARD_ID() {
		return CARD_ID;
	}

	public void setCARD_ID(String cARD_ID) {
		CARD_ID = cARD_ID;
	}
	
	/**
	 * With ID_EP "x" and CARD_ID "y" this yields RequestMH108Msg{"ID_EP":"x ,"CARD_ID":"y}.
	 */
	public String toString() {
		return this.getClass().getSimpleName() + 
				"{" + 
				"\"ID_EP\":" + 
				"\"" + ID_EP + 
				" " +
				",\"CARD_ID\":" + 
				"\"" + CARD_ID + 
				"}";
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
}
