/*
 * Carries a response body of seven values as an Android Parcelable: RET_CD, RET_MSG, the ints
 * PSB_MILEAGE and USE_MILEAGE, and the strings F000E, F0011 and NT_EP. writeToParcel and the
 * Parcel constructor, reached through CREATOR, share this fixed order. toString lists the same
 * seven fields, and describeContents reports no special contents.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH91Msg extends ResMsgBody {
	private String RET_CD;
	private String RET_MSG;
	private int PSB_MILEAGE;
	private int USE_MILEAGE;
	private String F000E;
	private String F0011;
	private String NT_EP;
	
	public ResponseMH91Msg(){}
	
	/**
	 * Reads positionally: two strings, two ints, then three strings, exactly as writeToParcel
	 * writes them. The three trailing strings are told apart only by position, so reordering them
	 * on one side swaps their values without any error.
	 */
	public ResponseMH91Msg(Parcel src){
		RET_CD = src.readString();
		RET_MSG = src.readString();
		PSB_MILEAGE = src.readInt();
		USE_MILEAGE = src.readInt();
		F000E = src.readString();
		F0011 = src.readString();
		NT_EP = src.readString();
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

	public int getUSE_MILEAGE() {
		return USE_MILEAGE;
	}

	public void setUSE_MILEAGE(int uSE_MILEAGE) {
		USE_MILEAGE = uSE_MILEAGE;
	}

	public String getF000E() {
		return F000E;
	}

	public void setF000E(String f000e) {
		F000E = f000e;
	}

	public String getF0011() {
		return F0011;
	}

	public void setF0011(String f0011) {
		F0011 = f0011;
	}

	public String getNT_EP() {
		return NT_EP;
	}

	public void setNT_EP(String nT_EP) {
		NT_EP = nT_EP;
	}

	/**
	 * Any new field must be added here and in the Parcel constructor at the same position.
	 * Otherwise a Parcel written by one side cannot be read by the other.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(RET_CD);
		dest.writeString(RET_MSG);
		dest.writeInt(PSB_MILEAGE);
		dest.writeInt(USE_MILEAGE);
		dest.writeString(F000E);
		dest.writeString(F0011);
		dest.writeString(NT_EP);
	}
	
	public static final Parcelable.Creator<ResponseMH91Msg> CREATOR = new Parcelable.Creator<ResponseMH91Msg>() {
		public ResponseMH91Msg createFromParcel(Parcel src) {
			return new ResponseMH91Msg(src);
		}
	
		public ResponseMH91Msg[] newArray(int size) {
			return new ResponseMH91Msg[size];
		}
	};
	
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
	
		buf.append(getClass().getSimpleName()).append("{");
		buf.append("RET_CD :").append(RET_CD);
		buf.append(",RET_MSG :").append(RET_MSG);
		buf.append(",PSB_MILEAGE :").append(PSB_MILEAGE);
		buf.append(",USE_MILEAGE :").append(USE_MILEAGE);
		buf.append(",F000E :").append(F000E);
		buf.append(",F0011 :").append(F0011);
		buf.append(",NT_EP :").append(NT_EP);
		buf.append("}");
		
		return buf.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
