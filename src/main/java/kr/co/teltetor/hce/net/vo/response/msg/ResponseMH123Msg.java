/*
 * Holds an approval result (time, number, int amount, order number, result code and reason) and
 * carries it across Android Parcels. It has the same fields as ResponseMH119Msg but parcels
 * ORDR_IDXX fourth instead of last, so the two parcel layouts cannot be read as each other. The
 * Parcel constructor, reached through CREATOR, reads in the same order that writeToParcel writes.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH123Msg extends ResMsgBody {

    /**
     * Kept as text in the yyyymmddhh24miss form named in its comment; nothing here parses or
     * checks it.
     */
    private String APPROVAL_DATE;   //		승인일시 - yyyymmddhh24miss
    private String APPROVAL_NO;     //		승인번호
    private int APPROVAL_AMOUNT;    //		금액
    private String ORDR_IDXX;       //		주문번호
    private String RE_OK;           //		결과 - 00:승인 / 01:거절
    private String RE_MSG;          //		사유


    public ResponseMH123Msg() {
    }

    /**
     * The order is two strings, the int amount, then three strings. Reading any value out of turn
     * misaligns all the fields after it.
     */
    public ResponseMH123Msg(Parcel in) {
        super();
        APPROVAL_DATE     = in.readString();
        APPROVAL_NO       = in.readString();
        APPROVAL_AMOUNT   = in.readInt();
        ORDR_IDXX         = in.readString();
        RE_OK             = in.readString();
        RE_MSG            = in.readString();
    }

    public String getAPPROVAL_DATE() {
        return APPROVAL_DATE;
    }

    public void setAPPROVAL_DATE(String ACNT_BIZ_NO) {
        this.APPROVAL_DATE = ACNT_BIZ_NO;
    }

    public String getAPPROVAL_NO() {
        return APPROVAL_NO;
    }

    public void setAPPROVAL_NO(String ORG_BIZ_NO) {
        this.APPROVAL_NO = ORG_BIZ_NO;
    }

    /**
     * The amount is a Java int, so its values are limited to the int range.
     */
    public int getAPPROVAL_AMOUNT() {
        return APPROVAL_AMOUNT;
    }

    public void setAPPROVAL_AMOUNT(int NEW_YN) {
        this.APPROVAL_AMOUNT = NEW_YN;
    }

    public String getORDR_IDXX() {
        return ORDR_IDXX;
    }

    public void setORDR_IDXX(String INST_NAME) {
        this.ORDR_IDXX = INST_NAME;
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
     * Android finds this creator by the name CREATOR. createFromParcel simply calls the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ResponseMH123Msg> CREATOR = new Parcelable.Creator<ResponseMH123Msg>() {

        @Override
        public ResponseMH123Msg createFromParcel(Parcel in) {
            return new ResponseMH123Msg(in);
        }

        @Override
        public ResponseMH123Msg[] newArray(int size) {
            return new ResponseMH123Msg[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Must mirror the Parcel constructor exactly. A null string is written as null and read back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(APPROVAL_DATE);
        parcel.writeString(APPROVAL_NO);
        parcel.writeInt(APPROVAL_AMOUNT);
        parcel.writeString(ORDR_IDXX);
        parcel.writeString(RE_OK);
        parcel.writeString(RE_MSG);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "{" +
                "\"APPROVAL_DATE\":" + "\"" + APPROVAL_DATE + ", " +
                "\"APPROVAL_NO\":" + "\"" + APPROVAL_NO + ", " +
                "\"APPROVAL_AMOUNT\":" + "\"" + APPROVAL_AMOUNT + ", " +
                "\"ORDR_IDXX\":" + "\"" + ORDR_IDXX + ", " +
                "\"RE_OK\":" + "\"" + RE_OK + ", " +
                "\"RE_MSG\":" + "\"" + RE_MSG + "" +
                "}";
    }


}
