/*
 * Holds two string values from a response and copies them to and from an Android Parcel, using the
 * same field order for writing and reading so that CREATOR can rebuild an equal instance.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH113Msg extends ResMsgBody {
   private String TOSS_API_KEY;
   private String TOSS_PAY_TOKEN;

   public ResponseMH113Msg(){

   }

   /**
    * Reads the two strings in the order writeToParcel writes them. Both are plain strings, so
    * nulls survive the round trip.
    */
   public ResponseMH113Msg(Parcel parcel) {
      this.TOSS_API_KEY = parcel.readString();
      this.TOSS_PAY_TOKEN = parcel.readString();
   }

    public String getTOSS_API_KEY() {
        return TOSS_API_KEY;
    }

    public void setTOSS_API_KEY(String TOSS_API_KEY) {
        this.TOSS_API_KEY = TOSS_API_KEY;
    }

    public String getTOSS_PAY_TOKEN() {
        return TOSS_PAY_TOKEN;
    }

    public void setTOSS_PAY_TOKEN(String TOSS_PAY_TOKEN) {
        this.TOSS_PAY_TOKEN = TOSS_PAY_TOKEN;
    }

    /**
     * Located by the platform under the exact name CREATOR, and it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ResponseMH113Msg> CREATOR = new Parcelable.Creator<ResponseMH113Msg>() {

       @Override
       public ResponseMH113Msg createFromParcel(Parcel parcel) {
          return new ResponseMH113Msg(parcel);
       }

       @Override
       public ResponseMH113Msg[] newArray(int i) {
          return new ResponseMH113Msg[i];
       }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must match the Parcel constructor: first the key field, then the token
        // field.
        parcel.writeString(this.TOSS_API_KEY);
        parcel.writeString(this.TOSS_PAY_TOKEN);
    }

    @Override
    public String toString() {
        // Prints both stored values in full after the simple class name, in the same quote style
        // as the other response types.
        return this.getClass().getSimpleName()
                + "{" + "\"TOSS_API_KEY\":" + "\"" + this.TOSS_API_KEY
                + ", " + "\"TOSS_PAY_TOKEN\":" + "\"" + this.TOSS_PAY_TOKEN + "}";
    }
}
