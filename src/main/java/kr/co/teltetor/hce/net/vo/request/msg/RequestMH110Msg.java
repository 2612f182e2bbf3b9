/*
 * Wraps a single string, ORDR_IDXX, as a request body that can be written to and read back from an
 * Android Parcel. CREATOR rebuilds it through the Parcel constructor, which reads the one value
 * writeToParcel writes.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH110Msg extends ReqMsgBody {
	
	private String ORDR_IDXX;
	
	public RequestMH110Msg() {
		
	}
	
	public RequestMH110Msg(Parcel in) {	
		ORDR_IDXX = in.readString();	
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ORDR_IDXX);
	}
	
	public static final Parcelable.Creator<RequestMH110Msg> CREATOR = new Parcelable.Creator<RequestMH110Msg>() {
        @Override
        public RequestMH110Msg createFromParcel(final Parcel in) {
            return new RequestMH110Msg(in);
        }
 
        @Override
        public RequestMH110Msg[] newArray(final int size) {
            return new RequestMH110Msg[size];
        }
    };

	public String getORDR_IDXX() {
		return ORDR_IDXX;
	}

	public void setORDR_IDXX(String oRDR_IDXX) {
		ORDR_IDXX = oRDR_IDXX;
	}
	
	/**
	 * With ORDR_IDXX "A1" this returns RequestMH110Msg{"ORDR_IDXX":"A1}; an unset value prints as
	 * null.
	 */
	public String toString() {
		return this.getClass().getSimpleName() + 
				"{" + 
				"\"ORDR_IDXX\":" + 
				"\"" + ORDR_IDXX + 
				"}";
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
}
