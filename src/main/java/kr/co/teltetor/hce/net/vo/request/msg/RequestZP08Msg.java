/*
 * A request body that holds no data. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so CREATOR simply returns a new empty instance, and toString prints only the simple
 * class name.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestZP08Msg extends ReqMsgBody {

   public RequestZP08Msg() {

   }

   /**
    * Reads nothing, to mirror the empty writeToParcel. Any new field requires a write there and a
    * read here at the same position.
    */
   public RequestZP08Msg(Parcel parcel) {
   }


   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {

   }

   public static final Parcelable.Creator<RequestZP08Msg> CREATOR = new Parcelable.Creator<RequestZP08Msg>() {
      @Override
      public RequestZP08Msg createFromParcel(Parcel source) {
         return new RequestZP08Msg(source);
      }

      @Override
      public RequestZP08Msg[] newArray(int size) {
         return new RequestZP08Msg[size];
      }
   };

   @Override
   public String toString() {
      return getClass().getSimpleName();
   }
}
