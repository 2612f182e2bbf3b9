/*
 * Carries the MH100 request body, thirteen string fields from CARD_ID through CHARGE_AMOUNT, and
 * moves it across an Android Parcel. writeToParcel and the Parcel constructor walk the fields in
 * one fixed order. CREATOR rebuilds an instance through that constructor, so both lists must
 * change together. Setters fill the body field by field.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH100Msg extends ReqMsgBody {

    private String CARD_ID;
    private String CMPY_CD;             //카드사 코드
    /**
     * CARD_NO, PWD and CVV are held as plain strings here and written unchanged into the parcel;
     * only toString hides them.
     */
    private String CARD_NO;
    private String VDT;
    private String BIRTH;
    private String PWD;
    private String CVV;
    private String LENGTH;
    private String ORDR_IDXX;
    private String CARD_NICKNAME;

    /**
     * The three auto-charge values are strings, not numbers, so this class does no parsing or
     * range check; an amount such as 10000 stays the text 10000.
     */
    private String AUTO_CHARGE;
    private String MINIMUM_BALANCE;
    private String CHARGE_AMOUNT;

    /**
     * Leaves every field null until its setter runs.
     */
    public RequestMH100Msg() {
    }

    /**
     * Reads in write order; with thirteen same-typed strings a misplaced read raises no error but
     * shifts later values into the wrong fields, so CVV could land in PWD.
     */
    public RequestMH100Msg(Parcel parcel) {

        this.CARD_ID			= parcel.readString();
        this.CMPY_CD			= parcel.readString();
        this.CARD_NO			= parcel.readString();
        this.VDT				= parcel.readString();
        this.BIRTH			 	= parcel.readString();
        this.PWD			 	= parcel.readString();
        this.CVV				= parcel.readString();
        this.LENGTH				= parcel.readString();
        this.ORDR_IDXX			= parcel.readString();
        this.CARD_NICKNAME		= parcel.readString();
        this.AUTO_CHARGE		= parcel.readString();
        this.MINIMUM_BALANCE	= parcel.readString();
        this.CHARGE_AMOUNT		= parcel.readString();
    }

    /**
     * Android looks this field up by name; createFromParcel delegates to the Parcel constructor
     * above.
     */
    public static final Parcelable.Creator<RequestMH100Msg> CREATOR = new Parcelable.Creator<RequestMH100Msg>() {
        public RequestMH100Msg createFromParcel(Parcel in) {
            return new RequestMH100Msg(in);
        }

        @Override
        public RequestMH100Msg[] newArray(int size) {
            return new RequestMH100Msg[size];
        }
    };

    /**
     * Writes every field, nulls included, in the order the Parcel constructor reads them; the flag
     * is not consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {

        parcel.writeString(this.CARD_ID);
        parcel.writeString(this.CMPY_CD);
        parcel.writeString(this.CARD_NO);
        parcel.writeString(this.VDT);
        parcel.writeString(this.BIRTH);
        parcel.writeString(this.PWD);
        parcel.writeString(this.CVV);
        parcel.writeString(this.LENGTH);
        parcel.writeString(this.ORDR_IDXX);
        parcel.writeString(this.CARD_NICKNAME);
        parcel.writeString(this.AUTO_CHARGE);
        parcel.writeString(this.MINIMUM_BALANCE);
        parcel.writeString(this.CHARGE_AMOUNT);

    }

    public String getCARD_ID() {
        return CARD_ID;
    }

    public void setCARD_ID(String CARD_ID) {
        this.CARD_ID = CARD_ID;
    }

    public String getCMPY_CD() {
        return CMPY_CD;
    }

    public void setCMPY_CD(String CMPY_CD) {
        this.CMPY_CD = CMPY_CD;
    }

    public String getCARD_NO() {
        return CARD_NO;
    }

    public void setCARD_NO(String CARD_NO) {
        this.CARD_NO = CARD_NO;
    }

    public String getVDT() {
        return VDT;
    }

    public void setVDT(String VDT) {
        this.VDT = VDT;
    }

    public String getBIRTH() {
        return BIRTH;
    }

    public void setBIRTH(String BIRTH) {
        this.BIRTH = BIRTH;
    }

    public String getPWD() {
        return PWD;
    }

    public void setPWD(String PWD) {
        this.PWD = PWD;
    }

    public String getCVV() {
        return CVV;
    }

    public void setCVV(String CVV) {
        this.CVV = CVV;
    }

    /**
     * LENGTH has a setter only; its value still travels in the parcel and shows in toString.
     */
    public void setLENGTH(String LENGTH) {
        this.LENGTH = LENGTH;
    }

    public String getORDR_IDXX() {
        return ORDR_IDXX;
    }

    public void setORDR_IDXX(String ORDR_IDXX) {
        this.ORDR_IDXX = ORDR_IDXX;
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

    public String getMMINIMUM_BALANCE() {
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
     * Returns 0: the body carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null masked field still prints as null, so the output shows whether CARD_NO, PWD or CVV
     * was set without showing its value.
     */
    @Override
    public String toString() {
        // Prints all thirteen fields in parcel order; CARD_NO, PWD and CVV are masked.
        return getClass().getSimpleName() + "{"
                + "\"CARD_ID\":\"" + CARD_ID + " ,"
                + "\"CMPY_CD\":\"" + CMPY_CD + " ,"
                + "\"CARD_NO\":\"" + (CARD_NO == null ? null : "****") + " ,"
                + "\"VDT\":\"" + VDT + " ,"
                + "\"BIRTH\":\"" + BIRTH + " ,"
                + "\"PWD\":\"" + (PWD == null ? null : "****") + " ,"
                + "\"CVV\":\"" + (CVV == null ? null : "****") + " ,"
                + "\"LENGTH\":\"" + LENGTH + " ,"
                + "\"ORDR_IDXX\":\"" + ORDR_IDXX + " ,"
                + "\"CARD_NICKNAME\":\"" + CARD_NICKNAME + " ,"
                + "\"AUTO_CHARGE\":\"" + AUTO_CHARGE + " ,"
                + "\"MINIMUM_BALANCE\":\"" + MINIMUM_BALANCE + " ,"
                + "\"CHARGE_AMOUNT\":\"" + CHARGE_AMOUNT + "}";

    }
}
