/*
 * Wraps one CARD_ID string as a request body and makes it Parcelable; CREATOR hands the Parcel to
 * the reading constructor, which takes back the single string that writeToParcel put in.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH39Msg extends ReqMsgBody {

    private String CARD_ID;


    public RequestMH39Msg() {
    }

    public RequestMH39Msg(Parcel in) {
        CARD_ID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only CARD_ID goes into the Parcel; any field added later must be written here and read
        // in the Parcel constructor at the same position.
        dest.writeString(CARD_ID);
    }

    public static final Parcelable.Creator<RequestMH39Msg> CREATOR = new Parcelable.Creator<RequestMH39Msg>() {
        @Override
        public RequestMH39Msg createFromParcel(Parcel source) {
            return new RequestMH39Msg(source);
        }

        @Override
        public RequestMH39Msg[] newArray(int size) {
            return new RequestMH39Msg[size];
        }
    };

    public String getCARD_ID() {
        return CARD_ID;
    }

    public void setCARD_ID(String CARD_ID) {
        this.CARD_ID = CARD_ID;
    }


    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
            "\"CARD_ID\":\""        + CARD_ID      + " ," +

            "}";
    }

    @Override
    public int describeContents() { {
        return 0;
    }
    }
}
