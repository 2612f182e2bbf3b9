/*
 * Holds a response with four String fields and one int BALANCE and copies them to and from an
 * Android Parcel, with BALANCE placed second among the strings. The Parcel constructor and
 * writeToParcel must keep this mixed order identical, because a Parcel reads values back purely by
 * position. As a primitive, BALANCE is 0 until set and can never be null.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH118Msg extends ResMsgBody {

    private String PAY_KEY;
    /**
     * A primitive int, so unlike the String fields it starts at 0 and is never null when
     * parcelled.
     */
    private int BALANCE;
    private String RE_OK;
    private String RE_MSG;
    private String RECHARGE_FEE;


    public ResponseMH118Msg() {

    }

    /**
     * Reads in the order PAY_KEY, BALANCE as an int, RE_OK, RE_MSG, RECHARGE_FEE. Reading BALANCE
     * as a string instead would shift every later field.
     */
    public ResponseMH118Msg(Parcel parcel) {
        this.PAY_KEY = parcel.readString();
        this.BALANCE = parcel.readInt();
        this.RE_OK = parcel.readString();
        this.RE_MSG = parcel.readString();
        this.RECHARGE_FEE = parcel.readString();
    }

    public String getPAY_KEY() {
        return PAY_KEY;
    }

    public void setPAY_KEY(String PAY_KEY) {
        this.PAY_KEY = PAY_KEY;
    }

    public int getBALANCE() {
        return BALANCE;
    }

    public void setBALANCE(int BALANCE) {
        this.BALANCE = BALANCE;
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

    public String getRECHARGE_FEE() {
        return RECHARGE_FEE;
    }

    public void setRECHARGE_FEE(String RECHARGE_FEE) {
        this.RECHARGE_FEE = RECHARGE_FEE;
    }

    /**
     * Located by the platform through its exact name, and it delegates to the Parcel constructor
     * above.
     */
    public static final Parcelable.Creator<ResponseMH118Msg> CREATOR = new Parcelable.Creator<ResponseMH118Msg>() {

        @Override
        public ResponseMH118Msg createFromParcel(Parcel parcel) {
            return new ResponseMH118Msg(parcel);
        }

        @Override
        public ResponseMH118Msg[] newArray(int i) {
            return new ResponseMH118Msg[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the same five values in the same order. A new field must be appended both here
        // and in the Parcel constructor.
        parcel.writeString(this.PAY_KEY);
        parcel.writeInt(this.BALANCE);
        parcel.writeString(this.RE_OK);
        parcel.writeString(this.RE_MSG);
        parcel.writeString(this.RECHARGE_FEE);
    }

    @Override
    public String toString() {
        // Example: PAY_KEY k, BALANCE 500, RE_OK x, RE_MSG m and RECHARGE_FEE 0 print as
        // ResponseMH118Msg{"PAY_KEY":"k, "BALANCE":"500, "RE_OK":"x, "RE_MSG":"m,
        // "RECHARGE_FEE":"0}.
        return this.getClass().getSimpleName()
                + "{" + "\"PAY_KEY\":" + "\"" + this.PAY_KEY
                + ", " + "\"BALANCE\":" + "\"" + this.BALANCE
                + ", " + "\"RE_OK\":" + "\"" + this.RE_OK
                + ", " + "\"RE_MSG\":" + "\"" + this.RE_MSG
                + ", " + "\"RECHARGE_FEE\":" + "\"" + this.RECHARGE_FEE + "}";
    }

}
