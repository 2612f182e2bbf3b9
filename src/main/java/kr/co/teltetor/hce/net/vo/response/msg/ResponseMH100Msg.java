/*
 * Holds one response body and carries it through an Android Parcel in a fixed order. The body has
 * approval date and number, an amount, two result strings and an auto-charge string. AMT is the
 * only boxed field, so writeToParcel writes 0 for a null amount and the Parcel constructor always
 * gives back a non-null Long.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH100Msg extends ResMsgBody {
    private String APPRV_DT;
    private String APPRV_NO;
    /**
     * Boxed so the amount can be absent before parcelling. After a Parcel round trip, a null
     * amount becomes 0L.
     */
    private Long AMT;
    private String RE_OK;
    private String RE_MSG;
    private String AUTO_CHARGE;

    public ResponseMH100Msg() {
    }

    public ResponseMH100Msg(Parcel in) {
        APPRV_DT = in.readString();
        APPRV_NO = in.readString();
        // readLong returns a primitive that is autoboxed, so AMT is never null after this
        // constructor runs.
        AMT = in.readLong();
        RE_OK = in.readString();
        RE_MSG = in.readString();
        AUTO_CHARGE = in.readString();

    }

    public static final Parcelable.Creator<ResponseMH100Msg> CREATOR = new Parcelable.Creator<ResponseMH100Msg>() {
        @Override
        public ResponseMH100Msg createFromParcel(Parcel in) {
            return new ResponseMH100Msg(in);
        }

        @Override
        public ResponseMH100Msg[] newArray(int size) {
            return new ResponseMH100Msg[size];
        }
    };

    public String getAPPRV_DT() {
        return APPRV_DT;
    }

    public void setAPPRV_DT(String APPRV_DT) {
        this.APPRV_DT = APPRV_DT;
    }

    public String getAPPRV_NO() {
        return APPRV_NO;
    }

    public void setAPPRV_NO(String APPRV_NO) {
        this.APPRV_NO = APPRV_NO;
    }

    public Long getAMT() {
        return AMT;
    }

    public void setAMT(Long AMT) {
        this.AMT = AMT;
    }

    public String getRE_OK() {
        return RE_OK;
    }

    public void setRE_OK(String RE_OK) {
        this.RE_OK = RE_OK;
    }

    public String getRE_MSG() {
        return RE_MSG;
    }

    public void setRE_MSG(String RE_MSG) {
        this.RE_MSG = RE_MSG;
    }

    public String getAUTO_CHARGE() {
        return AUTO_CHARGE;
    }

    public void setAUTO_CHARGE(String AUTO_CHARGE) {
        this.AUTO_CHARGE = AUTO_CHARGE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(APPRV_DT);
        dest.writeString(APPRV_NO);
        // Passing a null Long to writeLong would throw a NullPointerException on unboxing, so 0 is
        // written instead. For example, a null amount comes back as 0L from createFromParcel.
        dest.writeLong(AMT != null ? AMT : 0L);
        dest.writeString(RE_OK);
        dest.writeString(RE_MSG);
        dest.writeString(AUTO_CHARGE);
    }

    @Override
    public String toString() {
        // Concatenates the fields into log text. An unset AMT prints as null here, unlike its
        // parcelled value of 0.
        return this.getClass().getSimpleName()
                + "{\"APPRV_DT\":\"" + APPRV_DT + ", \"APPRV_NO\":\"" + APPRV_NO + ", \"AMT\":\"" + AMT
                + ", \"RE_OK\":\"" + RE_OK + ", \"RE_MSG\":\"" + RE_MSG
                + ", \"AUTO_CHARGE\":\"" + AUTO_CHARGE + "}";
    }

}
