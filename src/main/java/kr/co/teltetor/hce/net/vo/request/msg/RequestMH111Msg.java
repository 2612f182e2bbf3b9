/*
 * Holds two string values, OUT1 and OUT2, as a request body and carries them through an Android
 * Parcel. The Parcel constructor reads OUT1 then OUT2, the same order writeToParcel writes them,
 * and CREATOR is how the platform reaches that constructor.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH111Msg extends ReqMsgBody {
	
	private String OUT1;
	private String OUT2;
	
	public RequestMH111Msg() {
		
	}
	
	/**
	 * Both values are strings, so swapping these two reads would not fail; it would silently
	 * exchange OUT1 and OUT2.
	 */
	public RequestMH111Msg(Parcel in) {
		OUT1 = in.readString();
		OUT2 = in.readString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OUT1);
        dest.writeString(OUT2);
	}
	
	public static final Parcelable.Creator<RequestMH111Msg> CREATOR = new Parcelable.Creator<RequestMH111Msg>() {
        @Override
        public RequestMH111Msg createFromParcel(final Parcel in) {
            return new RequestMH111Msg(in);
        }
 
        @Override
        public RequestMH111Msg[] newArray(final int size) {
            return new RequestMH111Msg[size];
        }
    };

	public String getOUT1() {
		return OUT1;
	}

	public void setOUT1(String oUT1) {
		OUT1 = oUT1;
	}

	public String getOUT2() {
		return OUT2;
	}

	public void setOUT2(String oUT2) {
		OUT2 = oUT2;
	}
	
	/**
	 * Gives, for example, RequestMH111Msg{"OUT1":"p ,"OUT2":"q} for the values p and q.
	 */
	public String toString() {
		return this.getClass().getSimpleName() + 
				"{" + 
				"\"OUT1\":" + 
				"\"" + OUT1 + 
				" " +
				",\"OUT2\":" + 
				"\"" + OUT2 + 
				"}";
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
}
