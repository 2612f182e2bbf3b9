/*
 * Carries a single APP_VER string as a request body and round-trips it through an Android Parcel:
 * writeToParcel writes the one string, and CREATOR rebuilds an instance by passing the Parcel to
 * the reading constructor.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH37Msg extends ReqMsgBody {

    private String APP_VER;

    public RequestMH37Msg() {
    }

    public RequestMH37Msg(Parcel in) {
        APP_VER = in.readString();
    }

    public String getAPP_VER() {
        return APP_VER;
    }

    public void setAPP_VER(String APP_VER) {
        this.APP_VER = APP_VER;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
            "\"APP_VER\":\""        + APP_VER      + " ," +

            "}";
    }

    @Override
    public int describeContents() { {
        // Returns 0 because the object holds only a string and no file descriptors.
        return 0;
    }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null APP_VER is written as a null marker and is read back as null by the Parcel
        // constructor.
        dest.writeString(APP_VER);
    }

    public static final Parcelable.Creator<RequestMH37Msg> CREATOR = new Parcelable.Creator<RequestMH37Msg>() {
        @Override
        public RequestMH37Msg createFromParcel(Parcel source) {
            return new RequestMH37Msg(source);
        }

        @Override
        public RequestMH37Msg[] newArray(int size) {
            return new RequestMH37Msg[size];
        }
    };
}
