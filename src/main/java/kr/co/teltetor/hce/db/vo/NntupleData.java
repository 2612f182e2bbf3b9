/*
 * Holds one row of three string columns, TRANS_KEY, LOGDATA and REG_DT, in the order the
 * no-argument constructor names them. setData loads them from an array, resetData blanks them and
 * toString prints them.
 */
package kr.co.teltetor.hce.db.vo;

import java.util.Objects;

public class NntupleData extends BaseTableVo{
    private String TRANS_KEY;
    private String LOGDATA;
    private String REG_DT;

    public NntupleData()
    {
        super(new String[] {"TRANS_KEY", "LOGDATA", "REG_DT"});
    }

    public NntupleData(String[] list)
    {
        super(list);
    }

    public NntupleData(Objects obj)
    {
        super(obj);
    }

    public String getTRANS_KEY() {
        return TRANS_KEY;
    }

    public void setTRANS_KEY(String TRANS_KEY) {
        this.TRANS_KEY = TRANS_KEY;
    }

    public String getLOGDATA() {
        return LOGDATA;
    }

    public void setLOGDATA(String LOGDATA) {
        this.LOGDATA = LOGDATA;
    }

    public String getREG_DT() {
        return REG_DT;
    }

    public void setREG_DT(String REG_DT) {
        this.REG_DT = REG_DT;
    }

    /**
     * Uses list[0], list[1] and list[2] in column order; a shorter array throws
     * ArrayIndexOutOfBoundsException and later entries are ignored.
     */
    @Override
    public void setData(String[] list) {
        setTRANS_KEY(list[0]);
        setLOGDATA(list[1]);
        setREG_DT(list[2]);
    }

    /**
     * Sets the fields straight to empty strings, bypassing the setters.
     */
    @Override
    public void resetData() {
        TRANS_KEY = "";
        LOGDATA = "";
        REG_DT = "";
    }

    /**
     * Values k, l, r give "NntupleData{TRANS_KEY:k,LOGDATA:l,REG_DT:r}".
     */
    public String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append(getClass().getSimpleName()).append("{");
        builder.append("TRANS_KEY:").append(TRANS_KEY);
        builder.append(",LOGDATA:").append(LOGDATA);
        builder.append(",REG_DT:").append(REG_DT);
        builder.append("}");

        return builder.toString();
    }
}
