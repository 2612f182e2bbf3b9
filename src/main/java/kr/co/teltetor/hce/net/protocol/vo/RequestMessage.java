/*
 * Builds an outgoing request from a header and a body, passes it between components as a
 * Parcelable, and turns it into JSON for sending. The body comes from MsgFactory by message ID,
 * and the header is set afterwards through setHeader, so serialize needs both in place or HEADER
 * is built from null. serialize puts the header under HEADER as a JSON tree and the body under
 * BODY as one encrypted string, with the six-character result code cut off.
 */
package kr.co.teltetor.hce.net.protocol.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import kr.co.teltetor.crypto.LotsCrypto;
import kr.co.teltetor.hce.net.protocol.IMessage;
import kr.co.teltetor.hce.net.protocol.IMsgData;
import kr.co.teltetor.hce.util.GsonHelper;
import kr.co.teltetor.hce.util.log.Logger;

public class RequestMessage implements IMessage, Parcelable, JsonSerializer<RequestMessage> {

	protected ReqMsgHeader header = null;
	protected ReqMsgBody body = null;

	public RequestMessage() {
	}

	/**
	 * Reads the header, then the body, in the same order writeToParcel writes them; changing one
	 * side without the other would put each field's data in the wrong field.
	 */
	public RequestMessage(Parcel in) {
		header = in.readParcelable(ReqMsgHeader.class.getClassLoader());
		body = in.readParcelable(ReqMsgBody.class.getClassLoader());
	}

	/**
	 * Only the body is created here; the header stays null until setHeader is called.
	 */
	public RequestMessage(String msgId) {
		body = MsgFactory.createRequest(msgId);
	}

	@Override
	public void setHeader(IMsgData reqHeader) {
		// The cast throws ClassCastException for any IMsgData that is not a ReqMsgHeader.
		header = (ReqMsgHeader) reqHeader;
	}

	@Override
	public ReqMsgHeader getHeader() {
		return header;
	}

	@Override
	public ReqMsgBody getBody() {
		return body;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeParcelable(header, 0);
		out.writeParcelable(body, 0);
	}

	@Override
	public JsonElement serialize(RequestMessage src, Type typeOfSrc, JsonSerializationContext context) throws JsonSyntaxException {
		Logger.w(getClass().getSimpleName(), "[serialize]");

		JsonObject jsonObject = new JsonObject();
		ReqMsgHeader reqMessageHeader = src.getHeader();
		ReqMsgBody reqMessageBody = src.getBody();

		Gson gson = GsonHelper.getGson();
		JsonElement jsonElementHeader = gson.toJsonTree(reqMessageHeader);

		// With no body there is nothing to encrypt, so the result holds HEADER alone.
		if (reqMessageBody == null) {
			jsonObject.add("HEADER", jsonElementHeader);
			Logger.d(getClass().getSimpleName(), "RequestMessage.JsonObject : " + jsonObject.toString());

			return jsonObject;
		}


		// For example, if encryption returns "000000" followed by the cipher text, BODY gets only
		// the cipher text.
		String bodyJsonString = gson.toJson(reqMessageBody);
		Logger.i(getClass().getSimpleName(), "++ RequestMessage.Body : " + bodyJsonString);

		// The encrypted result starts with a 6-character result code
		bodyJsonString = LotsCrypto.EncryptSectionData(bodyJsonString);

		// On a non-success code, neither HEADER nor BODY is added and serialization fails with
		// JsonSyntaxException.
		if (ResultCode.SUCCESS.equals(bodyJsonString.substring(0, 6))) {
			try {
				jsonObject.add("HEADER", jsonElementHeader);
				jsonObject.addProperty("BODY", bodyJsonString.substring(6));
			} catch (JsonSyntaxException e) {
				Logger.d(getClass().getSimpleName(), "JsonSyntaxException =[" + e.getMessage() + "]");

			} catch (Exception e) {
				Logger.exception(e);
			}
		} else {
			throw new JsonSyntaxException("Body encryption failed, result code: " + bodyJsonString.substring(0, 6));
		}
		return jsonObject;
	}

	public static final Parcelable.Creator<RequestMessage> CREATOR = new Parcelable.Creator<RequestMessage>() {
		@Override
		public RequestMessage createFromParcel(Parcel in) {
			return new RequestMessage(in);
		}

		@Override
		public RequestMessage[] newArray(int size) {
			return new RequestMessage[size];
		}
	};

	@Override
	public String toString() {
		return "\"request\" : {" +
				"\"header\" : " + header +
				", \"body\" : " + body +
				'}';
	}
}
