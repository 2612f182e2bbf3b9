/*
 * Holds three string values, F0011, F000E and NT_EP, and carries them through Android Parcels. The
 * Parcel constructor and writeToParcel both use the order F0011, F000E, NT_EP. Because all three
 * are strings, a mismatched order would raise no error and would instead silently swap values.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH72Msg extends ResMsgBody {
    private String F0011; // 이용수단 순번
    private String F000E; // 사용일시
    private String NT_EP; // 이용처명

    public ResponseMH72Msg() {
    }

    /**
     * The read order must stay F0011, F000E, NT_EP to match writeToParcel.
     */
    public ResponseMH72Msg(Parcel in) {
        F0011 = in.readString();
        F000E = in.readString();
        NT_EP = in.readString();
    }

    public String getF0011() {
        return F0011;
    }

    public void setF0011(String f0011) {
        F0011 = f0011;
    }

    public String getF000E() {
        return F000E;
    }

    public void setF000E(String f000E) {
        F000E = f000E;
    }

    public String getNT_EP() {
        return NT_EP;
    }

    public void setNT_EP(String NT_EP) {
        this.NT_EP = NT_EP;
    }

    @Override
    public String toString() {
        // Lists NT_EP before F000E, unlike the parcel order; this order affects only the debug
        // text.
        return getClass().getSimpleName()
                + "{\"F0011\":\"" + F0011
                + ", \"NT_EP\":\"" + NT_EP
                + ", \"F000E\":\"" + F000E
                + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must go at the same position as in the Parcel constructor.
        dest.writeString(F0011);
        dest.writeString(F000E);
        dest.writeString(NT_EP);
    }

    public static final Creator<ResponseMH72Msg> CREATOR = new Creator<ResponseMH72Msg>() {
        @Override
        public ResponseMH72Msg createFromParcel(Parcel in) {
            return new ResponseMH72Msg(in);
        }

        @Override
        public ResponseMH72Msg[] newArray(int size) {
            return new ResponseMH72Msg[size];
        }
    };
}
