/*
 * Holds eight request values and passes them through an Android Parcel: a GOOD_NAME string, a
 * GOOD_MNY long and six further strings. writeToParcel writes them in declaration order, and the
 * Parcel constructor, called by CREATOR, reads them back in that order. A new field must therefore
 * be added at the same position in both methods.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH71Msg extends ReqMsgBody {

    private String GOOD_NAME;
    /**
     * Stored as a long, so it is written with writeLong and must be read with readLong; using an
     * int on either side would shift every following string.
     */
    private long GOOD_MNY;
    private String BUYR_NAME;
    private String BUYR_MAIL;
    private String BUYR_TEL;
    private String BUYR_MOBILE;
    private String PAY_TYPE;
    private String PRE_CARD_TYPE;


    public RequestMH71Msg() {
    }

    public RequestMH71Msg(Parcel in) {
        GOOD_NAME = in.readString();
        // GOOD_MNY is the only non-string value and is read as a long between GOOD_NAME and
        // BUYR_NAME.
        GOOD_MNY = in.readLong();
        BUYR_NAME = in.readString();
        BUYR_MAIL = in.readString();
        BUYR_TEL = in.readString();
        BUYR_MOBILE = in.readString();
        PAY_TYPE = in.readString();
        PRE_CARD_TYPE = in.readString();
    }

    public String getGOOD_NAME() {
        return GOOD_NAME;
    }

    public void setGOOD_NAME(String GOOD_NAME) {
        this.GOOD_NAME = GOOD_NAME;
    }

    public long getGOOD_MNY() {
        return GOOD_MNY;
    }

    /**
     * Accepts any long, including zero or negative values, with no range check.
     */
    public void setGOOD_MNY(long GOOD_MNY) {
        this.GOOD_MNY = GOOD_MNY;
    }

    public String getBUYR_NAME() {
        return BUYR_NAME;
    }

    public void setBUYR_NAME(String BUYR_NAME) {
        this.BUYR_NAME = BUYR_NAME;
    }

    public String getBUYR_MAIL() {
        return BUYR_MAIL;
    }

    public void setBUYR_MAIL(String BUYR_MAIL) {
        this.BUYR_MAIL = BUYR_MAIL;
    }

    public String getBUYR_TEL() {
        return BUYR_TEL;
    }

    public void setBUYR_TEL(String BUYR_TEL) {
        this.BUYR_TEL = BUYR_TEL;
    }

    public String getBUYR_MOBILE() {
        return BUYR_MOBILE;
    }

    public void setBUYR_MOBILE(String BUYR_MOBILE) {
        this.BUYR_MOBILE = BUYR_MOBILE;
    }

    public String getPAY_TYPE() {
        return PAY_TYPE;
    }

    public void setPAY_TYPE(String PAY_TYPE) {
        this.PAY_TYPE = PAY_TYPE;
    }

    public String getPRE_CARD_TYPE() {
        return PRE_CARD_TYPE;
    }

    public void setPRE_CARD_TYPE(String PRE_CARD_TYPE) {
        this.PRE_CARD_TYPE = PRE_CARD_TYPE;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor: GOOD_NAME, then GOOD_MNY,
        // then the six strings from BUYR_NAME to PRE_CARD_TYPE.
        dest.writeString(GOOD_NAME);
        dest.writeLong(GOOD_MNY);
        dest.writeString(BUYR_NAME);
        dest.writeString(BUYR_MAIL);
        dest.writeString(BUYR_TEL);
        dest.writeString(BUYR_MOBILE);
        dest.writeString(PAY_TYPE);
        dest.writeString(PRE_CARD_TYPE);
    }

    public static final Parcelable.Creator<RequestMH71Msg> CREATOR = new Parcelable.Creator<RequestMH71Msg>() {
        @Override
        public RequestMH71Msg createFromParcel(Parcel source) {
            return new RequestMH71Msg(source);
        }

        @Override
        public RequestMH71Msg[] newArray(int size) {
            return new RequestMH71Msg[size];
        }
    };


    @Override
    public String toString() {
        // Builds debug text from the runtime class name and all eight fields; a GOOD_MNY of 1500
        // appears as the digits 1500, and null strings appear as the word null.
        return getClass().getSimpleName() + "{" +
            "\"GOOD_NAME\":\""        + GOOD_NAME      + " ," +
            "\"\"GOOD_MNY\":\""        + GOOD_MNY      + " ," +
            "\"BUYR_NAME\":\""        + BUYR_NAME      + " ," +
            "\"\"BUYR_MAIL\":\""        + BUYR_MAIL      + " ," +
            "\"BUYR_TEL\":\""        + BUYR_TEL      + " ," +
            "\"BUYR_MOBILE\":\""        + BUYR_MOBILE      + " ," +
            "\"PAY_TYPE\":\""        + PAY_TYPE      +
            "\"PRE_CARD_TYPE\":\""        + PRE_CARD_TYPE      + "}" ;
    }

    @Override
    public int describeContents() { {
        return 0;
    }
    }
}
