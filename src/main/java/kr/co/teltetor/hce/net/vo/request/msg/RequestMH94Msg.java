/*
 * Carries a single String REQ_DT as a request body and moves it across an Android Parcel.
 * writeToParcel stores it with writeString, and the Parcel constructor, reached through CREATOR,
 * reads it back with readString.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH94Msg extends ReqMsgBody {

   private String REQ_DT;

   public RequestMH94Msg() {

   }

   public RequestMH94Msg(Parcel parcel) {
      // A null REQ_DT comes back as null, because Parcel's writeString and readString both accept
      // null. Adding a field means adding a matching read here and a write in writeToParcel, in
      // the same position.
      this.REQ_DT = parcel.readString();
   }

   public String getREQ_DT() {
      return REQ_DT;
   }
   public void setREQ_DT(String REQ_DT) {
      this.REQ_DT = REQ_DT;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.REQ_DT);
   }

   public static final Parcelable.Creator<RequestMH94Msg> CREATOR = new Parcelable.Creator<RequestMH94Msg>() {
      @Override
      public RequestMH94Msg createFromParcel(Parcel source) {
         return new RequestMH94Msg(source);
      }

      @Override
      public RequestMH94Msg[] newArray(int size) {
         return new RequestMH94Msg[size];
      }
   };

   @Override
   public String toString() {
      return getClass().getSimpleName() + "{" +
            "\"REQ_DT\":\"" + REQ_DT +
            ", }";
   }
}
