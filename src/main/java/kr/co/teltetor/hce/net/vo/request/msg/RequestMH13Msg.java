/*
 * Carries a card ID and an ID_EP string as a Parcelable request body, set either through the
 * two-argument constructor or through the setters. writeToParcel writes the card ID and then
 * ID_EP, and the Parcel constructor called through CREATOR reads them back in that order.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

/**
 * RequestMH13Msg<br>
 * <li>TR 업무명 : IPP접속 실패시 카드목록 조회 재시도 요청 
 *
 * @category RequestMessage
 */
public class RequestMH13Msg extends ReqMsgBody{

	private String CARD_ID;		// 카드ID
	private String ID_EP;		// 단말기 CPLC 링값

	public RequestMH13Msg() {
	}

	public RequestMH13Msg(Parcel in) {
		CARD_ID = in.readString();
		ID_EP = in.readString();
	}

	/**
	 * Fills both fields at once; the arguments follow the same order as the parcel, card ID first.
	 */
	public RequestMH13Msg(String cardId, String idEp) {
		this.CARD_ID = cardId;
		this.ID_EP = idEp;
	}

	public static final Parcelable.Creator<RequestMH13Msg> CREATOR = new Parcelable.Creator<RequestMH13Msg>() {

		@Override
		public RequestMH13Msg createFromParcel(Parcel source) {
			return new RequestMH13Msg(source);
		}

		@Override
		public RequestMH13Msg[] newArray(int size) {
			return new RequestMH13Msg[size];
		}

	};

	public String getCARD_ID() {
		return CARD_ID;
	}

	public void setCARD_ID(String cARD_ID) {
		CARD_ID = cARD_ID;
	}

	public String getID_EP() {
		return ID_EP;
	}

	public void setID_EP(String iD_EP) {
		ID_EP = iD_EP;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(CARD_ID);
		dest.writeString(ID_EP);
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
