/*
 * Carries eight String fields as a request body, among them several amounts, a rate and REQ_DT,
 * and moves them across an Android Parcel. writeToParcel writes all eight with writeString in a
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in the identical
 * order. A Parcel stores no field names, so any reordering, insertion or removal must be made in
 * both places at once. The amounts and the rate are held as text, so no parsing or rounding
 * happens in this class.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestUB02Msg extends ReqMsgBody {

    private String TID;
    private String REQ_AMT;
    private String SVC_AMT;
    private String TAX;
    private String CHRG_AMT;
    private String COMM_AMT;
    private String COMM_RATE;
    private String REQ_DT;

    public RequestUB02Msg() {

    }

    /**
     * The order is TID, REQ_AMT, SVC_AMT, TAX, CHRG_AMT, COMM_AMT, COMM_RATE, REQ_DT, matching
     * writeToParcel line by line. Because every field is a String, swapping two reads raises no
     * error. It would silently put, for example, the TAX value into SVC_AMT.
     */
    public RequestUB02Msg(Parcel parcel) {
        this.TID = parcel.readString();
        this.REQ_AMT = parcel.readString();
        this.SVC_AMT = parcel.readString();
        this.TAX = parcel.readString();
        this.CHRG_AMT = parcel.readString();
        this.COMM_AMT = parcel.readString();
        this.COMM_RATE = parcel.readString();
        this.REQ_DT = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TID);
        dest.writeString(this.REQ_AMT);
        dest.writeString(this.SVC_AMT);
        dest.writeString(this.TAX);
        dest.writeString(this.CHRG_AMT);
        dest.writeString(this.COMM_AMT);
        dest.writeString(this.COMM_RATE);
        dest.writeString(this.REQ_DT);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTID() {
        return TID;
    }

    public void setTID(String TID) {
        this.TID = TID;
    }

    public String getREQ_AMT() {
        return REQ_AMT;
    }

    public void setREQ_AMT(String REQ_AMT) {
        this.REQ_AMT = REQ_AMT;
    }

    public String getSVC_AMT() {
        return SVC_AMT;
    }

    public void setSVC_AMT(String SVC_AMT) {
        this.SVC_AMT = SVC_AMT;
    }

    public String getTAX() {
        return TAX;
    }

    public void setTAX(String TAX) {
        this.TAX = TAX;
    }

    public String getCHRG_AMT() {
        return CHRG_AMT;
    }

    public void setCHRG_AMT(String CHRG_AMT) {
        this.CHRG_AMT = CHRG_AMT;
    }

    public String getCOMM_AMT() {
        return COMM_AMT;
    }

    public void setCOMM_AMT(String COMM_AMT) {
        this.COMM_AMT = COMM_AMT;
    }

    public String getCOMM_RATE() {
        return COMM_RATE;
    }

    public void setCOMM_RATE(String COMM_RATE) {
        this.COMM_RATE = COMM_RATE;
    }

    public String getREQ_DT() {
        return REQ_DT;
    }

    public void setREQ_DT(String REQ_DT) {
        this.REQ_DT = REQ_DT;
    }

    /**
     * Android looks up this static field by its exact name CREATOR when it rebuilds instances from
     * a Parcel, so renaming it breaks unparceling.
     */
    public static final Parcelable.Creator<RequestUB02Msg> CREATOR = new Parcelable.Creator<RequestUB02Msg>() {
        @Override
        public RequestUB02Msg createFromParcel(Parcel source) {
            return new RequestUB02Msg(source);
        }

        @Override
        public RequestUB02Msg[] newArray(int size) {
            return new RequestUB02Msg[size];
        }
    };

    @Override
    public String toString() {
        // Each field is appended as its raw value, so a field that was never set prints as the
        // word null.
        return getClass().getSimpleName() + "{" +
                "\"TID\":\"" + TID +
                " ,\"REQ_AMT\":\"" + REQ_AMT +
                " ,\"SVC_AMT\":\"" + SVC_AMT +
                " ,\"TAX\":\"" + TAX +
                " ,\"CHRG_AMT\":\"" + CHRG_AMT +
                " ,\"COMM_AMT\":\"" + COMM_AMT +
                " ,\"COMM_RATE\":\"" + COMM_RATE +
                " ,\"REQ_DT\":\"" + REQ_DT +
                "}";
    }
}
