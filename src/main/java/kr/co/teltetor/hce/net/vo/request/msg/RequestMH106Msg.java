/*
 * Carries four string values for a request body and moves them across an Android Parcel. Callers
 * build it with the empty constructor and setters, and the platform rebuilds it through CREATOR,
 * which hands the Parcel to the Parcel constructor. writeToParcel and that constructor share one
 * fixed field order, so adding or moving a field means changing both together.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;

public class RequestMH106Msg extends ReqMsgBody {
	
	private String ID_EP;
	private String AUTO_CHARGE;
	private String MINIMUM_BALANCE;
	private String CHARGE_AMOUNT;
	
	public RequestMH106Msg() {
		
	}
	
	/**
	 * Reads in exactly the order writeToParcel writes, and a null written there comes back as null
	 * here.
	 */
	public RequestMH106Msg(Parcel in) {
		ID_EP = in.readString();
		AUTO_CHARGE = in.readString();
		MINIMUM_BALANCE = in.readString();
		CHARGE_AMOUNT = in.readString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID_EP);
        dest.writeString(AUTO_CHARGE);
        dest.writeString(MINIMUM_BALANCE);
        dest.writeString(CHARGE_AMOUNT);
	}
	
	/**
	 * The Parcelable contract requires this; its newArray only allocates, leaving every slot null.
	 */
	public static final Parcelable.Creator<RequestMH106Msg> CREATOR = new Parcelable.Creator<RequestMH106Msg>() {
        @Override
        public RequestMH106Msg createFromParcel(final Parcel in) {
            return new RequestMH106Msg(in);
        }
 
        @Override
        public RequestMH106Msg[] newArray(final int size) {
            return new RequestMH106Msg[size];
        }
    };

	public String getID_EP() {
		return ID_EP;
	}

	public void setID_EP(String iD_EP) {
		ID_EP = iD_EP;
	}

	public String getAUTO_CHARGE() {
		return AUTO_CHARGE;
	}

	public void setAUTO_CHARGE(String aUTO_CHARGE) {
		AUTO_CHARGE = aUTO_CHARGE;
	}

	public String getMINIMUM_BALANCE() {
		return MINIMUM_BALANCE;
	}

	public void setMINIMUM_BALANCE(String mINIMUM_BALANCE) {
		MINIMUM_BALANCE = mINIMUM_BALANCE;
	}

	public String getCHARGE_AMOUNT() {
		return CHARGE_AMOUNT;
	}

	public void setCHARGE_AMOUNT(String cHARGE_AMOUNT) {
		CHARGE_AMOUNT = cHARGE_AMOUNT;
	}
	
	/**
	 * Joins the class name and each field as "NAME":"value, with a space before each following
	 * comma; unset fields print as null, e.g. RequestMH106Msg{"ID_EP":"a ,"AUTO_CHARGE":"null and
	 * so on.
	 */
	public String toString() {
		return this.getClass().getSimpleName() + 
				"{" + 
				"\"ID_EP\":" + 
				"\"" + ID_EP + 
				" " +
				",\"AUTO_CHARGE\":" + 
				"\"" + AUTO_CHARGE + 
				" " + 
				",\"MINIMUM_BALANCE\":" + 
				"\"" + MINIMUM_BALANCE + 
				" " + 
				",\"CHARGE_AMOUNT\":" + 
				"\"" + CHARGE_AMOUNT + 
				"}";
	}
	
	/**
	 * Returning 0 says the Parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
}
