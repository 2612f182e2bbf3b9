/*
 * Holds twelve string values of a response body and moves them through a Parcel in one fixed
 * order. The first eight come first and the four cash and mileage fields last. Nothing here parses
 * or checks the values. Amounts, balances and LEN stay as the text received, and any numeric
 * conversion is left to the caller. CREATOR rebuilds an instance through the Parcel constructor,
 * and toString prints all twelve fields.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

/**
 * 가상카드 금융거래내역
 */
public class ResponseMH52Msg extends ResMsgBody {

    /**
     * Kept as text like every other field here. It is not used to size or split any other value in
     * this class.
     */
    private String TAG;
    private String LEN;
    private String BAL_EP;
    private String NT_EP;
    private String AMT;
    private String ID_SAMCENTER;
    private String ID_SAM;
    private String NT_SAM;
	/**
	 * These four fields are the last entries in the Parcel stream, after NT_SAM, in both the
	 * reader and the writer.
	 */
	private String CSH_BAL_EP;		/* 	현금IC 잔액	 		*/
	private String CSH_AMT;			/* 	현금IC 거래금액 		*/
	private String MIL_BAL_EP;  	/*	마일리지 잔액  		*/
	private String MIL_AMT;		  	/* 	마일리지 거래금액  	*/
    
    /**
     * Leaves all twelve fields null, for filling through the setters.
     */
    public ResponseMH52Msg(){}
    
    
    /**
     * Reads the twelve strings in exactly the order writeToParcel writes them. Any added field
     * must go into the same position in both methods, or the later ones shift.
     */
    public ResponseMH52Msg(Parcel in){
        this.TAG = in.readString();
        this.LEN = in.readString();
        this.BAL_EP = in.readString();
        this.NT_EP = in.readString();
        this.AMT = in.readString();
        this.ID_SAMCENTER = in.readString();
        this.ID_SAM = in.readString();
        this.NT_SAM = in.readString();
        this.CSH_BAL_EP = in.readString();
        this.CSH_AMT = in.readString();
        this.MIL_BAL_EP = in.readString();
        this.MIL_AMT = in.readString();

    }
    
    /**
     * The accessors are declared in a different order from the Parcel stream, which does not
     * affect parcelling.
     */
    public String getNT_SAM() {
        return NT_SAM;
    }
    
    public void setNT_SAM(String NT_SAM) {
        this.NT_SAM = NT_SAM;
    }
    
    public String getTAG() {
        return TAG;
    }
    
    public void setTAG(String TAG) {
        this.TAG = TAG;
    }
    
    public String getLEN() {
        return LEN;
    }
    
    public void setLEN(String LEN) {
        this.LEN = LEN;
    }
    
    public String getBAL_EP() {
        return BAL_EP;
    }
    
    public void setBAL_EP(String BAL_EP) {
        this.BAL_EP = BAL_EP;
    }
    
    public String getNT_EP() {
        return NT_EP;
    }
    
    public void setNT_EP(String NT_EP) {
        this.NT_EP = NT_EP;
    }
    
    public String getAMT() {
        return AMT;
    }
    
    public void setAMT(String AMT) {
        this.AMT = AMT;
    }
    
    public String getID_SAMCENTER() {
        return ID_SAMCENTER;
    }
    
    public void setID_SAMCENTER(String ID_SAMCENTER) {
        this.ID_SAMCENTER = ID_SAMCENTER;
    }
    
    public String getID_SAM() {
        return ID_SAM;
    }
    
    public void setID_SAM(String ID_SAM) {
        this.ID_SAM = ID_SAM;
    }
    


	public String getCSH_BAL_EP() {
		return CSH_BAL_EP;
	}


	public void setCSH_BAL_EP(String cSH_BAL_EP) {
		CSH_BAL_EP = cSH_BAL_EP;
	}


	public String getCSH_AMT() {
		return CSH_AMT;
	}


	public void setCSH_AMT(String cSH_AMT) {
		CSH_AMT = cSH_AMT;
	}


	public String getMIL_BAL_EP() {
		return MIL_BAL_EP;
	}


	public void setMIL_BAL_EP(String mIL_BAL_EP) {
		MIL_BAL_EP = mIL_BAL_EP;
	}


	public String getMIL_AMT() {
		return MIL_AMT;
	}


	public void setMIL_AMT(String mIL_AMT) {
		MIL_AMT = mIL_AMT;
	}


	/**
	 * 0 tells Parcelable that no file descriptors are among the contents.
	 */
	@Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ResponseMH52Msg> CREATOR = new Creator<ResponseMH52Msg>() {

        
        @Override
        public ResponseMH52Msg[] newArray(int size) {
            return new ResponseMH52Msg[size];
        }
        
        @Override
        public ResponseMH52Msg createFromParcel(Parcel in) {
            return new ResponseMH52Msg(in);
        }
    };
    
    /**
     * The flags argument is ignored. The twelve writes mirror the Parcel constructor one for one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TAG);
        dest.writeString(this.LEN);
        dest.writeString(this.BAL_EP);
        dest.writeString(this.NT_EP);
        dest.writeString(this.AMT);
        dest.writeString(this.ID_SAMCENTER);
        dest.writeString(this.ID_SAM);
        dest.writeString(this.NT_SAM);
        dest.writeString(this.CSH_BAL_EP);
        dest.writeString(this.CSH_AMT);
        dest.writeString(this.MIL_BAL_EP);
        dest.writeString(this.MIL_AMT);
    }
    
    @Override
    public String toString() {
        // Prints every field after its quoted name in stream order. A null field prints as the
        // text null, so an unset amount cannot be told apart from the literal string null here.
        return this.getClass().getSimpleName() + "{\"TAG\":\"" + TAG + "\",\"LEN\":\"" + LEN + "\",\"BAL_EP\":\"" + BAL_EP
                + "\",\"NT_EP\":\"" + NT_EP + "\",\"AMT\":\"" + AMT + "\",\"ID_SAMCENTER\":\"" + ID_SAMCENTER
                + "\",\"ID_SAM\":\"" + ID_SAM + "\",\"NT_SAM\":\"" + NT_SAM + "\",\"CSH_BAL_EP\":\"" + CSH_BAL_EP + "\",\"CSH_AMT\":\"" + CSH_AMT
                + "\",\"MIL_BAL_EP\":\"" + MIL_BAL_EP + "\",\"MIL_AMT\":\"" + MIL_AMT + "}";
    }

}
