/*
 * Holds the MH32 request body, CARD_ID and AUTO as strings and AMT as an int, and moves it through
 * an Android Parcel in that fixed order.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH32Msg extends ReqMsgBody{
	public static final Parcelable.Creator<RequestMH32Msg> CREATOR = new Creator<RequestMH32Msg>() {
		@Override
		public RequestMH32Msg createFromParcel(Parcel source) {
			return new RequestMH32Msg(source);
		}
		
		@Override
		public RequestMH32Msg[] newArray(int size) {
			return new RequestMH32Msg[size];
		}
	};

	private String CARD_ID;
	private String AUTO;
	/**
	 * Plain int, so it is never null; it defaults to 0 and travels as a 32-bit Parcel int.
	 */
	private int AMT;
	
	public RequestMH32Msg(){
		
	}
	
	/**
	 * Reads two strings, then one int, matching writeToParcel; AMT comes back as 0 when it was
	 * never set before writing.
	 */
	public RequestMH32Msg(Parcel in){
		this.CARD_ID = in.readString();
		this.AUTO = in.readString();
		this.AMT = in.readInt();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.CARD_ID);
		dest.writeString(this.AUTO);
		dest.writeInt(this.AMT);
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

	public String getAUTO() {
		return AUTO;
	}

	public void setAUTO(String aUTO) {
		AUTO = aUTO;
	}

	public int getAMT() {
		return AMT;
	}

	public void setAMT(int aMT) {
		AMT = aMT;
	}
	
	/**
	 * Builds debug text with all three fields, AMT printed as its decimal value.
	 */
	@Override
	public String toString() {
		return this.getClass().getSimpleName() + ("{" 
					+ "\"CARD_ID\":\"" + this.CARD_ID + "\"AUTO\":\"" + this.AUTO + "\"AMT\":\"" + this.AMT 
					+ "}"); 
	}
	
}
