/*
 * Request message body holding two ints, PAGE_NO and PAGE_ROW, parcelled in that order and rebuilt
 * by CREATOR through the Parcel constructor. Nothing here checks their ranges, and unset values
 * are 0.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH92Msg extends ReqMsgBody {

	private int	PAGE_NO;
	private int	PAGE_ROW;

	public RequestMH92Msg() {
	}

	/**
	 * Both values are ints, so a swapped read would not fail but would exchange the two values;
	 * the order must match writeToParcel.
	 */
	public RequestMH92Msg(Parcel in) {
		PAGE_NO = in.readInt();
		PAGE_ROW = in.readInt();
	}

	public int getPAGE_NO() {
		return PAGE_NO;
	}

	public void setPAGE_NO(int pAGE_NO) {
		PAGE_NO = pAGE_NO;
	}

	public int getPAGE_ROW() {
		return PAGE_ROW;
	}

	public void setPAGE_ROW(int pAGE_ROW) {
		PAGE_ROW = pAGE_ROW;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(PAGE_NO);
		dest.writeInt(PAGE_ROW);
	}

	public static final Parcelable.Creator<RequestMH92Msg>	CREATOR	= new Parcelable.Creator<RequestMH92Msg>() {
																			public RequestMH92Msg createFromParcel(Parcel in) {
																				return new RequestMH92Msg(in);
																			}

																			public RequestMH92Msg[] newArray(int size) {
																				return new RequestMH92Msg[size];
																			}
																		};

	/**
	 * Builds a debug string with the class's simple name and both values.
	 */
	@Override
	public String toString() {
		return getClass().getSimpleName() + "{\"PAGE_NO\":\"" + PAGE_NO + "\", \"PAGE_ROW\":\"" + PAGE_ROW + "}";
	}
}
