/*
 * Holds the rows read from the database as a list whose element type each caller picks.
 */
package kr.co.teltetor.hce.db;

import java.util.ArrayList;

/**
 * DB의 내용을 가져와 처리
 */
public class DBProcessData {
    //DB에서 가져온 값들을 list로 보관
    private ArrayList<?> resultDataList = null;

    /**
     * The cast is unchecked, so a wrong T shows up only as a ClassCastException when elements are
     * read. A null field is first replaced by an empty list, so the result is never null.
     */
    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> getResultDataList() {
        if(resultDataList == null) {
            resultDataList = new ArrayList<>();
            return (ArrayList<T>) resultDataList;
        } else {
            return (ArrayList<T>) resultDataList;
        }
    }

    public void setResultDataList(ArrayList<?> resultDataList) {
        this.resultDataList = resultDataList;
    }
}
