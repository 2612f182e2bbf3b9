/*
 * Request message body carrying three strings, OS, APP_VER and PHONE_NO, each set through a setter
 * or read from a Parcel. writeToParcel and the Parcel constructor use the same order, so a parcel
 * written by one instance rebuilds the same three values in another through CREATOR.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH81Msg extends ReqMsgBody {

	private String	OS;
	private String	APP_VER;
	private String	PHONE_NO;

	public RequestMH81Msg() {
	}

	/**
	 * All three reads are strings, so order alone decides which value lands in which field.
	 */
	public RequestMH81Msg(Parcel in) {
		OS = in.readString();
		APP_VER = in.readString();
		PHONE_NO = in.readString();
	}

	public String getOS() {
		return OS;
	}

	public void setOS(String oS) {
		OS = oS;
	}

	public String getAPP_VER() {
		return APP_VER;
	}

	public void setAPP_VER(String aPP_VER) {
		APP_VER = aPP_VER;
	}

	public String getPHONE_NO() {
		return PHONE_NO;
	}

	public void setPHONE_NO(String pHONE_NO) {
		PHONE_NO = pHONE_NO;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(OS);
		dest.writeString(APP_VER);
		dest.writeString(PHONE_NO);
	}

	public static final Parcelable.Creator<RequestMH81Msg>	CREATOR	= new Parcelable.Creator<RequestMH81Msg>()
																			{
																				public RequestMH81Msg createFromParcel(Parcel in) {
																					return new RequestMH81Msg(in);
																				}

																				public RequestMH81Msg[] newArray(int size) {
																					return new RequestMH81Msg[size];
																				}
																			};

	/**
	 * Null fields print as null in this debug string.
	 */
	@Override
	public String toString() {
		return getClass().getSimpleName() + "{OS :" + OS + ", APP_VER :" + APP_VER + ", PHONE_NO :" + PHONE_NO + "}";
	}
}
