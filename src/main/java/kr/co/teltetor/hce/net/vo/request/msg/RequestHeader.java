/*
 * Holds the request header fields and moves them across an Android Parcel. writeToParcel and the
 * Parcel constructor walk the same seven fields in the same order, strings and ints alike. CREATOR
 * rebuilds an instance through that constructor, so the two lists must change together. Setters
 * fill the fields, and toString renders them as JSON-like text.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgHeader;

public class RequestHeader extends ReqMsgHeader {

    private String JOBCODE;


    private String CRYPTO;

    /**
     * Int fields default to 0 when never set, and travel through the parcel as 0 rather than null.
     */
    private int KEY_VERSION;

    private String UUID;

    private int TRANS_INDEX;

    private String TRANS_TIME;

    private String DLVR_MTD_CD;

    public RequestHeader() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; swapping two string reads
     * would put, say, the CRYPTO value into JOBCODE with no error.
     */
    public RequestHeader(Parcel parcel) {
        this.JOBCODE	   = parcel.readString();
        this.CRYPTO		= parcel.readString();
        this.KEY_VERSION = parcel.readInt();
        this.UUID		 = parcel.readString();
        this.TRANS_INDEX = parcel.readInt();
        this.TRANS_TIME  = parcel.readString();
        this.DLVR_MTD_CD = parcel.readString();
    }

    /**
     * Android finds this static field by name to unparcel the type; it is typed to the parent
     * ReqMsgHeader, yet createFromParcel always yields a RequestHeader.
     */
    public static final Parcelable.Creator<ReqMsgHeader> CREATOR = new Parcelable.Creator<ReqMsgHeader>() {
        public ReqMsgHeader createFromParcel(Parcel in) {
            return new RequestHeader(in);
        }

        @Override
        public ReqMsgHeader[] newArray(int size) {
            return new ReqMsgHeader[size];
        }
    };

    /**
     * The flag argument is ignored; every field is written whatever its value, nulls included.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeString(this.JOBCODE);
        parcel.writeString(this.CRYPTO);
        parcel.writeInt(this.KEY_VERSION);
        parcel.writeString(this.UUID);
        parcel.writeInt(this.TRANS_INDEX);
        parcel.writeString(this.TRANS_TIME);
        parcel.writeString(this.DLVR_MTD_CD);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getJOBCODE() {
        return JOBCODE;
    }

    public void setJOBCODE(String JOBCODE) {
        this.JOBCODE = JOBCODE;
    }

    public String getCRYPTO() {
        return CRYPTO;
    }

    public void setCRYPTO(String CRYPTO) {
        this.CRYPTO = CRYPTO;
    }

    public int getKEY_VERSION() {
        return KEY_VERSION;
    }

    public void setKEY_VERSION(int KEY_VERSION) {
        this.KEY_VERSION = KEY_VERSION;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public int getTRANS_INDEX() {
        return TRANS_INDEX;
    }

    public void setTRANS_INDEX(int TRANS_INDEX) {
        this.TRANS_INDEX = TRANS_INDEX;
    }

    public String getTRANS_TIME() {
        return TRANS_TIME;
    }

    public void setTRANS_TIME(String TRANS_TIME) {
        this.TRANS_TIME = TRANS_TIME;
    }

    public String getDLVR_MTD_CD() {
        return DLVR_MTD_CD;
    }

    public void setDLVR_MTD_CD(String DLVR_MTD_CD) {
        this.DLVR_MTD_CD = DLVR_MTD_CD;
    }

    /**
     * Null strings print as the word null and unset ints as 0.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{ "
                + "\"JOBCODE\":\"" + JOBCODE + "\", "
                + "\"CRYPTO\":\"" + CRYPTO + ", "
                + "\"KEY_VERSION\":\"" + KEY_VERSION + ", "
                + "\"UUID\":\"" + UUID + "\", "
                + "\"TRANS_INDEX\":\"" + TRANS_INDEX + "\", "
                + "\"TRANS_TIME\":\"" + TRANS_TIME + "\", "
                + "\"DLVR_MTD_CD\":\"" + DLVR_MTD_CD + "\"}";
    }

}
