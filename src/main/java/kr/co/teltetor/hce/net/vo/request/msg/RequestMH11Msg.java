/*
 * Carries a customer ID, a certificate session value, a holder type and a device identifier as a
 * Parcelable request body. writeToParcel writes the four strings in declaration order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. toString wraps
 * each value in double quotes and joins them with commas for log output.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

/**
 * RequestMH11Msg<br> <ul>
 * <li>TR 업무명 : APP 실행시 카드목록 조회
 * </ul>
 * @category TR
 *
 *  <ul>
 *   <li>TR업무명:  APP 실행시 카드목록 조회
 *   <li>파라미터그룹명:  RequestMH11Msg
 *   <li>요청/응답:  요청파라미터
 *  </ul>
 */
public class RequestMH11Msg extends ReqMsgBody{

	private String CUST_ID;			// 고객 ID
	private String CERT_SESSION;	// 공인인증키값
	private String TYPE_HOLDER;		// 홀더타입
	private String IMEI;			// 단말기 식별번호


	public RequestMH11Msg() {
	};

	/**
	 * Reads in the same order as writeToParcel further down. The two methods sit apart in this
	 * file, so check both when editing fields.
	 */
	public RequestMH11Msg(Parcel in) {
		CUST_ID = in.readString();
		CERT_SESSION = in.readString();
		TYPE_HOLDER = in.readString();
		IMEI = in.readString();
	}

	public static final Parcelable.Creator<RequestMH11Msg> CREATOR = new Parcelable.Creator<RequestMH11Msg>() {

		@Override
		public RequestMH11Msg createFromParcel(Parcel source) {
			return new RequestMH11Msg(source);
		}

		@Override
		public RequestMH11Msg[] newArray(int size) {
			return new RequestMH11Msg[size];
		}

	};

	public String getCUST_ID() {
		return CUST_ID;
	}

	public void setCUST_ID(String cUST_ID) {
		CUST_ID = cUST_ID;
	}

	public String getCERT_SESSION() {
		return CERT_SESSION;
	}

	public void setCERT_SESSION(String cERT_SESSION) {
		CERT_SESSION = cERT_SESSION;
	}

	public String getTYPE_HOLDER() {
		return TYPE_HOLDER;
	}

	public void setTYPE_HOLDER(String tYPE_HOLDER) {
		TYPE_HOLDER = tYPE_HOLDER;
	}

	public String getIMEI() {
		return IMEI;
	}

	public void setIMEI(String iMEI) {
		IMEI = iMEI;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(CUST_ID);
		dest.writeString(CERT_SESSION);
		dest.writeString(TYPE_HOLDER);
		dest.writeString(IMEI);
	}

	@Override
	public String toString() {
		// Trace: CUST_ID A1 with IMEI null yields text that starts with
		// RequestMH11Msg{"CUST_ID":"A1" , and ends with "IMEI":"null"}, because a null string
		// concatenates as null.
		return getClass().getSimpleName() +
				"{" +
				"\"CUST_ID\":" + "\"" + CUST_ID + "\"" + " ," +	// 고객ID
				"\"CERT_SESSION\":" + "\"" + CERT_SESSION +"\"" + " ," + //핸드폰 인증후 제이드롭 인증서
				"\"TYPE_HOLDER\":" + "\"" + TYPE_HOLDER +"\"" + " ," + //홀더타입 - T:Tag, W:Wallet
				"\"IMEI\":" + "\"" + IMEI + "\"" + //단말기 식별번호

				"}";
	}


	@Override
	public int describeContents() {
		return 0;
	}

}
