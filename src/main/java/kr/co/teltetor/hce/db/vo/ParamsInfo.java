/*
 * Holds one row of two string columns, P_UPDATE and REG_DT, in the order the no-argument
 * constructor names them. setData loads them from an array, resetData blanks them through the
 * setters and toString prints them.
 */
package kr.co.teltetor.hce.db.vo;

import java.util.Objects;

public class ParamsInfo extends BaseTableVo{
    private String P_UPDATE;
    private String REG_DT;

    public ParamsInfo()
    {
        super(new String[] {"P_UPDATE", "REG_DT"});
    }

    public ParamsInfo(String[] list)
    {
        super(list);
    }

    public ParamsInfo(Objects obj)
    {
        super(obj);
    }

    public String getP_UPDATE() {
        return P_UPDATE;
    }

    /**
     * The parameter's lower-case p keeps it distinct from the field, so the unqualified assignment
     * writes the field.
     */
    public void setP_UPDATE(String p_UPDATE) {
        P_UPDATE = p_UPDATE;
    }

    public String getREG_DT() {
        return REG_DT;
    }

    public void setREG_DT(String REG_DT) {
        this.REG_DT = REG_DT;
    }

    /**
     * Reads list[0] into P_UPDATE and list[1] into REG_DT; fewer than two entries throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void setData(String[] list)
    {
        setP_UPDATE(list[0]);
        setREG_DT(list[1]);
    }

    @Override
    public void resetData()
    {
        setP_UPDATE("");
        setREG_DT("");
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append(getClass().getSimpleName()).append("{");
        builder.append("P_UPDATE:").append(P_UPDATE);
        builder.append(",REG_DT:").append(REG_DT);
        builder.append("}");

        return builder.toString();
    }
}
