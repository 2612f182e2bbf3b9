/*
 * Holds a gift-list response body with a count, a list of gift records, and two string values,
 * MIN_BAL and SET_CNT, and serializes it to Android Parcels. The parcel layout is COUNT, then the
 * typed list only when COUNT is positive, then MIN_BAL and SET_CNT. The Parcel constructor must
 * mirror that layout exactly, or the trailing strings are read from the wrong offset. GiftItem
 * keeps all nine of its values as strings and parcels them in declaration order, and each CREATOR
 * delegates to the matching Parcel constructor.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH64Msg extends ResMsgBody {
    /**
     * Gates the list block in the parcel; it is set separately and is not derived from LIST.
     */
    private int COUNT; // 리스트 개수
    private ArrayList<GiftItem> LIST; // 아이템 리스트
    /**
     * MIN_BAL and SET_CNT are kept as raw strings with no parsing here, and they follow the list
     * in the parcel.
     */
    private String MIN_BAL;
    private String SET_CNT;

    public ResponseMH64Msg(){
    }

    /**
     * If COUNT is 0 or less, the reader goes straight to MIN_BAL and LIST stays null. For example,
     * a parcel holding 0 and then two strings gives LIST null with both strings set.
     */
    public ResponseMH64Msg(Parcel in){
        COUNT = in.readInt();
        if (COUNT > 0) {
            if (LIST == null) {
                LIST = new ArrayList<GiftItem>();
            }
            // The item count comes from the length stored by writeTypedList; COUNT only says
            // whether that block exists.
            in.readTypedList(LIST, GiftItem.CREATOR);
        }
        MIN_BAL = in.readString();
        SET_CNT = in.readString();
    }

    public int getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(int COUNT) {
        this.COUNT = COUNT;
    }

    public ArrayList<GiftItem> getLIST() {
        return LIST;
    }

    public void setLIST(ArrayList<GiftItem> LIST) {
        this.LIST = LIST;
    }

    public String getMIN_BAL() {
        return MIN_BAL;
    }

    public void setMIN_BAL(String MIN_BAL) {
        this.MIN_BAL = MIN_BAL;
    }

    public String getSET_CNT() {
        return SET_CNT;
    }

    public void setSET_CNT(String SET_CNT) {
        this.SET_CNT = SET_CNT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(COUNT);
        // This must match the reader's COUNT > 0 test; if one changes without the other, MIN_BAL
        // and SET_CNT are read from the wrong position.
        if(COUNT>0){
            dest.writeTypedList(LIST);
        }
        dest.writeString(MIN_BAL);
        dest.writeString(SET_CNT);
    }

    @Override
    public String toString() {
        // Builds readable debug text only; the list is wrapped in brackets around its own toString
        // output.
        return getClass().getSimpleName()
                +" {"
                + "COUNT : "+ COUNT
                + ", LIST : "+ "["+LIST+"]"
                + "MIN_BAL : "+ MIN_BAL
                + ", SET_CNT : "+ SET_CNT
                + "}";
    }

    public static final Creator<ResponseMH64Msg> CREATOR = new Creator<ResponseMH64Msg>() {
        @Override
        public ResponseMH64Msg createFromParcel(Parcel parcel) {
            return new ResponseMH64Msg(parcel);
        }

        @Override
        public ResponseMH64Msg[] newArray(int i) {
            return new ResponseMH64Msg[i];
        }
    };

    /**
     * One gift record. Every value, including TXN_AMT, is a String, so this class does no number
     * conversion or range checking.
     */
    public static class GiftItem implements Parcelable{
        private String RNUM; // 넘버
        private String GIFT_DV; // 선물 대분류
        private String GIFT_MSG; // 선물 메시지
        private String TXN_AMT; // 거래 금액
        private String SEND_USR;
        private String RECV_USR;
        private String TRSN_REG_DTTM; // 거래 일시
        private String COUP_SQNO;
        private String AUTO_GIFT;

        /**
         * Takes seven of the nine values. COUP_SQNO and AUTO_GIFT have no parameters here, so
         * after this constructor they hold whatever the assignments below leave, until their
         * setters are called.
         */
        public GiftItem(String RNUM, String GIFT_DV, String GIFT_MSG, String TXN_AMT, String SEND_USR, String RECV_USR, String TRSN_REG_DTTM) {
            this.RNUM = RNUM;
            this.GIFT_DV = GIFT_DV;
            this.GIFT_MSG = GIFT_MSG;
            this.TXN_AMT = TXN_AMT;
            this.SEND_USR = SEND_USR;
            this.RECV_USR = RECV_USR;
            this.TRSN_REG_DTTM = TRSN_REG_DTTM;
            this.COUP_SQNO = COUP_SQNO;
            this.AUTO_GIFT = AUTO_GIFT;
        }

        /**
         * Reads the nine strings in declaration order, the same order writeToParcel uses. A null
         * written for any field comes back as null.
         */
        public GiftItem(Parcel in){
            RNUM = in.readString();
            GIFT_DV = in.readString();
            GIFT_MSG = in.readString();
            TXN_AMT = in.readString();
            SEND_USR = in.readString();
            RECV_USR = in.readString();
            TRSN_REG_DTTM = in.readString();
            COUP_SQNO = in.readString();
            AUTO_GIFT = in.readString();
        }

        public String getRNUM() {
            return RNUM;
        }

        public void setRNUM(String RNUM) {
            this.RNUM = RNUM;
        }

        public String getGIFT_DV() {
            return GIFT_DV;
        }

        public void setGIFT_DV(String GIFT_DV) {
            this.GIFT_DV = GIFT_DV;
        }

        public String getGIFT_MSG() {
            return GIFT_MSG;
        }

        public void setGIFT_MSG(String GIFT_MSG) {
            this.GIFT_MSG = GIFT_MSG;
        }

        public String getTXN_AMT() {
            return TXN_AMT;
        }

        public void setTXN_AMT(String TXN_AMT) {
            this.TXN_AMT = TXN_AMT;
        }

        public String getSEND_USR() {
            return SEND_USR;
        }

        public void setSEND_USR(String SEND_USR) {
            this.SEND_USR = SEND_USR;
        }

        public String getRECV_USR() {
            return RECV_USR;
        }

        public void setRECV_USR(String RECV_USR) {
            this.RECV_USR = RECV_USR;
        }

        public String getTRSN_REG_DTTM() {
            return TRSN_REG_DTTM;
        }

        public void setTRSN_REG_DTTM(String TRSN_REG_DTTM) {
            this.TRSN_REG_DTTM = TRSN_REG_DTTM;
        }

        public String getCOUP_SQNO() {
            return COUP_SQNO;
        }

        public void setCOUP_SQNO(String COUP_SQNO) {
            this.COUP_SQNO = COUP_SQNO;
        }

        public String getAUTO_GIFT() {
            return AUTO_GIFT;
        }

        public void setAUTO_GIFT(String AUTO_GIFT) {
            this.AUTO_GIFT = AUTO_GIFT;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Adding a field means writing it at the matching position here and in the Parcel
         * constructor, or every later field shifts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(RNUM);
            dest.writeString(GIFT_DV);
            dest.writeString(GIFT_MSG);
            dest.writeString(TXN_AMT);
            dest.writeString(SEND_USR);
            dest.writeString(RECV_USR);
            dest.writeString(TRSN_REG_DTTM);
            dest.writeString(COUP_SQNO);
            dest.writeString(AUTO_GIFT);
        }

        public static final Creator<GiftItem> CREATOR = new Creator<GiftItem>() {
            @Override
            public GiftItem createFromParcel(Parcel parcel) {
                return new GiftItem(parcel);
            }

            @Override
            public GiftItem[] newArray(int i) {
                return new GiftItem[i];
            }
        };

        @Override
        public String toString() {
            // Debug text in declaration order; null values print as null.
            return getClass().getSimpleName()
                    +" "+"{"
                    +"RNUM:"+RNUM
                    +", GIFT_DV:"+GIFT_DV
                    +", GIFT_MSG:"+GIFT_MSG
                    +", TXN_AMT:"+TXN_AMT
                    +", SEND_USR:"+SEND_USR
                    +", RECV_USR:"+RECV_USR
                    +", TRSN_REG_DTTM:"+TRSN_REG_DTTM
                    +", COUP_SQNO:"+COUP_SQNO
                    +", AUTO_GIFT:"+AUTO_GIFT
                    +"}";
        }
    }
}
