/*
 * Gathers twelve string values for a request body, among them the CARD_NO, PWD and CVV fields, and
 * moves them through an Android Parcel. Callers fill it via the empty constructor and setters, and
 * the platform rebuilds it via CREATOR and the Parcel constructor. That constructor reads the
 * twelve strings in the exact order writeToParcel writes them, and because a Parcel stores values
 * by position only, inserting a field in one list but not the other shifts every later value.
 * toString replaces three of the fields with a fixed mask and prints the rest as they are.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH109Msg extends ReqMsgBody {

	private String CARD_ID;
	private String CMPY_CD;
	private String CARD_NO;
	private String VDT;
	private String BIRTH;
	private String PWD;
	private String CVV;
	/**
	 * Assigned only through setLENGTH; it still travels through the Parcel and appears in
	 * toString.
	 */
	private String LENGTH;
	private String CARD_NICKNAME;
	private String AUTO_CHARGE;
	private String MINIMUM_BALANCE;
	private String CHARGE_AMOUNT;

	
	public RequestMH109Msg() {
		
	}
	
	/**
	 * Twelve reads that must stay in step with the twelve writes in writeToParcel, with CARD_ID
	 * first and CHARGE_AMOUNT last.
	 */
	public RequestMH109Msg(Parcel in) {
		CARD_ID = in.readString();
		CMPY_CD = in.readString();
		CARD_NO = in.readString();
		VDT = in.readString();
		BIRTH = in.readString();
		PWD = in.readString();
		CVV = in.readString();
		LENGTH = in.readString();
		CARD_NICKNAME = in.readString();	
		AUTO_CHARGE = in.readString();	
		MINIMUM_BALANCE = in.readString();	
		CHARGE_AMOUNT = in.readString();	
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CARD_ID);
        dest.writeString(CMPY_CD);
        dest.writeString(CARD_NO);
        dest.writeString(VDT);
        dest.writeString(BIRTH);
        dest.writeString(PWD);
        dest.writeString(CVV);
        dest.writeString(LENGTH);
        dest.writeString(CARD_NICKNAME);
        dest.writeString(AUTO_CHARGE);
        dest.writeString(MINIMUM_BALANCE);
        dest.writeString(CHARGE_AMOUNT);
	}
	
	/**
	 * Platform hook for rebuilding from a Parcel; newArray allocates an all-null array.
	 */
	public static final Parcelable.Creator<RequestMH109Msg> CREATOR = new Parcelable.Creator<RequestMH109Msg>() {
        @Override
        public RequestMH109Msg createFromParcel(final Parcel in) {
            return new RequestMH109Msg(in);
        }
 
        @Override
        public RequestMH109Msg[] newArray(final int size) {
            return new RequestMH109Msg[size];
        }
    };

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

	public String getCARD_NICKNAME() {
		return CARD_NICKNAME;
	}

	public void setCARD_NICKNAME(String cARD_NICKNAME) {
		CARD_NICKNAME = cARD_NICKNAME;
	}
	
	public String getAUTO_CHARGE() {
		return AUTO_CHARGE;
	}

	public void setAUTO_CHARGE(String aUTO_CHARGE) {
		AUTO_CHARGE = aUTO_CHARGE;
	}

	/**
	 * Returns the MINIMUM_BALANCE field, which setMINIMUM_BALANCE assigns.
	 */
	public String getMMINIMUM_BALANCE() {
		return MINIMUM_BALANCE;
	}

	public void setMINIMUM_BALANCE(String mINIMUM_BALANCE) {
		MINIMUM_BALANCE = mINIMUM_BALANCE;
	}

	public String getCHARGE_AMOUNT() {
		return CHARGE_AMOUNT;
	}

	public void setCHARGE_AMOUNT(String cHARGE_AMOUNT) {
		CHARGE_AMOUNT = cHARGE_AMOUNT;
	}
	
	/**
	 * CARD_NO, PWD and CVV never show their contents: each prints as the literal null when unset
	 * and as **** otherwise, so with PWD "1234" the output holds "PWD":"**** followed by the next
	 * field. Every other field prints its raw value.
	 */
	public String toString() {
		return this.getClass().getSimpleName() + 
				"{" + 
				"\"CARD_ID\":" + 
				"\"" + CARD_ID + 
				" " + 
				",\"CMPY_CD\":" + 
				"\"" + CMPY_CD + 
				" " + 
				",\"CARD_NO\":" + 
				"\"" + (CARD_NO == null ? null : "****") + 
				" " + 
				",\"VDT\":" + 
				"\"" + VDT + 
				" " + 
				",\"BIRTH\":" + 
				"\"" + BIRTH + 
				" " + 
				",\"PWD\":" + 
				"\"" + (PWD == null ? null : "****") + 
				" " + 
				",\"CVV\":" + 
				"\"" + (CVV == null ? null : "****") + 
				" " + 
				",\"LENGTH\":" + 
				"\"" + LENGTH + 
				" " + 
				",\"CARD_NICKNAME\":" + 
				"\"" + CARD_NICKNAME + 
				" " +
				",\"AUTO_CHARGE\":" + 
				"\"" + AUTO_CHARGE + 
				" " +
				",\"MINIMUM_BALANCE\":" + 
				"\"" + MINIMUM_BALANCE + 
				" " +
				",\"CHARGE_AMOUNT\":" + 
				"\"" + CHARGE_AMOUNT + 
				"}";
	}
	
	/**
	 * Returns 0 because no file descriptors go into the Parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
}
