/*
 * Carries one fee value, RECHARGE_FEE, as an unparsed string through Android Parcels as a single
 * string.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH73Msg extends ResMsgBody {
    private String RECHARGE_FEE; // 수수료

    public ResponseMH73Msg() {
    }

    /**
     * Reads the single string written by writeToParcel. No numeric conversion happens here, so the
     * text is kept unchanged and may be null.
     */
    public ResponseMH73Msg(Parcel in) {
        RECHARGE_FEE = in.readString();
    }

    public String getRECHARGE_FEE() {
        return RECHARGE_FEE;
    }

    public void setRECHARGE_FEE(String RECHARGE_FEE) {
        this.RECHARGE_FEE = RECHARGE_FEE;
    }

    @Override
    public String toString() {
        // Debug text only; the value is shown exactly as stored.
        return getClass().getSimpleName()
                + "{\"RECHARGE_FEE\":\"" + RECHARGE_FEE
                + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RECHARGE_FEE);
    }

    public static final Creator<ResponseMH73Msg> CREATOR = new Creator<ResponseMH73Msg>() {
        @Override
        public ResponseMH73Msg createFromParcel(Parcel in) {
            return new ResponseMH73Msg(in);
        }

        @Override
        public ResponseMH73Msg[] newArray(int size) {
            return new ResponseMH73Msg[size];
        }
    };
}
