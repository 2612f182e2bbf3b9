/*
 * Holds six string values for a request body and carries them through an Android Parcel so the
 * object can cross component boundaries. Callers fill it via the empty constructor and setters,
 * and the platform recreates it via CREATOR, which calls the Parcel constructor. The read order in
 * that constructor mirrors the write order in writeToParcel field for field. A Parcel carries no
 * field names, so the two must be edited together, or every later value lands in the wrong field.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH107Msg extends ReqMsgBody {
	
	private String CARD_ID;
	private String ORDR_IDXX;
	private String ENC_TRACK2DATA;
	private String AUTO_CHARGE;
	private String MINIMUM_BALANCE;
	private String CHARGE_AMOUNT;


	public RequestMH107Msg() {
		
	}
	
	/**
	 * Field-by-field mirror of writeToParcel, with CARD_ID first and CHARGE_AMOUNT last.
	 */
	public RequestMH107Msg(Parcel in) {
		CARD_ID = in.readString();
		ORDR_IDXX = in.readString();
		ENC_TRACK2DATA = in.readString();	
		AUTO_CHARGE = in.readString();	
		MINIMUM_BALANCE = in.readString();	
		CHARGE_AMOUNT = in.readString();	
	}
	
	/**
	 * flags is not consulted; every field goes out as a string, nulls included.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CARD_ID);
        dest.writeString(ORDR_IDXX);
        dest.writeString(ENC_TRACK2DATA);
        dest.writeString(AUTO_CHARGE);
        dest.writeString(MINIMUM_BALANCE);
        dest.writeString(CHARGE_AMOUNT);
	}
	
	/**
	 * Lets the platform rebuild instances; newArray returns an array of nulls for the caller to
	 * fill.
	 */
	public static final Parcelable.Creator<RequestMH107Msg> CREATOR = new Parcelable.Creator<RequestMH107Msg>() {
        @Override
        public RequestMH107Msg createFromParcel(final Parcel in) {
            return new RequestMH107Msg(in);
        }
 
        @Override
        public RequestMH107Msg[] newArray(final int size) {
            return new RequestMH107Msg[size];
        }
    };

	public String getCARD_ID() {
		return CARD_ID;
	}

	public void setCARD_ID(String cARD_ID) {
		CARD_ID = cARD_ID;
	}

	public String getORDR_IDXX() {
		return ORDR_IDXX;
	}

	public void setORDR_IDXX(String oRDR_IDXX) {
		ORDR_IDXX = oRDR_IDXX;
	}

	public String getENC_TRACK2DATA() {
		return ENC_TRACK2DATA;
	}

	public void setENC_TRACK2DATA(String eNC_TRACK2DATA) {
		ENC_TRACK2DATA = eNC_TRACK2DATA;
	}
	
	public String getAUTO_CHARGE() {
		return AUTO_CHARGE;
	}

	public void setAUTO_CHARGE(String aUTO_CHARGE) {
		AUTO_CHARGE = aUTO_CHARGE;
	}

	public String getMINIMUM_BALANCE() {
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
	 * Output follows declaration order: with only CARD_ID set to "7" it starts
	 * RequestMH107Msg{"CARD_ID":"7 ,"ORDR_IDXX":"null and continues the same way up to
	 * CHARGE_AMOUNT.
	 */
	public String toString() {
		return this.getClass().getSimpleName() + 
				"{" + 
				"\"CARD_ID\":" + 
				"\"" + CARD_ID + 
				" " + 
				",\"ORDR_IDXX\":" + 
				"\"" + ORDR_IDXX + 
				" " + 
				",\"ENC_TRACK2DATA\":" + 
				"\"" + ENC_TRACK2DATA + 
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
	 * No file descriptors are written, so the contents mask is 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
}
