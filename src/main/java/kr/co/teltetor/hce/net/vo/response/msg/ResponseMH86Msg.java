/*
 * Carries a counted list of BankItem entries, each a CD and NAME pair, as an Android Parcelable.
 * COUNT is written first and decides, on both sides, whether a typed list follows. COUNT must
 * therefore be positive exactly when LIST holds entries to write. The nested BankItem parcels its
 * own two strings and is rebuilt through its own CREATOR when the outer message reads the list.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH86Msg extends ResMsgBody {
	private ArrayList<BankItem> LIST;

	private int COUNT;

	
	public ResponseMH86Msg(){}
	
	/**
	 * With COUNT at 0 or below, nothing more is read and LIST stays null, so callers get null
	 * rather than an empty list. With COUNT 2, the Parcel holds the int 2 followed by a typed list
	 * of two CD and NAME pairs.
	 */
	public ResponseMH86Msg(Parcel src){
		COUNT = src.readInt();
		
		if (COUNT > 0){
			LIST = new ArrayList<BankItem>();
			src.readTypedList(LIST, BankItem.CREATOR);
		}
	}


	public ArrayList<BankItem> getLIST() {
		return LIST;
	}

	public void setLIST(ArrayList<BankItem> lIST) {
		LIST = lIST;
	}

	public int getCOUNT() {
		return COUNT;
	}

	public void setCOUNT(int cOUNT) {
		COUNT = cOUNT;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(COUNT);
		if (COUNT > 0){
			
			dest.writeTypedList(LIST);
		}
		
	}
	
	public static final Parcelable.Creator<ResponseMH86Msg> CREATOR = new Parcelable.Creator<ResponseMH86Msg>() {
		public ResponseMH86Msg createFromParcel(Parcel src) {
			return new ResponseMH86Msg(src);
		}
	
		public ResponseMH86Msg[] newArray(int size) {
			return new ResponseMH86Msg[size];
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
	
		buf.append(getClass().getSimpleName()).append("{");
		buf.append("COUNT :").append(COUNT);
		buf.append(",LIST :").append("[").append(LIST).append("]");
		buf.append("}");
		
		return buf.toString();
	}
	
	
	public static class BankItem implements Parcelable{
		
		private String CD;
		private String NAME;
		
		public BankItem(String cd, String name){
			CD = cd;
			NAME = name;
		}
		
		public BankItem(Parcel src){
			CD = src.readString();
			NAME = src.readString();
		}

		public String getCD() {
			return CD;
		}

		public void setCD(String cD) {
			CD = cD;
		}

		public String getNAME() {
			return NAME;
		}

		public void setNAME(String nAME) {
			NAME = nAME;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			
			dest.writeString(CD);
			dest.writeString(NAME);
			
		}
		
		public static final Parcelable.Creator<BankItem> CREATOR = new Parcelable.Creator<BankItem>() {
			public BankItem createFromParcel(Parcel src) {
				return new BankItem(src);
			}
		
			public BankItem[] newArray(int size) {
				return new BankItem[size];
			}
		};
		
		/**
		 * Returns only NAME, so the outer toString shows names without codes. Returns null when
		 * NAME is unset.
		 */
		@Override
		public String toString() {
			return getNAME();
		}
		
	}
}
