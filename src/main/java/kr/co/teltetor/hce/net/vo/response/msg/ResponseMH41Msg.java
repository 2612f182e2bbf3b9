/*
 * Carries five string fields of a response body and moves them through a Parcel in the fixed order
 * REQ_NM, URL, REQ_INFO, RTN_URL, CPID. CREATOR rebuilds an instance through the Parcel
 * constructor.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH41Msg  extends ResMsgBody {
    private String REQ_NM;
    private String URL;
    private String REQ_INFO;
    private String RTN_URL;

	private String CPID;
    
    public ResponseMH41Msg(){}
    
    
    /**
     * Reads in the same order writeToParcel writes. Changing one without the other misplaces every
     * later field.
     */
    public ResponseMH41Msg(Parcel in){
    	this.REQ_NM = in.readString();
    	this.URL = in.readString();
    	this.REQ_INFO = in.readString();
    	this.RTN_URL = in.readString();
    	this.CPID = in.readString();
    }
    
    public String getURL() {
        return URL;
    }
    
    public void setURL(String URL) {
        this.URL = URL;
    }
    
    public String getREQ_NM() {
		return REQ_NM;
	}

	public void setREQ_NM(String rEQ_NM) {
		REQ_NM = rEQ_NM;
	}

	public String getREQ_INFO() {
		return REQ_INFO;
	}

	public void setREQ_INFO(String rEQ_INFO) {
		REQ_INFO = rEQ_INFO;
	}
	
	public String getRTN_URL() {
		return RTN_URL;
	}
	
	public void setRTN_URL(String rTN_URL) {
		RTN_URL = rTN_URL;
	}

	public String getCPID() {
		return CPID;
	}

	public void setCPID(String cPID) {
		CPID = cPID;
	}

	@Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls.
     */
    public static final Parcelable.Creator<ResponseMH41Msg> CREATOR = new Creator<ResponseMH41Msg>() {
        
        @Override
        public ResponseMH41Msg[] newArray(int size) {
            return new ResponseMH41Msg[size];
        }
        
        @Override
        public ResponseMH41Msg createFromParcel(Parcel in) {
            return new ResponseMH41Msg(in);
        }
    };
    
    /**
     * The flags argument is ignored. The order mirrors the Parcel constructor, which differs from
     * the getter order in this class.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	dest.writeString(this.REQ_NM);
    	dest.writeString(this.URL);
    	dest.writeString(this.REQ_INFO);
    	dest.writeString(this.RTN_URL);
    	dest.writeString(this.CPID);
    }
    
    @Override
    public String toString() {
        // Each field is printed after its quoted name, and a null field prints as the text null.
        return this.getClass().getSimpleName() + "{\"REQ_NM\":\"" +  REQ_NM
        		+ "\",\"URL\":\"" + URL + "\",\"REQ_INFO\":\"" + REQ_INFO
        		+ "\",\"RTN_URL\":\"" + RTN_URL + "\",\"CPID\":\"" + CPID + "}";
    }
}
