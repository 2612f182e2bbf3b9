/*
 * Carries a card ID and an agreement flag as a Parcelable request body. CREATOR hands the incoming
 * Parcel to the Parcel constructor, which reads the card ID and then the flag, the order
 * writeToParcel writes them. Swapping either side would put the flag into CARD_ID.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH121Msg extends ReqMsgBody{
	
	private String CARD_ID;					//카드 ID
	private String AGREE_YN;				//동의 여부
	
	public RequestMH121Msg() {
	};

	public RequestMH121Msg(Parcel in) {
		CARD_ID = in.readString();
		AGREE_YN = in.readString();
	}

	/**
	 * Android looks up this static CREATOR field by name to rebuild the object from a Parcel.
	 */
	public static final Parcelable.Creator<RequestMH121Msg> CREATOR = new Parcelable.Creator<RequestMH121Msg>() {

		@Override
		public RequestMH121Msg createFromParcel(Parcel source) {
			return new RequestMH121Msg(source);
		}

		@Override
		public RequestMH121Msg[] newArray(int size) {
			return new RequestMH121Msg[size];
		}

	};

	@Override
	public int describeContents() {
		// Returns 0 because the object holds only strings and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(CARD_ID);
		dest.writeString(AGREE_YN);
	}

	public String getCARD_ID() {
		return CARD_ID;
	}

	public void setCARD_ID(String cARD_ID) {
		CARD_ID = cARD_ID;
	}

	public String getAGREE_YN() {
		return AGREE_YN;
	}

	public void setAGREE_YN(String aGREE_YN) {
		AGREE_YN = aGREE_YN;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() +
				"{" + 
					"\"CARD_ID\":" + "\"" + CARD_ID + " ," + // 카드 ID
					"\"AGREE_YN\":" + "\"" + AGREE_YN + "}"; // 동의 여부
	}

	
}
