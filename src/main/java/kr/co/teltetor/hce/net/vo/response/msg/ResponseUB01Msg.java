/*
 * Carries the UB01 response body as eight string fields, all moved through a Parcel with
 * writeString and readString in one fixed order. The Parcel constructor, writeToParcel and CREATOR
 * form the round trip. Getters and setters copy values with no checks, so null or empty strings
 * pass through unchanged.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

/**
 * Class: ResponseUB01Msg
 * UB01 응답
 */

public class ResponseUB01Msg extends ResMsgBody {

    private String PG_SHOP_ID;
    private String RFM_CUST_ID;
    private String CUST_CI;
    private String NAME;
    private String BIRTH_DT;
    private String GENDER;
    private String PHONE_NO;
    private String MEDIA_FG;

    public ResponseUB01Msg() {}

    /**
     * Because every field is a string, a mismatch in order between this constructor and
     * writeToParcel raises no error. It swaps values silently, for example putting PHONE_NO into
     * GENDER.
     */
    public ResponseUB01Msg(Parcel source) {
	    PG_SHOP_ID = source.readString();
	    RFM_CUST_ID = source.readString();
	    CUST_CI = source.readString();
	    NAME = source.readString();
	    BIRTH_DT = source.readString();
	    GENDER = source.readString();
	    PHONE_NO = source.readString();
	    MEDIA_FG = source.readString();
    }

	public String getPG_SHOP_ID() {
		return PG_SHOP_ID;
	}

	public void setPG_SHOP_ID(String PG_SHOP_ID) {
		this.PG_SHOP_ID = PG_SHOP_ID;
	}

	public String getRFM_CUST_ID() {
		return RFM_CUST_ID;
	}

	public void setRFM_CUST_ID(String RFM_CUST_ID) {
		this.RFM_CUST_ID = RFM_CUST_ID;
	}

	public String getCUST_CI() {
		return CUST_CI;
	}

	public void setCUST_CI(String CUST_CI) {
		this.CUST_CI = CUST_CI;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String NAME) {
		this.NAME = NAME;
	}

	public String getBIRTH_DT() {
		return BIRTH_DT;
	}

	public void setBIRTH_DT(String BIRTH_DT) {
		this.BIRTH_DT = BIRTH_DT;
	}

	public String getGENDER() {
		return GENDER;
	}

	public void setGENDER(String GENDER) {
		this.GENDER = GENDER;
	}

	public String getPHONE_NO() {
		return PHONE_NO;
	}

	public void setPHONE_NO(String PHONE_NO) {
		this.PHONE_NO = PHONE_NO;
	}

	public String getMEDIA_FG() {
		return MEDIA_FG;
	}

	public void setMEDIA_FG(String MEDIA_FG) {
		this.MEDIA_FG = MEDIA_FG;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(PG_SHOP_ID);
		dest.writeString(RFM_CUST_ID);
		dest.writeString(CUST_CI);
		dest.writeString(NAME);
		dest.writeString(BIRTH_DT);
		dest.writeString(GENDER);
        dest.writeString(PHONE_NO);
        dest.writeString(MEDIA_FG);
	}

	@Override
	public String toString() {
		// Prints each field as a quoted label and a quoted value. NAME, fourth in parcel order, is
		// printed last so that the closing quote and brace follow it. A null field prints as the
		// text null inside quotes.
		StringBuilder sb = new StringBuilder();
		sb.append(this.getClass().getSimpleName()).append("{")
				.append("\"PG_SHOP_ID\":\"").append(PG_SHOP_ID).append("\", ")
				.append("\"RFM_CUST_ID\":\"").append(RFM_CUST_ID).append("\", ")
				.append("\"CUST_CI\":\"").append(CUST_CI).append("\", ")
				.append("\"BIRTH_DT\":\"").append(BIRTH_DT).append("\", ")
				.append("\"GENDER\":\"").append(GENDER).append("\", ")
				.append("\"PHONE_NO\":\"").append(PHONE_NO).append("\", ")
				.append("\"MEDIA_FG\":\"").append(MEDIA_FG).append("\", ")
				.append("\"NAME\":\"").append(NAME).append("\"}");
		return sb.toString();
	}


	@Override
	public int describeContents() {
		return 0;
	}


	/**
	 * Android reads this public static final field by name when it rebuilds the object from a
	 * parcel, and createFromParcel delegates to the Parcel constructor.
	 */
	public static final Parcelable.Creator<ResponseUB01Msg> CREATOR = new Parcelable.Creator<ResponseUB01Msg>() {

		@Override
		public ResponseUB01Msg createFromParcel(Parcel source) {
			return new ResponseUB01Msg(source);
		}

		@Override
		public ResponseUB01Msg[] newArray(int size) {
			return new ResponseUB01Msg[size];
		}

	};
}
