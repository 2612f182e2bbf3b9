/*
 * Carries six string fields of a response and copies them into and out of an Android Parcel. A
 * Parcel stores values by position and not by name, so writeToParcel and the Parcel constructor
 * must list the fields in the same order. CREATOR is how the platform reaches that constructor
 * when it rebuilds the object. The no-argument constructor leaves every field null for the setters
 * to fill.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH108Msg extends ResMsgBody {

    private String F0011;
    private String F000E;
    private String NT_EP;
    private String RE_OK;
    private String RE_MSG;
    private String AUTO_CHARGE;


    public ResponseMH108Msg() {

    }

    /**
     * Reads six strings in write order. Adding, removing or reordering a field here without the
     * same change in writeToParcel moves every later value into the wrong field.
     */
    public ResponseMH108Msg(Parcel parcel) {
        this.F0011 = parcel.readString();
        this.F000E = parcel.readString();
        this.NT_EP = parcel.readString();
        this.RE_OK = parcel.readString();
        this.RE_MSG = parcel.readString();
        this.AUTO_CHARGE = parcel.readString();
    }

    public String getF0011() {
        return F0011;
    }

    public void setF0011(String f0011) {
        F0011 = f0011;
    }

    public String getF000E() {
        return F000E;
    }

    public void setF000E(String f000E) {
        F000E = f000E;
    }

    public String getNT_EP() {
        return NT_EP;
    }

    public void setNT_EP(String NT_EP) {
        this.NT_EP = NT_EP;
    }

    public String getRE_OK() {
        return RE_OK;
    }

    public void setRE_OK(String RE_OK) {
        this.RE_OK = RE_OK;
    }

    public String getRE_MSG() {
        return RE_MSG;
    }

    public void setRE_MSG(String RE_MSG) {
        this.RE_MSG = RE_MSG;
    }

    public String getAUTO_CHARGE() {
        return AUTO_CHARGE;
    }

    public void setAUTO_CHARGE(String AUTO_CHARGE) {
        this.AUTO_CHARGE = AUTO_CHARGE;
    }

    /**
     * The platform looks up this public static field by the exact name CREATOR when it unparcels
     * the type, so renaming it breaks unparcelling.
     */
    public static final Parcelable.Creator<ResponseMH108Msg> CREATOR = new Parcelable.Creator<ResponseMH108Msg>() {

        @Override
        public ResponseMH108Msg createFromParcel(Parcel parcel) {
            return new ResponseMH108Msg(parcel);
        }

        @Override
        public ResponseMH108Msg[] newArray(int i) {
            return new ResponseMH108Msg[i];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored. Null strings are written as null and read back as null.
        parcel.writeString(this.F0011);
        parcel.writeString(this.F000E);
        parcel.writeString(this.NT_EP);
        parcel.writeString(this.RE_OK);
        parcel.writeString(this.RE_MSG);
        parcel.writeString(this.AUTO_CHARGE);
    }

    @Override
    public String toString() {
        // Each value follows an opening quote with no closing one, so an RE_OK of x prints as
        // "RE_OK":"x and a null field prints as null.
        return this.getClass().getSimpleName()
                + "{" + "\"F0011\":" + "\"" + this.F0011
                + ", " + "\"F000E\":" + "\"" + this.F000E
                + ", " + "\"NT_EP\":" + "\"" + this.NT_EP
                + ", " + "\"RE_OK\":" + "\"" + this.RE_OK
                + ", " + "\"RE_MSG\":" + "\"" + this.RE_MSG
                + ", " + "\"AUTO_CHARGE\":" + "\"" + this.AUTO_CHARGE + "}";
    }

}
