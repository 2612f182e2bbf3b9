/*
 * Carries the MH104 request body of seven strings, ID_EP, CARD_ID, PRE_VRCRD, CARD_NICKNAME and
 * the three auto-charge values, and moves it across an Android Parcel. writeToParcel and the
 * Parcel constructor walk the fields in declaration order. CREATOR rebuilds an instance through
 * the constructor, so any added field must go into both in the same place. Setters fill the body,
 * and toString prints every field.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH104Msg extends ReqMsgBody {

    private String ID_EP;
    private String CARD_ID;
    private String PRE_VRCRD;
    private String CARD_NICKNAME;

    /**
     * AUTO_CHARGE, MINIMUM_BALANCE and CHARGE_AMOUNT are plain strings; this class neither parses
     * nor checks them, so an amount like 5000 is passed on as the text 5000.
     */
    private String AUTO_CHARGE;
    private String MINIMUM_BALANCE;
    private String CHARGE_AMOUNT;

    public RequestMH104Msg() {
    }

    /**
     * Reads in write order; a read out of place would shift values, so MINIMUM_BALANCE could end
     * up in CHARGE_AMOUNT.
     */
    public RequestMH104Msg(Parcel parcel) {
        this.ID_EP				 = parcel.readString();
        this.CARD_ID		 = parcel.readString();
        this.PRE_VRCRD			 = parcel.readString();
        this.CARD_NICKNAME		 = parcel.readString();
        this.AUTO_CHARGE		 = parcel.readString();
        this.MINIMUM_BALANCE			 = parcel.readString();
        this.CHARGE_AMOUNT			 = parcel.readString();
    }

    /**
     * Android finds this by name to rebuild the body from a parcel.
     */
    public static final Parcelable.Creator<RequestMH104Msg> CREATOR = new Parcelable.Creator<RequestMH104Msg>() {
        public RequestMH104Msg createFromParcel(Parcel in) {
            return new RequestMH104Msg(in);
        }

        @Override
        public RequestMH104Msg[] newArray(int size) {
            return new RequestMH104Msg[size];
        }
    };

    /**
     * Every field is written, nulls included; the flag is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeString(this.ID_EP);
        parcel.writeString(this.CARD_ID);
        parcel.writeString(this.PRE_VRCRD);
        parcel.writeString(this.CARD_NICKNAME);
        parcel.writeString(this.AUTO_CHARGE);
        parcel.writeString(this.MINIMUM_BALANCE);
        parcel.writeString(this.CHARGE_AMOUNT);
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

    public String getPRE_VRCRD() {
        return PRE_VRCRD;
    }

    public void setPRE_VRCRD(String PRE_VRCRD) {
        this.PRE_VRCRD = PRE_VRCRD;
    }

    public String getCARD_NICKNAME() {
        return CARD_NICKNAME;
    }

    public void setCARD_NICKNAME(String CARD_NICKNAME) {
        this.CARD_NICKNAME = CARD_NICKNAME;
    }

    public String getAUTO_CHARGE() {
        return AUTO_CHARGE;
    }

    public void setAUTO_CHARGE(String AUTO_CHARGE) {
        this.AUTO_CHARGE = AUTO_CHARGE;
    }

    public String getMINIMUM_BALANCE() {
        return MINIMUM_BALANCE;
    }

    public void setMINIMUM_BALANCE(String MINIMUM_BALANCE) {
        this.MINIMUM_BALANCE = MINIMUM_BALANCE;
    }

    public String getCHARGE_AMOUNT() {
        return CHARGE_AMOUNT;
    }

    public void setCHARGE_AMOUNT(String CHARGE_AMOUNT) {
        this.CHARGE_AMOUNT = CHARGE_AMOUNT;
    }

    /**
     * Returns 0: no file descriptors are stored.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nulls print as the text null; no field is masked.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{"
                + "\"ID_EP\":\"" + ID_EP + " ,"
                + "\"CARD_ID\":\"" + CARD_ID + " ,"
                + "\"PRE_VRCRD\":\"" + PRE_VRCRD + " ,"
                + "\"CARD_NICKNAME\":\"" + CARD_NICKNAME + " ,"
                + "\"AUTO_CHARGE\":\"" + AUTO_CHARGE + " ,"
                + "\"MINIMUM_BALANCE\":\"" + MINIMUM_BALANCE + " ,"
                + "\"CHARGE_AMOUNT\":\"" + CHARGE_AMOUNT + "}";
    }
}
