/*
 * Carries a single agreement flag string (identity-confirmation status, per its comment) across
 * Android Parcels. writeToParcel writes AGREE_YN and the Parcel constructor, reached through
 * CREATOR, reads it back. toString prints the flag without quotes.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH120Msg extends ResMsgBody {

	private String AGREE_YN;		//본인확인여부

	public ResponseMH120Msg() {

	}

	/**
	 * Reads only AGREE_YN, matching the single string that writeToParcel writes.
	 */
	public ResponseMH120Msg(Parcel in) {
		super();
		AGREE_YN		=in.readString();
	}

	public String getAGREE_YN() {
		return AGREE_YN;
	}

	public void setAGREE_YN(String CERS_NO) {
		this.AGREE_YN = CERS_NO;
	}

	public static final Parcelable.Creator<ResponseMH120Msg> CREATOR = new Parcelable.Creator<ResponseMH120Msg>() {

		@Override
		public ResponseMH120Msg createFromParcel(Parcel in) {
			return new ResponseMH120Msg(in);
		}

		@Override
		public ResponseMH120Msg[] newArray(int size) {
			return new ResponseMH120Msg[size];
		}

	};

	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(AGREE_YN);
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "{" +
				"AGREE_YN:" + AGREE_YN +
				"}";
	}


}
