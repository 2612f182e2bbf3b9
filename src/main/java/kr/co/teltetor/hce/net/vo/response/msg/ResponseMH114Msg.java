/*
 * Holds four string fields of a response, among them the amount, and copies them to and from an
 * Android Parcel. Unlike ResponseMH107Msg, AMT here is a String, so parcelling makes no
 * null-to-zero substitution and a null amount stays null after a round trip.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH114Msg extends ResMsgBody {

    private String APPRV_DT;
    private String AMT;
    private String RE_OK;
    private String RE_MSG;


    public ResponseMH114Msg() {

    }

    /**
     * Reads APPRV_DT, AMT, RE_OK and RE_MSG in that order, the order writeToParcel uses. A Parcel
     * has no field names, so only position links each value to its field.
     */
    public ResponseMH114Msg(Parcel parcel) {
        this.APPRV_DT = parcel.readString();
        this.AMT = parcel.readString();
        this.RE_OK = parcel.readString();
        this.RE_MSG = parcel.readString();
    }

    public String getAPPRV_DT() {
        return APPRV_DT;
    }

    public void setAPPRV_DT(String APPRV_DT) {
        this.APPRV_DT = APPRV_DT;
    }

    public String getAMT() {
        return AMT;
    }

    public void setAMT(String AMT) {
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

    /**
     * The platform finds this field by name when unparcelling, and newArray returns an array of
     * nulls of the given size.
     */
    public static final Parcelable.Creator<ResponseMH114Msg> CREATOR = new Parcelable.Creator<ResponseMH114Msg>() {

        @Override
        public ResponseMH114Msg createFromParcel(Parcel parcel) {
            return new ResponseMH114Msg(parcel);
        }

        @Override
        public ResponseMH114Msg[] newArray(int i) {
            return new ResponseMH114Msg[i];
        }
    };


    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any new field must be appended both here and in the Parcel constructor at the same
        // position.
        parcel.writeString(this.APPRV_DT);
        parcel.writeString(this.AMT);
        parcel.writeString(this.RE_OK);
        parcel.writeString(this.RE_MSG);
    }

    @Override
    public String toString() {
        // Example: APPRV_DT d, AMT 10, RE_OK x and RE_MSG m print as
        // ResponseMH114Msg{"APPRV_DT":"d, "AMT":"10, "RE_OK":"x, "RE_MSG":"m}.
        return this.getClass().getSimpleName()
                + "{" + "\"APPRV_DT\":" + "\"" + this.APPRV_DT
                + ", " + "\"AMT\":" + "\"" + this.AMT
                + ", " + "\"RE_OK\":" + "\"" + this.RE_OK
                + ", " + "\"RE_MSG\":" + "\"" + this.RE_MSG+ "}";
    }

}
