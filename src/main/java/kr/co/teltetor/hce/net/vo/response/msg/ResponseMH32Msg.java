/*
 * Carries a larger response body made of two approval strings, four Long values, a block of string
 * fields from CARD_ID to SHCARD_EVT, an int COUNT and an optional list of BalanceFile items.
 * writeToParcel and the Parcel constructor, used through CREATOR, must walk the fields in one
 * identical order. The Long values go through writeValue and readValue so nulls survive, and the
 * BalanceFile list is included only when COUNT is positive. getResponseMH13Msg copies the block of
 * fields into a fresh ResponseMH13Msg, so this response can also be handled as that message type.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;
import kr.co.teltetor.hce.net.vo.response.msg.item.BalanceFile;

public class ResponseMH32Msg extends ResMsgBody {
    private String APPRV_DT;
    private String APPRV_NO;
    private Long AMT;
    private Long APL_CNT;
    private Long APV_CNT;

    /**
     * Read and written only when COUNT is positive, so it stays null after unparceling otherwise.
     */
    ArrayList<BalanceFile> BALANCE_FILE;
    private ResponseMH13Msg responseMH13Msg;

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
     * Decides whether BALANCE_FILE is parceled and is written just before the list. Nothing here
     * sets it from the list's size, and it is passed to ResponseMH13Msg as it is.
     */
    private int COUNT;
    private String NT_EP;
    private String ENC_KDP;
    private String REC_CNT;

    private String MLG_AUTO_CHRG_FLG;
    private String SHCARD_EVT;
    /**
     * Not transferred by getResponseMH13Msg, unlike the fields around it.
     */
    private Long INC_APV_CNT;

    public ResponseMH32Msg() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them, including the conditional
     * list, so both sides must test COUNT > 0 the same way. Changing the order in one method
     * without the other misaligns every later read.
     */
    public ResponseMH32Msg(Parcel in) {

        APPRV_DT = in.readString();
        APPRV_NO = in.readString();
        // readValue with Long's class loader returns either the boxed value or null, which matches
        // writeValue on the writer side, so a null AMT stays null.
        AMT = (Long) in.readValue(Long.class.getClassLoader());
        APL_CNT = (Long) in.readValue(Long.class.getClassLoader());
        APV_CNT = (Long) in.readValue(Long.class.getClassLoader());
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
        COUNT = in.readInt();
        // The list is read only for a positive COUNT. With COUNT 0 nothing was written for it, so
        // BALANCE_FILE stays null and the next read is NT_EP.
        if (COUNT > 0) {
            BALANCE_FILE = new ArrayList<>();
            // readTypedList fills the list from the size-prefixed block that writeTypedList
            // produced, building each item with BalanceFile.CREATOR.
            in.readTypedList(BALANCE_FILE, BalanceFile.CREATOR);
        }

        NT_EP = in.readString();
        ENC_KDP = in.readString();
        REC_CNT = in.readString();
        MLG_AUTO_CHRG_FLG = in.readString();
        SHCARD_EVT = in.readString();
        INC_APV_CNT = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<ResponseMH32Msg> CREATOR = new Parcelable.Creator<ResponseMH32Msg>() {
        @Override
        public ResponseMH32Msg createFromParcel(Parcel in) {
            return new ResponseMH32Msg(in);
        }

        @Override
        public ResponseMH32Msg[] newArray(int size) {
            return new ResponseMH32Msg[size];
        }
    };

    /**
     * Builds a new ResponseMH13Msg on every call and stores it in responseMH13Msg, replacing the
     * previous one. It transfers the fields from CARD_ID through SHCARD_EVT, plus COUNT and
     * BALANCE_FILE. It does not transfer APPRV_DT, APPRV_NO, AMT, APL_CNT or APV_CNT.
     */
    public ResponseMH13Msg getResponseMH13Msg() {
        responseMH13Msg = new ResponseMH13Msg();
        responseMH13Msg.setCARD_ID(CARD_ID);
        responseMH13Msg.setCARD_ST(CARD_ST);
        responseMH13Msg.setTYPE_EP(TYPE_EP);
        responseMH13Msg.setALG_EP(ALG_EP);
        responseMH13Msg.setVK_EP(VK_EP);
        responseMH13Msg.setID_CENTER(ID_CENTER);
        responseMH13Msg.setID_EP(ID_EP);
        responseMH13Msg.setID_TR(ID_TR);
        responseMH13Msg.setDISS(DISS);
        responseMH13Msg.setDEXP(DEXP);
        responseMH13Msg.setTYPE_HOLDER(TYPE_HOLDER);
        responseMH13Msg.setBAL_MAX(BAL_MAX);
        responseMH13Msg.setM_MAX(M_MAX);

        responseMH13Msg.setM_AL(M_AL);
        responseMH13Msg.setBAL_AL(BAL_AL);
        responseMH13Msg.setDISRATE(DISRATE);
        responseMH13Msg.setCOUNT(COUNT);
        responseMH13Msg.setNT_EP(NT_EP);
        responseMH13Msg.setENC_KDP(ENC_KDP);
        responseMH13Msg.setREC_CNT(REC_CNT);

        responseMH13Msg.setMLG_AUTO_CHRG_FLG(MLG_AUTO_CHRG_FLG);
        responseMH13Msg.setSHCARD_EVT(SHCARD_EVT);
        // BALANCE_FILE is passed as this object's field value, which is null after unparceling
        // when COUNT was not positive.
        responseMH13Msg.setBALANCE_FILE(BALANCE_FILE);
        return responseMH13Msg;
    }

    public String getAPPRV_DT() {
        return APPRV_DT;
    }

    public void setAPPRV_DT(String APPRV_DT) {
        this.APPRV_DT = APPRV_DT;
    }

    public String getAPPRV_NO() {
        return APPRV_NO;
    }

    public void setAPPRV_NO(String APPRV_NO) {
        this.APPRV_NO = APPRV_NO;
    }

    public Long getAMT() {
        return AMT;
    }

    public void setAMT(Long AMT) {
        this.AMT = AMT;
    }

    public Long getAPL_CNT() {
        return APL_CNT;
    }

    public void setAPL_CNT(Long APL_CNT) {
        this.APL_CNT = APL_CNT;
    }

    public Long getAPV_CNT() {
        return APV_CNT;
    }

    public void setAPV_CNT(Long APV_CNT) {
        this.APV_CNT = APV_CNT;
    }

    public Long getINC_APV_CNT() {
        return INC_APV_CNT;
    }

    public void setINC_APV_CNT(Long INC_APV_CNT) {
        this.INC_APV_CNT = INC_APV_CNT;
    }

    public String getCARD_ID() {
        return CARD_ID;
    }

    public void setCARD_ID(String CARD_ID) {
        this.CARD_ID = CARD_ID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // AMT, APL_CNT, APV_CNT and INC_APV_CNT are written with writeValue, so any of them may
        // be null.
        dest.writeString(APPRV_DT);
        dest.writeString(APPRV_NO);
        dest.writeValue(AMT);
        dest.writeValue(APL_CNT);
        dest.writeValue(APV_CNT);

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
        // COUNT is written before the list so the reader knows whether to expect it. For COUNT 3
        // the list follows here; for COUNT 0 the next value written is NT_EP.
        dest.writeInt(COUNT);
        if (COUNT > 0) {
            dest.writeTypedList(BALANCE_FILE);
        }

        dest.writeString(NT_EP);
        dest.writeString(ENC_KDP);
        dest.writeString(REC_CNT);
        dest.writeString(MLG_AUTO_CHRG_FLG);
        dest.writeString(SHCARD_EVT);
        // INC_APV_CNT stays last, which matches the final readValue in the Parcel constructor.
        dest.writeValue(INC_APV_CNT);
    }

    @Override
    public String toString() {
        // Prints two groups: first the approval fields with INC_APV_CNT, then, under the label
        // MH13, the fields that getResponseMH13Msg transfers. BALANCE_FILE is rendered through the
        // list's own toString.
        return getClass().getSimpleName() +
                "{" +
                "\"APPRV_DT\":" + "\"" + APPRV_DT + ", " +
                "\"APPRV_NO\":" + "\"" + APPRV_NO + ", " +
                "\"AMT\":" + "\"" + AMT +
                "\"APL_CNT\":" + "\"" + APL_CNT +
                "\"APV_CNT\":" + "\"" + APV_CNT +
                "\"INC_APV_CNT\":" + "\"" + INC_APV_CNT +
                "}" +

                "MH13" +"{" +
                "\"CARD_ID\":" + "\"" + CARD_ID + "\", " +
                "\"\"CARD_ST\":" + "\"" + CARD_ST + "\", " +
                "\"TYPE_EP\":" + "\"" + TYPE_EP  + "\", " +
                "\"ALG_EP\":" + "\"" + ALG_EP + "\", "+
                "\"VK_EP\":" + "\"" + VK_EP  + "\", "+
                "\"ID_CENTER\":" + "\"" + ID_CENTER  + "\", "+
                "\"ID_EP\":" + "\"" + ID_EP  + "\", "+
                "\"ID_TR\":" + "\"" + ID_TR  + "\", "+
                "\"DISS\":" + "\"" + DISS  + "\", "+

                "\"DEXP\":" + "\"" + DEXP  + "\", "+
                "\"TYPE_HOLDER\":" + "\"" + TYPE_HOLDER  + "\", "+
                "\"BAL_MAX\":" + "\"" + BAL_MAX  + "\", "+
                "\"M_MAX\":" + "\"" + M_MAX  + "\", "+
                "\"M_AL\":" + "\"" + M_AL  + "\", "+
                "\"BAL_AL\":" + "\"" + BAL_AL  + "\", "+
                "\"DISRATE\":" + "\"" + DISRATE  + "\", "+
                "\"BALANCE_FILE\":" + "\"" + BALANCE_FILE  + "\", "+
                "\"NT_EP\":" + "\"" + NT_EP  + "\", "+
                "\"ENC_KDP\":" + "\"" + ENC_KDP  + "\", "+
                "\"REC_CNT\":" + "\"" + REC_CNT +
                "\"MLG_AUTO_CHRG_FLG\":" + "\"" + MLG_AUTO_CHRG_FLG +
                "\"SHCARD_EVT\":" + "\"" + SHCARD_EVT  +
                "}";
    }
}
