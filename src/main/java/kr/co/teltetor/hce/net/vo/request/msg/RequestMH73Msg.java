/*
 * Holds one PAY_TYPE string as a request message body and copies it through a Parcel.
 * writeToParcel writes the field, and CREATOR rebuilds an instance by calling the Parcel
 * constructor.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH73Msg extends ReqMsgBody {

	private String	PAY_TYPE;

	public RequestMH73Msg() {
	}

	/**
	 * Reads back the single string that writeToParcel wrote, so the two methods must change
	 * together if fields are added.
	 */
	public RequestMH73Msg(Parcel in) {
		PAY_TYPE = in.readString();
	}

	public String getPAY_TYPE() {
		return PAY_TYPE;
	}

	public void setPAY_TYPE(String pAY_TYPE) {
		PAY_TYPE = pAY_TYPE;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(PAY_TYPE);
	}

	public static final Parcelable.Creator<RequestMH73Msg>	CREATOR	= new Parcelable.Creator<RequestMH73Msg>()
																			{
																				public RequestMH73Msg createFromParcel(Parcel in) {
																					return new RequestMH73Msg(in);
																				}

																				public RequestMH73Msg[] newArray(int size) {
																					return new RequestMH73Msg[size];
																				}
																			};

	/**
	 * Prints the class's simple name and PAY_TYPE for logging, and a null value shows as null.
	 */
	@Override
	public String toString() {
		return getClass().getSimpleName() + "{\"PAY_TYPE\":\"" + PAY_TYPE + "}";
	}

}
