/*
 * Carries two string fields of a response body, RET_CD and RET_MSG, through an Android Parcel;
 * CREATOR rebuilds an instance by reading them back in the order writeToParcel wrote them.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH23Msg extends ResMsgBody {
    private String RET_CD;
    private String RET_MSG;

    public ResponseMH23Msg() {
    }

    /**
     * The order here must match writeToParcel: RET_CD first, then RET_MSG.
     */
    public ResponseMH23Msg(Parcel in) {
        RET_CD = in.readString();
        RET_MSG = in.readString();
    }
    public static final Parcelable.Creator<ResponseMH23Msg> CREATOR = new Parcelable.Creator<ResponseMH23Msg>() {
        @Override
        public ResponseMH23Msg createFromParcel(Parcel in) {
            return new ResponseMH23Msg(in);
        }

        @Override
        public ResponseMH23Msg[] newArray(int size) {
            return new ResponseMH23Msg[size];
        }
    };

    public String getRET_CD() {
        return RET_CD;
    }

    public void setRET_CD(String RET_CD) {
        this.RET_CD = RET_CD;
    }

    public String getRET_MSG() {
        return RET_MSG;
    }

    public void setRET_MSG(String RET_MSG) {
        this.RET_MSG = RET_MSG;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RET_CD);
        dest.writeString(RET_MSG);
    }

    /**
     * Produces text such as ResponseMH23Msg{"RET_CD":"x", "RET_MSG":"y"}, and a null field appears
     * as null inside quotes.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() +
                "{" +
                "\"RET_CD\":" + "\"" + RET_CD + "\""  + ", "+
                "\"RET_MSG\":" + "\"" + RET_MSG + "\"" +
                "}";
    }
}
