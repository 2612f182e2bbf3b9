/*
 * Holds one record made of an int IDX plus the strings F000E, TR_DTTM and CSHMIL, and lets it
 * travel through an Android Parcel. Objects are built from three or four values, or from a Parcel
 * via CREATOR. writeToParcel writes the int first and then the three strings, which is the order
 * the Parcel constructor reads them.
 */
package kr.co.teltetor.hce.net.vo.response.msg.item;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("serial")
public class BalanceFile implements Parcelable {
	
	/*순번		*/ private int 	   IDX  			;
	               private String F000E		  	;
	/*거래일시		*/private String TR_DTTM	  	;
	               private String CSHMIL	;

	/**
	 * Sets CSHMIL to an empty string rather than null, so getCSHMIL never returns null for objects
	 * made this way until setCSHMIL changes it.
	 */
	public BalanceFile( int IDX, String F000E, String TR_DTTM)
	{
		this.IDX 			     = IDX			;
		this.F000E 		  	 = F000E		;
		this.TR_DTTM 	  	 = TR_DTTM		;
		this.CSHMIL	 = "";
	}

	public BalanceFile(int IDX, String F000E, String TR_DTTM, String CSHMIL)
	{
		this.IDX 			     = IDX			;
		this.F000E 		  	 = F000E		;
		this.TR_DTTM 	  	 = TR_DTTM		;
		this.CSHMIL	 = CSHMIL;
	}

    /**
     * Reads with readInt first because writeToParcel writes IDX with writeInt before the strings;
     * reading a string there instead would misalign every later field.
     */
    public BalanceFile(Parcel in) {
    	this.IDX = in.readInt();
        this.F000E = in.readString();
        this.TR_DTTM = in.readString();
        this.CSHMIL = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BalanceFile> CREATOR = new Parcelable.Creator<BalanceFile>() {
        @Override
        public BalanceFile createFromParcel(Parcel in) {
            return new BalanceFile(in);
        }

        @Override
        public BalanceFile[] newArray(int size) {
            return new BalanceFile[size];
        }
    };
    
	public int getIDX() { return IDX; }
	public void setIDX(int iDX) { this.IDX = iDX; }

    public String getF000E() { return F000E; }
    public void setF000E(String F000E) { this.F000E = F000E; }

    public String getTR_DTTM() { return TR_DTTM; }
    public void setTR_DTTM(String TR_DTTM) { this.TR_DTTM = TR_DTTM; }

    public String getCSHMIL() { return CSHMIL; }
    public void setCSHMIL(String CSHMIL) { this.CSHMIL = CSHMIL; }

	// ==============================================================
	// member method
	// ==============================================================
	
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	dest.writeInt(IDX);
        dest.writeString(F000E);
        dest.writeString(TR_DTTM);
        dest.writeString(CSHMIL);
    }

    @Override
    public String toString() {
        StringBuilder sb=new StringBuilder();

        // Prints IDX, TR_DTTM, F000E and CSHMIL in that order, which differs from parcel order,
        // e.g. BalanceFile{IDX :1,TR_DTTM :x,F000E :y,CSHMIL :}.
        sb.append(this.getClass().getSimpleName()).append("{")
                .append("IDX").append(" :").append(IDX).append(",")
                .append("TR_DTTM").append(" :").append(TR_DTTM).append(",")
                .append("F000E").append(" :").append(F000E).append(",")
                .append("CSHMIL").append(" :").append(CSHMIL)
                .append("}");

        return sb.toString();
    }
}
