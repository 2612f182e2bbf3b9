package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;
import kr.co.teltetor.hce.net.vo.response.msg.item.BalanceFile;

/**
 * Response body passed as a Parcel. writeToParcel and the Parcel constructor must handle fields in
 * exactly the same order, under the same COUNT test. If a field is added, removed or moved on one
 * side only, every later read shifts, so NT_EP through RE_ISU_FLG would take the wrong values.
 */
public class ResponseMH35Msg extends ResMsgBody
{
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
     * Only the sign of this value matters when parcelling: it decides whether BALANCE_FILE is
     * written and read at all. The setters do not keep it in step with the list's size.
     */
    private int COUNT;
    
    /**
     * Null unless set directly, or read from a Parcel whose COUNT was positive.
     */
    ArrayList<BalanceFile> BALANCE_FILE;
    
    private String NT_EP;
    private String ENC_KDP;
    private String REC_CNT;
    private String RE_ISU_FLG;
    
    
    /**
     * @return the cARD_ID
     */
    public String getCARD_ID()
    {
        return CARD_ID;
    }

    /**
     * @param cARD_ID the cARD_ID to set
     */
    public void setCARD_ID(String cARD_ID)
    {
        CARD_ID = cARD_ID;
    }

    /**
     * @return the cARD_ST
     */
    public String getCARD_ST()
    {
        return CARD_ST;
    }

    /**
     * @param cARD_ST the cARD_ST to set
     */
    public void setCARD_ST(String cARD_ST)
    {
        CARD_ST = cARD_ST;
    }

    /**
     * @return the tYPE_EP
     */
    public String getTYPE_EP()
    {
        return TYPE_EP;
    }

    /**
     * @param tYPE_EP the tYPE_EP to set
     */
    public void setTYPE_EP(String tYPE_EP)
    {
        TYPE_EP = tYPE_EP;
    }

    /**
     * @return the aLG_EP
     */
    public String getALG_EP()
    {
        return ALG_EP;
    }

    /**
     * @param aLG_EP the aLG_EP to set
     */
    public void setALG_EP(String aLG_EP)
    {
        ALG_EP = aLG_EP;
    }

    /**
     * @return the vK_EP
     */
    public String getVK_EP()
    {
        return VK_EP;
    }

    /**
     * @param vK_EP the vK_EP to set
     */
    public void setVK_EP(String vK_EP)
    {
        VK_EP = vK_EP;
    }

    /**
     * @return the iD_CENTER
     */
    public String getID_CENTER()
    {
        return ID_CENTER;
    }

    /**
     * @param iD_CENTER the iD_CENTER to set
     */
    public void setID_CENTER(String iD_CENTER)
    {
        ID_CENTER = iD_CENTER;
    }

    /**
     * @return the iD_EP
     */
    public String getID_EP()
    {
        return ID_EP;
    }

    /**
     * @param iD_EP the iD_EP to set
     */
    public void setID_EP(String iD_EP)
    {
        ID_EP = iD_EP;
    }

    /**
     * @return the iD_TR
     */
    public String getID_TR()
    {
        return ID_TR;
    }

    /**
     * @param iD_TR the iD_TR to set
     */
    public void setID_TR(String iD_TR)
    {
        ID_TR = iD_TR;
    }

    /**
     * @return the dISS
     */
    public String getDISS()
    {
        return DISS;
    }

    /**
     * @param dISS the dISS to set
     */
    public void setDISS(String dISS)
    {
        DISS = dISS;
    }

    /**
     * @return the dEXP
     */
    public String getDEXP()
    {
        return DEXP;
    }

    /**
     * @param dEXP the dEXP to set
     */
    public void setDEXP(String dEXP)
    {
        DEXP = dEXP;
    }

    /**
     * @return the tYPE_HOLDER
     */
    public String getTYPE_HOLDER()
    {
        return TYPE_HOLDER;
    }

    /**
     * @param tYPE_HOLDER the tYPE_HOLDER to set
     */
    public void setTYPE_HOLDER(String tYPE_HOLDER)
    {
        TYPE_HOLDER = tYPE_HOLDER;
    }

    /**
     * @return the bAL_MAX
     */
    public String getBAL_MAX()
    {
        return BAL_MAX;
    }

    /**
     * @param bAL_MAX the bAL_MAX to set
     */
    public void setBAL_MAX(String bAL_MAX)
    {
        BAL_MAX = bAL_MAX;
    }

    /**
     * @return the m_MAX
     */
    public String getM_MAX()
    {
        return M_MAX;
    }

    /**
     * @param m_MAX the m_MAX to set
     */
    public void setM_MAX(String m_MAX)
    {
        M_MAX = m_MAX;
    }

    /**
     * @return the m_AL
     */
    public String getM_AL()
    {
        return M_AL;
    }

    /**
     * @param m_AL the m_AL to set
     */
    public void setM_AL(String m_AL)
    {
        M_AL = m_AL;
    }

    /**
     * @return the bAL_AL
     */
    public String getBAL_AL()
    {
        return BAL_AL;
    }

    /**
     * @param bAL_AL the bAL_AL to set
     */
    public void setBAL_AL(String bAL_AL)
    {
        BAL_AL = bAL_AL;
    }

    /**
     * @return the dISRATE
     */
    public String getDISRATE()
    {
        return DISRATE;
    }

    /**
     * @param dISRATE the dISRATE to set
     */
    public void setDISRATE(String dISRATE)
    {
        DISRATE = dISRATE;
    }
    
    
    
    /**
     * @return the bALANCE_FILE
     */
    public ArrayList<BalanceFile> getBALANCE_FILE()
    {
        return BALANCE_FILE;
    }

    /**
     * @param bALANCE_FILE the bALANCE_FILE to set
     */
    public void setBALANCE_FILE(ArrayList<BalanceFile> bALANCE_FILE)
    {
        BALANCE_FILE = bALANCE_FILE;
    }

    /**
     * @return the cOUNT
     */
    public int getCOUNT()
    {
        return COUNT;
    }

    /**
     * @param cOUNT the cOUNT to set
     */
    public void setCOUNT(int cOUNT)
    {
        COUNT = cOUNT;
    }

    /**
     * @return the nT_EP
     */
    public String getNT_EP()
    {
        return NT_EP;
    }

    /**
     * @param nT_EP the nT_EP to set
     */
    public void setNT_EP(String nT_EP)
    {
        NT_EP = nT_EP;
    }

    /**
     * @return the eNC_KDP
     */
    public String getENC_KDP()
    {
        return ENC_KDP;
    }

    /**
     * @param eNC_KDP the eNC_KDP to set
     */
    public void setENC_KDP(String eNC_KDP)
    {
        ENC_KDP = eNC_KDP;
    }

    /**
     * @return the rEC_CNT
     */
    public String getREC_CNT()
    {
        return REC_CNT;
    }

    /**
     * @param rEC_CNT the rEC_CNT to set
     */
    public void setREC_CNT(String rEC_CNT)
    {
        REC_CNT = rEC_CNT;
    }

    /**
     * @return the rE_ISU_FLG
     */
    public String getRE_ISU_FLG()
    {
        return RE_ISU_FLG;
    }

    /**
     * @param rE_ISU_FLG the rE_ISU_FLG to set
     */
    public void setRE_ISU_FLG(String rE_ISU_FLG)
    {
        RE_ISU_FLG = rE_ISU_FLG;
    }

    /**
     * Leaves every field null and COUNT at 0, so a fresh instance parcels without a balance file
     * list.
     */
    public ResponseMH35Msg()
    {
        
    }

    /**
     * Reads in the order writeToParcel writes. NT_EP and the fields after it come only after
     * readTypedList has taken the list's own length and entries.
     */
    public ResponseMH35Msg(Parcel in)
    {
        CARD_ID = in.readString();
        CARD_ST = in.readString();
        TYPE_EP = in.readString();
        ALG_EP = in.readString();
        VK_EP = in.readString();
        ID_CENTER = in.readString();
        ID_EP = in.readString();
        ID_TR = in.readString();
        DISS = in.readString();
        DEXP = in.readString();
        TYPE_HOLDER = in.readString();
        BAL_MAX = in.readString();
        M_MAX = in.readString();
        M_AL = in.readString();
        BAL_AL = in.readString();
        DISRATE = in.readString();
        
        // the balance file list is only present when the count is positive
        COUNT = in.readInt();
        // With COUNT at 0 or below nothing is read, and BALANCE_FILE stays null even if the
        // sender's list had entries. COUNT does not have to equal the list length, because
        // readTypedList uses the length stored with the list.
        if(COUNT > 0 )
        {
            BALANCE_FILE = new ArrayList<BalanceFile>();
            in.readTypedList(BALANCE_FILE, BalanceFile.CREATOR);
        }
        
        NT_EP = in.readString();
        ENC_KDP = in.readString();
        REC_CNT = in.readString();
        RE_ISU_FLG = in.readString();
    }

    /**
     * Parcel code looks this field up by name to rebuild instances; each one goes through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ResponseMH35Msg> CREATOR = new Parcelable.Creator<ResponseMH35Msg>() {
        public ResponseMH35Msg createFromParcel(Parcel in)
        {
            return new ResponseMH35Msg(in);
        }

        public ResponseMH35Msg[] newArray(int size)
        {
            return new ResponseMH35Msg[size];
        }
    };

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(CARD_ID);
        dest.writeString(CARD_ST);
        dest.writeString(TYPE_EP);
        dest.writeString(ALG_EP);
        dest.writeString(VK_EP);
        dest.writeString(ID_CENTER);
        dest.writeString(ID_EP);
        dest.writeString(ID_TR);
        dest.writeString(DISS);
        dest.writeString(DEXP);
        dest.writeString(TYPE_HOLDER);
        dest.writeString(BAL_MAX);
        dest.writeString(M_MAX);
        dest.writeString(M_AL);
        dest.writeString(BAL_AL);
        dest.writeString(DISRATE);
        
        dest.writeInt(COUNT);
        // Must use the same test as the constructor. Writing the list under any other condition
        // would leave the reader one block out of step for every later field.
        if(COUNT > 0)
            dest.writeTypedList(BALANCE_FILE);
        
        dest.writeString(NT_EP);
        dest.writeString(ENC_KDP);
        dest.writeString(REC_CNT);
        dest.writeString(RE_ISU_FLG);
    }
    
    /**
     * Builds a quoted key-value summary. COUNT is left out, a null field prints as "null" inside
     * quotes, and BALANCE_FILE is shown through the list's own toString.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("{");
        builder.append("\"CARD_ID\":");
        builder.append("\"" + CARD_ID + "\"");
        builder.append(", \"CARD_ST\":");
        builder.append("\"" + CARD_ST + "\"");        
        builder.append(", \"TYPE_EP\":");
        builder.append("\"" + TYPE_EP + "\"");        
        builder.append(", \"ALG_EP\":");
        builder.append("\"" + ALG_EP + "\"");
        builder.append(", \"VK_EP\":");
        builder.append("\"" + VK_EP + "\"");        
        builder.append(", \"ID_CENTER\":");
        builder.append("\"" + ID_CENTER + "\"");
        builder.append(", \"ID_EP\":");
        builder.append("\"" + ID_EP + "\"");
        builder.append(", \"ID_TR\":");
        builder.append("\"" + ID_TR + "\"");
        builder.append(", \"DISS\":");
        builder.append("\"" + DISS + "\"");
        builder.append(", \"DEXP\":");
        builder.append("\"" + DEXP + "\"");
        builder.append(", \"TYPE_HOLDER\":");
        builder.append("\"" + TYPE_HOLDER + "\"");
        builder.append(", \"BAL_MAX\":");
        builder.append("\"" + BAL_MAX + "\"");
        builder.append(", \"M_MAX\":");
        builder.append("\"" + M_MAX + "\"");
        builder.append(", \"M_AL\":");
        builder.append("\"" + M_AL + "\"");
        builder.append(", \"BAL_AL\":");
        builder.append("\"" + BAL_AL + "\"");
        builder.append(", \"DISRATE\":");
        builder.append("\"" + DISRATE + "\"");
        builder.append(", \"BALANCE_FILE\":");
        builder.append("\"" + BALANCE_FILE + "\"");
        builder.append(", \"NT_EP\":");
        builder.append("\"" + NT_EP + "\"");
        builder.append(", \"ENC_KDP\":");
        builder.append("\"" + ENC_KDP + "\"");
        builder.append(", \"REC_CNT\":");
        builder.append("\"" + REC_CNT + "\"");
        builder.append(", \"RE_ISU_FLG\":");
        builder.append("\"" + RE_ISU_FLG + "\"");
        builder.append("}");

        return builder.toString();
    }
}
