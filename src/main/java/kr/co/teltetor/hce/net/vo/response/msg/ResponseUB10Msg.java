/*
 * Carries the two strings PREQR and REALQR of a response message body and passes them through an
 * Android Parcel. writeToParcel writes PREQR then REALQR, the Parcel constructor reads them back
 * in that order, and CREATOR calls that constructor when a receiver unparcels the object.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

/***************************************************************************************************
 *	<pre>
 *	Class Name	: ResponseUB10Msg.java
 *	Description	: 사용편의금 계좌 카드조회 응답
 *	</pre>
 *  ---------------------------------------------------------------------------------------------- */

@SuppressWarnings("serial")
public class ResponseUB10Msg extends ResMsgBody {
	
	public ResponseUB10Msg() {}

    /**
     * Reads PREQR before REALQR to match writeToParcel; swapping the order on only one side would
     * exchange the two values after a round trip.
     */
    public ResponseUB10Msg(Parcel in) {
    	this.PREQR = in.readString();
        this.REALQR = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Named CREATOR so Android can find it when unparcelling; newArray returns an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<ResponseUB10Msg> CREATOR = new Parcelable.Creator<ResponseUB10Msg>() {
        @Override
        public ResponseUB10Msg createFromParcel(Parcel in) {
            return new ResponseUB10Msg(in);
        }

        @Override
        public ResponseUB10Msg[] newArray(int size) {
            return new ResponseUB10Msg[size];
        }
    };
    

	// ==============================================================
	// private field
	// ==============================================================
	private String PREQR;
	private String REALQR;      //사용편의금QR (NONCE 포함)

	// ==============================================================
	// dto definition
	// ==============================================================
	public String getPREQR() { return PREQR; }
	public void setPREQR(String PREQR) { this.PREQR = PREQR; }

    public String getREALQR() { return REALQR; }
    public void setREALQR(String REALQR) { this.REALQR = REALQR; }


	// ==============================================================
	// member method
	// ==============================================================
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PREQR);
        dest.writeString(REALQR);
    }

    @Override
    public String toString() {
        StringBuilder sb=new StringBuilder();

        // Produces text such as ResponseUB10Msg{"PREQR":"a", "REALQR":"b"}, with a null field
        // shown as null.
        sb.append(this.getClass().getSimpleName()).append("{")
                .append("\"PREQR\":\"").append(PREQR).append("\", ")
                .append("\"REALQR\":\"").append(REALQR).append("\"")
                .append("}");

        return sb.toString();
    }
}
