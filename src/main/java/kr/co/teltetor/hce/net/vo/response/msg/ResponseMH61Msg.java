/*
 * Holds one response body made of a total count, a list count and a list of usage-history records,
 * and moves it through Android Parcels. The record list is written only when COUNT is positive,
 * and read back only then. The Parcel constructor and writeToParcel must keep the same field order
 * and the same COUNT > 0 test. UsedHistoryItem follows the same rule for its twelve fields, and
 * each CREATOR rebuilds an object by calling the matching Parcel constructor.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;

/**
 * 소득공제내역조회
 * ResponseMH61Msg
 */
public class ResponseMH61Msg extends ResMsgBody {
	/**
	 * TOT_COUNT is copied through the parcel as is; nothing in this class compares it with COUNT
	 * or with the size of LIST.
	 */
	private int TOT_COUNT; // 총 개수
	private int COUNT; // 리스트 개수
	private ArrayList<UsedHistoryItem> LIST; // 아이템 리스트


	/**
	 * Leaves both counts at 0 and LIST null until the setters assign them.
	 */
	public ResponseMH61Msg() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes. When COUNT is 0 or negative the parcel
	 * holds no list block and LIST stays null, so getLIST() can return null for a message read
	 * this way.
	 */
	public ResponseMH61Msg(Parcel in) {

		TOT_COUNT = in.readInt();
		COUNT = in.readInt();
		if (COUNT > 0) {
			// readTypedList fills a list it is handed, so one must exist before the call.
			if (LIST == null) {
				LIST = new ArrayList<UsedHistoryItem>();
			}
			// How many items are read comes from the length that writeTypedList stored, not from
			// COUNT; COUNT only decides whether that block is there.
			in.readTypedList(LIST, UsedHistoryItem.CREATOR);
		}
	}

	public int getTOT_COUNT() {
		return TOT_COUNT;
	}

	public void setTOT_COUNT(int TOT_COUNT) {
		this.TOT_COUNT = TOT_COUNT;
	}

	public int getCOUNT() {
		return COUNT;
	}

	public void setCOUNT(int COUNT) {
		this.COUNT = COUNT;
	}

	public ArrayList<UsedHistoryItem> getLIST() {
		return LIST;
	}

	public void setLIST(ArrayList<UsedHistoryItem> LIST) {
		this.LIST = LIST;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(TOT_COUNT);
		dest.writeInt(COUNT);
		// COUNT, not the size of LIST, decides whether the list block is written. For example,
		// COUNT 3 with a two-element LIST writes length 2 and two items, and the reader gets two
		// items back while COUNT stays 3.
		if (COUNT > 0) {
			dest.writeTypedList(LIST);
		}
	}

	public static final Creator<ResponseMH61Msg> CREATOR = new Creator<ResponseMH61Msg>() {
		@Override
		public ResponseMH61Msg createFromParcel(Parcel in) {
			return new ResponseMH61Msg(in);
		}

		@Override
		public ResponseMH61Msg[] newArray(int size) {
			return new ResponseMH61Msg[size];
		}
	};

	@Override
	public String toString() {
		// Builds a JSON-like debug string. Values are inserted without escaping, so the text suits
		// logs only.
		return getClass().getSimpleName()
				+ "{\"TOT_COUNT\":\"" + TOT_COUNT
				+ "\", \"COUNT\":\"" + COUNT
				+ "\"LIST\":\"" + "["+LIST+"]"
				+ "}";
	}

	/**
	 * One history record. The Parcel constructor and writeToParcel share the order IDX, TYPE,
	 * TR_TYPE_NM, SBTO_TP_CD, SBTO_TP_NM, TR_DT, TXN_AMT, PNAT_AMT, TXN_SITE, TRFC_MNS_NM,
	 * TXN_TMNL_ID, MRHST_ID. That order differs from the declaration order here, so a new field
	 * must go at the same place in both methods.
	 */
	public static class UsedHistoryItem implements Parcelable {
		private int IDX; // 인덱스
		private int TYPE; // 거래 유형
		private String TR_TYPE_NM; // 거래 분류명
		private String TR_DT; // 거래 일시
		/**
		 * Amounts are plain ints, so neither amount can hold a value above Integer.MAX_VALUE.
		 */
		private int TXN_AMT; // 거래 금액
		private int PNAT_AMT; // 거래 제외 금액
		private String SBTO_TP_CD; // 거래 구분 코드
		private String SBTO_TP_NM; // 거래 구분명
		private String TXN_SITE; // 이용 매장
		private String TRFC_MNS_NM; // 이용 수단
		private String TXN_TMNL_ID; // 단말기 번호
		private String MRHST_ID; // 가맹점 번호

		public UsedHistoryItem(Parcel in) {
			IDX = in.readInt();
			TYPE = in.readInt();
			TR_TYPE_NM = in.readString();
			SBTO_TP_CD = in.readString();
			SBTO_TP_NM = in.readString();
			TR_DT = in.readString();
			TXN_AMT = in.readInt();
			PNAT_AMT = in.readInt();
			TXN_SITE = in.readString();
			TRFC_MNS_NM = in.readString();
			TXN_TMNL_ID = in.readString();
			MRHST_ID = in.readString();
		}

		/**
		 * The argument order follows the parcel order rather than the field declarations, so
		 * SBTO_TP_CD and SBTO_TP_NM come before TR_DT.
		 */
		public UsedHistoryItem(int IDX, int TYPE, String TR_TYPE_NM, String SBTO_TP_CD, String SBTO_TP_NM, String TR_DT
				, int TXN_AMT, int PNAT_AMT, String TXN_SITE, String TRFC_MNS_NM, String TXN_TMNL_ID, String MRHST_ID) {
			this.IDX = IDX;
			this.TYPE = TYPE;
			this.TR_TYPE_NM = TR_TYPE_NM;
			this.TR_DT = TR_DT;
			this.SBTO_TP_CD = SBTO_TP_CD;
			this.SBTO_TP_NM = SBTO_TP_NM;
			this.TXN_AMT = TXN_AMT;
			this.PNAT_AMT = PNAT_AMT;
			this.TXN_SITE = TXN_SITE;
			this.TRFC_MNS_NM = TRFC_MNS_NM;
			this.TXN_TMNL_ID = TXN_TMNL_ID;
			this.MRHST_ID = MRHST_ID;
		}

		public int getIDX() {
			return IDX;
		}

		public void setIDX(int IDX) {
			this.IDX = IDX;
		}

		public int getTYPE() {
			return TYPE;
		}

		public void setTYPE(int TYPE) {
			this.TYPE = TYPE;
		}

		public String getTR_TYPE_NM() {
			return TR_TYPE_NM;
		}

		public void setTR_TYPE_NM(String TR_TYPE_NM) {
			this.TR_TYPE_NM = TR_TYPE_NM;
		}

		public String getSBTO_TP_CD() {
			return SBTO_TP_CD;
		}

		public void setSBTO_TP_CD(String SBTO_TP_CD) {
			this.SBTO_TP_CD = SBTO_TP_CD;
		}

		public String getSBTO_TP_NM() {
			return SBTO_TP_NM;
		}

		public void setSBTO_TP_NM(String SBTO_TP_NM) {
			this.SBTO_TP_NM = SBTO_TP_NM;
		}

		public String getTR_DT() {
			return TR_DT;
		}

		public void setTR_DT(String TR_DT) {
			this.TR_DT = TR_DT;
		}

		public int getTXN_AMT() {
			return TXN_AMT;
		}

		public void setTXN_AMT(int TXN_AMT) {
			this.TXN_AMT = TXN_AMT;
		}

		public int getPNAT_AMT() {
			return PNAT_AMT;
		}

		public void setPNAT_AMT(int PNAT_AMT) {
			this.PNAT_AMT = PNAT_AMT;
		}

		public String getTXN_SITE() {
			return TXN_SITE;
		}

		public void setTXN_SITE(String TXN_SITE) {
			this.TXN_SITE = TXN_SITE;
		}

		public String getTRFC_MNS_NM() {
			return TRFC_MNS_NM;
		}

		public void setTRFC_MNS_NM(String TRFC_MNS_NM) {
			this.TRFC_MNS_NM = TRFC_MNS_NM;
		}

		public String getTXN_TMNL_ID() {
			return TXN_TMNL_ID;
		}

		public void setTXN_TMNL_ID(String TXN_TMNL_ID) {
			this.TXN_TMNL_ID = TXN_TMNL_ID;
		}

		public String getMRHST_ID() {
			return MRHST_ID;
		}

		public void setMRHST_ID(String MRHST_ID) {
			this.MRHST_ID = MRHST_ID;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(IDX);
			dest.writeInt(TYPE);
			dest.writeString(TR_TYPE_NM);
			dest.writeString(SBTO_TP_CD);
			dest.writeString(SBTO_TP_NM);
			dest.writeString(TR_DT);
			dest.writeInt(TXN_AMT);
			dest.writeInt(PNAT_AMT);
			dest.writeString(TXN_SITE);
			dest.writeString(TRFC_MNS_NM);
			dest.writeString(TXN_TMNL_ID);
			dest.writeString(MRHST_ID);

		}

		public static final Creator<UsedHistoryItem> CREATOR = new Creator<UsedHistoryItem>() {
			@Override
			public UsedHistoryItem createFromParcel(Parcel in) {
				return new UsedHistoryItem(in);
			}

			@Override
			public UsedHistoryItem[] newArray(int size) {
				return new UsedHistoryItem[size];
			}
		};

		@Override
		public String toString() {
			// Debug text only. Fields appear in parcel order, and string values that are null
			// print as null.
			return "UsedHistoryItem\":\"{"
			+ "\"IDX\":\"" + IDX
			+"\", \"TYPE\":\"" + TYPE
			+"\", \"TR_TYPE_NM\":\"" + TR_TYPE_NM
			+"\", \"SBTO_TP_CD\":\"" + SBTO_TP_CD
			+"\", \"SBTO_TP_NM\":\"" + SBTO_TP_NM
			+"\", \"TR_DT\":\"" + TR_DT
			+"\", \"TXN_AMT\":\"" + TXN_AMT
			+"\", \"PNAT_AMT\":\"" + PNAT_AMT
			+"\", \"TXN_SITE\":\"" + TXN_SITE
			+"\", \"TRFC_MNS_NM\":\"" + TRFC_MNS_NM
			+"\", \"TXN_TMNL_ID\":\"" + TXN_TMNL_ID
			+"\"" + "\"MRHST_ID\":\"" + MRHST_ID + "\"}";
		}
	}
}
