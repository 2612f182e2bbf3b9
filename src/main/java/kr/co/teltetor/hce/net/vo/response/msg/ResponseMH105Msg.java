/*
 * Holds one card's detailed record for a response and carries it through an Android Parcel. The
 * record covers identifiers, auto-charge settings, registration and update stamps, type codes,
 * history and nickname. Eleven strings and two ints travel through writeToParcel and back through
 * the Parcel constructor in one fixed sequence. CREATOR exposes that constructor to the platform.
 * Dates and users are kept as plain strings, with no parsing or format check.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH105Msg extends ResMsgBody {
    private String ID_EP;
    private String PRE_VRCRD;
    private String AUTO_CHARGE;
    /**
     * MINIMUM_BALANCE and CHARGE_AMOUNT are primitive ints, so an unset value parcels as 0. After
     * a round trip it cannot be told apart from a real zero.
     */
    private int MINIMUM_BALANCE;
    private int CHARGE_AMOUNT;
    /**
     * Kept as a raw string; this class neither parses nor validates the date format.
     */
    private String REGISTER_DATE;
    private String REGISTER_USER;
    private String UPDATE_DATE;
    private String UPDATE_USER;
    private String CHARGE_TYPE;
    private String PRE_CARD_TYPE;
    private String FAN_HISTORY;
    private String CARD_NICKNAME;

    /**
     * Leaves every string null and both ints 0 until setters fill them.
     */
    public ResponseMH105Msg() {
    }

    /**
     * Reads three strings, then the two ints, then the eight remaining strings, in the exact order
     * writeToParcel uses. A change must be made on both sides, or each later field receives its
     * neighbour's value.
     */
    public ResponseMH105Msg(Parcel in) {
        ID_EP = in.readString();
        PRE_VRCRD = in.readString();
        AUTO_CHARGE = in.readString();
        MINIMUM_BALANCE = in.readInt();
        CHARGE_AMOUNT = in.readInt();
        REGISTER_DATE = in.readString();
        REGISTER_USER = in.readString();
        UPDATE_DATE = in.readString();
        UPDATE_USER = in.readString();
        CHARGE_TYPE = in.readString();
        PRE_CARD_TYPE = in.readString();
        FAN_HISTORY = in.readString();
        CARD_NICKNAME = in.readString();

    }

    /**
     * The platform reads this static field when unparcelling; it forwards straight to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ResponseMH105Msg> CREATOR = new Parcelable.Creator<ResponseMH105Msg>() {
        @Override
        public ResponseMH105Msg createFromParcel(Parcel in) {
            return new ResponseMH105Msg(in);
        }

        @Override
        public ResponseMH105Msg[] newArray(int size) {
            return new ResponseMH105Msg[size];
        }
    };


    public String getID_EP() {
        return ID_EP;
    }

    public void setID_EP(String ID_EP) {
        this.ID_EP = ID_EP;
    }

    public String getPRE_VRCRD() {
        return PRE_VRCRD;
    }

    public void setPRE_VRCRD(String PRE_VRCRD) {
        this.PRE_VRCRD = PRE_VRCRD;
    }

    public String getAUTO_CHARGE() {
        return AUTO_CHARGE;
    }

    public void setAUTO_CHARGE(String AUTO_CHARGE) {
        this.AUTO_CHARGE = AUTO_CHARGE;
    }

    public int getMINIMUM_BALANCE() {
        return MINIMUM_BALANCE;
    }

    public void setMINIMUM_BALANCE(int MINIMUM_BALANCE) {
        this.MINIMUM_BALANCE = MINIMUM_BALANCE;
    }

    public int getCHARGE_AMOUNT() {
        return CHARGE_AMOUNT;
    }

    public void setCHARGE_AMOUNT(int CHARGE_AMOUNT) {
        this.CHARGE_AMOUNT = CHARGE_AMOUNT;
    }

    public String getREGISTER_DATE() {
        return REGISTER_DATE;
    }

    public void setREGISTER_DATE(String REGISTER_DATE) {
        this.REGISTER_DATE = REGISTER_DATE;
    }

    public String getREGISTER_USER() {
        return REGISTER_USER;
    }

    public void setREGISTER_USER(String REGISTER_USER) {
        this.REGISTER_USER = REGISTER_USER;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }

    public String getCHARGE_TYPE() {
        return CHARGE_TYPE;
    }

    public void setCHARGE_TYPE(String CHARGE_TYPE) {
        this.CHARGE_TYPE = CHARGE_TYPE;
    }

    public String getPRE_CARD_TYPE() {
        return PRE_CARD_TYPE;
    }

    public void setPRE_CARD_TYPE(String PRE_CARD_TYPE) {
        this.PRE_CARD_TYPE = PRE_CARD_TYPE;
    }

    public String getFAN_HISTORY() {
        return FAN_HISTORY;
    }

    public void setFAN_HISTORY(String FAN_HISTORY) {
        this.FAN_HISTORY = FAN_HISTORY;
    }

    public String getCARD_NICKNAME() {
        return CARD_NICKNAME;
    }

    public void setCARD_NICKNAME(String CARD_NICKNAME) {
        this.CARD_NICKNAME = CARD_NICKNAME;
    }

    /**
     * Returns 0 because no field is a file descriptor that would need special Parcel handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null strings go through writeString as null and come back as null. Only the two ints lose
     * the difference between unset and zero.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID_EP);
        dest.writeString(PRE_VRCRD);
        dest.writeString(AUTO_CHARGE);
        dest.writeInt(MINIMUM_BALANCE);
        dest.writeInt(CHARGE_AMOUNT);
        dest.writeString(REGISTER_DATE);
        dest.writeString(REGISTER_USER);
        dest.writeString(UPDATE_DATE);
        dest.writeString(UPDATE_USER);
        dest.writeString(CHARGE_TYPE);
        dest.writeString(PRE_CARD_TYPE);
        dest.writeString(FAN_HISTORY);
        dest.writeString(CARD_NICKNAME);

    }

    @Override
    public String toString() {
        // Builds flat key:value log text ending in ", }". Null fields print as null and the ints
        // print as plain numbers.
        return this.getClass().getSimpleName()
                + "{ID_EP:" + ID_EP + ", PRE_VRCRD:" + PRE_VRCRD + ", AUTO_CHARGE:" + AUTO_CHARGE + ", MINIMUM_BALANCE:" + MINIMUM_BALANCE +
                ", CHARGE_AMOUNT:" + CHARGE_AMOUNT
                + ", REGISTER_DATE:" + REGISTER_DATE + ", REGISTER_USER:" + REGISTER_USER
                + ", UPDATE_DATE:" + UPDATE_DATE + ", UPDATE_USER:" + UPDATE_USER
                + ", CHARGE_TYPE:" + CHARGE_TYPE + ", PRE_CARD_TYPE:" + PRE_CARD_TYPE
                + ", FAN_HISTORY:" + FAN_HISTORY + ", CARD_NICKNAME:" + CARD_NICKNAME + ", }";
    }

}
