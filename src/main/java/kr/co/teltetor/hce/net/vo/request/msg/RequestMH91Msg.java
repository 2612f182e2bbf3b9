/*
 * Request message body with KORAIL_ID, USE_MILEAGE and KORAIL_PASSWORD, parcelled as string, int,
 * string. The Parcel constructor, reached through CREATOR, reads them in that order, and toString
 * is the only place the password is handled differently.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH91Msg extends ReqMsgBody {

	private String	KORAIL_ID;
	private int		USE_MILEAGE;
	private String	KORAIL_PASSWORD;

	public RequestMH91Msg() {
	}

	/**
	 * The int sits between the two strings, so it must be read second or USE_MILEAGE and the
	 * password would be misread.
	 */
	public RequestMH91Msg(Parcel in) {
		KORAIL_ID = in.readString();
		USE_MILEAGE = in.readInt();
		KORAIL_PASSWORD = in.readString();;
	}

	public String getKORAIL_ID() {
		return KORAIL_ID;
	}

	public void setKORAIL_ID(String kORAIL_ID) {
		KORAIL_ID = kORAIL_ID;
	}

	public int getUSE_MILEAGE() {
		return USE_MILEAGE;
	}

	public void setUSE_MILEAGE(int uSE_MILEAGE) {
		USE_MILEAGE = uSE_MILEAGE;
	}

	public String getKORAIL_PASSWORD() {
		return KORAIL_PASSWORD;
	}

	public void setKORAIL_PASSWORD(String kORAIL_PASSWORD) {
		KORAIL_PASSWORD = kORAIL_PASSWORD;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(KORAIL_ID);
		dest.writeInt(USE_MILEAGE);
		dest.writeString(KORAIL_PASSWORD);
	}

	public static final Parcelable.Creator<RequestMH91Msg>	CREATOR	= new Parcelable.Creator<RequestMH91Msg>() {
																			public RequestMH91Msg createFromParcel(Parcel in) {
																				return new RequestMH91Msg(in);
																			}

																			public RequestMH91Msg[] newArray(int size) {
																				return new RequestMH91Msg[size];
																			}
																		};

	/**
	 * The password shows as **** when set and as null when unset, so the string reveals whether
	 * one is present but not its value.
	 */
	@Override
	public String toString() {
		return getClass().getSimpleName() + "{KORAIL_ID :" + KORAIL_ID + ",USE_MILEAGE :" + USE_MILEAGE + ",KORAIL_PASSWORD :"
				+ (KORAIL_PASSWORD == null ? null : "****") + "}";
	}
}
