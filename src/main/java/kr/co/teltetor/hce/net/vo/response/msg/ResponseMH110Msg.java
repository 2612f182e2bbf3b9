/*
 * Carries two string response fields and copies them to and from an Android Parcel in a fixed
 * order, with CREATOR letting the platform rebuild instances from that data.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH110Msg extends ResMsgBody {
    private String STORE_NAME;
    private String PAY_AMOUNT;

    public ResponseMH110Msg() {

    }

    /**
     * Reads STORE_NAME and then PAY_AMOUNT, the same order writeToParcel uses. Swapping either
     * side alone would swap the two values.
     */
    public ResponseMH110Msg(Parcel parcel) {
        this.STORE_NAME = parcel.readString();
        this.PAY_AMOUNT = parcel.readString();
    }

    public String getSTORE_NAME() {
        return STORE_NAME;
    }

    public void setSTORE_NAME(String STORE_NAME) {
        this.STORE_NAME = STORE_NAME;
    }

    public String getPAY_AMOUNT() {
        return PAY_AMOUNT;
    }

    public void setPAY_AMOUNT(String PAY_AMOUNT) {
        this.PAY_AMOUNT = PAY_AMOUNT;
    }

    /**
     * Found by the platform through its exact name when unparcelling; newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<ResponseMH110Msg> CREATOR = new Parcelable.Creator<ResponseMH110Msg>() {

        @Override
        public ResponseMH110Msg createFromParcel(Parcel parcel) {
            return new ResponseMH110Msg(parcel);
        }

        @Override
        public ResponseMH110Msg[] newArray(int i) {
            return new ResponseMH110Msg[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Both values are strings, so nulls round-trip as null and no number parsing happens here.
        parcel.writeString(this.STORE_NAME);
        parcel.writeString(this.PAY_AMOUNT);
    }

    @Override
    public String toString() {
        // Example: STORE_NAME s and PAY_AMOUNT 100 print as ResponseMH110Msg{"STORE_NAME":"s,
        // "PAY_AMOUNT":"100}.
        return this.getClass().getSimpleName()
                + "{" + "\"STORE_NAME\":" + "\"" + this.STORE_NAME
                + ", " + "\"PAY_AMOUNT\":" + "\"" + this.PAY_AMOUNT + "}";
    }
}
