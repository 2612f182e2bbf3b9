/*
 * Holds three strings, HCODE, SEND_USR and ID_EP, as a request body and sends them through an
 * Android Parcel in that order. A caller with only an HCODE can use the one-argument constructor,
 * then fill the other two fields with their setters before the object is parcelled.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH64Msg extends ReqMsgBody {

    private String HCODE;
    private String SEND_USR;
    private String ID_EP;


    public RequestMH64Msg() {
    }

    /**
     * Reads HCODE, SEND_USR and then ID_EP, matching the write order in writeToParcel.
     */
    public RequestMH64Msg(Parcel in) {
        HCODE = in.readString();
        SEND_USR = in.readString();
        ID_EP = in.readString();
    }

    public RequestMH64Msg(String HCODE) {
        this.HCODE = HCODE;
        this.SEND_USR = SEND_USR;
        this.ID_EP = ID_EP;
    }

    public String getHCODE() {
        return HCODE;
    }

    public void setHCODE(String HCODE) {
        this.HCODE = HCODE;
    }

    public String getSEND_USR() {
        return SEND_USR;
    }

    public void setSEND_USR(String SEND_USR) {
        this.SEND_USR = SEND_USR;
    }

    public String getID_EP() {
        return ID_EP;
    }

    public void setID_EP(String ID_EP) {
        this.ID_EP = ID_EP;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here and come back as null on the reading side.
        dest.writeString(HCODE);
        dest.writeString(SEND_USR);
        dest.writeString(ID_EP);
    }

    public static final Parcelable.Creator<RequestMH64Msg> CREATOR = new Parcelable.Creator<RequestMH64Msg>() {
        @Override
        public RequestMH64Msg createFromParcel(Parcel source) {
            return new RequestMH64Msg(source);
        }

        @Override
        public RequestMH64Msg[] newArray(int size) {
            return new RequestMH64Msg[size];
        }
    };


    @Override
    public int describeContents() { {
        return 0;
    }
    }
}
