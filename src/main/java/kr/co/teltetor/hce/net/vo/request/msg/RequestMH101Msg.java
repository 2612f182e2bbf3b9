/*
 * Carries the MH101 request body of three strings, CARD_ID, PRE_VRCRD and ORDR_IDXX, and moves it
 * across an Android Parcel. The Parcel constructor reads them in the order writeToParcel writes
 * them, and CREATOR rebuilds instances through that constructor.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH101Msg extends ReqMsgBody {

    private String CARD_ID;
    private String PRE_VRCRD;
    private String ORDR_IDXX;


    public RequestMH101Msg() {
    }

    /**
     * Read order must match writeToParcel; all three are strings, so a swap would not fail, only
     * mix up the values.
     */
    public RequestMH101Msg(Parcel parcel) {
        this.CARD_ID = parcel.readString();
        this.PRE_VRCRD = parcel.readString();
        this.ORDR_IDXX = parcel.readString();
    }

    public static final Parcelable.Creator<RequestMH101Msg> CREATOR = new Parcelable.Creator<RequestMH101Msg>() {
        public RequestMH101Msg createFromParcel(Parcel in) {
            return new RequestMH101Msg(in);
        }

        @Override
        public RequestMH101Msg[] newArray(int size) {
            return new RequestMH101Msg[size];
        }
    };

    /**
     * Nulls are written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {

        parcel.writeString(this.CARD_ID);
        parcel.writeString(this.PRE_VRCRD);
        parcel.writeString(this.ORDR_IDXX);

    }

    public String getCARD_ID() {
        return CARD_ID;
    }

    public void setCARD_ID(String CARD_ID) {
        this.CARD_ID = CARD_ID;
    }

    public String getPRE_VRCRD() {
        return PRE_VRCRD;
    }

    public void setPRE_VRCRD(String PRE_VRCRD) {
        this.PRE_VRCRD = PRE_VRCRD;
    }

    public String getORDR_IDXX() {
        return ORDR_IDXX;
    }

    public void setORDR_IDXX(String ORDR_IDXX) {
        this.ORDR_IDXX = ORDR_IDXX;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prints all three fields; nulls show as the text null.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{"
                + "\"CARD_ID\":\"" + CARD_ID + " ,"
                + "\"PRE_VRCRD\":\"" + PRE_VRCRD + " ,"
                + "\"ORDR_IDXX\":\"" + ORDR_IDXX + "}";
    }
}
