/*
 * Carries one response body of five values, three ints and two strings, and lets it travel inside
 * Android Parcels. The Parcel constructor, reached through CREATOR, reads the values back in
 * exactly the order writeToParcel writes them, so the two must always change together. toString
 * renders the same five fields on one line for logging.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH83Msg extends ResMsgBody {
	
	private int TXN_BF_CRD_RMD;
	private int TXN_AMT;
	private int TXN_AFT_CRD_RMD;
	private String RET_CD;
	private String ENC_ID_EP;

	public ResponseMH83Msg(){}
	
	/**
	 * Reads positionally: three ints, then two strings, matching writeToParcel. Adding, removing
	 * or reordering a field on one side only shifts every later read and yields wrong values
	 * without any error.
	 */
	public ResponseMH83Msg(Parcel src){
		TXN_BF_CRD_RMD = src.readInt();
		TXN_AMT = src.readInt();
		TXN_AFT_CRD_RMD = src.readInt();
		RET_CD = src.readString();
		ENC_ID_EP = src.readString();
		
	}
	
	public int getTXN_BF_CRD_RMD() {
		return TXN_BF_CRD_RMD;
	}
	public void setTXN_BF_CRD_RMD(int tXN_BF_CRD_RMD) {
		TXN_BF_CRD_RMD = tXN_BF_CRD_RMD;
	}
	public int getTXN_AMT() {
		return TXN_AMT;
	}
	public void setTXN_AMT(int tXN_AMT) {
		TXN_AMT = tXN_AMT;
	}
	public int getTXN_AFT_CRD_RMD() {
		return TXN_AFT_CRD_RMD;
	}
	public void setTXN_AFT_CRD_RMD(int tXN_AFT_CRD_RMD) {
		TXN_AFT_CRD_RMD = tXN_AFT_CRD_RMD;
	}
	public String getRET_CD() {
		return RET_CD;
	}
	public void setRET_CD(String rET_CD) {
		RET_CD = rET_CD;
	}
	public String getENC_ID_EP() {
		return ENC_ID_EP;
	}
	public void setENC_ID_EP(String eNC_ID_EP) {
		ENC_ID_EP = eNC_ID_EP;
	}



	/**
	 * Writes only the fields declared in this class, in the order the Parcel constructor reads
	 * them back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(TXN_BF_CRD_RMD);
			dest.writeInt(TXN_AMT);
			dest.writeInt(TXN_AFT_CRD_RMD);
			dest.writeString(RET_CD);
			dest.writeString(ENC_ID_EP);
			
		}
		
		/**
		 * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
		 * newArray lets typed arrays of this class be unparcelled.
		 */
		public static final Parcelable.Creator<ResponseMH83Msg> CREATOR = new Parcelable.Creator<ResponseMH83Msg>() {
			public ResponseMH83Msg createFromParcel(Parcel src) {
				return new ResponseMH83Msg(src);
			}
		
			public ResponseMH83Msg[] newArray(int size) {
				return new ResponseMH83Msg[size];
			}
		};


		@Override
		public String toString() {
			StringBuffer buf = new StringBuffer();
		
			buf.append(getClass().getSimpleName()).append("{");
			buf.append("TXN_BF_CRD_RMD :").append(TXN_BF_CRD_RMD);
			buf.append(", TXN_AMT :").append(TXN_AMT);
			buf.append(", TXN_AFT_CRD_RMD :").append(TXN_AFT_CRD_RMD);
			buf.append(", RET_CD :").append(RET_CD);
			buf.append(", ENC_ID_EP :").append(ENC_ID_EP);
			buf.append("}");
			
			return buf.toString();
		}

		/**
		 * Zero means the parcelled contents hold no special objects such as file descriptors.
		 */
		@Override
		public int describeContents() {
			return 0;
		}
}
