/*
 * Holds a response body with the same six fields and the same Parcel layout as ResponseMH100Msg.
 * Strings are written and read around a single long amount. Because AMT is a boxed Long,
 * writeToParcel writes 0 for a null amount and the Parcel constructor always restores a non-null
 * value.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH101Msg extends ResMsgBody {
    private String APPRV_DT;
    private String APPRV_NO;
    /**
     * May be null while the object is filled by setters. Once parcelled and rebuilt, it holds 0L
     * instead of null.
     */
    private Long AMT;
    private String RE_OK;
    private String RE_MSG;
    private String AUTO_CHARGE;

    public ResponseMH101Msg() {
    }

    /**
     * Reads two strings, one long and three strings, exactly as writeToParcel writes them.
     * Reordering one side alone misaligns every later field.
     */
    public ResponseMH101Msg(Parcel in) {
        APPRV_DT = in.readString();
        APPRV_NO = in.readString();
        // The primitive from readLong is autoboxed here, so a null written earlier as 0 comes back
        // as 0L.
        AMT = in.readLong();
        RE_OK = in.readString();
        RE_MSG = in.readString();
        AUTO_CHARGE = in.readString();

    }

    public static final Parcelable.Creator<ResponseMH101Msg> CREATOR = new Parcelable.Creator<ResponseMH101Msg>() {
        @Override
        public ResponseMH101Msg createFromParcel(Parcel in) {
            return new ResponseMH101Msg(in);
        }

        @Override
        public ResponseMH101Msg[] newArray(int size) {
            return new ResponseMH101Msg[size];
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
        // Guards the unboxing into writeLong, which would throw a NullPointerException on a null
        // Long; null becomes 0.
        dest.writeLong(AMT != null ? AMT : 0L);
        dest.writeString(RE_OK);
        dest.writeString(RE_MSG);
        dest.writeString(AUTO_CHARGE);
    }

    @Override
    public String toString() {
        // Log text only; an unset AMT prints as null even though it parcels as 0.
        return this.getClass().getSimpleName()
                + "{\"APPRV_DT\":\"" + APPRV_DT + ", \"APPRV_NO\":\"" + APPRV_NO + ", \"AMT\":\"" + AMT
                + ", \"RE_OK\":\"" + RE_OK + ", \"RE_MSG\":\"" + RE_MSG
                + ", \"AUTO_CHARGE\":\"" + AUTO_CHARGE + "}";
    }

}
