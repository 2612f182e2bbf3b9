/*
 * Request message body carrying a COUNT and a list of ApduLogItem entries. Both writeToParcel and
 * the Parcel constructor gate the list on COUNT: when COUNT is positive the list follows the int
 * in the parcel, and otherwise only the int is written.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.item.ApduLogItem;

public class RequestMH87Msg extends ReqMsgBody {

	private int					COUNT;
	private ArrayList<ApduLogItem>	LIST;

	public RequestMH87Msg() {
	}

	@SuppressWarnings("unchecked")
	public RequestMH87Msg(Parcel in) {
		COUNT = in.readInt();
		// LIST is always null at this point in a constructor, so every unparcelled instance gets a
		// list, which stays empty when COUNT is 0 or less.
		if (LIST == null)
			LIST = new ArrayList<ApduLogItem>();
		// readTypedList takes the element count from the size prefix that writeTypedList wrote;
		// COUNT only decides whether the list is read.
		if (COUNT > 0)
			in.readTypedList(LIST, ApduLogItem.CREATOR);
	}

	public int getCOUNT() {
		return COUNT;
	}

	public void setCOUNT(int cOUNT) {
		COUNT = cOUNT;
	}

	public ArrayList<ApduLogItem> getLIST() {
		return LIST;
	}

	public void setLIST(ArrayList<ApduLogItem> lIST) {
		LIST = lIST;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(COUNT);
		if (COUNT > 0)
			dest.writeTypedList(LIST);
	}

	public static final Parcelable.Creator<RequestMH87Msg>	CREATOR	= new Parcelable.Creator<RequestMH87Msg>() {
																			public RequestMH87Msg createFromParcel(Parcel in) {
																				return new RequestMH87Msg(in);
																			}

																			public RequestMH87Msg[] newArray(int size) {
																				return new RequestMH87Msg[size];
																			}
																		};

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{COUNT :" + COUNT + ",LIST[" + LIST + "]}";
	}
}
