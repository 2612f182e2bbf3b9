/*
 * Holds one popup record, made of a long id, four strings, two ints and a boolean, as an Android
 * Parcelable. It can be built empty, from all eight values, or from a Parcel through CREATOR.
 * writeToParcel writes the fields in declaration order and turns CHECK into an int, and the Parcel
 * constructor reverses both steps in the same order.
 */
package kr.co.teltetor.hce.net.vo.response.msg.item;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("serial")
public class PopupItem implements Parcelable {
	
	/*팝업순번	*/ private long 	POPUP_ID  			;
	/*팝업타입	*/ private String 	TYPE		  		;
	/*팝업제목	*/ private String 	TITLE	  			;
	/*팝업설명	*/ private String 	DESCRIPTION			;
	/*보기		*/ private int 		VIEW 				;
	/*팝업이미지	색*/	private int 		ATTRIBUTE			;
	/*보기일자	*/ private String 	DATE				;
	/*체크확인	*/ private boolean 	CHECK				;


	
	/**
	 * Leaves POPUP_ID and the ints at 0, CHECK false and the strings null until setters fill them.
	 */
	public PopupItem() {
		super();
	}
	
	public PopupItem(long POPUP_ID, String TYPE, String TITLE, String DESCRIPTION, int VIEW, int ATTRIBUTE, String DATE, boolean CHECK) {
		super();
		this.POPUP_ID = POPUP_ID;
		this.TYPE = TYPE;
		this.TITLE = TITLE;
		this.DESCRIPTION = DESCRIPTION;
		this.VIEW = VIEW;
		this.ATTRIBUTE = ATTRIBUTE;
		this.DATE = DATE;
		this.CHECK = CHECK;
	}
	
    /**
     * Reads a long, three strings, two ints, a string, then an int for CHECK, in the same order
     * writeToParcel writes them.
     */
    public PopupItem(Parcel in) {
    	this.POPUP_ID = in.readLong();
        this.TYPE = in.readString();
        this.TITLE = in.readString();
        this.DESCRIPTION = in.readString();
        this.VIEW = in.readInt();
        this.ATTRIBUTE = in.readInt();
        this.DATE = in.readString();
        // CHECK travels as an int: true is written as 1 and read back as true, false is written as
        // 0 and read back as false, and any nonzero int would also read as true.
        this.CHECK = in.readInt() != 0;
    }
    
	public long getPOPUP_ID() { return POPUP_ID; }
	public void setPOPUP_ID(long POPUP_ID) { this.POPUP_ID = POPUP_ID; }
	
    public String getTYPE() { return TYPE; }
    public void setTYPE(String TYPE) { this.TYPE = TYPE; }
    
    public String getTITLE() { return TITLE; }
    public void setTITLE(String TITLE) { this.TITLE = TITLE; }
    
    public String getDESCRIPTION() { return DESCRIPTION; }
    public void setDESCRIPTION(String DESCRIPTION) { this.DESCRIPTION = DESCRIPTION; }
    
    public int getVIEW() { return VIEW; }
    public void setVIEW(int VIEW) { this.VIEW = VIEW; }
    
    public int getATTRIBUTE() { return ATTRIBUTE; }
    public void setATTRIBUTE(int ATTRIBUTE) { this.ATTRIBUTE = ATTRIBUTE; }
    
    public String getDATE() { return DATE; }
    public void setDATE(String DATE) { this.DATE = DATE; }
    
    public boolean getCHECK() { return CHECK; }
    public void setCHECK(boolean CHECK) { this.CHECK = CHECK; }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its exact name when unparcelling a PopupItem; createFromParcel
     * hands the Parcel to the Parcel constructor, and newArray allocates an array of nulls.
     */
    public static final Parcelable.Creator<PopupItem> CREATOR = new Parcelable.Creator<PopupItem>() {
        @Override
        public PopupItem createFromParcel(Parcel in) {
            return new PopupItem(in);
        }

        @Override
        public PopupItem[] newArray(int size) {
            return new PopupItem[size];
        }
    };
    

	// ==============================================================
	// member method
	// ==============================================================
	
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	// The write order (long, TYPE, TITLE, DESCRIPTION, VIEW, ATTRIBUTE, DATE, then CHECK) is
    	// the contract with the Parcel constructor; changing a field means editing both places at
    	// the same position.
    	dest.writeLong(POPUP_ID);
        dest.writeString(TYPE);
        dest.writeString(TITLE);
        dest.writeString(DESCRIPTION);
        dest.writeInt(VIEW);
        dest.writeInt(ATTRIBUTE);
        dest.writeString(DATE);
        dest.writeInt(CHECK ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb=new StringBuilder();

        // Shows POPUP_ID through ATTRIBUTE, each value wrapped in quotes even when numeric, e.g.
        // POPUP_ID :"7"; DATE and CHECK are not included in the text.
        sb.append(this.getClass().getSimpleName()).append("{")
                .append("POPUP_ID").append(" :\"").append(POPUP_ID).append("\", ")
                .append("TYPE").append(" :\"").append(TYPE).append("\", ")
                .append("TITLE").append(" :\"").append(TITLE).append("\", ")
                .append("DESCRIPTION").append(" :\"").append(DESCRIPTION).append("\", ")
                .append("VIEW").append(" :\"").append(VIEW).append("\", ")
                .append("ATTRIBUTE").append(" :\"").append(ATTRIBUTE).append("\"")
                .append("}");

        return sb.toString();
    }
}
