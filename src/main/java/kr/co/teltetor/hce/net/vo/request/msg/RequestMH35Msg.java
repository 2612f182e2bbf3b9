/*
 * Holds the MH35 request body, the four String fields CUST_ID, TYPE_HOLDER, DLVR_MTD_CD and
 * HOLDING_TRANS, and moves it through an Android Parcel. The Parcel constructor reads them in the
 * order writeToParcel writes them, so both must change together. Accessors store values as given
 * with no checks.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH35Msg extends ReqMsgBody{
	public static final Parcelable.Creator<RequestMH35Msg> CREATOR = new Creator<RequestMH35Msg>() {
		@Override
		public RequestMH35Msg createFromParcel(Parcel source) {
			return new RequestMH35Msg(source);
		}
		
		@Override
		public RequestMH35Msg[] newArray(int size) {
			return new RequestMH35Msg[size];
		}
	};

	private String CUST_ID;
	private String TYPE_HOLDER;
	private String DLVR_MTD_CD;
	private String HOLDING_TRANS;
	
	public RequestMH35Msg(){
		
	}
	
	/**
	 * Reads four strings in write order; swapping two lines here would silently exchange their
	 * values, since all four share the String type.
	 */
	public RequestMH35Msg(Parcel in){
		this.CUST_ID = in.readString();
		this.TYPE_HOLDER = in.readString();
		this.DLVR_MTD_CD = in.readString();
		this.HOLDING_TRANS = in.readString();
	}
	
	public String getCUST_ID() {
		return CUST_ID;
	}

	public void setCUST_ID(String cUST_ID) {
		CUST_ID = cUST_ID;
	}

	public String getTYPE_HOLDER() {
		return TYPE_HOLDER;
	}

	public void setTYPE_HOLDER(String tYPE_HOLDER) {
		TYPE_HOLDER = tYPE_HOLDER;
	}

	public String getDLVR_MTD_CD() {
		return DLVR_MTD_CD;
	}

	public void setDLVR_MTD_CD(String dLVR_MTD_CD) {
		DLVR_MTD_CD = dLVR_MTD_CD;
	}

	public String getHOLDING_TRANS() {
		return HOLDING_TRANS;
	}

	public void setHOLDING_TRANS(String hOLDING_TRANS) {
		HOLDING_TRANS = hOLDING_TRANS;
	}

	/**
	 * Writes the fields in the constructor's read order, CUST_ID first and HOLDING_TRANS last.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.CUST_ID);
		dest.writeString(this.TYPE_HOLDER);
		dest.writeString(this.DLVR_MTD_CD);
		dest.writeString(this.HOLDING_TRANS);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Builds debug text with every field by name; unset fields print as null.
	 */
	@Override
	public String toString() {
		return this.getClass().getSimpleName() + ("{" 
				+ "\"CUST_ID\":\"" + this.CUST_ID + " ,\"TYPE_HOLDER\":\"" + this.TYPE_HOLDER + " ,\"DLVR_MTD_CD\":\"" + this.DLVR_MTD_CD 
				+ " ,\"HOLDING_TRANS\":\"" + this.HOLDING_TRANS + " ,}"); 
	}

}
