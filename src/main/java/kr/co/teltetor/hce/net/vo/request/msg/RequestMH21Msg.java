/*
 * Carries the MH21 request body across Android Parcels. The Parcel constructor and writeToParcel
 * mirror each other field by field. A list of ApduCommand items follows the scalar fields only
 * when COUNT is positive. Getters and setters store values as given, so callers must keep COUNT
 * and the list in step.
 */
package kr.co.teltetor.hce.net.vo.request.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ReqMsgBody;
import kr.co.teltetor.hce.net.vo.request.msg.item.ApduCommand;

public class RequestMH21Msg extends ReqMsgBody{
	/**
	 * Parcel unmarshalling finds this static field by name; it hands the Parcel to the reading
	 * constructor or allocates an array of null slots.
	 */
	public static final Parcelable.Creator<RequestMH21Msg> CREATOR = new Creator<RequestMH21Msg>() {
		@Override
		public RequestMH21Msg createFromParcel(Parcel source) {
			return new RequestMH21Msg(source);
		}
		
		@Override
		public RequestMH21Msg[] newArray(int size) {
			return new RequestMH21Msg[size];
		}
	};
	
	private String NT_EP;
	private int COUNT;
	private String TR_DTTM;
	private String APDU_RESULT;
	private ArrayList<ApduCommand> APDU_COMMAND;
	
	public RequestMH21Msg(){
		
	}

	/**
	 * Reads in the order writeToParcel wrote: NT_EP, COUNT, TR_DTTM, APDU_RESULT, then the list.
	 * With COUNT 0 no list data is read and APDU_COMMAND ends as an empty list, not null.
	 */
	public RequestMH21Msg(Parcel in){
		this.NT_EP = in.readString();
		this.COUNT = in.readInt();
		this.TR_DTTM = in.readString();
		this.APDU_RESULT = in.readString();
		if(this.APDU_COMMAND == null) {
			this.APDU_COMMAND = new ArrayList<ApduCommand>();
		}
		// The COUNT just read decides whether list data follows, matching the same test in
		// writeToParcel, so the two sides agree on the Parcel layout.
		if(this.COUNT > 0) {
			in.readTypedList(this.APDU_COMMAND, ApduCommand.CREATOR);
		}
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.NT_EP);
		dest.writeInt(this.COUNT);
		dest.writeString(this.TR_DTTM);
		dest.writeString(this.APDU_RESULT);
		if(this.COUNT > 0) {
			dest.writeTypedList(this.APDU_COMMAND);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public String getNT_EP() {
		return NT_EP;
	}

	public void setNT_EP(String nT_EP) {
		NT_EP = nT_EP;
	}

	public int getCOUNT() {
		return COUNT;
	}

	public void setCOUNT(int cOUNT) {
		COUNT = cOUNT;
	}

	public String getTR_DTTM() {
		return TR_DTTM;
	}

	public void setTR_DTTM(String tR_DTTM) {
		TR_DTTM = tR_DTTM;
	}

	public String getAPDU_RESULT() {
		return APDU_RESULT;
	}

	public void setAPDU_RESULT(String aPDU_RESULT) {
		APDU_RESULT = aPDU_RESULT;
	}

	public ArrayList<ApduCommand> getAPDU_COMMAND() {
		return APDU_COMMAND;
	}

	public void setAPDU_COMMAND(ArrayList<ApduCommand> aPDU_COMMAND) {
		APDU_COMMAND = aPDU_COMMAND;
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + ("{NT_EP :" + this.NT_EP + ",COUNT :" + this.COUNT + ",TR_DTTM :" + this.TR_DTTM 
				+ ",APDU_RESULT :" + this.APDU_RESULT + ",APDU_COMMAND[" + this.APDU_COMMAND + "]}"); 
	}
}
