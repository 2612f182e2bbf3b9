/*
 * Holds the MH23 request body, twelve String fields including a before and after value of BAL_EP
 * and NT_LSAM, and moves it through an Android Parcel. The Parcel constructor and writeToParcel
 * walk the fields in one fixed order, from ALG_EP to NT_LSAM. That order is the only contract
 * between writer and reader, so any change must be made in both. Accessors pass values through
 * unchanged with no checks, so any field may hold null or any string.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH23Msg extends ReqMsgBody{
	/**
	 * Static creator required for Parcel unmarshalling; it delegates to the reading constructor
	 * and makes arrays of null slots.
	 */
	public static final Parcelable.Creator<RequestMH23Msg> CREATOR = new Creator<RequestMH23Msg>() {
		@Override
		public RequestMH23Msg createFromParcel(Parcel source) {
			return new RequestMH23Msg(source);
		}
		
		@Override
		public RequestMH23Msg[] newArray(int size) {
			return new RequestMH23Msg[size];
		}
	};

	private String ALG_EP;
	private String VK_EP;
	private String BAL_EP_BEFORE;
	private String ID_CENTER;
	private String ID_EP;
	private String NT_EP;
	private String R_EP;
	private String MLDA;
	private String SIGN3;
	private String BAL_EP_AFTER;
	private String ORDR_IDXX;
	private String NT_LSAM;
	
	public RequestMH23Msg(){
		
	}
	
	/**
	 * Reads twelve strings in the order writeToParcel wrote them; SIGN3 sits between MLDA and
	 * BAL_EP_AFTER, and NT_LSAM comes last.
	 */
	public RequestMH23Msg(Parcel in){
		this.ALG_EP = in.readString();
		this.VK_EP = in.readString();
		this.BAL_EP_BEFORE = in.readString();
		this.ID_CENTER = in.readString();
		this.ID_EP = in.readString();
		this.NT_EP = in.readString();
		this.R_EP = in.readString();
		this.MLDA = in.readString();
		this.SIGN3 = in.readString();
		this.BAL_EP_AFTER = in.readString();
		this.ORDR_IDXX = in.readString();
		this.NT_LSAM = in.readString();
	}

	/**
	 * Writes the same twelve fields in the same order; this override does not call the superclass,
	 * so the Parcel gets just these fields from it.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.ALG_EP);
		dest.writeString(this.VK_EP);
		dest.writeString(this.BAL_EP_BEFORE);
		dest.writeString(this.ID_CENTER);
		dest.writeString(this.ID_EP);
		dest.writeString(this.NT_EP);
		dest.writeString(this.R_EP);
		dest.writeString(this.MLDA);
		dest.writeString(this.SIGN3);
		dest.writeString(this.BAL_EP_AFTER);
		dest.writeString(this.ORDR_IDXX);
		dest.writeString(this.NT_LSAM);
	}

	/**
	 * Returns 0 because no file descriptors are among the written values.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getALG_EP() {
		return ALG_EP;
	}

	public void setALG_EP(String aLG_EP) {
		ALG_EP = aLG_EP;
	}

	public String getVK_EP() {
		return VK_EP;
	}

	public void setVK_EP(String vK_EP) {
		VK_EP = vK_EP;
	}

	public String getBAL_EP_BEFORE() {
		return BAL_EP_BEFORE;
	}

	public void setBAL_EP_BEFORE(String bAL_EP_BEFORE) {
		BAL_EP_BEFORE = bAL_EP_BEFORE;
	}

	public String getID_CENTER() {
		return ID_CENTER;
	}

	public void setID_CENTER(String iD_CENTER) {
		ID_CENTER = iD_CENTER;
	}

	public String getID_EP() {
		return ID_EP;
	}

	public void setID_EP(String iD_EP) {
		ID_EP = iD_EP;
	}

	public String getNT_EP() {
		return NT_EP;
	}

	public void setNT_EP(String nT_EP) {
		NT_EP = nT_EP;
	}

	public String getR_EP() {
		return R_EP;
	}

	public void setR_EP(String r_EP) {
		R_EP = r_EP;
	}

	public String getMLDA() {
		return MLDA;
	}

	public void setMLDA(String mLDA) {
		MLDA = mLDA;
	}

	public String getSIGN3() {
		return SIGN3;
	}

	public void setSIGN3(String sIGN3) {
		SIGN3 = sIGN3;
	}

	public String getBAL_EP_AFTER() {
		return BAL_EP_AFTER;
	}

	public void setBAL_EP_AFTER(String bAL_EP_AFTER) {
		BAL_EP_AFTER = bAL_EP_AFTER;
	}

	public String getORDR_IDXX() {
		return ORDR_IDXX;
	}

	public void setORDR_IDXX(String oRDR_IDXX) {
		ORDR_IDXX = oRDR_IDXX;
	}
	
	public String getNT_LSAM() {
		return NT_LSAM;
	}

	public void setNT_LSAM(String nT_LSAM) {
		NT_LSAM = nT_LSAM;
	}

	/**
	 * Builds a one-line debug text with each field name and value; unset fields print as null.
	 */
	@Override
	public String toString() {
		return this.getClass().getSimpleName() + ("{" 
					+ "\"ALG_EP\":\"" + this.ALG_EP + " ,\"VK_EP\":\"" + this.VK_EP + " ,\"BAL_EP_BEFORE\":\"" + this.BAL_EP_BEFORE 
					+ " ,\"ID_CENTER\":\"" + this.ID_CENTER + " ,\"ID_EP\":\"" + this.ID_EP + " ,\"NT_EP\":\"" + this.NT_EP 
					+ " ,\"R_EP\":\"" + this.R_EP + " ,\"MLDA\":\"" + this.MLDA + " ,\"SIGN3\":\"" + this.SIGN3
					+ " ,\"BAL_EP_AFTER\":\"" + this.BAL_EP_AFTER + " ,\"ORDR_IDXX\":\"" + this.ORDR_IDXX
					+ "\" ,\"NT_LSAM\":\"" + this.NT_LSAM
					+ "\"}"); 
	}
	
}
