/*
 * Holds one row of nine string columns, from CARD_ID to REG_DT. The no-argument constructor stores
 * the column names in the order that setData uses to index its value array, so a column added or
 * moved must change both together. resetData puts every column back to an empty string, and
 * toString prints them all in the same order.
 */
package kr.co.teltetor.hce.db.vo;

import java.util.Objects;

public class CardStatus extends BaseTableVo{

    private String CARD_ID;
    private String CARD_ST;
    private String APP_INIT;
    private String CUST_ID;
    /**
     * The four REC_*_CNT columns are kept as strings; nothing here parses or checks them as
     * numbers.
     */
    private String REC_TRANS_CNT;
    private String REC_BAL_CNT;
    private String REC_CHAR_CNT;
    private String REC_PARAM_CNT;
    private String REG_DT;

    /**
     * The index of each name here is the index setData reads: CARD_ID is 0, CUST_ID is 3, REG_DT
     * is 8.
     */
    public CardStatus()
    {
        super(new String[] {"CARD_ID","CARD_ST","APP_INIT","CUST_ID","REC_TRANS_CNT","REC_BAL_CNT","REC_CHAR_CNT","REC_PARAM_CNT","REG_DT"});
    }

    public CardStatus(String[] list)
    {
        super(list);
    }

    public CardStatus(Objects obj)
    {
        super(obj);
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

    public String getAPP_INIT() {
        return APP_INIT;
    }

    public void setAPP_INIT(String APP_INIT) {
        this.APP_INIT = APP_INIT;
    }

    public String getCUST_ID() {
        return CUST_ID;
    }

    public void setCUST_ID(String CUST_ID) {
        this.CUST_ID = CUST_ID;
    }

    public String getREC_TRANS_CNT() {
        return REC_TRANS_CNT;
    }

    public void setREC_TRANS_CNT(String REC_TRANS_CNT) {
        this.REC_TRANS_CNT = REC_TRANS_CNT;
    }

    public String getREC_BAL_CNT() {
        return REC_BAL_CNT;
    }

    public void setREC_BAL_CNT(String REC_BAL_CNT) {
        this.REC_BAL_CNT = REC_BAL_CNT;
    }

    public String getREC_CHAR_CNT() {
        return REC_CHAR_CNT;
    }

    public void setREC_CHAR_CNT(String REC_CHAR_CNT) {
        this.REC_CHAR_CNT = REC_CHAR_CNT;
    }

    public String getREC_PARAM_CNT() {
        return REC_PARAM_CNT;
    }

    public void setREC_PARAM_CNT(String REC_PARAM_CNT) {
        this.REC_PARAM_CNT = REC_PARAM_CNT;
    }

    public String getREG_DT() {
        return REG_DT;
    }

    public void setREG_DT(String REG_DT) {
        this.REG_DT = REG_DT;
    }

    /**
     * Assigns the fields directly instead of calling the setters, so a setter overridden in a
     * subclass is not run here. The array needs at least nine entries or an
     * ArrayIndexOutOfBoundsException is thrown; further entries are ignored.
     */
    @Override
    public void setData(String[] list)
    {
        CARD_ID = list[0];
        CARD_ST = list[1];
        APP_INIT = list[2];
        CUST_ID = list[3];
        REC_TRANS_CNT = list[4];
        REC_BAL_CNT = list[5];
        REC_CHAR_CNT = list[6];
        REC_PARAM_CNT = list[7];
        REG_DT = list[8];
    }

    /**
     * Empty strings replace every value; a freshly built object instead holds null in each field
     * until setData or a setter runs.
     */
    @Override
    public void resetData()
    {
        CARD_ID = "";
        CARD_ST = "";
        APP_INIT = "";
        CUST_ID = "";
        REC_TRANS_CNT = "";
        REC_BAL_CNT = "";
        REC_CHAR_CNT = "";
        REC_PARAM_CNT = "";
        REG_DT = "";
    }

    /**
     * Uses " : " between name and value and ", " between pairs, for example "CardStatus{CARD_ID :
     * a, CARD_ST : b, ...}".
     */
    public String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append(getClass().getSimpleName()).append("{");
        builder.append("CARD_ID : ").append(CARD_ID);
        builder.append(", CARD_ST : ").append(CARD_ST);
        builder.append(", APP_INIT : ").append(APP_INIT);
        builder.append(", CUST_ID : ").append(CUST_ID);
        builder.append(", REC_TRANS_CNT : ").append(REC_TRANS_CNT);
        builder.append(", REC_BAL_CNT : ").append(REC_BAL_CNT);
        builder.append(", REC_CHAR_CNT : ").append(REC_CHAR_CNT);
        builder.append(", REC_PARAM_CNT : ").append(REC_PARAM_CNT);
        builder.append(", REG_DT : ").append(REG_DT);
        builder.append("}");

        return builder.toString();
    }
}
