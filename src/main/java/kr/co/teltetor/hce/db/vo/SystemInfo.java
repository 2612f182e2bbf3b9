/*
 * Holds one row of three string columns, P2, DATA and REG_DT, named in that order by the
 * no-argument constructor. The P2_ constants give string values "1" through "6"; this class stores
 * P2 as given and never compares it with them. setData fills the fields directly, resetData blanks
 * them and toString prints them.
 */
package kr.co.teltetor.hce.db.vo;

import java.util.Objects;

public class SystemInfo extends BaseTableVo{

    /**
     * Values are strings rather than ints, so a comparison with P2 must use equals, not ==.
     */
    public static final String P2_01_CSN = "1";             // EF_CSN
    public static final String P2_02_VER = "2";             // EF_VER
    public static final String P2_03_CHARGE_DT = "3";       // 최신충전일자
    public static final String P2_04_CARD_LIFE_CYCLE = "4";   // EF_Life cycle
    public static final String P2_05_AUTO_CHARGE = "5";     // 자동충전여부
    public static final String P2_06_CARD_ISSUE_DT = "6";

    private String P2;
    private String DATA;
    private String REG_DT;

    public SystemInfo()
    {
        super(new String[] {"P2","DATA","REG_DT"});
    }

    public SystemInfo(Objects obj)
    {
        super(obj);
    }

    public SystemInfo(String[] list)
    {
        super(list);
    }

    /**
     * Writes the fields directly, without the setters; an array shorter than three throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void setData(String[] list) {
        P2 = list[0];
        DATA = list[1];
        REG_DT = list[2];
    }

    @Override
    public void resetData() {
        P2 = "";
        DATA = "";
        REG_DT = "";
    }

    public String getP2() {
        return this.P2;
    }

    public void setP2(String param) {
        this.P2 = param;
    }

    public String getDATA() {
        return this.DATA;
    }

    public void setDATA(String data) {
        this.DATA = data;
    }

    public String getREG_DT() {
        return this.REG_DT;
    }

    public void setREG_DT(String dt) {
        this.REG_DT = dt;
    }

    /**
     * Values 1, d, r give "SystemInfo{P2 : 1, DATA : d, REG_DT : r}".
     */
    public String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append(getClass().getSimpleName()).append("{");
        builder.append("P2 : ").append(P2);
        builder.append(", DATA : ").append(DATA);
        builder.append(", REG_DT : ").append(REG_DT);
        builder.append("}");

        return builder.toString();
    }
}
