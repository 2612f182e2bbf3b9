/*
 * Carries a single ORDR_IDXX string as a request message body and lets Android copy it across a
 * Parcel through writeToParcel and the CREATOR-driven constructor.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH72Msg extends ReqMsgBody {

	private String	ORDR_IDXX;

	public RequestMH72Msg() {
	}

	/**
	 * Rebuilds the body from a parcel written by writeToParcel, so a null ORDR_IDXX written there
	 * comes back as null.
	 */
	public RequestMH72Msg(Parcel in) {
		ORDR_IDXX = in.readString();
	}

	public String getORDR_IDXX() {
		return ORDR_IDXX;
	}

	public void setORDR_IDXX(String oRDR_IDXX) {
		ORDR_IDXX = oRDR_IDXX;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ORDR_IDXX);
	}

	/**
	 * Android looks up this static field by the name CREATOR to unparcel the class, and it
	 * delegates to the Parcel constructor.
	 */
	public static final Parcelable.Creator<RequestMH72Msg>	CREATOR	= new Parcelable.Creator<RequestMH72Msg>()
																			{
																				public RequestMH72Msg createFromParcel(Parcel in) {
																					return new RequestMH72Msg(in);
																				}

																				public RequestMH72Msg[] newArray(int size) {
																					return new RequestMH72Msg[size];
																				}
																			};

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{\"ORDR_IDXX\":\"" + ORDR_IDXX + "}";
	}
}
