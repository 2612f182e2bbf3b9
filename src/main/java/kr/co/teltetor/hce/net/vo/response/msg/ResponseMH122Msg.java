/*
 * Holds a recharge result (member key, auth key, charged amount as an int, fee as a string, result
 * code and reason) and moves it across Android Parcels. The Parcel constructor, reached via
 * CREATOR, reads fields in the exact order writeToParcel writes them, so the two must change
 * together. toString lists the fields in a different order, which has no effect on parceling.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH122Msg extends ResMsgBody {

    private String USER_KEY;        //		회원번호
    private String AUTH_KEY;        //		인증키
    private int BALANCE;            //		충전금액
    private String RECHARGE_FEE;    //		충전수수료
    private String RE_OK;           //		결과 - 00:승인 / 01:거절
    private String RE_MSG;          //		사유

    public ResponseMH122Msg() {
    }

    /**
     * The third value is an int and all the others are strings. Changing a type or the order here
     * shifts every later field.
     */
    public ResponseMH122Msg(Parcel in) {
        super();
        USER_KEY       = in.readString();
        AUTH_KEY       = in.readString();
        BALANCE        = in.readInt();
        RECHARGE_FEE   = in.readString();
        RE_OK          = in.readString();
        RE_MSG         = in.readString();
    }

    public String getUSER_KEY() {
        return USER_KEY;
    }

    public void setUSER_KEY(String ACNT_BIZ_NO) {
        this.USER_KEY = ACNT_BIZ_NO;
    }

    public String getAUTH_KEY() {
        return AUTH_KEY;
    }

    public void setAUTH_KEY(String ORG_BIZ_NO) {
        this.AUTH_KEY = ORG_BIZ_NO;
    }

    /**
     * BALANCE is an int while RECHARGE_FEE is kept as a string, so the balance is limited to the
     * int range.
     */
    public int getBALANCE() {
        return BALANCE;
    }

    public void setBALANCE(int NEW_YN) {
        this.BALANCE = NEW_YN;
    }

    public String getRECHARGE_FEE() {
        return RECHARGE_FEE;
    }

    public void setRECHARGE_FEE(String INST_NAME) {
        this.RECHARGE_FEE = INST_NAME;
    }

    public String getRE_OK() {
        return RE_OK;
    }

    public void setRE_OK(String BIZ_DATETIME) {
        this.RE_OK = BIZ_DATETIME;
    }

    public String getRE_MSG() {
        return RE_MSG;
    }

    public void setRE_MSG(String INST_CODE) {
        this.RE_MSG = INST_CODE;
    }

    /**
     * Must stay public static final and be named CREATOR for Android to unparcel this type.
     */
    public static final Parcelable.Creator<ResponseMH122Msg> CREATOR = new Parcelable.Creator<ResponseMH122Msg>() {

        @Override
        public ResponseMH122Msg createFromParcel(Parcel in) {
            return new ResponseMH122Msg(in);
        }

        @Override
        public ResponseMH122Msg[] newArray(int size) {
            return new ResponseMH122Msg[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * This write order is the parcel layout: USER_KEY, AUTH_KEY, BALANCE, RECHARGE_FEE, RE_OK,
     * RE_MSG. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(USER_KEY);
        parcel.writeString(AUTH_KEY);
        parcel.writeInt(BALANCE);
        parcel.writeString(RECHARGE_FEE);
        parcel.writeString(RE_OK);
        parcel.writeString(RE_MSG);
    }

    /**
     * Produces logging text that places RECHARGE_FEE last, unlike its position in the parcel.
     */
    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "{" +
                "\"USER_KEY\":" + "\"" + USER_KEY + ", " +
                "\"AUTH_KEY\":" + "\"" + AUTH_KEY + ", " +
                "\"BALANCE\":" + "\"" + BALANCE + ", " +
                "\"RE_OK\":" + "\"" + RE_OK + ", " +
                "\"RE_MSG\":" + "\"" + RE_MSG + ", " +
                "\"RECHARGE_FEE\":" + "\"" + RECHARGE_FEE + "" +
                "}";
    }


}
