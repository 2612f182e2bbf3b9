/*
 * Carries one REQ_NM string as a request body and passes it through an Android Parcel, written by
 * writeToParcel and read back by the constructor that CREATOR calls.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH42Msg extends ReqMsgBody {

    private String REQ_NM;


    public RequestMH42Msg() {
    }

    public RequestMH42Msg(Parcel in) {
        REQ_NM = in.readString();
    }

    public String getREQ_NM() {
        return REQ_NM;
    }

    public void setREQ_NM(String REQ_NM) {
        this.REQ_NM = REQ_NM;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(REQ_NM);
    }

    public static final Parcelable.Creator<RequestMH42Msg> CREATOR = new Parcelable.Creator<RequestMH42Msg>() {
        @Override
        public RequestMH42Msg createFromParcel(Parcel source) {
            return new RequestMH42Msg(source);
        }

        @Override
        public RequestMH42Msg[] newArray(int size) {
            return new RequestMH42Msg[size];
        }
    };

    @Override
    public String toString() {
        // For REQ_NM set to abc this returns RequestMH42Msg{"REQ_NM":"abc}, and a null REQ_NM
        // appears as the text null.
        return getClass().getSimpleName() + "{" +
            "\"REQ_NM\":\""        + REQ_NM      + "}" ;
    }

    @Override
    public int describeContents() { {
        // Zero declares that the parcelled data holds no special objects such as file descriptors.
        return 0;
    }
    }
}
