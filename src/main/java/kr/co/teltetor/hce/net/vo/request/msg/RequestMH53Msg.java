/*
 * Holds a CARD_ID string and an ID_EP string for a request body, set either through the
 * two-argument constructor or through the setters, and parcels both strings in that order. CREATOR
 * reads them back through the Parcel constructor, so the read order and the write order must stay
 * in step.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH53Msg extends ReqMsgBody {

    private String CARD_ID;

    private String ID_EP;

    public RequestMH53Msg() {
    }

    public RequestMH53Msg(Parcel in) {
        CARD_ID = in.readString();
        ID_EP = in.readString();
    }

    /**
     * Stores the arguments as given without checks, so null or empty values pass straight through
     * to the Parcel.
     */
    public RequestMH53Msg(String cardId, String idEp) {
        CARD_ID = cardId;
        ID_EP = idEp;
    }

    public String getCARD_ID() {
        return CARD_ID;
    }

    public void setCARD_ID(String CARD_ID) {
        this.CARD_ID = CARD_ID;
    }

    public String getID_EP() {
        return ID_EP;
    }

    public void setID_EP(String ID_EP) {
        this.ID_EP = ID_EP;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CARD_ID);
        dest.writeString(ID_EP);
    }

    public static final Parcelable.Creator<RequestMH53Msg> CREATOR = new Parcelable.Creator<RequestMH53Msg>() {
        @Override
        public RequestMH53Msg createFromParcel(Parcel source) {
            return new RequestMH53Msg(source);
        }

        @Override
        public RequestMH53Msg[] newArray(int size) {
            return new RequestMH53Msg[size];
        }
    };


    @Override
    public int describeContents() { {
        return 0;
    }
    }
}
