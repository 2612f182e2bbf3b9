/*
 * Holds five string fields of a response body and moves them across an Android Parcel.
 * writeToParcel writes them in one fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Getters and setters give plain access, and toString
 * renders the fields as quoted key-value text.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH22Msg extends ResMsgBody {
    private String ID_LSAMCENTER;
    private String ID_LSAM;
    private String NT_LSAM;
    private String SIGN2;
    private String Date;

    public ResponseMH22Msg() {
    }

    /**
     * Reads strings in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side but not the other shifts every later value into the wrong field.
     */
    public ResponseMH22Msg(Parcel in) {

        ID_LSAMCENTER = in.readString();
        ID_LSAM = in.readString();
        NT_LSAM = in.readString();
        SIGN2 = in.readString();
        Date = in.readString();
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel; newArray only allocates
     * an array whose slots are null.
     */
    public static final Parcelable.Creator<ResponseMH22Msg> CREATOR = new Parcelable.Creator<ResponseMH22Msg>() {
        @Override
        public ResponseMH22Msg createFromParcel(Parcel in) {
            return new ResponseMH22Msg(in);
        }

        @Override
        public ResponseMH22Msg[] newArray(int size) {
            return new ResponseMH22Msg[size];
        }
    };

    public String getID_LSAMCENTER() {
        return ID_LSAMCENTER;
    }

    public void setID_LSAMCENTER(String ID_LSAMCENTER) {
        this.ID_LSAMCENTER = ID_LSAMCENTER;
    }

    public String getID_LSAM() {
        return ID_LSAM;
    }

    public void setID_LSAM(String ID_LSAM) {
        this.ID_LSAM = ID_LSAM;
    }

    public String getNT_LSAM() {
        return NT_LSAM;
    }

    public void setNT_LSAM(String NT_LSAM) {
        this.NT_LSAM = NT_LSAM;
    }

    public String getSIGN2() {
        return SIGN2;
    }

    public void setSIGN2(String SIGN2) {
        this.SIGN2 = SIGN2;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID_LSAMCENTER);
        dest.writeString(ID_LSAM);
        dest.writeString(NT_LSAM);
        dest.writeString(SIGN2);
        dest.writeString(Date);
    }

    /**
     * A null field prints as the word null inside quotes, so a null SIGN2 gives "SIGN2":"null".
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() +
                "{" +
                "\"ID_LSAMCENTER\":" + "\"" + ID_LSAMCENTER + "\"" + ", " +
                "\"ID_LSAM\":" + "\"" + ID_LSAM + "\""  + ", " +
                "\"NT_LSAM\":" + "\"" + NT_LSAM  + "\""+ ", " +
                "\"SIGN2\":" + "\"" + SIGN2 + "\"" + ", " +
                "\"Date\":" + "\"" + Date + "\"" +
                "}";
    }
}
