/*
 * Holds a response made of several code-named strings, a list of APDU responses, CSHMIL and a list
 * of BalanceFile records, and moves it through an Android Parcel. writeToParcel and the Parcel
 * constructor, reached through CREATOR, walk the same order: six strings, COUNT with its list,
 * CSHMIL, then BALANCE_COUNT with its list. Each list is written and read only when its count is
 * positive, so the counts are separate fields that callers keep in step with the lists. The nested
 * ApduReponse pairs an int index with a response string and is parcelled the same way.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;
import kr.co.teltetor.hce.net.vo.response.msg.item.BalanceFile;

public class ResponseMH21Msg extends ResMsgBody {

    private String F000E;
    private String F000A;
    private String F0011;
    private String F0012;
    private String F000D;
    private String NT_EP;
    /**
     * The number that decides whether APDU_RESPONSE is parcelled; it is not derived from the list.
     */
    private int COUNT;
    private ArrayList<ApduReponse> APDU_RESPONSE;
    private String CSHMIL;
    /**
     * Plays the same role for BALANCE_FILE that COUNT plays for APDU_RESPONSE.
     */
    private int BALANCE_COUNT;
    ArrayList<BalanceFile> BALANCE_FILE;

    /**
     * Leaves the strings and both lists null and both counts 0; the base constructor runs
     * implicitly.
     */
    public ResponseMH21Msg() {

    }

    public ResponseMH21Msg(Parcel source) {

        // Reads follow writeToParcel one for one. The parcel carries no names, so a moved read
        // shifts every later value.
        this.F000E = source.readString();
        this.F000A = source.readString();
        this.F0011 = source.readString();
        this.F0012 = source.readString();
        this.F000D = source.readString();
        this.NT_EP = source.readString();

        // A positive count creates the APDU list and fills it through ApduReponse.CREATOR. With 0
        // the list stays null and the next read is CSHMIL.
        if ((this.COUNT = source.readInt()) > 0) {
            this.APDU_RESPONSE = new ArrayList<ApduReponse>();
            source.readTypedList(this.APDU_RESPONSE, ApduReponse.CREATOR);
        }

        this.CSHMIL = source.readString();

        // The same guard applies to the balance list, the last item in the parcel.
        if ((this.BALANCE_COUNT = source.readInt()) > 0) {
            this.BALANCE_FILE = new ArrayList<BalanceFile>();
            source.readTypedList(this.BALANCE_FILE, BalanceFile.CREATOR);
        }
    }


    /**
     * Static CREATOR that Android uses to rebuild instances through the reading constructor.
     */
    public static final Parcelable.Creator<ResponseMH21Msg> CREATOR = new Parcelable.Creator<ResponseMH21Msg>() {

        @Override
        public ResponseMH21Msg createFromParcel(Parcel source) {
            return new ResponseMH21Msg(source);
        }

        @Override
        public ResponseMH21Msg[] newArray(int size) {
            return new ResponseMH21Msg[size];
        }
    };

    public String getF000E() {
        return F000E;
    }

    public void setF000E(String f000e) {
        F000E = f000e;
    }

    public String getF000A() {
        return F000A;
    }

    public void setF000A(String f000a) {
        F000A = f000a;
    }

    public String getF0011() {
        return F0011;
    }

    public void setF0011(String f0011) {
        F0011 = f0011;
    }


    public String getF0012() {
        return F0012;
    }

    public void setF0012(String f0012) {
        F0012 = f0012;
    }

    public String getF000D() {
        return F000D;
    }

    public void setF000D(String f000d) {
        F000D = f000d;
    }

    public int getCOUNT() {
        return COUNT;
    }

    /**
     * Does not touch APDU_RESPONSE. Keep this in step with the list, or writeToParcel may leave
     * the list out.
     */
    public void setCOUNT(int count) {
        COUNT = count;
    }

    public String getNT_EP() {
        return NT_EP;
    }

    public void setNT_EP(String nT_EP) {
        NT_EP = nT_EP;
    }

    public ArrayList<ApduReponse> getAPDU_RESPONSE() {
        return APDU_RESPONSE;
    }

    public void setAPDU_RESPONSE(ArrayList<ApduReponse> aPDU_RESPONSE) {
        APDU_RESPONSE = aPDU_RESPONSE;
    }

    public String getCSHMIL() {
        return CSHMIL;
    }

    public void setCSHMIL(String cSHMIL) {
        CSHMIL = cSHMIL;
    }

    public int getBALANCE_COUNT() {
        return BALANCE_COUNT;
    }

    /**
     * Like setCOUNT, this only changes the number that governs whether BALANCE_FILE is written.
     */
    public void setBALANCE_COUNT(int bALANCE_COUNT) {
        BALANCE_COUNT = bALANCE_COUNT;
    }

    public ArrayList<BalanceFile> getBALANCE_FILE() {
        return BALANCE_FILE;
    }

    public void setBALANCE_FILE(ArrayList<BalanceFile> bALANCE_FILE) {
        BALANCE_FILE = bALANCE_FILE;
    }

    @Override
    public int describeContents() {

        return 0;

    }

    /**
     * Write order is the contract with the Parcel constructor: a count is always written, and its
     * list only when the count is positive.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(F000E);
        dest.writeString(F000A);
        dest.writeString(F0011);
        dest.writeString(F0012);
        dest.writeString(F000D);
        dest.writeString(NT_EP);
        dest.writeInt(COUNT);
        if (COUNT > 0) {
            dest.writeTypedList(APDU_RESPONSE);
        }
        dest.writeString(CSHMIL);
        dest.writeInt(BALANCE_COUNT);
        if (BALANCE_COUNT > 0) {
            dest.writeTypedList(BALANCE_FILE);
        }
    }

    @Override
    public String toString() {
        // Builds JSON-like text of the strings, COUNT, the APDU list through its toString, CSHMIL
        // and BALANCE_COUNT; the contents of BALANCE_FILE are not included.
        return this.getClass().getSimpleName() + "{"
                + "\"F000E\":\"" + F000E
                + "\", \"F000A\":\"" + F000A
                + "\", \"F0011\":\"" + F0011
                + "\", \"F0012\":\"" + F0012
                + "\", \"F000D\":\"" + F000D
                + "\", \"NT_EP\":\"" + NT_EP
                + "\", \"COUNT\":\"" + COUNT
                + "\", \"APDU_RESPONSE\":\"[" + APDU_RESPONSE
                + "]\"CSHMIL\":\"" + CSHMIL
                + "\", \"BALANCE_COUNT\":\"" + BALANCE_COUNT
                + "}";
    }

    // apdu 응답데이터용 콜렉션
    public static class ApduReponse implements Parcelable {

        /**
         * Index supplied by the caller alongside the response string; it is parcelled first,
         * before RESPONSE.
         */
        private int INDEX;
        private String RESPONSE;

        public ApduReponse(int index, String response) {
            this.INDEX = index;
            this.RESPONSE = response;
        }

        /**
         * This will be used only by the CREATOR
         */
        public ApduReponse(Parcel source) {
            super();
            // Reads INDEX as an int, then RESPONSE, in the order writeToParcel writes them.
            this.INDEX = source.readInt();
            this.RESPONSE = source.readString();
        }

        public int getINDEX() {
            return INDEX;
        }

        public void setINDEX(int INDEX) {
            this.INDEX = INDEX;
        }

        public String getRESPONSE() {
            return RESPONSE;
        }

        public void setRESPONSE(String RESPONSE) {
            this.RESPONSE = RESPONSE;
        }

        /**
         * Used by readTypedList in the outer parcel constructor to rebuild each entry.
         */
        public static final Creator<ApduReponse> CREATOR = new Creator<ApduReponse>() {

            @Override
            public ApduReponse createFromParcel(Parcel source) {
                return new ApduReponse(source);
            }

            @Override
            public ApduReponse[] newArray(int size) {
                return new ApduReponse[size];
            }
        };

        @Override
        public int describeContents() {

            return 0;

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(INDEX);
            dest.writeString(RESPONSE);

        }

        @Override
        public String toString() {
            // Prints both values in a simple key-colon form, not the JSON-like style of the outer
            // class.
            return this.getClass().getSimpleName() + "{INDEX :" + INDEX + ",RESPONSE :" + RESPONSE + "}";
        }

    }

}
