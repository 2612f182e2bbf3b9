/*
 * Stores two string fields and three Long fields of a response body and sends them through an
 * Android Parcel, writing and reading them in one fixed order so that CREATOR can rebuild the same
 * set of values. The Longs cross the Parcel as primitives, so a null before writing arrives as 0.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH34Msg extends ResMsgBody {
    private String APPRV_DT;
    private String APPRV_NO;
    private Long AMT;
    private Long APL_CNT;
    private Long APV_CNT;

    public ResponseMH34Msg() {
    }

    /**
     * Must mirror writeToParcel: APPRV_DT, APPRV_NO, then AMT, APL_CNT and APV_CNT. Any mismatch
     * misaligns the remaining reads.
     */
    public ResponseMH34Msg(Parcel in) {
        APPRV_DT = in.readString();
        APPRV_NO = in.readString();
        AMT = in.readLong();
        APL_CNT = in.readLong();
        APV_CNT = in.readLong();
    }

    public static final Parcelable.Creator<ResponseMH34Msg> CREATOR = new Parcelable.Creator<ResponseMH34Msg>() {
        @Override
        public ResponseMH34Msg createFromParcel(Parcel in) {
            return new ResponseMH34Msg(in);
        }

        @Override
        public ResponseMH34Msg[] newArray(int size) {
            return new ResponseMH34Msg[size];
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

    public Long getAPL_CNT() {
        return APL_CNT;
    }

    public void setAPL_CNT(Long APL_CNT) {
        this.APL_CNT = APL_CNT;
    }

    public Long getAPV_CNT() {
        return APV_CNT;
    }

    public void setAPV_CNT(Long APV_CNT) {
        this.APV_CNT = APV_CNT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(APPRV_DT);
        dest.writeString(APPRV_NO);
        // The null checks keep the unboxing from throwing. As a result the reader cannot tell null
        // from 0, so an AMT of null is rebuilt as 0.
        dest.writeLong(AMT != null ? AMT : 0L);
        dest.writeLong(APL_CNT != null ? APL_CNT : 0L);
        dest.writeLong(APV_CNT != null ? APV_CNT : 0L);
    }

    @Override
    public String toString() {
        // Renders every value in quotes, so an AMT of 1500 appears as "AMT":"1500" and a null one
        // as "null".
        return getClass().getSimpleName() +
                "{" +
                "\"APPRV_DT\":" + "\"" + APPRV_DT + "\", " +
                "\"APPRV_NO\":" + "\"" + APPRV_NO + "\", " +
                "\"AMT\":" + "\"" + AMT + "\", " +
                "\"APL_CNT\":" + "\"" + APL_CNT + "\", " +
                "\"APV_CNT\":" + "\"" + APV_CNT + "\"" +
                "}";
    }
}
