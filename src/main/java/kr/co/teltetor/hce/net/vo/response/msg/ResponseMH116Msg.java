/*
 * Carries one string field from a response and copies it to and from an Android Parcel, with
 * CREATOR letting the platform rebuild it.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH116Msg extends ResMsgBody  {

    private String HM_AGREE_YN;

    public ResponseMH116Msg() {
    }

    /**
     * Reads the single string that writeToParcel writes, and a null value stays null.
     */
    public ResponseMH116Msg(Parcel parcel) {
        this.HM_AGREE_YN = parcel.readString();
    }

    public String getHM_AGREE_YN() {
        return HM_AGREE_YN;
    }

    public void setHM_AGREE_YN(String HM_AGREE_YN) {
        this.HM_AGREE_YN = HM_AGREE_YN;
    }


    /**
     * Found by the platform under the exact name CREATOR when it unparcels this type.
     */
    public static final Parcelable.Creator<ResponseMH116Msg> CREATOR = new Parcelable.Creator<ResponseMH116Msg>() {

        @Override
        public ResponseMH116Msg createFromParcel(Parcel parcel) {
            return new ResponseMH116Msg(parcel);
        }

        @Override
        public ResponseMH116Msg[] newArray(int i) {
            return new ResponseMH116Msg[i];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.HM_AGREE_YN);

    }

    @Override
    public String toString() {
        // Uses a plain format with no quotes: an HM_AGREE_YN of x prints as
        // ResponseMH116Msg{HM_AGREE_YN:x}.
        return getClass().getSimpleName() + "{HM_AGREE_YN:" + this.HM_AGREE_YN + "}";
    }


}
