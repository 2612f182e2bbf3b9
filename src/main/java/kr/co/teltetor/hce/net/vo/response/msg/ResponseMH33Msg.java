/*
 * Carries two string fields and three Long fields of a response body and writes them to an Android
 * Parcel in a fixed order; CREATOR reads them back through the Parcel constructor in that same
 * order. The Long fields are stored in the Parcel as primitive longs, so the receiving side never
 * sees null for them.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH33Msg extends ResMsgBody {

    private String CMPY_CD;
    private String CMPY_NM;
    private Long APL_AMT;
    private Long APL_CNT;
    private Long APV_CNT;

    public ResponseMH33Msg() {
    }

    /**
     * The three readLong calls autobox into APL_AMT, APL_CNT and APV_CNT. The order must stay the
     * two strings first and then those three Longs, exactly as writeToParcel lays them out.
     */
    public ResponseMH33Msg(Parcel in) {
        CMPY_CD = in.readString();
        CMPY_NM = in.readString();
        APL_AMT = in.readLong();
        APL_CNT = in.readLong();
        APV_CNT = in.readLong();
    }

    public static final Parcelable.Creator<ResponseMH33Msg> CREATOR = new Parcelable.Creator<ResponseMH33Msg>() {
        @Override
        public ResponseMH33Msg createFromParcel(Parcel in) {
            return new ResponseMH33Msg(in);
        }

        @Override
        public ResponseMH33Msg[] newArray(int size) {
            return new ResponseMH33Msg[size];
        }
    };

    public String getCMPY_CD() {
        return CMPY_CD;
    }

    public void setCMPY_CD(String CMPY_CD) {
        this.CMPY_CD = CMPY_CD;
    }

    public String getCMPY_NM() {
        return CMPY_NM;
    }

    public void setCMPY_NM(String CMPY_NM) {
        this.CMPY_NM = CMPY_NM;
    }

    public Long getAPL_AMT() {
        return APL_AMT;
    }

    public void setAPL_AMT(Long APL_AMT) {
        this.APL_AMT = APL_AMT;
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
        dest.writeString(CMPY_CD);
        dest.writeString(CMPY_NM);
        // A null Long is written as 0 because unboxing null for writeLong would throw a
        // NullPointerException. For example, an APL_CNT that is null before parceling comes back
        // as 0.
        dest.writeLong(APL_AMT != null ? APL_AMT : 0L);
        dest.writeLong(APL_CNT != null ? APL_CNT : 0L);
        dest.writeLong(APV_CNT != null ? APV_CNT : 0L);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() +
                "{" +
                "\"CMPY_CD\":" + "\"" + CMPY_CD + "\", " +
                "\"CMPY_NM\":" + "\"" + CMPY_NM + "\", " +
                "\"APL_AMT\":" + "\"" + APL_AMT + "\", " +
                "\"APL_CNT\":" + "\"" + APL_CNT + "\", " +
                "\"APV_CNT\":" + "\"" + APV_CNT + "\"" +
                "}";
    }
}
