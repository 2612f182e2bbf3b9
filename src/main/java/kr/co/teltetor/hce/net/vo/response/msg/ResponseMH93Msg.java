/*
 * Holds the MH93 response body as three int fields and four string fields and moves them through
 * an Android Parcel. The Parcel constructor and writeToParcel walk the fields in one fixed order,
 * and CREATOR rebuilds an instance through that constructor, so those two methods must change
 * together. The getters and setters only copy values in and out; nothing is checked or computed.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

/**
 * Class: ResponseMH93Msg
 * MH93 응답
 */

public class ResponseMH93Msg extends ResMsgBody {

    private int CHARGE_AMT;						// 충전량
    private int TXN_BF_CRD_RMD;
	private int TXN_AFT_CRD_RMD;
	private String F000E;
	private String F0011;
	private String NT_EP;
	private String CSHMIL;

    public ResponseMH93Msg() {}

    /**
     * Reads in the order writeToParcel writes: three ints, then four strings. A Parcel carries no
     * field names, so swapping two reads of the same type, such as F000E and F0011, silently swaps
     * their values instead of failing.
     */
    public ResponseMH93Msg(Parcel source) {
	    CHARGE_AMT = source.readInt();
	    TXN_BF_CRD_RMD = source.readInt();
	    TXN_AFT_CRD_RMD = source.readInt();
	    F000E = source.readString();
	    F0011 = source.readString();
	    NT_EP = source.readString();
	    CSHMIL = source.readString();
    }

	public int getCHARGE_AMT() {
		return CHARGE_AMT;
	}

	public void setCHARGE_AMT(int CHARGE_AMT) {
		this.CHARGE_AMT = CHARGE_AMT;
	}

	public int getTXN_BF_CRD_RMD() {
		return TXN_BF_CRD_RMD;
	}

	public void setTXN_BF_CRD_RMD(int TXN_BF_CRD_RMD) {
		this.TXN_BF_CRD_RMD = TXN_BF_CRD_RMD;
	}

	/**
	 * The accessor pair is spelled TXN_AFX_CRD_RMD while the field is TXN_AFT_CRD_RMD, and
	 * toString uses the accessor's spelling as its label.
	 */
	public int getTXN_AFX_CRD_RMD() {
		return TXN_AFT_CRD_RMD;
	}

	public void setTXN_AFX_CRD_RMD(int TXN_AFT_CRD_RMD) {
		this.TXN_AFT_CRD_RMD = TXN_AFT_CRD_RMD;
	}

	public String getF000E() {
		return F000E;
	}

	public void setF000E(String f000e) {
		this.F000E = f000e;
	}

	public String getF0011() {
		return F0011;
	}

	public void setF0011(String f0011) {
		this.F0011 = f0011;
	}

	public String getNT_EP() {
		return NT_EP;
	}

	public void setNT_EP(String NT_EP) {
		this.NT_EP = NT_EP;
	}

	public String getCSHMIL() {
		return CSHMIL;
	}

	public void setCSHMIL(String CSHMIL) {
		this.CSHMIL = CSHMIL;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(CHARGE_AMT);
        dest.writeInt(TXN_BF_CRD_RMD);
        dest.writeInt(TXN_AFT_CRD_RMD);
        dest.writeString(F000E);
        dest.writeString(F0011);
        dest.writeString(NT_EP);
        dest.writeString(CSHMIL);
	}

	@Override
	public String toString() {
		// CSHMIL is printed before NT_EP, the reverse of their parcel order, so the log output
		// does not mirror the parcel layout.
		return this.getClass().getSimpleName() + "{" +
				"CHARGE_AMT" + " :" + CHARGE_AMT +
				",TXN_BF_CRD_RMD" + " :" + TXN_BF_CRD_RMD +
				",TXN_AFX_CRD_RMD" + " :" + TXN_AFT_CRD_RMD +
				",F000E" + " :" + F000E +
				",F0011" + " :" + F0011 +
				",CSHMIL" + " :" + CSHMIL +
				",NT_EP" + " :" + NT_EP +
						"}";
	}


	@Override
	public int describeContents() {
		return 0;
	}


	public static final Parcelable.Creator<ResponseMH93Msg> CREATOR = new Parcelable.Creator<ResponseMH93Msg>() {

		@Override
		public ResponseMH93Msg createFromParcel(Parcel source) {
			return new ResponseMH93Msg(source);
		}

		@Override
		public ResponseMH93Msg[] newArray(int size) {
			return new ResponseMH93Msg[size];
		}

	};
}
