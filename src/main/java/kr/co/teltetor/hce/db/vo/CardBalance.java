/*
 * Holds one row of four string columns, NT_EP, BALANCE, REG_DT and CSHMIL. The no-argument
 * constructor records these names in that order, and setData expects a value array in the same
 * order. resetData blanks the values and toString prints them.
 */
package kr.co.teltetor.hce.db.vo;

import java.util.Objects;

public class CardBalance extends BaseTableVo{
    private String NT_EP;
    private String BALANCE;
    private String REG_DT;
    private String CSHMIL;

    public CardBalance()
    {
        super(new String[] {"NT_EP", "BALANCE", "REG_DT", "CSHMIL"});
    }

    public CardBalance(Objects obj)
    {
        super(obj);
    }

    public CardBalance(String[] list)
    {
        super(list);
    }

    /**
     * Copies list[0] to list[3] through the setters, so the array needs at least four entries or
     * an ArrayIndexOutOfBoundsException is thrown; extra entries are ignored. Example:
     * {"A","500","R","C"} sets BALANCE to "500".
     */
    @Override
    public void setData(String[] list)
    {
        setNT_EP(list[0]);
        setBALANCE(list[1]);
        setREG_DT(list[2]);
        setCSHMIL(list[3]);
    }

    /**
     * Sets every field to an empty string, whereas fields never set stay null and print as null in
     * toString.
     */
    @Override
    public void resetData()
    {
        NT_EP = "";
        BALANCE = "";
        REG_DT = "";
        CSHMIL = "";
    }

    public String getNT_EP() {
        return NT_EP;
    }

    public void setNT_EP(String NT_EP) {
        this.NT_EP = NT_EP;
    }

    public String getBALANCE() {
        return BALANCE;
    }

    public void setBALANCE(String BALANCE) {
        this.BALANCE = BALANCE;
    }

    public String getREG_DT() {
        return REG_DT;
    }

    public void setREG_DT(String REG_DT) {
        this.REG_DT = REG_DT;
    }

    public String getCSHMIL() {
        return CSHMIL;
    }

    public void setCSHMIL(String CSHMIL) {
        this.CSHMIL = CSHMIL;
    }

    public String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append(getClass().getSimpleName()).append("{");
        builder.append("NT_EP:").append(NT_EP);
        builder.append(", BALANCE:").append(BALANCE);
        builder.append(", REG_DT:").append(REG_DT);
        builder.append(", CSHMIL:").append(CSHMIL);
        builder.append("}");

        return builder.toString();
    }
}
