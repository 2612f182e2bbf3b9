/*
 * Request message body with a PAY_TYPE string and an int GOOD_MNY, moved across a Parcel in a
 * fixed order: string first, then int. CREATOR rebuilds an instance by handing the parcel to the
 * Parcel constructor, which reads in that same order.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH74Msg extends ReqMsgBody {

	private String	PAY_TYPE;
	/**
	 * As a primitive, GOOD_MNY stays 0 until it is set, and 0 round-trips through the parcel
	 * unchanged.
	 */
	private int		GOOD_MNY;

	public RequestMH74Msg() {
	}

	/**
	 * Reading the int before the string would misread the parcel, because position, not name, ties
	 * each value to its field.
	 */
	public RequestMH74Msg(Parcel in) {
		PAY_TYPE = in.readString();
		GOOD_MNY = in.readInt();
	}

	public String getPAY_TYPE() {
		return PAY_TYPE;
	}

	public void setPAY_TYPE(String pAY_TYPE) {
		PAY_TYPE = pAY_TYPE;
	}

	public int getGOOD_MNY() {
		return GOOD_MNY;
	}

	public void setGOOD_MNY(int gOOD_MNY) {
		GOOD_MNY = gOOD_MNY;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(PAY_TYPE);
		dest.writeInt(GOOD_MNY);
	}

	public static final Parcelable.Creator<RequestMH74Msg>	CREATOR	= new Parcelable.Creator<RequestMH74Msg>()
																			{
																				public RequestMH74Msg createFromParcel(Parcel in) {
																					return new RequestMH74Msg(in);
																				}

																				public RequestMH74Msg[] newArray(int size) {
																					return new RequestMH74Msg[size];
																				}
																			};

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{PAY_TYPE :" + PAY_TYPE + ",GOOD_MNY :" + GOOD_MNY + "}";
	}
}
