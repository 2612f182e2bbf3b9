/*
 * Holds a request body of two strings, a customer ID and a code, and moves it across Android
 * process or component boundaries as a Parcelable. writeToParcel writes the fields in a fixed
 * order. The Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * the two methods must change together.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH36Msg extends ReqMsgBody {

    private String CUST_ID;
    private String DLVR_MTD_CD;


    public RequestMH36Msg() {
    }

    /**
     * Reads CUST_ID and then DLVR_MTD_CD; swapping these reads without swapping the writes would
     * silently exchange the two values.
     */
    public RequestMH36Msg(Parcel in) {
        CUST_ID = in.readString();
        DLVR_MTD_CD = in.readString();
    }

    public String getCUST_ID() {
        return CUST_ID;
    }

    public void setCUST_ID(String CUST_ID) {
        this.CUST_ID = CUST_ID;
    }

    public String getDLVR_MTD_CD() {
        return DLVR_MTD_CD;
    }

    public void setDLVR_MTD_CD(String DLVR_MTD_CD) {
        this.DLVR_MTD_CD = DLVR_MTD_CD;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
            "\"CUST_ID\":\""        + CUST_ID      + " ," +
            "\"DLVR_MTD_CD\":\""        + DLVR_MTD_CD      + " ," +

            "}";
    }

    @Override
    public int describeContents() { {
        return 0;
    }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CUST_ID);
        dest.writeString(DLVR_MTD_CD);
    }

    public static final Parcelable.Creator<RequestMH36Msg> CREATOR = new Parcelable.Creator<RequestMH36Msg>() {
        @Override
        public RequestMH36Msg createFromParcel(Parcel source) {
            return new RequestMH36Msg(source);
        }

        @Override
        public RequestMH36Msg[] newArray(int size) {
            return new RequestMH36Msg[size];
        }
    };
}
