/*
 * Holds one row of three string columns, ENC_KDP, VK_EP and REG_DT, named in that order by the
 * no-argument constructor. setData loads them by index, resetData blanks them and toString prints
 * them.
 */
package kr.co.teltetor.hce.db.vo;

import java.util.Objects;

public class KeyFile extends BaseTableVo{
    private String ENC_KDP;
    private String VK_EP;
    private String REG_DT;

    public KeyFile()
    {
        super(new String[] {"ENC_KDP", "VK_EP", "REG_DT"});
    }

    public KeyFile(String[] list)
    {
        super(list);
    }

    public KeyFile(Objects obj)
    {
        super(obj);
    }

    public String getENC_KDP() {
        return ENC_KDP;
    }

    public void setENC_KDP(String ENC_KDP) {
        this.ENC_KDP = ENC_KDP;
    }

    public String getVK_EP() {
        return VK_EP;
    }

    public void setVK_EP(String VK_EP) {
        this.VK_EP = VK_EP;
    }

    public String getREG_DT() {
        return REG_DT;
    }

    public void setREG_DT(String REG_DT) {
        this.REG_DT = REG_DT;
    }

    /**
     * Needs at least three entries or an ArrayIndexOutOfBoundsException is thrown; entries after
     * the third are ignored.
     */
    @Override
    public void setData(String[] list) {
        setENC_KDP(list[0]);
        setVK_EP(list[1]);
        setREG_DT(list[2]);
    }

    @Override
    public void resetData() {
        ENC_KDP = "";
        VK_EP = "";
        REG_DT = "";
    }

    /**
     * Unlike the other row holders, the text has no class-name prefix: values a, b, c give
     * "{ENC_KDP:a,VK_EP:b,REG_DT:c}".
     */
    public String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append("{");
        builder.append("ENC_KDP:").append(ENC_KDP);
        builder.append(",VK_EP:").append(VK_EP);
        builder.append(",REG_DT:").append(REG_DT);
        builder.append("}");

        return builder.toString();
    }
}
