/*
 * Wraps one string, ID_EP, as a request body that round-trips through an Android Parcel.
 * writeToParcel writes it, and CREATOR passes the Parcel to the constructor that reads it back.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH112Msg extends ReqMsgBody {
	
	private String ID_EP;
	
	/**
	 * ID_EP stays null until setID_EP is called, and toString then prints it as null.
	 */
	public RequestMH112Msg() {
		
	}
	
	public RequestMH112Msg(Parcel in) {
		ID_EP = in.readString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID_EP);
	}
	
	public static final Parcelable.Creator<RequestMH112Msg> CREATOR = new Parcelable.Creator<RequestMH112Msg>() {
        @Override
        public RequestMH112Msg createFromParcel(final Parcel in) {
            return new RequestMH112Msg(in);
        }
 
        @Override
        public RequestMH112Msg[] newArray(final int size) {
            return new RequestMH112Msg[size];
        }
    };

	public String getID_EP() {
		return ID_EP;
	}

	public void setID_EP(String iD_EP) {
		ID_EP = iD_EP;
	}
	
	/**
	 * Prints RequestMH112Msg{"ID_EP":"value} with the field's current value.
	 */
	public String toString() {
		return this.getClass().getSimpleName() + 
				"{" + 
				"\"ID_EP\":" + 
				"\"" + ID_EP + 
				"}";
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
}
