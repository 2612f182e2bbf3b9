/*
 * Defines a request body with no fields that still keeps the Parcelable contract, so it can be
 * passed like the other messages, but writeToParcel writes nothing and the Parcel constructor
 * reads nothing.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH41Msg extends ReqMsgBody {

    public RequestMH41Msg() {
    }

    public RequestMH41Msg(Parcel in) {
    }

    @Override
    public String toString() {
        // Prints only the class name, since there is no field to show.
        return getClass().getSimpleName();
    }

    @Override
    public int describeContents() { {
        return 0;
    }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<RequestMH41Msg> CREATOR = new Parcelable.Creator<RequestMH41Msg>() {
        @Override
        public RequestMH41Msg createFromParcel(Parcel source) {
            return new RequestMH41Msg(source);
        }

        @Override
        public RequestMH41Msg[] newArray(int size) {
            return new RequestMH41Msg[size];
        }
    };
}
