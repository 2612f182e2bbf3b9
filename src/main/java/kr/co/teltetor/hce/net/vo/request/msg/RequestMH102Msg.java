/*
 * Carries the MH102 request body, a single CARD_ID string, and moves it across an Android Parcel
 * through writeToParcel, the Parcel constructor and CREATOR.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH102Msg extends ReqMsgBody {

    private String CARD_ID;

    public RequestMH102Msg() {
    }

    /**
     * Takes the one string writeToParcel wrote; a null CARD_ID comes back as null.
     */
    public RequestMH102Msg(Parcel parcel) {
        this.CARD_ID = parcel.readString();
    }

    public static final Parcelable.Creator<RequestMH102Msg> CREATOR = new Parcelable.Creator<RequestMH102Msg>() {
        public RequestMH102Msg createFromParcel(Parcel in) {
            return new RequestMH102Msg(in);
        }

        @Override
        public RequestMH102Msg[] newArray(int size) {
            return new RequestMH102Msg[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flag) {

        parcel.writeString(this.CARD_ID);

    }

    public String getCARD_ID() {
        return CARD_ID;
    }

    public void setCARD_ID(String CARD_ID) {
        this.CARD_ID = CARD_ID;
    }

    /**
     * Gives CARD_ID, or the text null when unset.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{"
                + "\"CARD_ID\":\"" + CARD_ID + " ,}";
    }

    /**
     * Returns 0 since only a string is stored.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
