/*
 * Carries a request body made of a long ID and an int CHARGE_AMT, and moves it across an Android
 * Parcel. writeToParcel writes the long and then the int. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two methods must change together.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH93Msg extends ReqMsgBody {

   private long ID;

   private int CHARGE_AMT;

   public RequestMH93Msg() {

   }

   /**
    * Reads in the order writeToParcel wrote: the long first, then the int. Reading the int first
    * would take four bytes of the long and misalign every later value.
    */
   public RequestMH93Msg(Parcel parcel) {
      this.ID = parcel.readLong();
      this.CHARGE_AMT = parcel.readInt();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public long getID() {
      return ID;
   }
   public void setID(long ID) {
      this.ID = ID;
   }

   public int getCHARGE_AMT() {
      return CHARGE_AMT;
   }
   public void setCHARGE_AMT(int CHARGE_AMT) {
      this.CHARGE_AMT = CHARGE_AMT;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(this.ID);
      dest.writeInt(this.CHARGE_AMT);
   }

   /**
    * Android finds this static field by its exact name CREATOR when it rebuilds instances, so it
    * must keep that name.
    */
   public static final Parcelable.Creator<RequestMH93Msg> CREATOR = new Parcelable.Creator<RequestMH93Msg>() {
      @Override
      public RequestMH93Msg createFromParcel(Parcel source) {
         return new RequestMH93Msg(source);
      }

      @Override
      public RequestMH93Msg[] newArray(int size) {
         return new RequestMH93Msg[size];
      }
   };

   @Override
   public String toString() {
      return getClass().getSimpleName() + "{" +
            "\"ID\":\"" + ID +
            ", \"CHARGE_AMT\":\"" + CHARGE_AMT +
            "}";
   }
}
