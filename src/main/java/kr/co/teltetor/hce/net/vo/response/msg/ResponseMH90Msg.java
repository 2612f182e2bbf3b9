/*
 * Carries a response body of RET_CD, RET_MSG and the int PSB_MILEAGE as an Android Parcelable.
 * Here the strings go before the int. The Parcel constructor, reached through CREATOR, must follow
 * the same order that writeToParcel uses.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH90Msg extends ResMsgBody {
	private String RET_CD;
	private String RET_MSG;
	private int PSB_MILEAGE;
	
	public ResponseMH90Msg(){}
	
	/**
	 * Reads RET_CD, RET_MSG, then PSB_MILEAGE, matching writeToParcel. Reading the int before the
	 * strings would interpret the bytes wrongly.
	 */
	public ResponseMH90Msg(Parcel src){
		RET_CD = src.readString();
		RET_MSG = src.readString();
		PSB_MILEAGE = src.readInt();
	}

	

	public String getRET_CD() {
		return RET_CD;
	}

	public void setRET_CD(String rET_CD) {
		RET_CD = rET_CD;
	}

	public String getRET_MSG() {
		return RET_MSG;
	}

	public void setRET_MSG(String rET_MSG) {
		RET_MSG = rET_MSG;
	}

	public int getPSB_MILEAGE() {
		return PSB_MILEAGE;
	}

	public void setPSB_MILEAGE(int pSB_MILEAGE) {
		PSB_MILEAGE = pSB_MILEAGE;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(RET_CD);
		dest.writeString(RET_MSG);
		dest.writeInt(PSB_MILEAGE);
		
	}
	
	public static final Parcelable.Creator<ResponseMH90Msg> CREATOR = new Parcelable.Creator<ResponseMH90Msg>() {
		public ResponseMH90Msg createFromParcel(Parcel src) {
			return new ResponseMH90Msg(src);
		}
	
		public ResponseMH90Msg[] newArray(int size) {
			return new ResponseMH90Msg[size];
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
		buf.append("RET_CD :").append(RET_CD);
		buf.append(",RET_MSG :").append(RET_MSG);
		buf.append(",PSB_MILEAGE :").append(PSB_MILEAGE);
		buf.append("}");
		
		return buf.toString();
	}
}
