/*
 * A response body that carries a set of card-related string values and an optional list of
 * BalanceFile items, and moves them across Android Parcels. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order. COUNT is written just before the
 * list and decides whether the list appears in the stream at all. CREATOR rebuilds an instance
 * through the Parcel constructor. toString renders every field except COUNT as quoted
 * "NAME":"value" pairs for inspection.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;
import kr.co.teltetor.hce.net.vo.response.msg.item.BalanceFile;

public class ResponseMH39Msg  extends ResMsgBody {
    /**
     * Package-private and null by default. It is filled from a Parcel only when the COUNT read
     * there is above 0, so a parcelled message with COUNT 0 always comes back with a null list,
     * never an empty one.
     */
    ArrayList<BalanceFile> BALANCE_FILE;
    private String CARD_ID;
    private String CARD_ST;
    private String TYPE_EP;
    private String ALG_EP;
    private String VK_EP;
    private String ID_CENTER;
    private String ID_EP;
    private String ID_TR;
    private String DISS;
    private String DEXP;
    private String TYPE_HOLDER;
    private String BAL_MAX;
    private String M_MAX;
    private String M_AL;
    private String BAL_AL;
    private String DISRATE;
    /**
     * This is not derived from BALANCE_FILE and is not updated by setBALANCE_FILE. Whoever sets
     * the list must also set COUNT above 0, or writeToParcel skips the list and it is lost on the
     * other side.
     */
    private int COUNT; // BALANCE_FILE 갯수
    private String NT_EP;
    private String ENC_KDP;
    private String REC_CNT;
    private String MLG_AUTO_CHRG_FLG;
    private String SHCARD_EVT;
    
    /**
     * Leaves every String null and COUNT 0. Fields are meant to be filled through the setters.
     */
    public ResponseMH39Msg(){}
    
    
    /**
     * Reads in exactly the order writeToParcel writes. Any field added, removed or moved must
     * change both methods the same way, or every later field shifts into the wrong slot.
     */
    public ResponseMH39Msg(Parcel in){
        this.CARD_ID = in.readString();
        this.CARD_ST = in.readString();
        this.TYPE_EP = in.readString();
        this.ALG_EP = in.readString();
        this.VK_EP = in.readString();
        this.ID_CENTER = in.readString();
        this.ID_EP = in.readString();
        this.ID_TR = in.readString();
        this.DISS= in.readString();
        this.DEXP = in.readString();
        this.TYPE_HOLDER = in.readString();
        this.BAL_MAX = in.readString();
        this.M_MAX = in.readString();
        this.M_AL = in.readString();
        this.BAL_AL = in.readString();
        this.DISRATE = in.readString();
        // COUNT comes first so the reader knows whether a list block follows. For example, COUNT 0
        // means the next value in the stream is NT_EP. Reading a list there would consume NT_EP's
        // bytes.
        this.COUNT = in.readInt();
        if(this.COUNT > 0) {
        	// readTypedList fills the list it is given, so a fresh list must exist before the
        	// call.
        	this.BALANCE_FILE = new ArrayList<BalanceFile>();
        	in.readTypedList(this.BALANCE_FILE, BalanceFile.CREATOR);
        }
        // These five fields sit after the optional list block in the stream, in both directions.
        this.NT_EP = in.readString();
        this.ENC_KDP = in.readString();
        this.REC_CNT = in.readString();
        this.MLG_AUTO_CHRG_FLG = in.readString();
        this.SHCARD_EVT = in.readString();

    }
    
    public String getCARD_ID() {
        return CARD_ID;
    }
    
    public void setCARD_ID(String CARD_ID) {
        this.CARD_ID = CARD_ID;
    }
    
    public String getCARD_ST() {
        return CARD_ST;
    }
    
    public void setCARD_ST(String CARD_ST) {
        this.CARD_ST = CARD_ST;
    }
    
    public String getTYPE_EP() {
        return TYPE_EP;
    }
    
    public void setTYPE_EP(String TYPE_EP) {
        this.TYPE_EP = TYPE_EP;
    }
    
    public String getALG_EP() {
        return ALG_EP;
    }
    
    public void setALG_EP(String ALG_EP) {
        this.ALG_EP = ALG_EP;
    }
    
    public String getVK_EP() {
        return VK_EP;
    }
    
    public void setVK_EP(String VK_EP) {
        this.VK_EP = VK_EP;
    }
    
    public String getID_CENTER() {
        return ID_CENTER;
    }
    
    public void setID_CENTER(String ID_CENTER) {
        this.ID_CENTER = ID_CENTER;
    }
    
    public String getID_EP() {
        return ID_EP;
    }
    
    public void setID_EP(String ID_EP) {
        this.ID_EP = ID_EP;
    }
    
    public String getID_TR() {
        return ID_TR;
    }
    
    public void setID_TR(String ID_TR) {
        this.ID_TR = ID_TR;
    }
    
    public String getDISS() {
        return DISS;
    }
    
    public void setDISS(String DISS) {
        this.DISS = DISS;
    }
    
    public String getDEXP() {
        return DEXP;
    }
    
    public void setDEXP(String DEXP) {
        this.DEXP = DEXP;
    }
    
    public String getTYPE_HOLDER() {
        return TYPE_HOLDER;
    }
    
    public void setTYPE_HOLDER(String TYPE_HOLDER) {
        this.TYPE_HOLDER = TYPE_HOLDER;
    }
    
    public String getBAL_MAX() {
        return BAL_MAX;
    }
    
    public void setBAL_MAX(String BAL_MAX) {
        this.BAL_MAX = BAL_MAX;
    }
    
    public String getM_MAX() {
        return M_MAX;
    }
    
    public void setM_MAX(String M_MAX) {
        this.M_MAX = M_MAX;
    }
    
    public String getM_AL() {
        return M_AL;
    }
    
    public void setM_AL(String M_AL) {
        this.M_AL = M_AL;
    }
    
    public String getBAL_AL() {
        return BAL_AL;
    }
    
    public void setBAL_AL(String BAL_AL) {
        this.BAL_AL = BAL_AL;
    }
    
    public String getDISRATE() {
        return DISRATE;
    }
    
    public void setDISRATE(String DISRATE) {
        this.DISRATE = DISRATE;
    }
    
    /**
     * Returns the held list itself, or null when none was set or read.
     */
    public ArrayList<BalanceFile> getBALANCE_FILE() {
        return BALANCE_FILE;
    }
    
    /**
     * COUNT is not touched here. See the rule on COUNT.
     */
    public void setBALANCE_FILE(ArrayList<BalanceFile> BALANCE_FILE) {
        this.BALANCE_FILE = BALANCE_FILE;
    }
    
    /**
     * Returns the stored count, which can differ from the list's actual size.
     */
    public int getCOUNT() {
        return COUNT;
    }
    
    public void setCOUNT(int COUNT) {
        this.COUNT = COUNT;
    }
    
    public String getNT_EP() {
        return NT_EP;
    }
    
    public void setNT_EP(String NT_EP) {
        this.NT_EP = NT_EP;
    }
    
    public String getENC_KDP() {
        return ENC_KDP;
    }
    
    public void setENC_KDP(String ENC_KDP) {
        this.ENC_KDP = ENC_KDP;
    }
    
    public String getREC_CNT() {
        return REC_CNT;
    }
    
    public void setREC_CNT(String REC_CNT) {
        this.REC_CNT = REC_CNT;
    }
    
    public String getMLG_AUTO_CHRG_FLG() {
		return MLG_AUTO_CHRG_FLG;
	}

	public void setMLG_AUTO_CHRG_FLG(String mLG_AUTO_CHRG_FLG) {
		MLG_AUTO_CHRG_FLG = mLG_AUTO_CHRG_FLG;
	}

	public String getSHCARD_EVT() {
		return SHCARD_EVT;
	}

	public void setSHCARD_EVT(String SHCARD_EVT) {
		this.SHCARD_EVT = SHCARD_EVT;
	}

	/**
	 * 0 tells Parcelable that no file descriptors are among the contents.
	 */
	@Override
	public int describeContents() {
        return 0;
    }
    
    /**
     * Parcelable requires this static field to rebuild instances. createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ResponseMH39Msg> CREATOR = new Creator<ResponseMH39Msg>() {
        
        @Override
        public ResponseMH39Msg[] newArray(int size) {
            return new ResponseMH39Msg[size];
        }
        
        @Override
        public ResponseMH39Msg createFromParcel(Parcel in) {
            return new ResponseMH39Msg(in);
        }
    };
    
    /**
     * The flags argument is not used. The write order mirrors the Parcel constructor field for
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CARD_ID);
        dest.writeString(this.CARD_ST);
        dest.writeString(this.TYPE_EP);
        dest.writeString(this.ALG_EP);
        dest.writeString(this.VK_EP);
        dest.writeString(this.ID_CENTER);
        dest.writeString(this.ID_EP);
        dest.writeString(this.ID_TR);
        dest.writeString(this.DISS);
        dest.writeString(this.DEXP);
        dest.writeString(this.TYPE_HOLDER);
        dest.writeString(this.BAL_MAX);
        dest.writeString(this.M_MAX);
        dest.writeString(this.M_AL);
        dest.writeString(this.BAL_AL);
        dest.writeString(this.DISRATE);
        dest.writeInt(this.COUNT);
        // Guarded by the same COUNT > 0 test as the reader, so writer and reader agree on whether
        // the list block exists.
        if(this.COUNT > 0) {
        	dest.writeTypedList(this.BALANCE_FILE);
        }
        dest.writeString(this.NT_EP);
        dest.writeString(this.ENC_KDP);
        dest.writeString(this.REC_CNT);
        dest.writeString(this.MLG_AUTO_CHRG_FLG);
        dest.writeString(this.SHCARD_EVT);
    }
    
    @Override
    public String toString() {
        // Null fields print as the text null inside quotes. BALANCE_FILE prints through the list's
        // own toString. For example, CARD_ID "1234" gives ResponseMH39Msg{"CARD_ID":"1234", ... .
        return this.getClass().getSimpleName() + "{\"CARD_ID\":\"" +  CARD_ID + "\", \"CARD_ST\":\"" +  CARD_ST + "\", \"TYPE_EP\":\"" + TYPE_EP +
                "\", \"ALG_EP\":\"" + ALG_EP + "\", \"VK_EP\":\"" +  VK_EP + "\", \"ID_CENTER\":\"" + ID_CENTER +
                "\", \"ID_EP\":\"" + ID_EP + "\", \"ID_TR\":\"" + ID_TR + "\", \"DISS\":\"" + DISS +
                "\", \"DEXP\":\"" + DEXP + "\", \"TYPE_HOLDER\":\"" + TYPE_HOLDER + "\", \"BAL_MAX\":\"" + BAL_MAX +
                "\", \"M_MAX\":\"" + M_MAX + "\", \"M_AL\":\"" + M_AL + "\", \"BAL_AL\":\"" + BAL_AL +
                "\", \"DISRATE\":\"" + DISRATE + "\", \"BALANCE_FILE\":\"" + BALANCE_FILE + "\", \"NT_EP\":\"" + NT_EP +
                "\", \"ENC_KDP\":\"" + ENC_KDP + "\", \"REC_CNT\":\"" + REC_CNT + "\", \"MLG_AUTO_CHRG_FLG\":\"" + MLG_AUTO_CHRG_FLG 
                + "\", \"SHCARD_EVT\":\"" + SHCARD_EVT + "\"}";
    }
}
