/*
 * Request message body with ACCOUNT, ACCOUNT_HOLDER and BANK_CD strings and three balance values,
 * parcelled in declaration order. writeToParcel writes three strings followed by an int, a long
 * and an int, and the Parcel constructor, called from CREATOR, reads the same sequence back. The
 * fields are plain values set through setters, and nothing here checks or derives them.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH85Msg extends ReqMsgBody {

	private String	ACCOUNT;
	private String	ACCOUNT_HOLDER;
	private String	BANK_CD;
	/**
	 * BALANCE and BALANCE_MILEAGE are ints while BALANCE_CASH is a long, so each parcel read and
	 * write must use the matching width.
	 */
	private int		BALANCE;
	private long	BALANCE_CASH;
	private int		BALANCE_MILEAGE;

	public RequestMH85Msg() {

	}

	/**
	 * The order is string, string, string, int, long, int. Reading BALANCE_CASH with readInt would
	 * take only part of the long and shift BALANCE_MILEAGE onto the wrong bytes.
	 */
	public RequestMH85Msg(Parcel in) {
		this.ACCOUNT = in.readString();
		this.ACCOUNT_HOLDER = in.readString();
		this.BANK_CD = in.readString();
		this.BALANCE = in.readInt();
		this.BALANCE_CASH = in.readLong();
		this.BALANCE_MILEAGE = in.readInt();
	}

	public String getACCOUNT() {
		return ACCOUNT;
	}

	public void setACCOUNT(String aCCOUNT) {
		ACCOUNT = aCCOUNT;
	}

	public String getACCOUNT_HOLDER() {
		return ACCOUNT_HOLDER;
	}

	public void setACCOUNT_HOLDER(String aCCOUNT_HOLDER) {
		ACCOUNT_HOLDER = aCCOUNT_HOLDER;
	}

	public String getBANK_CD() {
		return BANK_CD;
	}

	public void setBANK_CD(String bANK_CD) {
		BANK_CD = bANK_CD;
	}

	public int getBALANCE() {
		return BALANCE;
	}

	public void setBALANCE(int bALANCE) {
		BALANCE = bALANCE;
	}

	public long getBALANCE_CASH() {
		return BALANCE_CASH;
	}

	public void setBALANCE_CASH(long bALANCE_CASH) {
		BALANCE_CASH = bALANCE_CASH;
	}

	public int getBALANCE_MILEAGE() {
		return BALANCE_MILEAGE;
	}

	public void setBALANCE_MILEAGE(int bALANCE_MILEAGE) {
		BALANCE_MILEAGE = bALANCE_MILEAGE;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ACCOUNT);
		dest.writeString(ACCOUNT_HOLDER);
		dest.writeString(BANK_CD);
		dest.writeInt(BALANCE);
		dest.writeLong(BALANCE_CASH);
		dest.writeInt(BALANCE_MILEAGE);
	}

	public static final Parcelable.Creator<RequestMH85Msg>	CREATOR	= new Parcelable.Creator<RequestMH85Msg>()
																			{
																				public RequestMH85Msg createFromParcel(Parcel in) {
																					return new RequestMH85Msg(in);
																				}

																				public RequestMH85Msg[] newArray(int size) {
																					return new RequestMH85Msg[size];
																				}
																			};

	/**
	 * Builds a debug string of all six values, and null strings print as null.
	 */
	@Override
	public String toString() {
		return getClass().getSimpleName() + "{\"ACCOUNT\":\"" + ACCOUNT + " ,\"ACCOUNT_HOLDER\":\"" + ACCOUNT_HOLDER + " ,\"BANK_CD\":\""
				+ BANK_CD + " ,\"BALANCE\":\"" + BALANCE + " ,\"BALANCE_CASH\":\"" + BALANCE_CASH + " ,\"BALANCE_MILEAGE\":\"" + BALANCE_MILEAGE + "}";
	}
}
