/*
 * Carries two string fields from a response and copies them to and from an Android Parcel, reading
 * them back in the order they were written.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH111Msg extends ResMsgBody {
    private String OUT1;
    private String OUT2;

    public ResponseMH111Msg(){

    }

    /**
     * Reads OUT1 and then OUT2, matching writeToParcel. Changing the order on only one side swaps
     * the values.
     */
    public ResponseMH111Msg(Parcel parcel) {
        this.OUT1 = parcel.readString();
        this.OUT2 = parcel.readString();
    }

    public String getOUT1() {
        return OUT1;
    }

    public void setOUT1(String OUT1) {
        this.OUT1 = OUT1;
    }

    public String getOUT2() {
        return OUT2;
    }

    public void setOUT2(String OUT2) {
        this.OUT2 = OUT2;
    }

    /**
     * The platform calls createFromParcel through this field, located by its exact name, to
     * rebuild instances.
     */
    public static final Parcelable.Creator<ResponseMH111Msg> CREATOR = new Parcelable.Creator<ResponseMH111Msg>() {

        @Override
        public ResponseMH111Msg createFromParcel(Parcel parcel) {
            return new ResponseMH111Msg(parcel);
        }

        @Override
        public ResponseMH111Msg[] newArray(int i) {
            return new ResponseMH111Msg[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Null values are written as null and come back as null.
        parcel.writeString(this.OUT1);
        parcel.writeString(this.OUT2);
    }

    @Override
    public String toString() {
        // Example: OUT1 a and OUT2 b print as ResponseMH111Msg{"OUT1":"a, "OUT2":"b}.
        return this.getClass().getSimpleName()
                + "{" + "\"OUT1\":" + "\"" + this.OUT1
                + ", " + "\"OUT2\":" + "\"" + this.OUT2 + "}";
    }
}
