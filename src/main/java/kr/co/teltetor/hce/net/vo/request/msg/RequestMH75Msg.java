/*
 * Request message body pairing a RESULT string with an ORDR_IDXX string, parcelled in the order
 * RESULT, then ORDR_IDXX. When CREATOR unparcels an instance, the Parcel constructor reads them
 * back in that order.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH75Msg extends ReqMsgBody {

	private String	RESULT;
	private String	ORDR_IDXX;

	public RequestMH75Msg() {
	}

	/**
	 * Both fields are strings, so swapping the two reads would not fail but would silently
	 * exchange RESULT and ORDR_IDXX.
	 */
	public RequestMH75Msg(Parcel in) {
		RESULT = in.readString();
		ORDR_IDXX = in.readString();
	}

	public String getRESULT() {
		return RESULT;
	}

	public void setRESULT(String rESULT) {
		RESULT = rESULT;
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
		dest.writeString(RESULT);
		dest.writeString(ORDR_IDXX);

	}

	public static final Parcelable.Creator<RequestMH75Msg>	CREATOR	= new Parcelable.Creator<RequestMH75Msg>()
																			{
																				public RequestMH75Msg createFromParcel(Parcel in) {
																					return new RequestMH75Msg(in);
																				}

																				public RequestMH75Msg[] newArray(int size) {
																					return new RequestMH75Msg[size];
																				}
																			};

	/**
	 * Builds a debug string with the class's simple name and both values, and null values print as
	 * null.
	 */
	@Override
	public String toString() {
		return getClass().getSimpleName() + "{\"RESULT\":\"" + RESULT + "\", \"ORDR_IDXX\":\"" + ORDR_IDXX + "}";
	}
}
