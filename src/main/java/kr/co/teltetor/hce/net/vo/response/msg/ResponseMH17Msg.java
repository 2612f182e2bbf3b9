/*
 * Carries a single string, CARD_ST, through an Android Parcel. writeToParcel writes it, and the
 * Parcel constructor, reached through CREATOR, reads it back.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH17Msg extends ResMsgBody {

	private String CARD_ST; // (2) 카드기관상태

	public ResponseMH17Msg() {
		super();
	}

	/**
	 * This will be used only by the CREATOR
	 */
	public ResponseMH17Msg(Parcel source) {
		super();
		// This is the only value in the parcel, so reading and writing stay in step as long as
		// both sides handle just this string.
		this.CARD_ST = source.readString();
	}

	public String getCARD_ST() {
		return CARD_ST;
	}

	public void setCARD_ST(String CARD_ST) {
		this.CARD_ST = CARD_ST;
	}

	public static final Parcelable.Creator<ResponseMH17Msg> CREATOR = new Parcelable.Creator<ResponseMH17Msg>() {

		@Override
		public ResponseMH17Msg createFromParcel(Parcel source) {
			return new ResponseMH17Msg(source);
		}

		@Override
		public ResponseMH17Msg[] newArray(int size) {
			return new ResponseMH17Msg[size];
		}
	};

	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(CARD_ST);
	}

	@Override
	public String toString() {
		// Concatenates the class's simple name and CARD_ST into JSON-like text.
		return this.getClass().getSimpleName() + "{"
				+ "\"CARD_ST\":\"" + CARD_ST
				+ "}";
	}

}
