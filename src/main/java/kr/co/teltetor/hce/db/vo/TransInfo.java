/*
 * Holds one row of two string columns, TRANS and REG_DT, named in that order by the no-argument
 * constructor. setData fills them by index, resetData blanks them and toString prints them.
 */
package kr.co.teltetor.hce.db.vo;

import java.util.Objects;

public class TransInfo extends BaseTableVo{
    private String TRANS;
    private String REG_DT;

    public TransInfo()
    {
        super(new String[] {"TRANS", "REG_DT"});
    }

    public TransInfo(String[] list)
    {
        super(list);
    }

    public TransInfo(Objects obj)
    {
        super(obj);
    }

    public String getTRANS() {
        return TRANS;
    }

    public void setTRANS(String TRANS) {
        this.TRANS = TRANS;
    }

    public String getREG_DT() {
        return REG_DT;
    }

    public void setREG_DT(String REG_DT) {
        this.REG_DT = REG_DT;
    }

    /**
     * list[0] goes to TRANS and list[1] to REG_DT; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void setData(String[] list) {
        setTRANS(list[0]);
        setREG_DT(list[1]);
    }

    @Override
    public void resetData() {
        TRANS = "";
        REG_DT = "";
    }

    /**
     * Values t and r give "TransInfo{TRANS:t,REG_DT:r}".
     */
    public String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append(getClass().getSimpleName()).append("{");
        builder.append("TRANS:").append(TRANS);
        builder.append(",REG_DT:").append(REG_DT);
        builder.append("}");

        return builder.toString();
    }
}
