/*
 * Holds one row of two string columns, DATA and REG_DT, in the order the no-argument constructor
 * names them. setData fills them, resetData blanks them and toString prints them.
 */
package kr.co.teltetor.hce.db.vo;

import java.util.Objects;

public class MembershipInfoFile extends BaseTableVo{
    private String DATA;
    private String REG_DT;

    public MembershipInfoFile()
    {
        super(new String[] {"DATA", "REG_DT"});
    }

    public MembershipInfoFile(String[] list)
    {
        super(list);
    }

    public MembershipInfoFile(Objects obj)
    {
        super(obj);
    }

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }

    public String getREG_DT() {
        return REG_DT;
    }

    public void setREG_DT(String REG_DT) {
        this.REG_DT = REG_DT;
    }

    /**
     * Reads list[0] into DATA and list[1] into REG_DT; fewer than two entries throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void setData(String[] list)
    {
        setDATA(list[0]);
        setREG_DT(list[1]);
    }

    /**
     * Goes through the setters, so a subclass that overrides them sees the reset too.
     */
    @Override
    public void resetData()
    {
        setDATA("");
        setREG_DT("");
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append(getClass().getSimpleName()).append("{");
        builder.append("DATA:").append(DATA);
        builder.append(",REG_DT:").append(REG_DT);
        builder.append("}");

        return builder.toString();
    }
}
