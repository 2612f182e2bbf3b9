/*
 * Holds an incoming response as a header and a typed body, passes it between components as a
 * Parcelable, and rebuilds it from the server's JSON. deserialize reads HEADER first and returns
 * early at each missing or failed step, so a caller can get a response with no header, or a header
 * with a null body. The body class is chosen from the header's JOBCODE through MsgFactory. The
 * header's CRYPTO flag decides whether BODY is parsed as-is or decrypted with LotsCrypto first.
 */
package kr.co.teltetor.hce.net.protocol.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import kr.co.teltetor.crypto.LotsCrypto;
import kr.co.teltetor.hce.net.protocol.IMessage;
import kr.co.teltetor.hce.net.protocol.IMsgData;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseHeader;
import kr.co.teltetor.hce.util.GsonHelper;
import kr.co.teltetor.hce.util.log.Logger;

public class ResponseMessage implements IMessage, Parcelable, JsonDeserializer<ResponseMessage> {
    private static final String TAG = "ResponseMessage";

    protected ResponseHeader header = null;
    protected ResMsgBody body = null;

    public ResponseMessage() {

    }

    /**
     * Reads the header, then the body, matching the order writeToParcel uses.
     */
    public ResponseMessage(Parcel in) {
        header = in.readParcelable(ResMsgHeader.class.getClassLoader());
        body = in.readParcelable(ResMsgBody.class.getClassLoader());
    }

    /**
     * Creates only the body for the given ID; the header stays null until setHeader is called.
     */
    public ResponseMessage(String msgId) {
        body = MsgFactory.createResponse(msgId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(header, 0);
        dest.writeParcelable(body, 0);
    }

    @Override
    public void setHeader(IMsgData header) {
        // The cast throws ClassCastException for any IMsgData that is not a ResponseHeader.
        this.header = (ResponseHeader) header;
    }

    @Override
    public IMsgData getHeader() {
        return header;
    }

    @Override
    public IMsgData getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "\"response\" : {" +
                "\"header\" : " + header +
                ", \"body\" : " + body +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ResponseMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A new object is filled in and returned; this instance serves only as the adapter.
        ResponseMessage response = new ResponseMessage();
        Logger.d(TAG, "ResponseMessage.JsonElement : " + json.toString());

        Gson gson = GsonHelper.getGson();
        // The cast throws ClassCastException when the top-level JSON is not an object.
        JsonObject jsonObject = (JsonObject) json;
        JsonElement headerObject = jsonObject.get("HEADER");

        // A reply with no HEADER gives a response whose header and body are both null.
        if (headerObject == null) {
            return response;
        }

        ResponseHeader responseHeader = gson.fromJson(headerObject, ResponseHeader.class);
        response.header = responseHeader;
        Logger.d(getClass().getSimpleName(), "===================================================");
        Logger.d(getClass().getSimpleName(), "++ response.header : " + response.header);

        // Any RET_CODE other than "000000", including a missing one, returns the header alone so
        // callers can still read the code; BODY is never read in that case.
        if (!ResultCode.SUCCESS.equals(responseHeader.getRET_CODE())) {
            return response;
        }

        // The empty body from the factory only supplies the concrete class that Gson parses BODY
        // into; if the factory gives null, the body stays unset.
        ResMsgBody resMsg = MsgFactory.createResponse(response.header.getJOBCODE());
        JsonElement bodyObject = jsonObject.get("BODY");

        Logger.d(TAG, "bodyObject : " + bodyObject + ", resMsg : " + resMsg);

        if (bodyObject == null || resMsg == null) {
            return response;
        }

        // CRYPTO "0" means BODY is plain JSON; any other value, including a missing one, takes the
        // decrypt path, where BODY must be a JSON string.
        if ("0".equals(response.header.getCRYPTO())) {
            try {
                response.body = (ResMsgBody) gson.fromJson(bodyObject, resMsg.getClass());
            } catch (JsonParseException e) {
                Logger.d(TAG, "JsonParseException =[" + e.getMessage() + "]");
            } catch (Exception e) {
                Logger.exception(e);
            }
        } else {
            // The decrypted result starts with a 6-character result code
            String iv = bodyObject.getAsString();
            iv = LotsCrypto.DecryptSectionData(iv);

            // For example, "000000{...}" parses "{...}" into the body; any other code leaves body
            // null without throwing, whereas RequestMessage throws on a failed code.
            if (ResultCode.SUCCESS.equals(iv.substring(0, 6))) {
                response.body = (ResMsgBody) gson.fromJson(iv.substring(6),
                        resMsg.getClass());

                Logger.d(getClass().getSimpleName(), "++ response.body : " + response.body);
                Logger.d(getClass().getSimpleName(), "===================================================");
            }
        }

        return response;
    }

    public static final Parcelable.Creator<ResponseMessage> CREATOR = new Parcelable.Creator<ResponseMessage>() {
        @Override
        public ResponseMessage createFromParcel(Parcel in) {
            return new ResponseMessage(in);
        }

        @Override
        public ResponseMessage[] newArray(int size) {
            return new ResponseMessage[size];
        }
    };
}
