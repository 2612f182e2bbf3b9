/*
 * Holds a string CARD_ID plus two int values, PAGE_NO and PAGE_ROW, as a request body and carries
 * them through an Android Parcel. The Parcel constructor reads a string and then two ints, the
 * same sequence writeToParcel writes, and CREATOR is the platform's route to that constructor.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH115Msg extends ReqMsgBody {

	private String CARD_ID;
	/**
	 * Being ints, PAGE_NO and PAGE_ROW default to 0 rather than null when the empty constructor is
	 * used.
	 */
	private int PAGE_NO;
	private int PAGE_ROW;

	
	public RequestMH115Msg() {
		
	}
	
	/**
	 * Reads must match the writes in both order and type, because readInt at a position where a
	 * string was written would misread the data.
	 */
	public RequestMH115Msg(Parcel in) {
		CARD_ID = in.readString();
		PAGE_NO = in.readInt();
		PAGE_ROW = in.readInt();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CARD_ID);
        dest.writeInt(PAGE_NO);
        dest.writeInt(PAGE_ROW);
	}
	
	public static final Parcelable.Creator<RequestMH115Msg> CREATOR = new Parcelable.Creator<RequestMH115Msg>() {
        @Override
        public RequestMH115Msg createFromParcel(final Parcel in) {
            return new RequestMH115Msg(in);
        }
 
        @Override
        public RequestMH115Msg[] newArray(final int size) {
            return new RequestMH115Msg[size];
        }
    };

	public String getCARD_ID() {
		return CARD_ID;
	}

	public void setCARD_ID(String cARD_ID) {
		CARD_ID = cARD_ID;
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
	
	/**
	 * Ints are printed inside the quote too: PAGE_NO 2 and PAGE_ROW 20 give "PAGE_NO":"2
	 * ,"PAGE_ROW":"20}.
	 */
	public String toString() {
		return this.getClass().getSimpleName() + 
				"{" + 
				"\"CARD_ID\":" + 
				"\"" + CARD_ID + 
				" " + 
				",\"PAGE_NO\":" + 
				"\"" + PAGE_NO + 
				" " + 
				",\"PAGE_ROW\":" + 
				"\"" + PAGE_ROW + 
				"}";
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
}
