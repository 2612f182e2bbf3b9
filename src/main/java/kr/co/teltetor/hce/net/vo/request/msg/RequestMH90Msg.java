package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH90Msg extends ReqMsgBody {

	private String	KORAIL_ID;

	public RequestMH90Msg() {
	}

	/**
	 * Reads the one string that writeToParcel writes. A null KORAIL_ID comes back as null.
	 */
	public RequestMH90Msg(Parcel in) {
		KORAIL_ID = in.readString();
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
		dest.writeString(KORAIL_ID);
	}

	/**
	 * Android looks this up by the name CREATOR during unparcelling, so keep it public and static.
	 */
	public static final Parcelable.Creator<RequestMH90Msg>	CREATOR	= new Parcelable.Creator<RequestMH90Msg>() {
																			public RequestMH90Msg createFromParcel(Parcel in) {
																				return new RequestMH90Msg(in);
																			}

																			public RequestMH90Msg[] newArray(int size) {
																				return new RequestMH90Msg[size];
																			}
																		};

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{\"KORAIL_ID\":\"" + KORAIL_ID + "}";
	}
}
