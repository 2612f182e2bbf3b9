/*
 * Carries two card strings, CARD_ID and CARD_ST, through an Android Parcel. writeToParcel writes
 * them in that order, and the Parcel constructor, reached through CREATOR, reads them back in the
 * same order.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH16Msg extends ResMsgBody {

	private String CARD_ID; // (8) 카드일련번호(HEX STRING)
	private String CARD_ST; // (2) 카드기관상태

	public ResponseMH16Msg() {

		super();
	}

	/**
	 * This will be used only by the CREATOR
	 */
	public ResponseMH16Msg(Parcel source) {
		super();
		// Read order must match writeToParcel, with CARD_ID first, since the parcel stores no
		// field names.
		this.CARD_ID = source.readString();
		this.CARD_ST = source.readString();
	}

	public String getCARD_ID() {
		return CARD_ID;
	}

	public void setCARD_ID(String CARD_ID) {
		this.CARD_ID = CARD_ID;
	}

	public String getCARD_ST() {
		return CARD_ST;
	}

	public void setCARD_ST(String CARD_ST) {
		this.CARD_ST = CARD_ST;
	}

	/**
	 * Static CREATOR that Android uses to rebuild the object; it delegates to the reading
	 * constructor.
	 */
	public static final Parcelable.Creator<ResponseMH16Msg> CREATOR = new Parcelable.Creator<ResponseMH16Msg>() 
	{

		@Override
		public ResponseMH16Msg createFromParcel(Parcel source) {
			return new ResponseMH16Msg(source);
		}

		@Override
		public ResponseMH16Msg[] newArray(int size) {
			return new ResponseMH16Msg[size];
		}
	};

	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(CARD_ID);
		dest.writeString(CARD_ST);
	}

	/**
	 * Produces JSON-like text of both fields by concatenation.
	 */
	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "{" +
				"\"CARD_ID\":\"" + CARD_ID +
				"\", \"CARD_ST\":\"" + CARD_ST +
				"}";
	}
}
