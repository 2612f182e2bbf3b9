/*
 * Carries three strings, a customer ID and a before and an after card value, as a request body
 * that can be passed through an Android Parcel. The fields travel by position: writeToParcel emits
 * CUST_ID, BEFORE_CARD and AFTER_CARD, and the Parcel constructor consumes them in that order when
 * CREATOR rebuilds the object.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH38Msg extends ReqMsgBody {
    private String CUST_ID;
    private String BEFORE_CARD;
    private String AFTER_CARD;

    public RequestMH38Msg() {
    }

    /**
     * This read is positional, so its order must mirror writeToParcel, or BEFORE_CARD and
     * AFTER_CARD would trade places without any error.
     */
    public RequestMH38Msg(Parcel in) {
        CUST_ID = in.readString();
        BEFORE_CARD = in.readString();
        AFTER_CARD = in.readString();
    }

    public String getCUST_ID() {
        return CUST_ID;
    }

    public void setCUST_ID(String CUST_ID) {
        this.CUST_ID = CUST_ID;
    }

    public String getBEFORE_CARD() {
        return BEFORE_CARD;
    }

    public void setBEFORE_CARD(String BEFORE_CARD) {
        this.BEFORE_CARD = BEFORE_CARD;
    }

    public String getAFTER_CARD() {
        return AFTER_CARD;
    }

    public void setAFTER_CARD(String AFTER_CARD) {
        this.AFTER_CARD = AFTER_CARD;
    }

    @Override
    public String toString() {
        // Builds a debug string from the runtime class name, so a subclass prints its own name,
        // followed by every field, with null fields shown as the text null.
        return getClass().getSimpleName() + "{" +
            "\"CUST_ID\":\""        + CUST_ID      + " ," +
            "\"BEFORE_CARD\":\""        + BEFORE_CARD      + " ," +
            "\"AFTER_CARD\":\""        + AFTER_CARD      + " ," +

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
        dest.writeString(BEFORE_CARD);
        dest.writeString(AFTER_CARD);
    }

    public static final Parcelable.Creator<RequestMH38Msg> CREATOR = new Parcelable.Creator<RequestMH38Msg>() {
        @Override
        public RequestMH38Msg createFromParcel(Parcel source) {
            return new RequestMH38Msg(source);
        }

        @Override
        public RequestMH38Msg[] newArray(int size) {
            return new RequestMH38Msg[size];
        }
    };
}
