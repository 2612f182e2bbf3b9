/*
 * Carries the MH103 request body of five strings, ID_EP, CARD_ID, AUTO_CHARGE, VCARD_HST_NO and
 * PRE_VRCRD, and moves it across an Android Parcel. writeToParcel and the Parcel constructor walk
 * these fields in that order. CREATOR rebuilds an instance through the constructor, so changing
 * one list means changing the other. Setters fill the body.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH103Msg extends ReqMsgBody {

    private String ID_EP;
    private String CARD_ID;
    private String AUTO_CHARGE;
    private String VCARD_HST_NO;
    private String PRE_VRCRD;

    public RequestMH103Msg() {
    }

    /**
     * Reads in write order; reading CARD_ID before ID_EP, for example, would swap the two values
     * with no error.
     */
    public RequestMH103Msg(Parcel parcel) {

        this.ID_EP				 = parcel.readString();
        this.CARD_ID		     = parcel.readString();
        this.AUTO_CHARGE		 = parcel.readString();
        this.VCARD_HST_NO	     = parcel.readString();
        this.PRE_VRCRD			 = parcel.readString();

    }

    /**
     * Static field Android reads by name; newArray returns an array of nulls of the requested
     * size.
     */
    public static final Parcelable.Creator<RequestMH103Msg> CREATOR = new Parcelable.Creator<RequestMH103Msg>() {
        public RequestMH103Msg createFromParcel(Parcel in) {
            return new RequestMH103Msg(in);
        }

        @Override
        public RequestMH103Msg[] newArray(int size) {
            return new RequestMH103Msg[size];
        }
    };

    /**
     * Writes all five, nulls included; the flag is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {

        parcel.writeString(this.ID_EP);
        parcel.writeString(this.CARD_ID);
        parcel.writeString(this.AUTO_CHARGE);
        parcel.writeString(this.VCARD_HST_NO);
        parcel.writeString(this.PRE_VRCRD);

    }

    public String getID_EP() {
        return ID_EP;
    }

    public void setID_EP(String ID_EP) {
        this.ID_EP = ID_EP;
    }

    public String getCARD_ID() {
        return CARD_ID;
    }

    public void setCARD_ID(String CARD_ID) {
        this.CARD_ID = CARD_ID;
    }

    public String getAUTO_CHARGE() {
        return AUTO_CHARGE;
    }

    public void setAUTO_CHARGE(String AUTO_CHARGE) {
        this.AUTO_CHARGE = AUTO_CHARGE;
    }

    public String geVCARD_HST_NO() {
        return VCARD_HST_NO;
    }

    public void setVCARD_HST_NO(String VCARD_HST_NO) {
        this.VCARD_HST_NO = VCARD_HST_NO;
    }

    public String getPRE_VRCRD() {
        return PRE_VRCRD;
    }

    public void setPRE_VRCRD(String PRE_VRCRD) {
        this.PRE_VRCRD = PRE_VRCRD;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prints the five fields in parcel order, nulls as the text null.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{"
                + "\"ID_EP\":\"" + ID_EP + " ,"
                + "\"CARD_ID\":\"" + CARD_ID + " ,"
                + "\"AUTO_CHARGE\":\"" + AUTO_CHARGE + " ,"
                + "\"VCARD_HST_NO\":\"" + VCARD_HST_NO + " ,"
                + "\"PRE_VRCRD\":\"" + PRE_VRCRD + "}";
    }
}
