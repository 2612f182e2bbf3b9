/*
 * Holds a reply header made only of strings and ints and carries it through an Android Parcel.
 * writeToParcel emits the fields in a fixed sequence, and the Parcel constructor reads them back
 * in that same sequence. CREATOR links that constructor to the platform. The no-argument
 * constructor leaves the header empty so that setters can fill it one field at a time.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgHeader;

public class ResponseHeader extends ResMsgHeader {
    private String JOBCODE;
    private String CRYPTO;
    private int KEY_VERSION;
    private String UUID;

    private int TRANS_INDEX;
    private String TRANS_TIME;
    private String RET_CODE;
    private String RET_MSG;

    /**
     * Leaves every string null and both ints 0 until setters assign them.
     */
    public ResponseHeader() {
    }

    /**
     * The read order is JOBCODE, CRYPTO, KEY_VERSION, UUID, TRANS_INDEX, TRANS_TIME, RET_CODE,
     * RET_MSG, matching writeToParcel. A new field must go in at the same position on both sides,
     * or every later value lands in the wrong field.
     */
    public ResponseHeader(Parcel in) {
        JOBCODE = in.readString();
        CRYPTO = in.readString();
        KEY_VERSION = in.readInt();
        UUID = in.readString();

        TRANS_INDEX = in.readInt();
        TRANS_TIME = in.readString();

        RET_CODE = in.readString();
        RET_MSG = in.readString();
    }

    /**
     * The platform reads this static field when unparcelling a header; it forwards straight to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ResponseHeader> CREATOR = new Parcelable.Creator<ResponseHeader>() {
        @Override
        public ResponseHeader createFromParcel(Parcel in) {
            return new ResponseHeader(in);
        }

        @Override
        public ResponseHeader[] newArray(int size) {
            return new ResponseHeader[size];
        }
    };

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

    public String getRET_CODE() {
        return RET_CODE;
    }

    public void setRET_CODE(String RET_CODE) {
        this.RET_CODE = RET_CODE;
    }

    public String getRET_MSG() {
        return RET_MSG;
    }

    public void setRET_MSG(String RET_MSG) {
        this.RET_MSG = RET_MSG;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings use writeString, so a null string comes back as null after the round trip.
     * KEY_VERSION and TRANS_INDEX are primitives, so an unset one is indistinguishable from a real
     * 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JOBCODE);
        dest.writeString(CRYPTO);
        dest.writeInt(KEY_VERSION);
        dest.writeString(UUID);

        dest.writeInt(TRANS_INDEX);
        dest.writeString(TRANS_TIME);

        dest.writeString(RET_CODE);
        dest.writeString(RET_MSG);
    }

    @Override
    public String toString() {
        // Builds JSON-like text for logs by plain concatenation; null fields appear as the word
        // null.
        return this.getClass().getSimpleName()
                + "{ \"JOBCODE\":\"" + JOBCODE + "\", \"CRYPTO\":\"" + CRYPTO + "\""
                + ", \"KEY_VERSION\":\"" + KEY_VERSION
                + ", \"UUID\":\"" + UUID + "\""

                + ", \"TRANS_INDEX\":\"" + TRANS_INDEX + "\""
                + ", \"TRANS_TIME\":\"" + TRANS_TIME + "\""
                + ", \"RET_CODE\":\"" + RET_CODE + "\", \"RET_MSG\":\"" + RET_MSG + "\"}";
    }
}
