/*
 * Holds the five string fields of a response message body and carries them across an Android
 * Parcel. The Parcel constructor reads RE_MSG, RE_OK, ORDR_IDXX, ID_EP and BALANCE in exactly the
 * order writeToParcel writes them, so the static CREATOR can rebuild an equal copy on the
 * receiving side. The setters and toString work on the same fields, and no call order is required.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

/***************************************************************************************************
 *	<pre>
 *	Class Name	: ResponseUB02Msg.java
 *	Description	: 사용편의금 계좌 가상카드 사용여부 조회 응답
 *	</pre>
 *  ---------------------------------------------------------------------------------------------- */

@SuppressWarnings("serial")
public class ResponseUB02Msg extends ResMsgBody {
	
	public ResponseUB02Msg() {}

    /**
     * Rebuilds the object by reading five strings by position. Parcel carries no field names, so
     * inserting, removing or reordering a read here without the same change in writeToParcel would
     * shift every later value into the wrong field. A null written for a field comes back as null.
     */
    public ResponseUB02Msg(Parcel in) {
    	this.RE_MSG = in.readString();
        this.RE_OK = in.readString();
    	this.ORDR_IDXX = in.readString();
        this.ID_EP = in.readString();
        this.BALANCE = in.readString();
    }

    /**
     * Returns 0 because every field is a plain string and none is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by its exact name when unparcelling;
     * createFromParcel delegates to the Parcel constructor and newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<ResponseUB02Msg> CREATOR = new Parcelable.Creator<ResponseUB02Msg>() {
        @Override
        public ResponseUB02Msg createFromParcel(Parcel in) {
            return new ResponseUB02Msg(in);
        }

        @Override
        public ResponseUB02Msg[] newArray(int size) {
            return new ResponseUB02Msg[size];
        }
    };
    

	// ==============================================================
	// private field
	// ==============================================================
    // 응답메시지
	private String RE_MSG;						//응답메시지
    //응답여부
    private String RE_OK;						//응답여부
    private String ORDR_IDXX;                   //주문번호
    private String ID_EP;                       //핸드폰번호11자리
    private String BALANCE;                     //가용잔액

	// ==============================================================
	// dto definition
	// ==============================================================
	public String getRE_MSG() { return RE_MSG; }
	public void setRE_MSG(String RE_MSG) { this.RE_MSG = RE_MSG; }

    public String getRE_OK() { return RE_OK; }
    public void setRE_OK(String RE_OK) { this.RE_OK = RE_OK; }

    public String getORDR_IDXX() { return ORDR_IDXX; }
	public void setORDR_IDXX(String ORDR_IDXX) { this.ORDR_IDXX = ORDR_IDXX; }

    public String getID_EP() { return ID_EP; }
    public void setID_EP(String ID_EP) { this.ID_EP = ID_EP; }

    public String getBALANCE() { return BALANCE; }
    public void setBALANCE(String BALANCE) { this.BALANCE = BALANCE; }

	// ==============================================================
	// member method
	// ==============================================================
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RE_MSG);
        dest.writeString(RE_OK);
        dest.writeString(ORDR_IDXX);
        dest.writeString(ID_EP);
        dest.writeString(BALANCE);
    }

    @Override
    public String toString() {
        StringBuilder sb=new StringBuilder();

        // Builds a JSON-like line such as ResponseUB02Msg{"RE_MSG":"x", ...}; a null field is
        // appended as the text null between the quotes, and values are not escaped.
        sb.append(this.getClass().getSimpleName()).append("{")
                .append("\"RE_MSG\":\"").append(RE_MSG).append("\", ")
                .append("\"RE_OK\":\"").append(RE_OK).append("\", ")
                .append("\"ORDR_IDXX\":\"").append(ORDR_IDXX).append("\", ")
                .append("\"ID_EP\":\"").append(ID_EP).append("\", ")
                .append("\"BALANCE\":\"").append(BALANCE).append("\"")
                .append("}");

        return sb.toString();
    }
}
