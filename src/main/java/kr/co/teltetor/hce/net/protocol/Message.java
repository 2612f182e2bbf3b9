/*
 * Bundles a message id with one request and one response message, and passes them between Android
 * components as a Parcelable. The Parcel constructor must read the fields in the order
 * writeToParcel writes them: request, then response, then id.
 */
package kr.co.teltetor.hce.net.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.RequestMessage;
import kr.co.teltetor.hce.net.protocol.vo.ResponseMessage;

/**
 * 요청/응답 메시지를 묶는 root 객체
 */
public class Message implements IProtocol, Parcelable {
	private String msgId;
	/**
	 * Both constructors replace these defaults.
	 */
	private RequestMessage reqMessage = new RequestMessage();
	private ResponseMessage resMessage = new ResponseMessage();
	
	public Message(Parcel in) {
		reqMessage = in.readParcelable(RequestMessage.class.getClassLoader());
		resMessage = in.readParcelable(ResponseMessage.class.getClassLoader());
		msgId = in.readString();
	}

	public Message(String msgId){
		this.msgId = msgId;
		// Both halves get the same id, but later setReqMessage or setResMessage calls do not
		// change msgId.
		reqMessage = new RequestMessage(msgId);
		resMessage = new ResponseMessage(msgId);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeParcelable(reqMessage, 0);
		out.writeParcelable(resMessage, 0);
		out.writeString(msgId);
	}

	/**
	 * Android looks up this field by name to rebuild a Message from a Parcel through the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {

		@Override
		public Message createFromParcel(Parcel source) {
			return new Message(source);
		}

		@Override
		public Message[] newArray(int size) {
			return new Message[size];
		}

	};

	/**
	 * @return the reqMessage
	 */
	public RequestMessage getReqMessage() {
		return reqMessage;
	}

	/**
	 * @param reqMessage the reqMessage to set
	 */
	@Override
	public void setReqMessage(RequestMessage reqMessage) {
		this.reqMessage = reqMessage;
	}

	/**
	 * @return the resMessage
	 */
	public ResponseMessage getResMessage() {
		return resMessage;
	}

	/**
	 * @param resMessage the resMessage to set
	 */
	public void setResMessage(ResponseMessage resMessage) {
		this.resMessage = resMessage;
	}

	@Override
	public String toString() {
		// msgId is left out of the output, and the inner text comes from the two messages' own
		// toString.
		StringBuffer sb = new StringBuffer();
		sb.append("\"Message\":{");
		sb.append(reqMessage).append(", ");
		sb.append(resMessage);
		sb.append("}");

		return sb.toString();
	}

	/**
	 * @return the msgId
	 */
	public String getMsgId() {
		return msgId;
	}

}
