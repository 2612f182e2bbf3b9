/*
 * Holds one row of seven string columns, from TYPE to RES_READER_FLAG. The no-argument constructor
 * names them in the order setData reads its array, which differs from the order the getters and
 * setters are declared in. resetData blanks all seven, and toString prints them in column order.
 */
package kr.co.teltetor.hce.db.vo;

import java.util.Objects;

public class TransactionApdu extends BaseTableVo{
    private String TYPE;
    private String CMD;
    private String RAPDU;
    private String NT_EP;
    private String REG_DT;
    private String AUTH_MOBILE_FLAG;
    private String RES_READER_FLAG;

    /**
     * Index order used by setData: TYPE 0, CMD 1, RAPDU 2, NT_EP 3, REG_DT 4, AUTH_MOBILE_FLAG 5,
     * RES_READER_FLAG 6.
     */
    public TransactionApdu()
    {
        super(new String[] {"TYPE","CMD","RAPDU","NT_EP","REG_DT","AUTH_MOBILE_FLAG","RES_READER_FLAG"});
    }

    public TransactionApdu(String[] list)
    {
        super(list);
    }

    public TransactionApdu(Objects obj)
    {
        super(obj);
    }

    public String getCMD() {
        return CMD;
    }

    public void setCMD(String CMD) {
        this.CMD = CMD;
    }

    public String getREG_DT() {
        return REG_DT;
    }

    public void setREG_DT(String REG_DT) {
        this.REG_DT = REG_DT;
    }

    public String getAUTH_MOBILE_FLAG() {
        return AUTH_MOBILE_FLAG;
    }

    public void setAUTH_MOBILE_FLAG(String AUTH_MOBILE_FLAG) {
        this.AUTH_MOBILE_FLAG = AUTH_MOBILE_FLAG;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getNT_EP() {
        return NT_EP;
    }

    public void setNT_EP(String NT_EP) {
        this.NT_EP = NT_EP;
    }

    public String getRES_READER_FLAG() {
        return RES_READER_FLAG;
    }

    public void setRES_READER_FLAG(String RES_READER_FLAG) {
        this.RES_READER_FLAG = RES_READER_FLAG;
    }

    public String getRAPDU() {
        return RAPDU;
    }

    public void setRAPDU(String RAPDU) {
        this.RAPDU = RAPDU;
    }

    /**
     * Each value goes through its setter. An array with fewer than seven entries throws
     * ArrayIndexOutOfBoundsException partway, after the earlier fields have already been set.
     */
    @Override
    public void setData(String[] list) {
        setTYPE(list[0]);
        setCMD(list[1]);
        setRAPDU(list[2]);
        setNT_EP(list[3]);
        setREG_DT(list[4]);
        setAUTH_MOBILE_FLAG(list[5]);
        setRES_READER_FLAG(list[6]);
    }

    /**
     * Assigns empty strings directly, without the setters, so the object differs from a new one,
     * whose fields are null.
     */
    @Override
    public void resetData() {
        TYPE = "";
        CMD = "";
        RAPDU = "";
        NT_EP = "";
        REG_DT = "";
        AUTH_MOBILE_FLAG = "";
        RES_READER_FLAG = "";
    }

    /**
     * Pairs are joined by ", ", for example "TransactionApdu{TYPE:a, CMD:b, RAPDU:c, ...}".
     */
    public String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append(getClass().getSimpleName()).append("{");
        builder.append("TYPE:").append(TYPE);
        builder.append(", CMD:").append(CMD);
        builder.append(", RAPDU:").append(RAPDU);
        builder.append(", NT_EP:").append(NT_EP);
        builder.append(", REG_DT:").append(REG_DT);
        builder.append(", AUTH_MOBILE_FLAG:").append(AUTH_MOBILE_FLAG);
        builder.append(", RES_READER_FLAG:").append(RES_READER_FLAG);
        builder.append("}");

        return builder.toString();
    }
}
