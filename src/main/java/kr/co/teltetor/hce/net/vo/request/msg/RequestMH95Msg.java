/*
 * Carries a single String CARD_ID as a request body and moves it across an Android Parcel.
 * writeToParcel stores it with writeString, and the Parcel constructor, reached through CREATOR,
 * reads it back with readString.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH95Msg extends ReqMsgBody {

   private String CARD_ID;

   public RequestMH95Msg() {

   }

   public RequestMH95Msg(Parcel parcel) {
      // Must mirror writeToParcel exactly. A null CARD_ID comes back as null, since Parcel's
      // string methods accept null, and any new field needs a read here in the same position as
      // its write.
      this.CARD_ID = parcel.readString();
   }

   public String getCARD_ID() {
      return CARD_ID;
   }
   public void setCARD_ID(String CARD_ID) {
      this.CARD_ID = CARD_ID;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.CARD_ID);
   }

   public static final Parcelable.Creator<RequestMH95Msg> CREATOR = new Parcelable.Creator<RequestMH95Msg>() {
      @Override
      public RequestMH95Msg createFromParcel(Parcel source) {
         return new RequestMH95Msg(source);
      }

      @Override
      public RequestMH95Msg[] newArray(int size) {
         return new RequestMH95Msg[size];
      }
   };

   @Override
   public String toString() {
      return getClass().getSimpleName() + "{" +
            "\"CARD_ID\":\"" + CARD_ID +
            ", }";
   }
}
