/*
 * Carries a two-string response body, RET_CD then RET_MSG, as an Android Parcelable. The Parcel
 * constructor, reached through CREATOR, reads the two strings back in the order writeToParcel
 * writes them.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH85Msg extends ResMsgBody {
	
	private String RET_CD;
	private String RET_MSG;

	
	public ResponseMH85Msg(){}
	
	/**
	 * The order must stay RET_CD then RET_MSG to match writeToParcel. Because both values are
	 * strings, swapping the order on one side would silently swap them.
	 */
	public ResponseMH85Msg(Parcel src){
		RET_CD = src.readString();
		RET_MSG = src.readString();
		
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

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(RET_CD);
		dest.writeString(RET_MSG);
		
		
	}
	
	public static final Parcelable.Creator<ResponseMH85Msg> CREATOR = new Parcelable.Creator<ResponseMH85Msg>() {
		public ResponseMH85Msg createFromParcel(Parcel src) {
			return new ResponseMH85Msg(src);
		}
	
		public ResponseMH85Msg[] newArray(int size) {
			return new ResponseMH85Msg[size];
		}
	};
	/**
	 * Zero means there are no file descriptors or other special objects in the parcelled data.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
	
		buf.append(getClass().getSimpleName()).append("{");
		buf.append("RET_CD:").append(RET_CD);
		buf.append(",RET_MSG:").append(RET_MSG);
		buf.append("}");
		
		return buf.toString();
	}

}
