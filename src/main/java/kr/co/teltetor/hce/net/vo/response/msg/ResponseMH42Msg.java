/*
 * Carries four string fields of a response body and moves them through a Parcel in the fixed order
 * CUST_ID, CARD_ID, CERT_SESSION, TYPE_HOLDER. The no-arg constructor leaves all four null for
 * filling through setters. CREATOR rebuilds an instance through the Parcel constructor.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH42Msg  extends ResMsgBody {
    private String CUST_ID; // 회원ID
    private String CARD_ID; // 카드번호
    private String CERT_SESSION; // 인증세션값
    private String TYPE_HOLDER;

    public ResponseMH42Msg(){}
    
    /**
     * Reads in the same order writeToParcel writes. The order of the getters and setters below has
     * no effect on the stream.
     */
    public ResponseMH42Msg(Parcel in){
        this.CUST_ID = in.readString();
        this.CARD_ID = in.readString();
        this.CERT_SESSION = in.readString();
        this.TYPE_HOLDER = in.readString();
    }
    
    public String getCUST_ID() {
        return CUST_ID;
    }
    
    public void setCUST_ID(String CUST_ID) {
        this.CUST_ID = CUST_ID;
    }
    
    public String getCERT_SESSION() {
        return CERT_SESSION;
    }
    
    public void setCERT_SESSION(String CERT_SESSION) {
        this.CERT_SESSION = CERT_SESSION;
    }
    
    public String getCARD_ID() {
        return CARD_ID;
    }
    
    public void setCARD_ID(String CARD_ID) {
        this.CARD_ID = CARD_ID;
    }

    public String getTYPE_HOLDER() { return TYPE_HOLDER; }

    public void setTYPE_HOLDER(String tYPE_HOLDER) { this.TYPE_HOLDER = tYPE_HOLDER; }

    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls.
     */
    public static final Parcelable.Creator<ResponseMH42Msg> CREATOR = new Creator<ResponseMH42Msg>() {
        
        @Override
        public ResponseMH42Msg[] newArray(int size) {
            return new ResponseMH42Msg[size];
        }
        
        @Override
        public ResponseMH42Msg createFromParcel(Parcel in) {
            return new ResponseMH42Msg(in);
        }
    };
    
    /**
     * The flags argument is ignored. The four writes must stay in step with the Parcel
     * constructor, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CUST_ID);
        dest.writeString(this.CARD_ID);
        dest.writeString(this.CERT_SESSION);
        dest.writeString(this.TYPE_HOLDER);
    }
    
    @Override
    public String toString() {
        // Prints the four fields after their quoted names in the same order as the stream. A null
        // field prints as the text null.
        return this.getClass().getSimpleName() + "{\"CUST_ID\":\"" +  CUST_ID
            + "\",\"CARD_ID\":\"" + CARD_ID + "\",\"CERT_SESSION\":\"" + CERT_SESSION + "\"TYPE_HOLDER\":\"" + TYPE_HOLDER + "}";
    }



}
