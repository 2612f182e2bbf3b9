/*
 * A request body that carries no fields. writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so CREATOR returns a fresh empty instance, and toString gives only the simple
 * class name.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestUB10Msg extends ReqMsgBody {

   public RequestUB10Msg() {

   }

   /**
    * Reads nothing, to stay in step with the empty writeToParcel. Any field added later needs a
    * matching write there and a read here.
    */
   public RequestUB10Msg(Parcel parcel) {
   }


   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {

   }

   public static final Parcelable.Creator<RequestUB10Msg> CREATOR = new Parcelable.Creator<RequestUB10Msg>() {
      @Override
      public RequestUB10Msg createFromParcel(Parcel source) {
         return new RequestUB10Msg(source);
      }

      @Override
      public RequestUB10Msg[] newArray(int size) {
         return new RequestUB10Msg[size];
      }
   };

   @Override
   public String toString() {
      return getClass().getSimpleName();
   }
}
