/*
 * Carries the MH01 request body, seven string fields, and lets it cross an Android Parcel. The
 * Parcel constructor reads the fields in the same order writeToParcel writes them, IS_INIT first
 * and IMEI last. CREATOR builds instances through that constructor, so adding or moving a field
 * means editing both lists in step. Setters fill the body, and toString gives a JSON-like dump.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH01Msg extends ReqMsgBody {

    private String IS_INIT;
    private String PUSH_ID;
    private String OS;
    private String APP_VER;
    private String MODEL;
    private String CRYPTO_VER;
    private String IMEI;


    public RequestMH01Msg() {
    }

    /**
     * Order matters: each readString takes the next value, so reading PUSH_ID before IS_INIT would
     * swap their contents silently.
     */
    public RequestMH01Msg(Parcel parcel) {
        IS_INIT = parcel.readString();
        PUSH_ID = parcel.readString();
        OS = parcel.readString();
        APP_VER = parcel.readString();
        MODEL = parcel.readString();
        CRYPTO_VER = parcel.readString();
        IMEI = parcel.readString();
    }

    public String getPUSH_ID() {
        return PUSH_ID;
    }

    public void setPUSH_ID(String PUSH_ID) {
        this.PUSH_ID = PUSH_ID;
    }

    public String getIS_INIT() {
        return IS_INIT;
    }

    public void setIS_INIT(String IS_INIT) {
        this.IS_INIT = IS_INIT;
    }

    public String getOS() {
        return OS;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public String getAPP_VER() {
        return APP_VER;
    }

    public void setAPP_VER(String APP_VER) {
        this.APP_VER = APP_VER;
    }

    public String getMODEL() {
        return MODEL;
    }

    public void setMODEL(String MODEL) {
        this.MODEL = MODEL;
    }

    public String getCRYPTO_VER() {
        return CRYPTO_VER;
    }

    public void setCRYPTO_VER(String CRYPTO_VER) {
        this.CRYPTO_VER = CRYPTO_VER;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    /**
     * Required static field for Parcelable; newArray only allocates an array of nulls for the
     * platform to fill.
     */
    public static final Parcelable.Creator<RequestMH01Msg> CREATOR = new Parcelable.Creator<RequestMH01Msg>() {
        public RequestMH01Msg createFromParcel(Parcel in) {
            return new RequestMH01Msg(in);
        }

        @Override
        public RequestMH01Msg[] newArray(int size) {
            return new RequestMH01Msg[size];
        }
    };

    /**
     * Null fields are written as null strings and come back as null on read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeString(this.IS_INIT);
        parcel.writeString(this.PUSH_ID);
        parcel.writeString(this.OS);
        parcel.writeString(this.APP_VER);
        parcel.writeString(this.MODEL);
        parcel.writeString(this.CRYPTO_VER);
        parcel.writeString(this.IMEI);
    }

    /**
     * Returns 0 because the body holds only strings, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field prints, including a null as the text null; nothing is masked here.
     */
    @Override
    public String toString() {

        return getClass().getSimpleName() + "{"
                + "\"IS_INIT\":\"" + IS_INIT + "\", "
                + "\"PUSH_ID\":\"" + PUSH_ID + ", "
                + "\"OS\":\"" + OS + "\", "
                + "\"APP_VER\":\"" + APP_VER + "\", "
                + "\"MODEL\":\"" + MODEL + "\", "
                + "\"CRYPTO_VER\":\"" + CRYPTO_VER + "\", "
                + "\"IMEI\":\"" + IMEI + "\"}";

    }
}
