/*
 * Wraps one CARD_ID string as a Parcelable request body that can be created empty, from an ID, or
 * from a Parcel; the Parcel path reads exactly the one string that writeToParcel writes.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH55Msg extends ReqMsgBody {

    private String CARD_ID;

    public RequestMH55Msg() {
    }

    public RequestMH55Msg(Parcel in) {
        CARD_ID = in.readString();
    }

    /**
     * Sets CARD_ID without validation, so callers that need a non-empty ID must check it
     * themselves.
     */
    public RequestMH55Msg(String CARD_ID) {
        this.CARD_ID = CARD_ID;
    }

    public String getCARD_ID() {
        return CARD_ID;
    }

    public void setCARD_ID(String CARD_ID) {
        this.CARD_ID = CARD_ID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CARD_ID);
    }

    public static final Parcelable.Creator<RequestMH55Msg> CREATOR = new Parcelable.Creator<RequestMH55Msg>() {
        @Override
        public RequestMH55Msg createFromParcel(Parcel source) {
            return new RequestMH55Msg(source);
        }

        @Override
        public RequestMH55Msg[] newArray(int size) {
            return new RequestMH55Msg[size];
        }
    };


    @Override
    public int describeContents() { {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }
    }
}
