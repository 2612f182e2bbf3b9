/*
 * Carries a single CARD_ID string as a request body that can be built directly from an ID or
 * rebuilt from a Parcel via CREATOR, with writeToParcel writing only that string.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH54Msg extends ReqMsgBody {

    private String CARD_ID;

    public RequestMH54Msg() {
    }

    public RequestMH54Msg(Parcel in) {
        CARD_ID = in.readString();
    }

    /**
     * Stores the value unchanged, including null.
     */
    public RequestMH54Msg(String CARD_ID) {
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
        // A null CARD_ID is written as a null marker, so readString in the Parcel constructor
        // returns null again.
        dest.writeString(CARD_ID);
    }

    public static final Parcelable.Creator<RequestMH54Msg> CREATOR = new Parcelable.Creator<RequestMH54Msg>() {
        @Override
        public RequestMH54Msg createFromParcel(Parcel source) {
            return new RequestMH54Msg(source);
        }

        @Override
        public RequestMH54Msg[] newArray(int size) {
            return new RequestMH54Msg[size];
        }
    };


    @Override
    public int describeContents() { {
        return 0;
    }
    }
}
