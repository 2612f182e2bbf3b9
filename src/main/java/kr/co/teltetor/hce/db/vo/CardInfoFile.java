/*
 * Holds one row of four string columns, INFO, NT_EP, REG_DT and CHAN_DT. The no-argument
 * constructor lists those names in that order, and setData reads a value array in the same order.
 * resetData blanks them and toString prints them.
 */
package kr.co.teltetor.hce.db.vo;

import java.util.Objects;

public class CardInfoFile extends BaseTableVo{
    private String INFO;
    private String NT_EP;
    private String REG_DT;
    private String CHAN_DT;

    public CardInfoFile()
    {
        super(new String[] {"INFO", "NT_EP", "REG_DT", "CHAN_DT"});
    }

    public CardInfoFile(String[] list)
    {
        super(list);
    }

    public CardInfoFile(Objects obj)
    {
        super(obj);
    }

    /**
     * Needs at least four entries or an ArrayIndexOutOfBoundsException is thrown; entries past the
     * fourth are ignored, and each value goes through its setter.
     */
    @Override
    public void setData(String[] list)
    {
        setINFO(list[0]);
        setNT_EP(list[1]);
        setREG_DT(list[2]);
        setCHAN_DT(list[3]);
    }

    @Override
    public void resetData()
    {
        INFO = "";
        NT_EP = "";
        REG_DT = "";
        CHAN_DT = "";
    }

    public String getINFO() {
        return INFO;
    }

    public void setINFO(String INFO) {
        this.INFO = INFO;
    }

    public String getNT_EP() {
        return NT_EP;
    }

    public void setNT_EP(String NT_EP) {
        this.NT_EP = NT_EP;
    }

    public String getREG_DT() {
        return REG_DT;
    }

    public void setREG_DT(String REG_DT) {
        this.REG_DT = REG_DT;
    }

    public String getCHAN_DT() {
        return CHAN_DT;
    }

    public void setCHAN_DT(String CHAN_DT) {
        this.CHAN_DT = CHAN_DT;
    }

    /**
     * Separators carry no space, so values a, b, c, d give
     * "CardInfoFile{INFO:a,NT_EP:b,REG_DT:c,CHAN_DT:d}".
     */
    public String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append(getClass().getSimpleName()).append("{");
        builder.append("INFO:").append(INFO);
        builder.append(",NT_EP:").append(NT_EP);
        builder.append(",REG_DT:").append(REG_DT);
        builder.append(",CHAN_DT:").append(CHAN_DT);
        builder.append("}");

        return builder.toString();
    }
}
