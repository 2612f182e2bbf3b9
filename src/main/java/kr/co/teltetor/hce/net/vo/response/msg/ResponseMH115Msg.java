/*
 * Holds two counters and a list of RefundHistoryItem entries and parcels them as one unit. COUNT,
 * not the list's own size, decides whether the list is written and read: writeToParcel writes the
 * list only when COUNT > 0, and the Parcel constructor reads one only under the same test, so both
 * tests must stay in step. Each element goes through RefundHistoryItem's own writeToParcel and
 * comes back through its CREATOR. TOT_COUNT is only copied and is never checked.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH115Msg extends ResMsgBody {
    private int TOT_COUNT;
    /**
     * Only this counter gates list parcelling. It is not updated when LIST changes.
     */
    private int COUNT;
    /**
     * Stays null unless it is set or unparcelled with COUNT > 0. getLIST returns this same list
     * object, so callers can see and change it.
     */
    private ArrayList<RefundHistoryItem> LIST;

    public ResponseMH115Msg(){

    }

    /**
     * Example: a parcel holding TOT_COUNT 10, COUNT 2 and two items gives a two-element LIST. With
     * COUNT 0, no list is read and LIST stays null rather than empty.
     */
    public ResponseMH115Msg(Parcel parcel) {
        this.TOT_COUNT = parcel.readInt();
        this.COUNT = parcel.readInt();
        if (this.COUNT > 0) {
            this.LIST = new ArrayList<>();
            // readTypedList takes its element count from the size that writeTypedList stored, not
            // from COUNT, so COUNT and the real list size can differ.
            parcel.readTypedList(this.LIST, RefundHistoryItem.CREATOR);
        }
    }

    public int getTOT_COUNT() {
        return TOT_COUNT;
    }

    public void setTOT_COUNT(int TOT_COUNT) {
        this.TOT_COUNT = TOT_COUNT;
    }

    public int getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(int COUNT) {
        this.COUNT = COUNT;
    }

    public ArrayList<RefundHistoryItem> getLIST() {
        return LIST;
    }

    /**
     * COUNT is not changed here. A caller that sets LIST must also set COUNT above 0, or
     * writeToParcel leaves the list out.
     */
    public void setLIST(ArrayList<RefundHistoryItem> LIST) {
        this.LIST = LIST;
    }

    public static final Parcelable.Creator<ResponseMH115Msg> CREATOR = new Parcelable.Creator<ResponseMH115Msg>() {

        @Override
        public ResponseMH115Msg createFromParcel(Parcel parcel) {
            return new ResponseMH115Msg(parcel);
        }

        @Override
        public ResponseMH115Msg[] newArray(int i) {
            return new ResponseMH115Msg[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.TOT_COUNT);
        parcel.writeInt(this.COUNT);
        // The list is skipped when COUNT <= 0 even if LIST holds items. This matches the reader's
        // test, so the bytes stay aligned.
        if (this.COUNT > 0) {
            parcel.writeTypedList(this.LIST);
        }
    }

    @Override
    public String toString() {
        // LIST is printed through ArrayList.toString, which calls each item's toString, inside an
        // extra pair of brackets. A non-empty list shows as [[...]] and a null list shows as
        // [null].
        return this.getClass().getSimpleName() + "{" +
                "\"TOT_COUNT\":" + "\"" + this.TOT_COUNT +
                ", " + "\"COUNT\":" + "\"" + this.COUNT +
                ", " + "\"LIST\":" + "\"[" + this.LIST + "]}";
    }


    /**
     * A Parcelable list entry with four int fields and seven String fields, parcelled in
     * declaration order. It has no no-argument constructor, so it is built either from a Parcel or
     * with all eleven values at once.
     */
    public static class RefundHistoryItem implements Parcelable {
        private int RNUM;
        private int NUM;
        private String BANK_CD;
        private String BANK_NAME;
        private String DPTN_ACNT;
        private String ACNT_NM;
        private int RFN_AMT;
        private String TXN_DT;
        private String TXN_TM;
        private String RFN_STT;
        private int RFN_FEE;

        /**
         * Reads ints and strings in the exact interleaved order that writeToParcel writes them. A
         * mismatch would read a string slot as an int or the other way round, and would misalign
         * every later element in the outer list.
         */
        public RefundHistoryItem(Parcel parcel) {
            this.RNUM = parcel.readInt();
            this.NUM = parcel.readInt();
            this.BANK_CD = parcel.readString();
            this.BANK_NAME = parcel.readString();
            this.DPTN_ACNT = parcel.readString();
            this.ACNT_NM = parcel.readString();
            this.RFN_AMT = parcel.readInt();
            this.TXN_DT = parcel.readString();
            this.TXN_TM = parcel.readString();
            this.RFN_STT = parcel.readString();
            this.RFN_FEE = parcel.readInt();
        }

        /**
         * Assigns every field directly with no checks. Null strings are accepted and parcel as
         * null.
         */
        public RefundHistoryItem(int RNUM, int NUM, String BANK_CD, String BANK_NAME, String DPTN_ACNT, String ACNT_NM, int RFN_AMT, String TXN_DT, String TXN_TM, String RFN_STT, int RFN_FEE) {
            this.RNUM = RNUM;
            this.NUM = NUM;
            this.BANK_CD = BANK_CD;
            this.BANK_NAME = BANK_NAME;
            this.DPTN_ACNT = DPTN_ACNT;
            this.ACNT_NM = ACNT_NM;
            this.RFN_AMT = RFN_AMT;
            this.TXN_DT = TXN_DT;
            this.TXN_TM = TXN_TM;
            this.RFN_STT = RFN_STT;
            this.RFN_FEE = RFN_FEE;
        }

        public int getRNUM() {
            return RNUM;
        }

        public void setRNUM(int RNUM) {
            this.RNUM = RNUM;
        }

        public int getNUM() {
            return NUM;
        }

        public void setNUM(int NUM) {
            this.NUM = NUM;
        }

        public String getBANK_CD() {
            return BANK_CD;
        }

        public void setBANK_CD(String BANK_CD) {
            this.BANK_CD = BANK_CD;
        }

        public String getBANK_NAME() {
            return BANK_NAME;
        }

        public void setBANK_NAME(String BANK_NAME) {
            this.BANK_NAME = BANK_NAME;
        }

        public String getDPTN_ACNT() {
            return DPTN_ACNT;
        }

        public void setDPTN_ACNT(String DPTN_ACNT) {
            this.DPTN_ACNT = DPTN_ACNT;
        }

        public String getACNT_NM() {
            return ACNT_NM;
        }

        public void setACNT_NM(String ACNT_NM) {
            this.ACNT_NM = ACNT_NM;
        }

        public int getRFN_AMT() {
            return RFN_AMT;
        }

        public void setRFN_AMT(int RFN_AMT) {
            this.RFN_AMT = RFN_AMT;
        }

        public String getTXN_DT() {
            return TXN_DT;
        }

        public void setTXN_DT(String TXN_DT) {
            this.TXN_DT = TXN_DT;
        }

        public String getTXN_TM() {
            return TXN_TM;
        }

        public void setTXN_TM(String TXN_TM) {
            this.TXN_TM = TXN_TM;
        }

        public String getRFN_STT() {
            return RFN_STT;
        }

        public void setRFN_STT(String RFN_STT) {
            this.RFN_STT = RFN_STT;
        }

        public int getRFN_FEE() {
            return RFN_FEE;
        }

        public void setRFN_FEE(int RFN_FEE) {
            this.RFN_FEE = RFN_FEE;
        }

        /**
         * The outer class's readTypedList uses this CREATOR to build each element. newArray
         * returns an array of nulls.
         */
        public static final Parcelable.Creator<RefundHistoryItem> CREATOR = new Parcelable.Creator<RefundHistoryItem>() {

            @Override
            public RefundHistoryItem createFromParcel(Parcel parcel) {
                return new RefundHistoryItem(parcel);
            }

            @Override
            public RefundHistoryItem[] newArray(int i) {
                return new RefundHistoryItem[i];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the Parcel constructor's order: RNUM, NUM, four strings, RFN_AMT, three strings,
         * RFN_FEE.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.RNUM);
            parcel.writeInt(this.NUM);
            parcel.writeString(this.BANK_CD);
            parcel.writeString(this.BANK_NAME);
            parcel.writeString(this.DPTN_ACNT);
            parcel.writeString(this.ACNT_NM);
            parcel.writeInt(this.RFN_AMT);
            parcel.writeString(this.TXN_DT);
            parcel.writeString(this.TXN_TM);
            parcel.writeString(this.RFN_STT);
            parcel.writeInt(this.RFN_FEE);
        }

        @Override
        public String toString() {
            // Starts with a fixed prefix instead of the simple class name, then lists each field.
            // Example: RNUM 1 and NUM 2 begin the text RefundHistoryItem":"{"RNUM":"1", "NUM":"2",
            // and the text ends with a trailing ", }.
            return "RefundHistoryItem" + "\":" +
                    "\"{" + "\"RNUM\":" + "\"" + this.RNUM +
                    "\", " + "\"NUM\":" + "\"" + this.NUM +
                    "\", " + "\"BANK_CD\":" + "\"" + this.BANK_CD +
                    "\", " + "\"BANK_NAME\":" + "\"" + this.BANK_NAME +
                    "\", " + "\"DPTN_ACNT\":" + "\"" + this.DPTN_ACNT +
                    "\", " + "\"ACNT_NM\":" + "\"" + this.ACNT_NM +
                    "\", " + "\"RFN_AMT\":" + "\"" + this.RFN_AMT +
                    "\", " + "\"TXN_DT\":" + "\"" + this.TXN_DT +
                    "\", " + "\"TXN_TM\":" + "\"" + this.TXN_TM +
                    "\", " + "\"RFN_STT\":" + "\"" + this.RFN_STT +
                    "\", " + "\"RFN_FEE\":" + "\"" + this.RFN_FEE + "\", }";
        }
    }

}
