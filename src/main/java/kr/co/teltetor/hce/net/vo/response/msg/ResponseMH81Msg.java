/*
 * Holds an app version string, an integer update status, a popup count with its list of PopupItem
 * entries, and three trailing strings, and moves them through Android Parcels. writeToParcel
 * writes APP_VER, UPDATE_ST and POPUP_CNT, then the typed popup list only when POPUP_CNT is
 * positive, then IS_FORGERY, SHFAN_VER_NEW and EXTRA_VAR. The Parcel constructor reads in the same
 * order, and PopupItem.CREATOR rebuilds each list entry.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;
import kr.co.teltetor.hce.net.vo.response.msg.item.PopupItem;

/**
 * 팝업 조회
 * ResponseMH81Msg
 */
public class ResponseMH81Msg extends ResMsgBody {
    private String APP_VER; // 버전
    private int UPDATE_ST; // 업데이트 상태값
    /**
     * Only decides whether the list block is in the parcel; the list length itself travels inside
     * that block.
     */
    private int POPUP_CNT; // 팝업 개수
    private ArrayList<PopupItem> POPUP_LIST; // 팝업 리스트
    private String IS_FORGERY; // 루팅 여부
    private String SHFAN_VER_NEW; // 보안 업데이트 버전
    private String EXTRA_VAR; // 여분 항목

    public ResponseMH81Msg() {
    }

    /**
     * With POPUP_CNT at 0 or less, POPUP_LIST stays null and the next value read is IS_FORGERY.
     */
    public ResponseMH81Msg(Parcel in) {
        APP_VER = in.readString();
        UPDATE_ST = in.readInt();
        POPUP_CNT = in.readInt();
        if (POPUP_CNT > 0) {
            if (POPUP_LIST == null) {
                POPUP_LIST = new ArrayList<PopupItem>();
            }
            in.readTypedList(POPUP_LIST, PopupItem.CREATOR);
        }
        IS_FORGERY = in.readString();
        SHFAN_VER_NEW = in.readString();
        EXTRA_VAR = in.readString();
    }

    public String getAPP_VER() {
        return APP_VER;
    }

    public void setAPP_VER(String APP_VER) {
        this.APP_VER = APP_VER;
    }

    public int getUPDATE_ST() {
        return UPDATE_ST;
    }

    public void setUPDATE_ST(int UPDATE_ST) {
        this.UPDATE_ST = UPDATE_ST;
    }

    public int getPOPUP_CNT() {
        return POPUP_CNT;
    }

    public void setPOPUP_CNT(int POPUP_CNT) {
        this.POPUP_CNT = POPUP_CNT;
    }

    public ArrayList<PopupItem> getPOPUP_LIST() {
        return POPUP_LIST;
    }

    public void setPOPUP_LIST(ArrayList<PopupItem> POPUP_LIST) {
        this.POPUP_LIST = POPUP_LIST;
    }

    public String getIS_FORGERY() {
        return IS_FORGERY;
    }

    public void setIS_FORGERY(String IS_FORGERY) {
        this.IS_FORGERY = IS_FORGERY;
    }

    /**
     * This accessor and its setter drop the _NEW suffix of the field they read and write.
     */
    public String getSHFAN_VER() {
        return SHFAN_VER_NEW;
    }

    public void setSHFAN_VER(String SHFAN_VER_NEW) {
        this.SHFAN_VER_NEW = SHFAN_VER_NEW;
    }

    public String getEXTRA_VAR() {
        return EXTRA_VAR;
    }

    public void setEXTRA_VAR(String EXTRA_VAR) {
        this.EXTRA_VAR = EXTRA_VAR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(APP_VER);
        dest.writeInt(UPDATE_ST);
        dest.writeInt(POPUP_CNT);
        // This must use the same POPUP_CNT > 0 test as the constructor; otherwise the three
        // trailing strings are read from the wrong offset.
        if (POPUP_CNT > 0) {
            dest.writeTypedList(POPUP_LIST);
        }

        dest.writeString(IS_FORGERY);
        dest.writeString(SHFAN_VER_NEW);
        dest.writeString(EXTRA_VAR);
    }

    @Override
    public String toString() {
        // Builds debug text only. Labels are free-form, and values are not escaped.
        return getClass().getSimpleName()
                + "{"+ "APP_VER :" + APP_VER
                + ", UPDATE_ST :" + UPDATE_ST
                + ", POP UP_CNT :" + POPUP_CNT
                + ", POPUP_LIST :" + "["+POPUP_LIST+"]"
                + ", POP IS_FORGERY :" + IS_FORGERY
                + ", \"SHFAN_VER_NEW\":\"" + SHFAN_VER_NEW
                + ", \"EXTRA_VAR\":\"" + EXTRA_VAR
                + "}";
    }

    public static final Creator<ResponseMH81Msg> CREATOR = new Creator<ResponseMH81Msg>() {
        @Override
        public ResponseMH81Msg createFromParcel(Parcel in) {
            return new ResponseMH81Msg(in);
        }

        @Override
        public ResponseMH81Msg[] newArray(int size) {
            return new ResponseMH81Msg[size];
        }
    };
}
