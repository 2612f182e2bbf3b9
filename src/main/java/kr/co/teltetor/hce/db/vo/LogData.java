/*
 * Holds one row of an int IDX and a string LOG, named in that order by the no-argument
 * constructor. setData parses the first entry as the index.
 */
package kr.co.teltetor.hce.db.vo;

import java.util.Objects;

public class LogData extends BaseTableVo{
    private String LOG;
    /**
     * Starts at 0 until setData or setIDX runs.
     */
    private int IDX;

    public LogData()
    {
        super(new String[] {"IDX", "LOG"});
    }

    public LogData(String[] list)
    {
        super(list);
    }

    public LogData(Objects obj)
    {
        super(obj);
    }

    public String getLOG() {
        return LOG;
    }

    public void setLOG(String LOG) {
        this.LOG = LOG;
    }

    public int getIDX() {
        return IDX;
    }

    public void setIDX(int IDX) {
        this.IDX = IDX;
    }

    @Override
    public void setData(String[] list) {
        // Integer.parseInt throws NumberFormatException when list[0] is null or not a decimal
        // integer, and LOG is then left unchanged.
        setIDX(Integer.parseInt(list[0]));
        setLOG(list[1]);
    }

    /**
     * Clears only LOG; IDX keeps its last value.
     */
    @Override
    public void resetData() {
        setLOG("");
    }

    /**
     * No separator sits between the pairs: IDX 3 and LOG "x" give "LogData{IDX:3LOG:x}".
     */
    public String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append(getClass().getSimpleName()).append("{");
        builder.append("IDX:").append(IDX);
        builder.append("LOG:").append(LOG);
        builder.append("}");

        return builder.toString();
    }

}
