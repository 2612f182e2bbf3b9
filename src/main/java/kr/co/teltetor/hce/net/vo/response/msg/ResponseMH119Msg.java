/*
 * Holds the outcome of an approval (approval time, approval number, amount, result code, reason
 * text and order number) and carries it across Android Parcels. writeToParcel writes the six
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two must always change together. toString renders the fields as
 * JSON-like text for logging.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH119Msg extends ResMsgBody {

    private String APPROVAL_DATE;  //승인일시 - yyyymmddhh24miss
    private String APPROVAL_NO;    //승인번호
    private int APPROVAL_AMOUNT;   //금액
    private String RE_OK;          //결과 - 00:승인 / 01:거절
    private String RE_MSG;         //사유
    private String ORDR_IDXX;      //주문번호

    public ResponseMH119Msg() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: two strings, then one int,
     * then three strings. Reading APPROVAL_AMOUNT with readString, or moving any line, would shift
     * every later field. Only this class's own fields are taken from the parcel; super() just runs
     * the no-argument superclass constructor.
     */
    public ResponseMH119Msg(Parcel in) {
        super();
        APPROVAL_DATE     = in.readString();
        APPROVAL_NO       = in.readString();
        APPROVAL_AMOUNT   = in.readInt();
        RE_OK             = in.readString();
        RE_MSG            = in.readString();
        ORDR_IDXX         = in.readString();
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

    public int getAPPROVAL_AMOUNT() {
        return APPROVAL_AMOUNT;
    }

    public void setAPPROVAL_AMOUNT(int NEW_YN) {
        this.APPROVAL_AMOUNT = NEW_YN;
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

    public String getORDR_IDXX() {
        return ORDR_IDXX;
    }

    public void setORDR_IDXX(String INST_NAME) {
        this.ORDR_IDXX = INST_NAME;
    }

    /**
     * Android finds this static field by its name when it unparcels this type, so it must stay
     * public static final and be called CREATOR. createFromParcel hands the parcel straight to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ResponseMH119Msg> CREATOR = new Parcelable.Creator<ResponseMH119Msg>() {

        @Override
        public ResponseMH119Msg createFromParcel(Parcel in) {
            return new ResponseMH119Msg(in);
        }

        @Override
        public ResponseMH119Msg[] newArray(int size) {
            return new ResponseMH119Msg[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The flags argument is not used. A null string field is written as null by Parcel.writeString
     * and comes back as null from readString.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(APPROVAL_DATE);
        parcel.writeString(APPROVAL_NO);
        parcel.writeInt(APPROVAL_AMOUNT);
        parcel.writeString(RE_OK);
        parcel.writeString(RE_MSG);
        parcel.writeString(ORDR_IDXX);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "{" +
                "\"APPROVAL_DATE\":" + "\"" + APPROVAL_DATE + ", " +
                "\"APPROVAL_NO\":" + "\"" + APPROVAL_NO + ", " +
                "\"APPROVAL_AMOUNT\":" + "\"" + APPROVAL_AMOUNT + ", " +
                "\"RE_OK\":" + "\"" + RE_OK + ", " +
                "\"RE_MSG\":" + "\"" + RE_MSG + ", " +
                "\"ORDR_IDXX\":" + "\"" + ORDR_IDXX + "" +
                "}";
    }


}
