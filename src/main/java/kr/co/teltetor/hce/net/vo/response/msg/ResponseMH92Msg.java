/*
 * Carries one batch of CouponItem entries plus two counters, TOT_COUNT and COUNT, as an Android
 * Parcelable. Both counters are written first, and COUNT then decides, on write and read alike,
 * whether a typed list of CouponItem follows. COUNT must therefore be positive exactly when LIST
 * is to be sent. Each CouponItem parcels its eleven fields in its own fixed order and is rebuilt
 * through its CREATOR while the outer message reads the list. The outer toString embeds the list's
 * toString, so every coupon's fields appear in one log line.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH92Msg extends ResMsgBody {
	/**
	 * TOT_COUNT is only carried and printed. No code here checks it against COUNT or the list
	 * size.
	 */
	private int TOT_COUNT;
	private int COUNT;
	private ArrayList<CouponItem> LIST;

	
	public ResponseMH92Msg(){}
	
	/**
	 * Reads TOT_COUNT, then COUNT. For example, a Parcel holding 10, 3 and a three-item list
	 * yields TOT_COUNT 10, COUNT 3 and three coupons. A COUNT of 0 leaves LIST null.
	 */
	public ResponseMH92Msg(Parcel src){
		TOT_COUNT = src.readInt();
		COUNT = src.readInt();
		
		if(COUNT > 0) {
			// LIST is still null at this point in the constructor, so a fresh list is always
			// created before readTypedList fills it.
			if (LIST == null) {
				LIST = new java.util.ArrayList<CouponItem>();
			} 
			src.readTypedList(LIST, CouponItem.CREATOR);
		}
	}


	public int getTOT_COUNT() {
		return TOT_COUNT;
	}


	public void setTOT_COUNT(int tOT_COUNT) {
		TOT_COUNT = tOT_COUNT;
	}


	public int getCOUNT() {
		return COUNT;
	}


	public void setCOUNT(int cOUNT) {
		COUNT = cOUNT;
	}


	public ArrayList<CouponItem> getLIST() {
		return LIST;
	}


	public void setLIST(ArrayList<CouponItem> lIST) {
		LIST = lIST;
	}


	/**
	 * Mirrors the constructor: writes two ints, then the typed list only when COUNT is positive.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(TOT_COUNT);
		dest.writeInt(COUNT);
		if (COUNT > 0){
			dest.writeTypedList(LIST);
		}
		
	}
	
	public static final Parcelable.Creator<ResponseMH92Msg> CREATOR = new Parcelable.Creator<ResponseMH92Msg>() {
		public ResponseMH92Msg createFromParcel(Parcel src) {
			return new ResponseMH92Msg(src);
		}
	
		public ResponseMH92Msg[] newArray(int size) {
			return new ResponseMH92Msg[size];
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
	
		buf.append(getClass().getSimpleName()).append(" {");
		buf.append("TOT_COUNT : ").append(TOT_COUNT);
		buf.append(", COUNT : ").append(COUNT);
		buf.append(", LIST : ").append("[").append(LIST).append("]");
		buf.append("}");
		
		return buf.toString();
	}
	
	
	/**
	 * Holds one coupon with eleven fields: a long ID, an int AMOUNT and nine strings. It is built
	 * either directly from all eleven values or from a Parcel.
	 */
	public static class CouponItem implements Parcelable{

		private long ID;
		private String TTL;
		private String CONT;
		private int AMOUNT;
		private String PBS;
		private String APL_ST_DT;
		private String APL_CLS_DT;
		private String RET_DTTM;
		private String USE_DV;
		private String SEND_USR;
		private String EVT_CODE;
		

		
		/**
		 * The arguments follow the same order as the Parcel layout. Adding a field means extending
		 * this signature, the Parcel constructor and writeToParcel together.
		 */
		public CouponItem(long id , String ttl, String cont, int amount, String pbs, String apl_st_dt, 
						  String apl_cls_dt, String ret_dttm, String use_dv, String send_usr, String evt_code){
			
			ID = id;
			TTL = ttl;
			CONT = cont;
			AMOUNT = amount;
			PBS = pbs;
			APL_ST_DT = apl_st_dt;
			APL_CLS_DT = apl_cls_dt;
			RET_DTTM = ret_dttm;
			USE_DV = use_dv;
			SEND_USR = send_usr;
			EVT_CODE = evt_code;
		}
		
		/**
		 * Reads ID as a long and AMOUNT as an int at their fixed positions. The nine strings
		 * around them are told apart only by position, so the order must match writeToParcel
		 * exactly.
		 */
		public CouponItem(Parcel src){
			ID = src.readLong();
			TTL = src.readString();
			CONT = src.readString();
			AMOUNT = src.readInt();
			PBS = src.readString();
			APL_ST_DT = src.readString();
			APL_CLS_DT = src.readString();
			RET_DTTM = src.readString();
			USE_DV = src.readString();
			SEND_USR = src.readString();
			EVT_CODE = src.readString();
		}

		public long getID() {
			return ID;
		}

		public void setID(long id) {
			ID = id;
		}
		
		public String getTTL() {
			return TTL;
		}

		public void setTTL(String tTL) {
			TTL = tTL;
		}
		
		public String getCONT() {
			return CONT;
		}

		public void setCONT(String cONT) {
			CONT = cONT;
		}

		public int getAMOUNT() {
			return AMOUNT;
		}

		public void setAMOUNT(int aMOUNT) {
			AMOUNT = aMOUNT;
		}

		public String getPBS() {
			return PBS;
		}

		public void setPBS(String pBS) {
			PBS = pBS;
		}

		public String getAPL_ST_DT() {
			return APL_ST_DT;
		}

		public void setAPL_ST_DT(String aPL_ST_DT) {
			APL_ST_DT = aPL_ST_DT;
		}

		public String getAPL_CLS_DT() {
			return APL_CLS_DT;
		}

		public void setAPL_CLS_DT(String aPL_CLS_DT) {
			APL_CLS_DT = aPL_CLS_DT;
		}

		public String getRET_DTTM() {
			return RET_DTTM;
		}

		public void setRET_DTTM(String rET_DTTM) {
			RET_DTTM = rET_DTTM;
		}

		public String getUSE_DV() {
			return USE_DV;
		}

		public void setUSE_DV(String uSE_DV) {
			USE_DV = uSE_DV;
		}
		
		public String getSEND_USR() {
			return SEND_USR;
		}

		public void setSEND_USR(String send_usr) {
			SEND_USR = send_usr;
		}
		
		public String getEVT_CODE() {
			return EVT_CODE;
		}

		public void setEVT_CODE(String evt_code) {
			EVT_CODE = evt_code;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeLong(ID);
			dest.writeString(TTL);
			dest.writeString(CONT);
			dest.writeInt(AMOUNT);
			dest.writeString(PBS);
			dest.writeString(APL_ST_DT);
			dest.writeString(APL_CLS_DT);
			dest.writeString(RET_DTTM);
			dest.writeString(USE_DV);
			dest.writeString(SEND_USR);
			dest.writeString(EVT_CODE);
		}
		
		/**
		 * The outer message's readTypedList uses this to rebuild each coupon in turn.
		 */
		public static final Parcelable.Creator<CouponItem> CREATOR = new Parcelable.Creator<CouponItem>() {
			public CouponItem createFromParcel(Parcel src) {
				return new CouponItem(src);
			}
		
			public CouponItem[] newArray(int size) {
				return new CouponItem[size];
			}
		};
		
		@Override
		public String toString() {
			StringBuffer buf = new StringBuffer();
		
			buf.append(getClass().getSimpleName()).append(" {");
			buf.append("ID:").append(ID);
			buf.append(", TTL:").append(TTL);
			buf.append(", CONT:").append(CONT);
			buf.append(", AMOUNT:").append(AMOUNT);
			buf.append(", PBS:").append(PBS);
			buf.append(", APL_ST_DT:").append(APL_ST_DT);
			buf.append(", APL_CLS_DT:").append(APL_CLS_DT);
			buf.append(", RET_DTTM:").append(RET_DTTM);
			buf.append(", USE_DV:").append(USE_DV);
			buf.append("SEND_USR:").append(SEND_USR);
			buf.append("EVT_CODE:").append(EVT_CODE);
			buf.append("}");
			
			return buf.toString();
		}
	}
}
