/*
 * Holds six request values and moves them through an Android Parcel: a CARD_ID string, the ints
 * TYPE, PAGE_NO and PAGE_ROW, and the strings START_DT and END_DT. The sequence mixes strings and
 * ints. The Parcel constructor that CREATOR calls must therefore read each value at exactly the
 * position and with exactly the type that writeToParcel writes it.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH61Msg extends ReqMsgBody {

    private String CARD_ID;
    /**
     * Int fields start at 0 unless they are set, and that 0 is then parcelled as is.
     */
    private int TYPE;
    private int PAGE_NO;
    private int PAGE_ROW;
    private String START_DT;
    private String END_DT;

    public RequestMH61Msg() {
    }

    /**
     * Reads a string, three ints and then two strings; reading an int where a string was written
     * would shift every later read instead of failing at that field.
     */
    public RequestMH61Msg(Parcel in) {
        CARD_ID = in.readString();
        TYPE = in.readInt();
        PAGE_NO = in.readInt();
        PAGE_ROW = in.readInt();
        START_DT = in.readString();
        END_DT = in.readString();
    }

    public String getCARD_ID() {
        return CARD_ID;
    }

    public void setCARD_ID(String CARD_ID) {
        this.CARD_ID = CARD_ID;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public int getPAGE_NO() {
        return PAGE_NO;
    }

    public void setPAGE_NO(int PAGE_NO) {
        this.PAGE_NO = PAGE_NO;
    }

    public int getPAGE_ROW() {
        return PAGE_ROW;
    }

    public void setPAGE_ROW(int PAGE_ROW) {
        this.PAGE_ROW = PAGE_ROW;
    }

    public String getSTART_DT() {
        return START_DT;
    }

    public void setSTART_DT(String START_DT) {
        this.START_DT = START_DT;
    }

    public String getEND_DT() {
        return END_DT;
    }

    public void setEND_DT(String END_DT) {
        this.END_DT = END_DT;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CARD_ID);
        dest.writeInt(TYPE);
        dest.writeInt(PAGE_NO);
        dest.writeInt(PAGE_ROW);
        dest.writeString(START_DT);
        dest.writeString(END_DT);
    }

    public static final Parcelable.Creator<RequestMH61Msg> CREATOR = new Parcelable.Creator<RequestMH61Msg>() {
        @Override
        public RequestMH61Msg createFromParcel(Parcel source) {
            return new RequestMH61Msg(source);
        }

        @Override
        public RequestMH61Msg[] newArray(int size) {
            return new RequestMH61Msg[size];
        }
    };

    @Override
    public String toString() {
        // For CARD_ID c1, TYPE 2, PAGE_NO 1, PAGE_ROW 20 and dates a and b, the ints are quoted
        // like the strings, for example "TYPE":"2", and END_DT is followed directly by the closing
        // brace.
        return getClass().getSimpleName() + "{" +
            "\"CARD_ID\":\""        + CARD_ID      + "\", " +
            "\"TYPE\":\""        + TYPE      + "\", " +
            "\"PAGE_NO\":\""        + PAGE_NO      + "\", " +
            "\"PAGE_ROW\":\""        + PAGE_ROW      + "\", " +
            "\"START_DT\":\""        + START_DT      + "\", " +
            "\"END_DT\":\""        + END_DT      + "}" ;
    }

    @Override
    public int describeContents() { {
        return 0;
    }
    }
}
