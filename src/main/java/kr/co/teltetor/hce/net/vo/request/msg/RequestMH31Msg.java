/*
 * Holds the MH31 request body, eight String fields from CARD_ID to LENGTH, and moves it through an
 * Android Parcel. The Parcel constructor and writeToParcel share one field order, which must stay
 * identical in both. toString masks CARD_NO, PWD and CVV, so the debug text shows whether they are
 * set but not their values.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH31Msg extends ReqMsgBody{
	public static final Parcelable.Creator<RequestMH31Msg> CREATOR = new Creator<RequestMH31Msg>() {
		@Override
		public RequestMH31Msg createFromParcel(Parcel source) {
			return new RequestMH31Msg(source);
		}
		
		@Override
		public RequestMH31Msg[] newArray(int size) {
			return new RequestMH31Msg[size];
		}
	};

	private String CARD_ID;
	private String CMPY_CD;
	private String CARD_NO;
	private String VDT;
	private String BIRTH;
	private String PWD;
	private String CVV;
	private String LENGTH;
	
	public RequestMH31Msg(){
		
	}
	
	/**
	 * Reads the eight strings back in write order; LENGTH comes last and can be set here or
	 * through setLENGTH.
	 */
	public RequestMH31Msg(Parcel in){
		this.CARD_ID = in.readString();
		this.CMPY_CD = in.readString();
		this.CARD_NO = in.readString();
		this.VDT = in.readString();
		this.BIRTH = in.readString();
		this.PWD = in.readString();
		this.CVV = in.readString();
		this.LENGTH = in.readString();
	}
	
	/**
	 * Writes the raw, unmasked field values; masking happens only in toString.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.CARD_ID);
		dest.writeString(this.CMPY_CD);
		dest.writeString(this.CARD_NO);
		dest.writeString(this.VDT);
		dest.writeString(this.BIRTH);
		dest.writeString(this.PWD);
		dest.writeString(this.CVV);
		dest.writeString(this.LENGTH);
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

	public String getCMPY_CD() {
		return CMPY_CD;
	}

	public void setCMPY_CD(String cMPY_CD) {
		CMPY_CD = cMPY_CD;
	}

	public String getCARD_NO() {
		return CARD_NO;
	}

	public void setCARD_NO(String cARD_NO) {
		CARD_NO = cARD_NO;
	}

	public String getVDT() {
		return VDT;
	}

	public void setVDT(String vDT) {
		VDT = vDT;
	}

	public String getBIRTH() {
		return BIRTH;
	}

	public void setBIRTH(String bIRTH) {
		BIRTH = bIRTH;
	}

	public String getPWD() {
		return PWD;
	}

	public void setPWD(String pWD) {
		PWD = pWD;
	}

	public String getCVV() {
		return CVV;
	}

	public void setCVV(String cVV) {
		CVV = cVV;
	}

	public void setLENGTH(String lENGTH) {
		LENGTH = lENGTH;
	}
	
	/**
	 * Each masked field prints as null when unset and as **** otherwise, so a CVV of any value
	 * appears as ****, while CARD_ID, CMPY_CD, VDT, BIRTH and LENGTH print as stored.
	 */
	@Override
	public String toString() {
		return this.getClass().getSimpleName() + ("{" 
					+ "\"CARD_ID\":\"" + this.CARD_ID + " ,\"CMPY_CD\":\"" + this.CMPY_CD + " ,\"CARD_NO\":\"" + (this.CARD_NO == null ? null : "****") 
					+ " ,\"VDT\":\"" + this.VDT + " ,\"BIRTH\":\"" + this.BIRTH + " ,\"PWD\":\"" + (this.PWD == null ? null : "****") 
					+ " ,\"CVV\":\"" + (this.CVV == null ? null : "****") + " ,\"LENGTH\":\"" + this.LENGTH
					+ "}"); 
	}
	
}
