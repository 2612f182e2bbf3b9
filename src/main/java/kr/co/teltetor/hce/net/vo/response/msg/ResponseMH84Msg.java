/*
 * Carries a response body of ten values, five numbers and five strings, and moves it through
 * Android Parcels. writeToParcel and the Parcel constructor, reached via CREATOR, share one fixed
 * field order. That order is the only thing tying a written Parcel to the object rebuilt from it.
 * toString lists every field for logging.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH84Msg extends ResMsgBody {
	private int BALANCE;
	private int REFUND_PSB_AMOUNT;
	/**
	 * REFUND_CASH is the one long here, so both parcel methods use readLong and writeLong for it.
	 * Changing it to an int on one side only would misalign every field after it.
	 */
	private long REFUND_CASH;
	private int REFUND_MILEAGE;
	private int REFUND_FEE;
	private String CUST_NM;
	private String RFN_TOTAL;
	private String RFN_MONTH_CNT;
	private String RET_CD;
	private String RET_MSG;
	
	public ResponseMH84Msg(){}
	
	/**
	 * Reads BALANCE, REFUND_PSB_AMOUNT, REFUND_CASH as a long, REFUND_MILEAGE and REFUND_FEE, then
	 * the five strings. The Parcel keeps no field names, so this order is the whole format.
	 */
	public ResponseMH84Msg(Parcel src){
		BALANCE = src.readInt();
		REFUND_PSB_AMOUNT = src.readInt();
		REFUND_CASH = src.readLong();
		REFUND_MILEAGE = src.readInt();
		REFUND_FEE = src.readInt();
		CUST_NM = src.readString();
		RFN_TOTAL = src.readString();
		RFN_MONTH_CNT = src.readString();
		RET_CD = src.readString();
		RET_MSG = src.readString();
	}

	public int getBALANCE() {
		return BALANCE;
	}

	public void setBALANCE(int bALANCE) {
		BALANCE = bALANCE;
	}

	public int getREFUND_PSB_AMOUNT() {
		return REFUND_PSB_AMOUNT;
	}

	public void setREFUND_PSB_AMOUNT(int rEFUND_PSB_AMOUNT) {
		REFUND_PSB_AMOUNT = rEFUND_PSB_AMOUNT;
	}

	public long getREFUND_CASH() {
		return REFUND_CASH;
	}

	public void setREFUND_CASH(long rEFUND_CASH) {
		REFUND_CASH = rEFUND_CASH;
	}

	public int getREFUND_MILEAGE() {
		return REFUND_MILEAGE;
	}

	public void setREFUND_MILEAGE(int rEFUND_MILEAGE) {
		REFUND_MILEAGE = rEFUND_MILEAGE;
	}

	public int getREFUND_FEE() {
		return REFUND_FEE;
	}

	public void setREFUND_FEE(int rEFUND_FEE) {
		REFUND_FEE = rEFUND_FEE;
	}

	public String getCUST_NM() {
		return CUST_NM;
	}

	public void setCUST_NM(String cUST_NM) {
		CUST_NM = cUST_NM;
	}

	public String getRFN_TOTAL() {
		return RFN_TOTAL;
	}

	public void setRFN_TOTAL(String rFN_TOTAL) {
		RFN_TOTAL = rFN_TOTAL;
	}

	public String getRFN_MONTH_CNT() {
		return RFN_MONTH_CNT;
	}

	public void setRFN_MONTH_CNT(String rFN_MONTH_CNT) {
		RFN_MONTH_CNT = rFN_MONTH_CNT;
	}

	public String getRET_CD() {
		return RET_CD;
	}

	public void setRET_CD(String rET_CD) {
		RET_CD = rET_CD;
	}

	public String getRET_MSG() {
		return RET_MSG;
	}

	public void setRET_MSG(String rET_MSG) {
		RET_MSG = rET_MSG;
	}

	/**
	 * Mirrors the Parcel constructor. A string field left null is written as null and reads back
	 * as null, not as an empty string.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(BALANCE);
		dest.writeInt(REFUND_PSB_AMOUNT);
		dest.writeLong(REFUND_CASH);
		dest.writeInt(REFUND_MILEAGE);
		dest.writeInt(REFUND_FEE);
		dest.writeString(CUST_NM);
		dest.writeString(RFN_TOTAL);
		dest.writeString(RFN_MONTH_CNT);
		dest.writeString(RET_CD);
		dest.writeString(RET_MSG);
		
	}
	
	/**
	 * Android requires this for unparcelling. createFromParcel delegates to the Parcel
	 * constructor, and newArray builds typed arrays.
	 */
	public static final Parcelable.Creator<ResponseMH84Msg> CREATOR = new Parcelable.Creator<ResponseMH84Msg>() {
		public ResponseMH84Msg createFromParcel(Parcel src) {
			return new ResponseMH84Msg(src);
		}
	
		public ResponseMH84Msg[] newArray(int size) {
			return new ResponseMH84Msg[size];
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Numbers print as decimal text and null strings print as "null", so an unset field still
	 * shows up in the log.
	 */
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
	
		buf.append(getClass().getSimpleName()).append("{");
		buf.append("BALANCE :").append(BALANCE);
		buf.append(", REFUND_PSB_AMOUNT :").append(REFUND_PSB_AMOUNT);
		buf.append(", REFUND_CASH : ").append(REFUND_CASH);
		buf.append(", REFUND_MILEAGE : ").append(REFUND_MILEAGE);
		buf.append(", REFUND_FEE : ").append(REFUND_FEE);
		buf.append(", CUST_NM : ").append(CUST_NM);
		buf.append(", RFN_TOTAL : ").append(RFN_TOTAL);
		buf.append(", RFN_MONTH_CNT : ").append(RFN_MONTH_CNT);
		buf.append(", RET_CD : ").append(RET_CD);
		buf.append(", RET_MSG : ").append(RET_MSG);
		buf.append("}");
		
		return buf.toString();
	}

	

	
	
}
