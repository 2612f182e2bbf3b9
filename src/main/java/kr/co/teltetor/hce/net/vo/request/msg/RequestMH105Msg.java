/*
 * Carries the MH105 request body, a single ID_EP string, and moves it across an Android Parcel;
 * writeToParcel writes it, and the Parcel constructor, reached through CREATOR, reads it back.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH105Msg extends ReqMsgBody {

    private String ID_EP;

    public RequestMH105Msg() {
    }

    /**
     * Reads the one string written by writeToParcel; a null ID_EP comes back null.
     */
    public RequestMH105Msg(Parcel parcel) {

        this.ID_EP				 = parcel.readString();

    }

    public static final Parcelable.Creator<RequestMH105Msg> CREATOR = new Parcelable.Creator<RequestMH105Msg>() {
        public RequestMH105Msg createFromParcel(Parcel in) {
            return new RequestMH105Msg(in);
        }

        @Override
        public RequestMH105Msg[] newArray(int size) {
            return new RequestMH105Msg[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flag) {

        parcel.writeString(this.ID_EP);

    }

    public String getID_EP() {
        return ID_EP;
    }

    public void setID_EP(String ID_EP) {
        this.ID_EP = ID_EP;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Shows ID_EP, or the text null when it is unset.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{"
                + "\"ID_EP\":\"" + ID_EP + "}";
    }
}
