/*
 * Wraps a single string field, QR, as a response message body that can cross an Android Parcel.
 * writeToParcel writes that one string and the Parcel constructor, reached through CREATOR, reads
 * it back, so a round trip keeps its value, null included.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

/***************************************************************************************************
 *	<pre>
 *	Class Name	: ResponseUB11Msg.java
 *	Description	: 사용편의금 계좌 카드조회 응답
 *	</pre>
 *  ---------------------------------------------------------------------------------------------- */

@SuppressWarnings("serial")
public class ResponseUB11Msg extends ResMsgBody {
	
	public ResponseUB11Msg() {}

    /**
     * Reads the one string that writeToParcel wrote; if a field is ever added, both methods must
     * read and write it at the same position.
     */
    public ResponseUB11Msg(Parcel in) {
        this.QR = in.readString();
    }

    /**
     * Returns 0 since no file descriptor is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ResponseUB11Msg> CREATOR = new Parcelable.Creator<ResponseUB11Msg>() {
        @Override
        public ResponseUB11Msg createFromParcel(Parcel in) {
            return new ResponseUB11Msg(in);
        }

        @Override
        public ResponseUB11Msg[] newArray(int size) {
            return new ResponseUB11Msg[size];
        }
    };
    

	// ==============================================================
	// private field
	// ==============================================================
	private String QR;

	// ==============================================================
	// dto definition
	// ==============================================================
	public String getQR() { return QR; }
	public void setQR(String QR) { this.QR = QR; }



	// ==============================================================
	// member method
	// ==============================================================
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(QR);
    }

    @Override
    public String toString() {
        StringBuilder sb=new StringBuilder();

        // Yields, for example, ResponseUB11Msg{"QR":"abc"}; a null QR prints as null inside the
        // quotes.
        sb.append(this.getClass().getSimpleName()).append("{")
                .append("\"QR\":\"").append(QR).append("\"")
                .append("}");

        return sb.toString();
    }
}
