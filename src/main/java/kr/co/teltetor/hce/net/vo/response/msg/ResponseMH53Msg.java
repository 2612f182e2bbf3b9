/*
 * Carries the fields of one response message body across Android Parcels: twenty-nine text fields,
 * a list of BalanceFile items and an int COUNT that controls whether that list is written at all.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order. The getters and setters store and return values as
 * given, with no checks. COUNT and the list are set independently, so callers must keep them
 * consistent before parceling.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;
import kr.co.teltetor.hce.net.vo.response.msg.item.BalanceFile;

/**
 * Every field except COUNT is kept as a String, and absent values stay null. A null String still
 * takes its slot in the parcel, because writeString and readString handle null.
 */
public class ResponseMH53Msg extends ResMsgBody {
	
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
     * Stays null after the no-arg constructor, and also after unparceling when the sender's COUNT
     * was zero or negative. Code that reads it must allow for null.
     */
    ArrayList<BalanceFile> BALANCE_FILE;
    /**
     * Decides whether BALANCE_FILE is sent. It is never taken from the list's size, so a list set
     * without a matching positive COUNT is not written to the parcel.
     */
    private int COUNT;
    private String NT_EP;

    private String ENC_KDP;
    private String REC_CNT;
    private String MLG_AUTO_CHRG_FLG;
    private String SHCARD_EVT;
    private String CHARG_EVT1;
    private String REC_AUTO_CHRG_FLG;
    private String LAST_COUPON;
    private String GIFT_CARD;
    private String APDU_TIME_SET;
    private String MLG_AUTO_CHECK;
    private String LIMIT_INC;
    private String VDT;
    private String CHANGE_TYPE_SET;
    private String REG_DISCOUNT_SET;
    private String EXTRA_VAR;

    /**
     * Leaves every field null and COUNT at 0. Such an instance parcels with no list section.
     */
    public ResponseMH53Msg() {}
    
    /**
     * Reads the values in exactly the order writeToParcel writes them. A field added, removed or
     * moved on one side must be changed in the same position on the other, or every later field is
     * read from the wrong slot.
     */
    public ResponseMH53Msg(Parcel in) {
    	this.CARD_ID      = in.readString();
        this.CARD_ST      = in.readString();
    	this.TYPE_EP      = in.readString();
        this.ALG_EP       = in.readString();
        this.VK_EP        = in.readString();
        this.ID_CENTER    = in.readString();
        this.ID_EP        = in.readString();
        this.ID_TR        = in.readString();
        
        this.DISS         = in.readString();
        this.DEXP         = in.readString();
        this.TYPE_HOLDER  = in.readString();
        this.BAL_MAX      = in.readString();
        this.M_MAX        = in.readString();
        this.M_AL         = in.readString();

        this.BAL_AL       = in.readString();
        this.DISRATE      = in.readString();
        // The int is read before any list data because it tells whether a typed list follows. For
        // example, a written COUNT of 2 leads to reading a list, while 0 means the next value is
        // already NT_EP.
        this.COUNT        = in.readInt();
        if( this.COUNT > 0 ) {
        	// A fresh list is created only here, because readTypedList fills the list it is given.
        	this.BALANCE_FILE = new ArrayList<BalanceFile>();
        	in.readTypedList(this.BALANCE_FILE, BalanceFile.CREATOR);
        }
        this.NT_EP     	  = in.readString();
        
        this.ENC_KDP     	  = in.readString();
        this.REC_CNT     	  = in.readString();
        this.MLG_AUTO_CHRG_FLG     	  = in.readString();
        this.SHCARD_EVT     	  = in.readString();
        this.CHARG_EVT1     	  = in.readString();
        this.REC_AUTO_CHRG_FLG     	  = in.readString();
        this.LAST_COUPON     	  = in.readString();
        this.GIFT_CARD     	  = in.readString();
        this.APDU_TIME_SET     	  = in.readString();
        this.MLG_AUTO_CHECK     	  = in.readString();
        this.LIMIT_INC     	  = in.readString();
        this.VDT     	  = in.readString();
        this.CHANGE_TYPE_SET     	  = in.readString();
        this.REG_DISCOUNT_SET     	  = in.readString();
        this.EXTRA_VAR     	  = in.readString();

    }
      
    /**
     * Android looks up this static CREATOR to rebuild instances. createFromParcel hands the whole
     * parcel to the reading constructor, and newArray only sizes an array of nulls.
     */
    public static final Parcelable.Creator<ResponseMH53Msg> CREATOR = new Parcelable.Creator<ResponseMH53Msg>() {
            
            @Override
            public ResponseMH53Msg createFromParcel(Parcel source) {
                return new ResponseMH53Msg(source);
            }
        
            @Override
            public ResponseMH53Msg[] newArray(int size) {
                return new ResponseMH53Msg[size];
            }
        };

	/**
	 * This and the following accessors read or replace one field directly. Setting a value does
	 * not change COUNT or any other field.
	 */
	public String getCARD_ID() {
		return CARD_ID;
	}

	public void setCARD_ID(String cARD_ID) {
		CARD_ID = cARD_ID;
	}

    public String getCARD_ST() {
        return CARD_ST;
    }

    public void setCARD_ST(String cARD_ST) {
        CARD_ST = cARD_ST;
    }
	
    public String getTYPE_EP() {
        return TYPE_EP;
    }

    public void setTYPE_EP(String tYPE_EP) {
        TYPE_EP = tYPE_EP;
    }

    public String getALG_EP() {
        return ALG_EP;
    }

    public void setALG_EP(String aLG_EP) {
        ALG_EP = aLG_EP;
    }

    public String getVK_EP() {
        return VK_EP;
    }

    public void setVK_EP(String vK_EP) {
        VK_EP = vK_EP;
    }

    public String getID_CENTER() {
        return ID_CENTER;
    }

    public void setID_CENTER(String iD_CENTER) {
        ID_CENTER = iD_CENTER;
    }

    public String getID_EP() {
        return ID_EP;
    }

    public void setID_EP(String iD_EP) {
        ID_EP = iD_EP;
    }

    public String getID_TR() {
        return ID_TR;
    }

    public void setID_TR(String iD_TR) {
        ID_TR = iD_TR;
    }

    public String getDISS() {
        return DISS;
    }

    public void setDISS(String dISS) {
        DISS = dISS;
    }

    public String getDEXP() {
        return DEXP;
    }

    public void setDEXP(String dEXP) {
        DEXP = dEXP;
    }

    public String getTYPE_HOLDER() {
        return TYPE_HOLDER;
    }

    public void setTYPE_HOLDER(String tYPE_HOLDER) {
        TYPE_HOLDER = tYPE_HOLDER;
    }

    public String getBAL_MAX() {
        return BAL_MAX;
    }

    public void setBAL_MAX(String bAL_MAX) {
        BAL_MAX = bAL_MAX;
    }

    public String getM_MAX() {
        return M_MAX;
    }

    public void setM_MAX(String m_MAX) {
        M_MAX = m_MAX;
    }

    public String getM_AL() {
        return M_AL;
    }

    public void setM_AL(String m_AL) {
        M_AL = m_AL;
    }

    public String getBAL_AL() {
        return BAL_AL;
    }

    public void setBAL_AL(String bAL_AL) {
        BAL_AL = bAL_AL;
    }

    public String getDISRATE() {
        return DISRATE;
    }

    public void setDISRATE(String dISRATE) {
        DISRATE = dISRATE;
    }

    /**
     * Returns the held list itself, not a copy, so changes to it show up in this object. It may be
     * null.
     */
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
     * Changing COUNT here does not resize or create BALANCE_FILE. A positive value with a null
     * list reaches writeTypedList with null.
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

    public String getENC_KDP() {
        return ENC_KDP;
    }

    public void setENC_KDP(String eNC_KDP) {
        ENC_KDP = eNC_KDP;
    }

    public String getREC_CNT() {
        return REC_CNT;
    }

    public void setREC_CNT(String rEC_CNT) {
        REC_CNT = rEC_CNT;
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

    public void setSHCARD_EVT(String sHCARD_EVT) {
        SHCARD_EVT = sHCARD_EVT;
    }

    /**
     * This accessor pair is named without the trailing 1 but reads and writes field CHARG_EVT1,
     * which is the name used in the parcel order and in toString.
     */
    public String getCHARG_EVT() {
        return CHARG_EVT1;
    }

    public void setCHARG_EVT(String cHARG_EVT) {
        CHARG_EVT1 = cHARG_EVT;
    }

    public String getREC_AUTO_CHRG_FLG() {
        return REC_AUTO_CHRG_FLG;
    }

    public void setREC_AUTO_CHRG_FLG(String rEC_AUTO_CHRG_FLG) {
        REC_AUTO_CHRG_FLG = rEC_AUTO_CHRG_FLG;
    }

    public String getLAST_COUPON() {
        return LAST_COUPON;
    }

    public void setLAST_COUPON(String lAST_COUPON) {
        LAST_COUPON = lAST_COUPON;
    }

    public String getGIFT_CARD() {
        return GIFT_CARD;
    }

    public void setGIFT_CARD(String gIFT_CARD) {
        GIFT_CARD = gIFT_CARD;
    }

    public String getAPDU_TIME_SET() {
        return APDU_TIME_SET;
    }

    public void setAPDU_TIME_SET(String aPDU_TIME_SET) {
        APDU_TIME_SET = aPDU_TIME_SET;
    }

    public String getMLG_AUTO_CHECK() {
        return MLG_AUTO_CHECK;
    }

    public void setMLG_AUTO_CHECK(String mLG_AUTO_CHECK) {
        MLG_AUTO_CHECK = mLG_AUTO_CHECK;
    }

    public String getLIMIT_INC() {
        return LIMIT_INC;
    }

    public void setLIMIT_INC(String lIMIT_INC) {
        LIMIT_INC = lIMIT_INC;
    }

    public String getVDT() {
        return VDT;
    }

    public void setVDT(String vDT) {
        VDT = vDT;
    }

    public String getCHANGE_TYPE_SET() {
        return CHANGE_TYPE_SET;
    }

    public void setCHANGE_TYPE_SET(String cHANGE_TYPE_SET) {
        CHANGE_TYPE_SET = cHANGE_TYPE_SET;
    }

    public String getREG_DISCOUNT_SET() {
        return REG_DISCOUNT_SET;
    }

    public void setREG_DISCOUNT_SET(String rEG_DISCOUNT_SET) {
        REG_DISCOUNT_SET = rEG_DISCOUNT_SET;
    }

    public String getEXTRA_VAR() {
        return EXTRA_VAR;
    }

    public void setEXTRA_VAR(String eXTRA_VAR) {
        EXTRA_VAR = eXTRA_VAR;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order here is the wire order that the Parcel constructor mirrors. The flags argument is
	 * not used.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.CARD_ID);
        out.writeString(this.CARD_ST);
		out.writeString(this.TYPE_EP);
        out.writeString(this.ALG_EP);
        out.writeString(this.VK_EP);
        out.writeString(this.ID_CENTER);
        out.writeString(this.ID_EP);
        out.writeString(this.ID_TR);
        
        out.writeString(this.DISS);
        out.writeString(this.DEXP);
        out.writeString(this.TYPE_HOLDER);
        out.writeString(this.BAL_MAX);
        out.writeString(this.M_MAX);
        out.writeString(this.M_AL);
        
        out.writeString(this.BAL_AL);
        out.writeString(this.DISRATE);
        // COUNT is always written, even when it is zero, so the reader can tell whether a list
        // section follows.
        out.writeInt(this.COUNT);
        // For example, COUNT 0 with a three-item list writes no items, and the rebuilt object has
        // a null BALANCE_FILE.
        if( this.COUNT > 0 ) {
        	out.writeTypedList(this.BALANCE_FILE);
        }
        out.writeString(this.NT_EP);
        
        out.writeString(this.ENC_KDP);
        out.writeString(this.REC_CNT);
        out.writeString(this.MLG_AUTO_CHRG_FLG);
        out.writeString(this.SHCARD_EVT);
        out.writeString(this.CHARG_EVT1);
        out.writeString(this.REC_AUTO_CHRG_FLG);
        out.writeString(this.LAST_COUPON);
        out.writeString(this.GIFT_CARD);
        out.writeString(this.APDU_TIME_SET);
        out.writeString(this.MLG_AUTO_CHECK);
        out.writeString(this.LIMIT_INC);
        out.writeString(this.VDT);
        out.writeString(this.CHANGE_TYPE_SET);
        out.writeString(this.REG_DISCOUNT_SET);
        out.writeString(this.EXTRA_VAR);
	}
    
	/**
	 * Builds quoted name-value text by concatenation. Null fields appear as the word null, and
	 * BALANCE_FILE is inserted through the list's own toString.
	 */
	@Override
    public String toString() {
        return this.getClass().getSimpleName() +"{\"CARD_ID\":\""+CARD_ID+"\", \"\"CARD_ST\":\""+CARD_ST+"\", \"TYPE_EP\":\""+TYPE_EP+"\", \"ALG_EP\":\""+ALG_EP+"\", \"VK_EP\":\""+VK_EP+"\", \"ID_CENTER\":\""+ID_CENTER+"\", \"ID_EP\":\""+ID_EP+"\", \"ID_TR\":\""+ID_TR+"\", \"DISS\":\""+DISS+"\", \"DEXP\":\""+DEXP+"\", \"TYPE_HOLDER\":\""+TYPE_HOLDER+"\", \"BAL_MAX\":\""+BAL_MAX+"\", \"M_MAX\":\""+M_MAX+"\", \"M_AL\":\""+M_AL+"\", \"BAL_AL\":\""+BAL_AL+"\", \"DISRATE\":\""+DISRATE+"\", \"BALANCE_FILE\":\""+BALANCE_FILE+"\", \"NT_EP\":\""+NT_EP+"\", \"ENC_KDP\":\""+ENC_KDP+"\", \"REC_CNT\":\""+REC_CNT+"\", \"MLG_AUTO_CHRG_FLG\":\""+MLG_AUTO_CHRG_FLG+"\"SHCARD_EVT\":\""+SHCARD_EVT+"\", \"CHARG_EVT1\":\""+CHARG_EVT1+"\", \"REC_AUTO_CHRG_FLG\":\""+REC_AUTO_CHRG_FLG+"\"LAST_COUPON\":\""+LAST_COUPON+"\"GIFT_CARD\":\""+GIFT_CARD+"\", \"APDU_TIME_SET\":\""+APDU_TIME_SET+"\", \"MLG_AUTO_CHECK\":\""+MLG_AUTO_CHECK+"\", \"LIMIT_INC\":\""+LIMIT_INC+"\"VDT\":\""+VDT+"\", \"CHANGE_TYPE_SET\":\""+CHANGE_TYPE_SET+"\", \"REG_DISCOUNT_SET\":\""+REG_DISCOUNT_SET+"\"EXTRA_VAR\":\""+EXTRA_VAR+"\"}";
	}
}
