/*
 * Carries a single order identifier string, ORDR_IDXX, through Android Parcels as one string. The
 * Parcel constructor and writeToParcel each handle only that value.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH71Msg extends ResMsgBody {
    private String ORDR_IDXX; // 주문번호

    public ResponseMH71Msg() {
    }

    /**
     * Reads the one string that writeToParcel wrote. If null was written, it comes back as null.
     */
    public ResponseMH71Msg(Parcel in) {
        ORDR_IDXX = in.readString();
    }

    public String getORDR_IDXX() {
        return ORDR_IDXX;
    }

    public void setORDR_IDXX(String ORDR_IDXX) {
        this.ORDR_IDXX = ORDR_IDXX;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ORDR_IDXX);
    }

    public static final Creator<ResponseMH71Msg> CREATOR = new Creator<ResponseMH71Msg>() {
        @Override
        public ResponseMH71Msg createFromParcel(Parcel in) {
            return new ResponseMH71Msg(in);
        }

        @Override
        public ResponseMH71Msg[] newArray(int size) {
            return new ResponseMH71Msg[size];
        }
    };

    @Override
    public String toString() {
        // Debug text only; the value is not escaped.
        return getClass().getSimpleName()
                + "{\"ORDR_IDXX\":\"" + ORDR_IDXX
                + "}";
    }
}
