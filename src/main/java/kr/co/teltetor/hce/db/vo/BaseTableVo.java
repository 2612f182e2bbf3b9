/*
 * Base for row holders: a constructor keeps either a column-name array or an Objects value, and
 * subclasses load a row with setData and blank it with resetData.
 */
package kr.co.teltetor.hce.db.vo;

import java.util.Objects;

public abstract class BaseTableVo {
    private String[] columnList = null;
    private Objects columnObj = null;

    public BaseTableVo(Objects obj)
    {
        this.columnObj = obj;
    }

    public BaseTableVo(String[] list)
    {
        this.columnList = list;
    }

    public String[] getColumnList()
    {
        return this.columnList;
    }

    public Objects getColumnObj() {
        return this.columnObj;
    }

    public abstract void setData(String[] list);
    public abstract void resetData();
}
