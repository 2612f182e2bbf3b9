/*
 * Carries a single String ID as a request body and moves it across an Android Parcel.
 * writeToParcel stores it with writeString, and the Parcel constructor, reached through CREATOR,
 * reads it back with readString.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH96Msg extends ReqMsgBody {

   private String ID;

   public RequestMH96Msg() {

   }

   public RequestMH96Msg(Parcel parcel) {
      // ID is a String here, not a long as in RequestMH93Msg, so readString must match the
      // writeString in writeToParcel. A null ID comes back as null.
      this.ID = parcel.readString();
   }

   public String getID() {
      return ID;
   }
   public void setID(String ID) {
      this.ID = ID;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.ID);
   }

   public static final Parcelable.Creator<RequestMH96Msg> CREATOR = new Parcelable.Creator<RequestMH96Msg>() {
      @Override
      public RequestMH96Msg createFromParcel(Parcel source) {
         return new RequestMH96Msg(source);
      }

      @Override
      public RequestMH96Msg[] newArray(int size) {
         return new RequestMH96Msg[size];
      }
   };

   @Override
   public String toString() {
      return getClass().getSimpleName() + "{" +
            "\"ID\":\"" + ID +
            ", }";
   }
}
