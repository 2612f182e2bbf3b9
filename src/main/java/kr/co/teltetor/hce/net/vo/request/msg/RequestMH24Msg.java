/*
 * Holds the MH24 request body, a single NT_EP string, and moves it through an Android Parcel.
 * writeToParcel writes that one string and the Parcel constructor reads it back, null included.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH24Msg extends ReqMsgBody{
	public static final Parcelable.Creator<RequestMH24Msg> CREATOR = new Creator<RequestMH24Msg>() {
		@Override
		public RequestMH24Msg createFromParcel(Parcel source) {
			return new RequestMH24Msg(source);
		}
		
		@Override
		public RequestMH24Msg[] newArray(int size) {
			return new RequestMH24Msg[size];
		}
	};

	private String NT_EP;
	
	public RequestMH24Msg(){
		
	}
	
	/**
	 * Restores NT_EP from the one string writeToParcel writes; a null written comes back as null.
	 */
	public RequestMH24Msg(Parcel in){
		this.NT_EP = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getNT_EP() {
		return NT_EP;
	}

	public void setNT_EP(String nT_EP) {
		NT_EP = nT_EP;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.NT_EP);
	}
	
	@Override
	public String toString() {
		return this.getClass().getSimpleName() + ("{" 
				+ "\"NT_EP\":\"" + this.NT_EP + "\"}"); 
	}
}
