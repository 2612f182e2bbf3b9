/*
 * Request message body with an int TXN_AMT and a KORAIL_ID string, parcelled as int then string.
 * The Parcel constructor, called by CREATOR, reads them back in that order to rebuild the body.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH83Msg extends ReqMsgBody {

	/**
	 * TXN_AMT is stored as an int, so amounts are limited to the int range, and an unset amount is
	 * 0.
	 */
	private int		TXN_AMT;
	private String	KORAIL_ID;

	public RequestMH83Msg() {
	}

	/**
	 * The int must be read first because writeToParcel writes it first.
	 */
	public RequestMH83Msg(Parcel in) {
		TXN_AMT = in.readInt();
		KORAIL_ID = in.readString();
	}

	public int getTXN_AMT() {
		return TXN_AMT;
	}

	public void setTXN_AMT(int tXN_AMT) {
		TXN_AMT = tXN_AMT;
	}

	public String getKORAIL_ID() {
		return KORAIL_ID;
	}

	public void setKORAIL_ID(String kORAIL_ID) {
		KORAIL_ID = kORAIL_ID;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(TXN_AMT);
		dest.writeString(KORAIL_ID);
	}

	public static final Parcelable.Creator<RequestMH83Msg>	CREATOR	= new Parcelable.Creator<RequestMH83Msg>() {
																			public RequestMH83Msg createFromParcel(Parcel in) {
																				return new RequestMH83Msg(in);
																			}

																			public RequestMH83Msg[] newArray(int size) {
																				return new RequestMH83Msg[size];
																			}
																		};

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{TXN_AMT :" + TXN_AMT + ", KORAIL_ID :" + KORAIL_ID + "}";
	}
}
