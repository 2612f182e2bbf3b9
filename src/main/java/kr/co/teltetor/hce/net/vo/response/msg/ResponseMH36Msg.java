/*
 * A response body that carries three string values and can be flattened into an Android Parcel and
 * rebuilt from one. writeToParcel writes CARD_ID, CARD_ST and VC_EXIST in that order, and the
 * Parcel constructor reads them back in the same order. CREATOR ties unmarshalling to that
 * constructor, and toString renders the three values in a JSON-like form.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

public class ResponseMH36Msg extends ResMsgBody
{
    private String CARD_ID;
    private String CARD_ST;
    private String VC_EXIST;
    
    /**
     * @return the cARD_ID
     */
    public String getCARD_ID()
    {
        return CARD_ID;
    }

    /**
     * @param cARD_ID the cARD_ID to set
     */
    public void setCARD_ID(String cARD_ID)
    {
        CARD_ID = cARD_ID;
    }

    /**
     * @return the cARD_ST
     */
    public String getCARD_ST()
    {
        return CARD_ST;
    }

    /**
     * @param cARD_ST the cARD_ST to set
     */
    public void setCARD_ST(String cARD_ST)
    {
        CARD_ST = cARD_ST;
    }

    /**
     * @return the vC_EXIST
     */
    public String getVC_EXIST()
    {
        return VC_EXIST;
    }

    /**
     * @param vC_EXIST the vC_EXIST to set
     */
    public void setVC_EXIST(String vC_EXIST)
    {
        VC_EXIST = vC_EXIST;
    }

    public ResponseMH36Msg()
    {
        
    }

    /**
     * Parcel reads are positional, so these three reads must match the order in writeToParcel
     * exactly; swapping either side would silently put each value into the wrong field. A null
     * written with writeString comes back as null here.
     */
    public ResponseMH36Msg(Parcel in)
    {
        CARD_ID = in.readString();
        CARD_ST = in.readString();
        VC_EXIST = in.readString();
    }

    /**
     * Android looks up this static field by name when it rebuilds the object from a parcel;
     * newArray only allocates an empty typed array of the requested size.
     */
    public static final Parcelable.Creator<ResponseMH36Msg> CREATOR = new Parcelable.Creator<ResponseMH36Msg>() {
        public ResponseMH36Msg createFromParcel(Parcel in)
        {
            return new ResponseMH36Msg(in);
        }

        public ResponseMH36Msg[] newArray(int size)
        {
            return new ResponseMH36Msg[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(CARD_ID);
        dest.writeString(CARD_ST);
        dest.writeString(VC_EXIST);
    }
    
    @Override
    public String toString()
    {
        // Each value is wrapped in quotes without escaping, so a null field prints as the quoted
        // text null, and a value that contains a quote makes the output no longer parse as JSON.
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("{");
        builder.append("\"CARD_ID\":");
        builder.append("\"" + CARD_ID + "\"");
        builder.append(", \"CARD_ST\":");
        builder.append("\"" + CARD_ST + "\"");        
        builder.append(", \"VC_EXIST\":");
        builder.append("\"" + VC_EXIST + "\"}");
 
        return builder.toString();
    }
}
