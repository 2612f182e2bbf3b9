/*
 * Holds two strings and a boxed Long amount from a response and copies them to and from an Android
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * and CREATOR passes that constructor to the platform when it rebuilds an instance.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH107Msg extends ResMsgBody {

    private String APPRV_DT;
    private String APPRV_NO;
    private Long AMT;


    public ResponseMH107Msg() {

    }

    /**
     * Reads two strings, then a long that autoboxes into AMT, so AMT is never null after
     * unparcelling.
     */
    public ResponseMH107Msg(Parcel parcel) {
        this.APPRV_DT = parcel.readString();
        this.APPRV_NO = parcel.readString();
        this.AMT = parcel.readLong();
    }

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

    public static final Parcelable.Creator<ResponseMH107Msg> CREATOR = new Parcelable.Creator<ResponseMH107Msg>() {

        @Override
        public ResponseMH107Msg createFromParcel(Parcel parcel) {
            return new ResponseMH107Msg(parcel);
        }

        @Override
        public ResponseMH107Msg[] newArray(int i) {
            return new ResponseMH107Msg[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.APPRV_DT);
        parcel.writeString(this.APPRV_NO);
        // writeLong takes a primitive, so a null AMT is written as 0L; after a round trip a null
        // amount comes back as 0, not null.
        parcel.writeLong(this.AMT != null ? this.AMT : 0L);
    }

    @Override
    public String toString() {
        // Example: APPRV_DT "a", APPRV_NO "b" and AMT 5 print as ResponseMH107Msg{"APPRV_DT":"a,
        // "APPRV_NO":"b, "AMT":"5}, and null fields print as null.
        return this.getClass().getSimpleName()
                + "{" + "\"APPRV_DT\":" + "\"" + this.APPRV_DT
                + ", " + "\"APPRV_NO\":" + "\"" + this.APPRV_NO
                + ", " + "\"AMT\":" + "\"" + this.AMT + "}";
    }

}
