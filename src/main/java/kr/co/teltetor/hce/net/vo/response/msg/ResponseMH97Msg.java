/*
 * Carries the MH97 response body: a count and an optional list of DeferredItem entries, each a
 * parcelable record of five strings and two ints. Parceling writes COUNT first and writes the list
 * only when COUNT is positive. The Parcel constructor applies the same test when reading, so
 * COUNT, not the list size, decides whether the list travels. The nested DeferredItem has its own
 * CREATOR, which the outer class passes to readTypedList to rebuild each entry.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

/**
 * Class: ResponseMH97Msg
 * MH97 응답
 */

public class ResponseMH97Msg extends ResMsgBody {

	/**
	 * Stays null when the object is built with the no-argument constructor or unparceled with a
	 * COUNT of zero or less, so readers must handle null rather than expect an empty list.
	 */
	private ArrayList<DeferredItem> LIST;
	private int COUNT;

	public ResponseMH97Msg() {}

    /**
     * For example, a parcel starting with 0 yields COUNT 0 and a null LIST. One starting with 2
     * creates an ArrayList and fills it from the typed list that follows. readTypedList uses the
     * list's own stored length, so COUNT is never compared with the real number of entries.
     */
    public ResponseMH97Msg(Parcel source) {
        COUNT = source.readInt();
        if (COUNT > 0) {
	        LIST = new ArrayList<>();
	        source.readTypedList(LIST, DeferredItem.CREATOR);
        }
    }

    public ArrayList<DeferredItem> getLIST() {
		return LIST;
	}

	public void setLIST(ArrayList<DeferredItem> LIST) {
		this.LIST = LIST;
	}

	public int getCOUNT() {
		return COUNT;
	}

	public void setCOUNT(int COUNT) {
		this.COUNT = COUNT;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        // COUNT is always written. When it is 0 or negative nothing follows, so a LIST that was
        // set without raising COUNT is not carried through the parcel.
        dest.writeInt(COUNT);
        if (COUNT > 0) {
	        dest.writeTypedList(LIST);
        }
	}

	@Override
	public String toString() {
		// Wraps LIST's own toString in brackets, so a null LIST prints as "[null]".
		return this.getClass().getSimpleName() + "{" +
				"COUNT" + " :" + COUNT +
				",LIST" + " :[" + LIST +
				"]}";
	}


	@Override
	public int describeContents() {
		return 0;
	}

	public static class DeferredItem implements Parcelable {
		private String DLVR_MTD_CD;
		private String STL_CO_CD;
		private String STL_NM;
		private String STL_DV_CD;
		private int APL_AMT;
		private int APV_CNT;
		private String HCE_NOTI_SQNO;

		public DeferredItem(String DLVR_MTD_CD, String STL_CO_CD, String STL_NM, String STL_DV_CD, int APL_AMT, int APV_CNT, String HCE_NOTI_SQNO) {
			super();
			this.DLVR_MTD_CD = DLVR_MTD_CD;
			this.STL_CO_CD = STL_CO_CD;
			this.STL_NM = STL_NM;
			this.STL_DV_CD = STL_DV_CD;
			this.APL_AMT = APL_AMT;
			this.APV_CNT = APV_CNT;
			this.HCE_NOTI_SQNO = HCE_NOTI_SQNO;
		}

		/**
		 * Field order here must match DeferredItem.writeToParcel: four strings, two ints, then
		 * HCE_NOTI_SQNO last.
		 */
		public DeferredItem(Parcel source) {
			super();
			this.DLVR_MTD_CD = source.readString();
			this.STL_CO_CD = source.readString();
			this.STL_NM = source.readString();
			this.STL_DV_CD = source.readString();
			this.APL_AMT = source.readInt();
			this.APV_CNT = source.readInt();
			this.HCE_NOTI_SQNO = source.readString();
		}

		public String getDLVR_MTD_CD() {
			return DLVR_MTD_CD;
		}

		public void setDLVR_MTD_CD(String DLVR_MTD_CD) {
			this.DLVR_MTD_CD = DLVR_MTD_CD;
		}

		public String getSTL_CO_CD() {
			return STL_CO_CD;
		}

		public void setSTL_CO_CD(String STL_CO_CD) {
			this.STL_CO_CD = STL_CO_CD;
		}

		public String getSTL_NM() {
			return STL_NM;
		}

		public void setSTL_NM(String STL_NM) {
			this.STL_NM = STL_NM;
		}

		public String getSTL_DV_CD() {
			return STL_DV_CD;
		}

		public void setSTL_DV_CD(String STL_DV_CD) {
			this.STL_DV_CD = STL_DV_CD;
		}

		public int getAPL_AMT() {
			return APL_AMT;
		}

		public void setAPL_AMT(int APL_AMT) {
			this.APL_AMT = APL_AMT;
		}

		public int getAPV_CNT() {
			return APV_CNT;
		}

		public void setAPV_CNT(int APV_CNT) {
			this.APV_CNT = APV_CNT;
		}

		public String getHCE_NOTI_SQNO() {
			return HCE_NOTI_SQNO;
		}

		public void setHCE_NOTI_SQNO(String HCE_NOTI_SQNO) {
			this.HCE_NOTI_SQNO = HCE_NOTI_SQNO;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
	        dest.writeString(DLVR_MTD_CD);
	        dest.writeString(STL_CO_CD);
	        dest.writeString(STL_NM);
	        dest.writeString(STL_DV_CD);
	        dest.writeInt(APL_AMT);
	        dest.writeInt(APV_CNT);
	        dest.writeString(HCE_NOTI_SQNO);
		}

		@Override
		public String toString() {
			// Every field is followed by a comma and a space, the last one included, before the
			// closing brace.
			final StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
			sb.append(" {");
			sb.append("DLVR_MTD_CD:").append(DLVR_MTD_CD).append(", ");
			sb.append("STL_CO_CD:").append(STL_CO_CD).append(", ");
			sb.append("STL_NM:").append(STL_NM).append(", ");
			sb.append("STL_DV_CD:").append(STL_DV_CD).append(", ");
			sb.append("APL_AMT:").append(APL_AMT).append(", ");
			sb.append("APV_CNT:").append(APV_CNT).append(", ");
			sb.append("HCE_NOTI_SQNO:").append(HCE_NOTI_SQNO).append(", ");
			sb.append("}");
			return sb.toString();
		}


		public static final Parcelable.Creator<DeferredItem> CREATOR = new Parcelable.Creator<DeferredItem>() {

			@Override
			public DeferredItem createFromParcel(Parcel source) {
				return new DeferredItem(source);
			}

			@Override
			public DeferredItem[] newArray(int size) {
				return new DeferredItem[size];
			}

		};
	}

	public static final Parcelable.Creator<ResponseMH97Msg> CREATOR = new Parcelable.Creator<ResponseMH97Msg>() {

		@Override
		public ResponseMH97Msg createFromParcel(Parcel source) {
			return new ResponseMH97Msg(source);
		}

		@Override
		public ResponseMH97Msg[] newArray(int size) {
			return new ResponseMH97Msg[size];
		}

	};
}
