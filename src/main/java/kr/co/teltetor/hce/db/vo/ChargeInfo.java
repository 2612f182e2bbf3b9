/*
 * Holds one row of two string columns, CHARGE and REG_DT, named in that order by the no-argument
 * constructor. setData fills them from a value array, resetData blanks them and toString prints
 * them.
 */
package kr.co.teltetor.hce.db.vo;

import java.util.Objects;

public class ChargeInfo extends BaseTableVo{
    private String CHARGE;
    private String REG_DT;

    public ChargeInfo()
    {
        super(new String[] {"CHARGE", "REG_DT"});
    }

    public ChargeInfo(String[] list)
    {
        super(list);
    }

    public ChargeInfo(Objects obj)
    {
        super(obj);
    }

    public String getCHARGE() {
        return CHARGE;
    }

    public void setCHARGE(String CHARGE) {
        this.CHARGE = CHARGE;
    }

    public String getREG_DT() {
        return REG_DT;
    }

    public void setREG_DT(String REG_DT) {
        this.REG_DT = REG_DT;
    }

    /**
     * Reads list[0] into CHARGE and list[1] into REG_DT; an array shorter than two throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void setData(String[] list) {
        setCHARGE(list[0]);
        setREG_DT(list[1]);
    }

    @Override
    public void resetData() {
        CHARGE = "";
        REG_DT = "";
    }

    /**
     * Values x and y give "ChargeInfo{CHARGE:x,REG_DT:y}".
     */
    public String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append(getClass().getSimpleName()).append("{");
        builder.append("CHARGE:").append(CHARGE);
        builder.append(",REG_DT:").append(REG_DT);
        builder.append("}");

        return builder.toString();
    }
}
