/*
 * Request message body holding one int, PUSH_ST, which is written to and read from a Parcel as a
 * single int; CREATOR uses the Parcel constructor to rebuild it.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH82Msg extends ReqMsgBody {

	/**
	 * As a primitive, PUSH_ST is 0 until set, and 0 also round-trips through the parcel unchanged.
	 */
	private int	PUSH_ST;

	public RequestMH82Msg() {
	}

	public RequestMH82Msg(Parcel in) {
		PUSH_ST = in.readInt();
	}

	public int getPUSH_ST() {
		return PUSH_ST;
	}

	public void setPUSH_ST(int pUSH_ST) {
		PUSH_ST = pUSH_ST;
	}

	/**
	 * Returns 0 because the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(PUSH_ST);
	}

	public static final Parcelable.Creator<RequestMH82Msg>	CREATOR	= new Parcelable.Creator<RequestMH82Msg>()
																			{
																				public RequestMH82Msg createFromParcel(Parcel in) {
																					return new RequestMH82Msg(in);
																				}

																				public RequestMH82Msg[] newArray(int size) {
																					return new RequestMH82Msg[size];
																				}
																			};

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{PUSH_ST :" + PUSH_ST + "}";
	}
}
