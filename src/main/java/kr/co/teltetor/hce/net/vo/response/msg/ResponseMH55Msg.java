/*
 * Carries one flag string, an optional list of BalanceFile items and an NT_EP string across
 * Android Parcels. COUNT decides whether the list is written and read. writeToParcel and the
 * Parcel constructor, reached through CREATOR, must keep the same order: flag, count, the list
 * only when the count is positive, then NT_EP. The setters do not keep COUNT and the list in step.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;
import kr.co.teltetor.hce.net.vo.response.msg.item.BalanceFile;

public class ResponseMH55Msg extends ResMsgBody {
	
    private String REC_AUTO_CHRG_FLG;
    ArrayList<BalanceFile> BALANCE_FILE;
    private int COUNT;
    private String NT_EP;

    public ResponseMH55Msg() {}
    
    /**
     * Reads in writeToParcel's order. COUNT comes before the list so that a count of zero or less
     * skips straight to NT_EP and leaves BALANCE_FILE null.
     */
    public ResponseMH55Msg(Parcel in) {
    	this.REC_AUTO_CHRG_FLG  = in.readString();
        this.COUNT              = in.readInt();
        if( this.COUNT > 0 ) {
        	this.BALANCE_FILE = new ArrayList<BalanceFile>();
        	in.readTypedList(this.BALANCE_FILE, BalanceFile.CREATOR);
        }
        this.NT_EP     	        = in.readString();
    }
      
    public static final Parcelable.Creator<ResponseMH55Msg> CREATOR = new Parcelable.Creator<ResponseMH55Msg>() {
            
            @Override
            public ResponseMH55Msg createFromParcel(Parcel source) {
                return new ResponseMH55Msg(source);
            }
        
            @Override
            public ResponseMH55Msg[] newArray(int size) {
                return new ResponseMH55Msg[size];
            }
        };

    public String getREC_AUTO_CHRG_FLG() {
        return REC_AUTO_CHRG_FLG;
    }

    public void setREC_AUTO_CHRG_FLG(String rEC_AUTO_CHRG_FLG) {
        REC_AUTO_CHRG_FLG = rEC_AUTO_CHRG_FLG;
    }

    public ArrayList<BalanceFile> getBALANCE_FILE() {
        return BALANCE_FILE;
    }

    public void setBALANCE_FILE(ArrayList<BalanceFile> bALANCE_FILE) {
        BALANCE_FILE = bALANCE_FILE;
    }

    public int getCOUNT() {
        return COUNT;
    }

    /**
     * Does not touch BALANCE_FILE. A list is parceled only while this value is above zero.
     */
    public void setCOUNT(int cOUNT) {
        COUNT = cOUNT;
    }

    public String getNT_EP() {
        return NT_EP;
    }

    public void setNT_EP(String nT_EP) {
        NT_EP = nT_EP;
    }

    @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.REC_AUTO_CHRG_FLG);
        out.writeInt(this.COUNT);
        // For example, COUNT 3 writes the list, whereas COUNT 0 drops any list held, even a
        // non-empty one.
        if( this.COUNT > 0 ) {
        	out.writeTypedList(this.BALANCE_FILE);
        }
        out.writeString(this.NT_EP);
	}
    
	@Override
    public String toString() {
        // Builds quoted name-value text by concatenation, with the list shown through its own
        // toString and nulls as the word null.
        return this.getClass().getSimpleName() +"{\"REC_AUTO_CHRG_FLG\":\""+REC_AUTO_CHRG_FLG+"\"COUNT\":\""+COUNT+"\", \"BALANCE_FILE\":\""+BALANCE_FILE+"\", \"NT_EP\":\""+NT_EP+"}";
	}
}
