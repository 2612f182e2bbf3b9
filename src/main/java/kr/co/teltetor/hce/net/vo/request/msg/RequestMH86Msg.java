/*
 * Request message body carrying one COMN_CD_ID string, copied across a Parcel by writeToParcel and
 * rebuilt through CREATOR and the Parcel constructor.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH86Msg extends ReqMsgBody {

	private String	COMN_CD_ID;

	public RequestMH86Msg() {
	}

	/**
	 * Reads the one string that writeToParcel wrote, so null in gives null out.
	 */
	public RequestMH86Msg(Parcel in) {
		COMN_CD_ID = in.readString();
	}

	public String getCOMN_CD_ID() {
		return COMN_CD_ID;
	}

	public void setCOMN_CD_ID(String cOMN_CD_ID) {
		COMN_CD_ID = cOMN_CD_ID;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(COMN_CD_ID);
	}

	/**
	 * Android finds this field by the name CREATOR when unparcelling, so it must stay public and
	 * static.
	 */
	public static final Parcelable.Creator<RequestMH86Msg>	CREATOR	= new Parcelable.Creator<RequestMH86Msg>()
																			{
																				public RequestMH86Msg createFromParcel(Parcel in) {
																					return new RequestMH86Msg(in);
																				}

																				public RequestMH86Msg[] newArray(int size) {
																					return new RequestMH86Msg[size];
																				}
																			};

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{\"COMN_CD_ID\":\"" + COMN_CD_ID + "}";
	}
}
