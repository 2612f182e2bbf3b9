/*
 * Carries an ID_EP string and a COUP_SQNO string as a request body and makes it Parcelable. ID_EP
 * is written first and COUP_SQNO second, and CREATOR reads them back through the Parcel
 * constructor in the same order.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH67Msg extends ReqMsgBody {

    private String ID_EP;
    private String COUP_SQNO;

    public RequestMH67Msg() {
    }

    /**
     * The read order mirrors writeToParcel; because both values are strings, a swap would not fail
     * but would exchange them.
     */
    public RequestMH67Msg(Parcel in) {
        ID_EP = in.readString();
        COUP_SQNO = in.readString();
    }

    public String getID_EP() {
        return ID_EP;
    }

    public void setID_EP(String ID_EP) {
        this.ID_EP = ID_EP;
    }

    public String getCOUP_SQNO() {
        return COUP_SQNO;
    }

    public void setCOUP_SQNO(String COUP_SQNO) {
        this.COUP_SQNO = COUP_SQNO;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID_EP);
        dest.writeString(COUP_SQNO);
    }

    public static final Parcelable.Creator<RequestMH67Msg> CREATOR = new Parcelable.Creator<RequestMH67Msg>() {
        @Override
        public RequestMH67Msg createFromParcel(Parcel source) {
            return new RequestMH67Msg(source);
        }

        @Override
        public RequestMH67Msg[] newArray(int size) {
            return new RequestMH67Msg[size];
        }
    };

    @Override
    public String toString() {
        // Prints the runtime class name and both fields, with a null field shown as the word null.
        return getClass().getSimpleName() + "{" +
                "\"ID_EP\":\""        + ID_EP      + ", " +
                "\"COUP_SQNO\":\""        + COUP_SQNO      + ", " +
                "}" ;
    }

    @Override
    public int describeContents() { {
        return 0;
    }
    }
}
