/*
 * Holds three strings of a response message body, ZPY_BANK_NM, ACNT_NO_CPHD and ZPY_BANK_CD, and
 * serializes them through an Android Parcel. writeToParcel and the Parcel constructor use the same
 * order: name, then ACNT_NO_CPHD, then code. CREATOR routes unparcelling to that constructor,
 * while the getters, setters and toString only read or replace the fields.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

/***************************************************************************************************
 *	<pre>
 *	Class Name	: ResponseZP08Msg.java
 *	Description	: 최초사용편의금입금처 조회 응답
 *	</pre>
 *  ---------------------------------------------------------------------------------------------- */

@SuppressWarnings("serial")
public class ResponseZP08Msg extends ResMsgBody {
	
	public ResponseZP08Msg() {}

    /**
     * Reads the three strings by position in the order writeToParcel writes them. If the writer
     * put the bank code first, the code would land in ZPY_BANK_NM and the name in ZPY_BANK_CD.
     */
    public ResponseZP08Msg(Parcel in) {
    	this.ZPY_BANK_NM = in.readString();
        this.ACNT_NO_CPHD = in.readString();
        this.ZPY_BANK_CD = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public, static and named CREATOR so Android can find it; it holds no state and simply
     * forwards to the constructor or allocates an array.
     */
    public static final Parcelable.Creator<ResponseZP08Msg> CREATOR = new Parcelable.Creator<ResponseZP08Msg>() {
        @Override
        public ResponseZP08Msg createFromParcel(Parcel in) {
            return new ResponseZP08Msg(in);
        }

        @Override
        public ResponseZP08Msg[] newArray(int size) {
            return new ResponseZP08Msg[size];
        }
    };
    

	// ==============================================================
	// private field
	// ==============================================================
    // 입금 은행명
	private String ZPY_BANK_NM; 		//입금 은행명
	private String ACNT_NO_CPHD;		//입금계좌번호암호화
	// 입금은행코드 
	private String ZPY_BANK_CD;			//입금 은행코드

	// ==============================================================
	// dto definition
	// ==============================================================
	public String getZPY_BANK_NM() { return ZPY_BANK_NM; }
	public void setZPY_BANK_NM(String ZPY_BANK_NM) { this.ZPY_BANK_NM = ZPY_BANK_NM; }

    public String getACNT_NO_CPHD() { return ACNT_NO_CPHD; }
    public void setACNT_NO_CPHD(String ACNT_NO_CPHD) { this.ACNT_NO_CPHD = ACNT_NO_CPHD; }

    public String getZPY_BANK_CD() { return ZPY_BANK_CD; }
    public void setZPY_BANK_CD(String ZPY_BANK_CD) { this.ZPY_BANK_CD = ZPY_BANK_CD; }

	// ==============================================================
	// member method
	// ==============================================================
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ZPY_BANK_NM);
        dest.writeString(ACNT_NO_CPHD);
        dest.writeString(ZPY_BANK_CD);
    }

    @Override
    public String toString() {
        StringBuilder sb=new StringBuilder();

        // Lists the fields in parcel order as "KEY":"value" pairs; a null value shows as null
        // between the quotes.
        sb.append(this.getClass().getSimpleName()).append("{")
                .append("\"ZPY_BANK_NM\":\"").append(ZPY_BANK_NM).append("\", ")
                .append("\"ACNT_NO_CPHD\":\"").append(ACNT_NO_CPHD).append("\", ")
                .append("\"ZPY_BANK_CD\":\"").append(ZPY_BANK_CD).append("\"")
                .append("}");

        return sb.toString();
    }
}
