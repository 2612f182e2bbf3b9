/*
 * A request body with no fields. Its Parcel round trip writes and reads nothing, so CREATOR
 * returns a new empty instance each time, and toString gives only the simple class name.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestUB11Msg extends ReqMsgBody {

   public RequestUB11Msg() {

   }

   /**
    * Deliberately reads nothing, to match writeToParcel. Adding state means adding a write there
    * and a read here in the same order.
    */
   public RequestUB11Msg(Parcel parcel) {
   }


   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {

   }

   public static final Parcelable.Creator<RequestUB11Msg> CREATOR = new Parcelable.Creator<RequestUB11Msg>() {
      @Override
      public RequestUB11Msg createFromParcel(Parcel source) {
         return new RequestUB11Msg(source);
      }

      @Override
      public RequestUB11Msg[] newArray(int size) {
         return new RequestUB11Msg[size];
      }
   };

   @Override
   public String toString() {
      return getClass().getSimpleName();
   }
}
