/*
 * A request body with no fields of its own. writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so CREATOR just builds an empty instance, and toString gives only the
 * simple class name.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestUB01Msg extends ReqMsgBody {

   public RequestUB01Msg() {

   }

   /**
    * Reads nothing, to match the empty writeToParcel. A new field would need a write there and a
    * read here in the same order.
    */
   public RequestUB01Msg(Parcel parcel) {
   }


   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {

   }

   public static final Parcelable.Creator<RequestUB01Msg> CREATOR = new Parcelable.Creator<RequestUB01Msg>() {
      @Override
      public RequestUB01Msg createFromParcel(Parcel source) {
         return new RequestUB01Msg(source);
      }

      @Override
      public RequestUB01Msg[] newArray(int size) {
         return new RequestUB01Msg[size];
      }
   };

   @Override
   public String toString() {
      return getClass().getSimpleName();
   }
}
