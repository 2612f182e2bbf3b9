/*
 * Holds the MH22 request body, ten String fields, and moves it through an Android Parcel. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them, from ALG_EP
 * to ORDR_IDXX, so adding, removing or reordering a field must be done in both places at once.
 * Getters and setters store and return values unchanged with no validation, and any field may be
 * null because Parcel strings carry null.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH22Msg extends ReqMsgBody{
	/**
	 * Static creator that Parcel unmarshalling looks up; createFromParcel hands the Parcel to the
	 * reading constructor.
	 */
	public static final Parcelable.Creator<RequestMH22Msg> CREATOR = new Creator<RequestMH22Msg>() {
		@Override
		public RequestMH22Msg createFromParcel(Parcel source) {
			return new RequestMH22Msg(source);
		}
		
		@Override
		public RequestMH22Msg[] newArray(int size) {
			return new RequestMH22Msg[size];
		}
	};

	private String ALG_EP;
	private String VK_EP;
	private String BAL_EP;
	private String ID_CENTER;
	private String ID_EP;
	private String NT_EP;
	private String R_EP;
	private String MLDA;
	private String SIGN1;
	private String ORDR_IDXX;
	
	public RequestMH22Msg(){
		
	}
	
	/**
	 * Reads ten strings in sequence; a field left unset before writing comes back as null.
	 */
	public RequestMH22Msg(Parcel in){
		this.ALG_EP = in.readString();
		this.VK_EP = in.readString();
		this.BAL_EP = in.readString();
		this.ID_CENTER = in.readString();
		this.ID_EP = in.readString();
		this.NT_EP = in.readString();
		this.R_EP = in.readString();
		this.MLDA = in.readString();
		this.SIGN1 = in.readString();
		this.ORDR_IDXX = in.readString();
	}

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

	public String getBAL_EP() {
		return BAL_EP;
	}

	public void setBAL_EP(String bAL_EP) {
		BAL_EP = bAL_EP;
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

	public String getSIGN1() {
		return SIGN1;
	}

	public void setSIGN1(String sIGN1) {
		SIGN1 = sIGN1;
	}

	public String getORDR_IDXX() {
		return ORDR_IDXX;
	}

	public void setORDR_IDXX(String oRDR_IDXX) {
		ORDR_IDXX = oRDR_IDXX;
	}
	
	/**
	 * Writes the fields in the constructor's read order; any mismatch would shift every later
	 * value into the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.ALG_EP);
		dest.writeString(this.VK_EP);
		dest.writeString(this.BAL_EP);
		dest.writeString(this.ID_CENTER);
		dest.writeString(this.ID_EP);
		dest.writeString(this.NT_EP);
		dest.writeString(this.R_EP);
		dest.writeString(this.MLDA);
		dest.writeString(this.SIGN1);
		dest.writeString(this.ORDR_IDXX);
	}

	/**
	 * Builds a one-line debug text listing every field, printing null for unset ones.
	 */
	@Override
	public String toString() {
		return this.getClass().getSimpleName() + ("{ALG_EP :" + this.ALG_EP + ",VK_EP :" + this.VK_EP + ",BAL_EP :" + this.BAL_EP 
				+ ",ID_CENTER :" + this.ID_CENTER + ",ID_EP :" + this.ID_EP + ",NT_EP :" + this.NT_EP 
				+ ",R_EP :" + this.R_EP + ",MLDA :" + this.MLDA + ",SIGN1 :" + this.SIGN1 
				+ ",ORDR_IDXX :" + this.ORDR_IDXX + "}"); 
	}
	
}
