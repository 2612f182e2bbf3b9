/*
 * Carries a card response: card identity and status, a set of card parameters kept as strings, an
 * optional list of BalanceFile records, and four trailing fields, all moved across Android
 * Parcels. The Parcel constructor, reached through CREATOR, reads fields in the exact order
 * writeToParcel writes them. COUNT alone decides whether the BalanceFile list is present in the
 * parcel, so COUNT and BALANCE_FILE must be set consistently before writing. toString renders
 * every field for logging, including the list through its own toString.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;
import kr.co.teltetor.hce.net.vo.response.msg.item.BalanceFile;

public class ResponseMH11Msg extends ResMsgBody {

	private String CARD_ID; 					//CARD ID  DE->LNP
	private String CARD_ST;						//카드 발행상태 [저장구간]   00:정상/01:중지/02:분실/03:폐기/04:말소 DE (발행 LON 판정)
	private String TYPE_EP;
	private String ALG_EP;
	private String VK_EP;
	private String ID_CENTER;
	private String ID_EP;
	private String ID_TR;
	private String DISS;
	private String DEXP;
	private String TYPE_HOLDER;
	private String BAL_MAX;						//발행 LON 판정
	private String M_MAX;						//발행 LON 판정
	private String M_AL;						//발행 LON 판정
	private String BAL_AL;						//발행 LON 판정
	private String DISRATE;						//DE

	/**
	 * Package-private, unlike the other fields. It stays null until it is set, or until a parcel
	 * with COUNT above zero is read. Its comment says it holds the recent three months of
	 * transactions.
	 */
	ArrayList<BalanceFile> BALANCE_FILE;		//최근 3개월간 거래내역
	/**
	 * The number of BalanceFile entries as recorded in the parcel. It is the only gate for the
	 * list in both reading and writing, and nothing here derives it from BALANCE_FILE.size().
	 */
	private int COUNT;

	private String NT_EP;
	private String ENC_KDP;
	private String REC_CNT;
	private String RE_ISU_FLG;					//선불전자지급사업자 규제준수 Flag Y:규제 준수

	public ResponseMH11Msg() {
	}

	/**
	 * Reads sixteen strings first, then COUNT, then the optional list, then four more strings.
	 * This order must mirror writeToParcel field by field.
	 */
	public ResponseMH11Msg(Parcel in) {
		super();
		CARD_ID			= in.readString();
		CARD_ST			= in.readString();
		TYPE_EP			= in.readString();
		ALG_EP			= in.readString();
		VK_EP			= in.readString();
		ID_CENTER		= in.readString();
		ID_EP			= in.readString();
		ID_TR			= in.readString();
		DISS			= in.readString();
		DEXP			= in.readString();
		TYPE_HOLDER		= in.readString();
		BAL_MAX			= in.readString();
		M_MAX			= in.readString();
		M_AL			= in.readString();
		BAL_AL			= in.readString();
		DISRATE			= in.readString();
		COUNT			= in.readInt();

		// The list is read only when COUNT is positive, matching the writer. With COUNT 0, nothing
		// is consumed, BALANCE_FILE stays null and NT_EP is read next. With COUNT 2, the
		// typed-list block, which carries its own length, comes before NT_EP.
		if(COUNT > 0) {
			BALANCE_FILE = new ArrayList<>();
			// readTypedList fills the new list using BalanceFile.CREATOR for each element, so
			// BalanceFile must provide a matching Parcelable creator.
			in.readTypedList(BALANCE_FILE, BalanceFile.CREATOR);
		}

		NT_EP			= in.readString();
		ENC_KDP			= in.readString();
		REC_CNT			= in.readString();
		RE_ISU_FLG		= in.readString();
	}

	public String getCARD_ID() {
		return CARD_ID;
	}

	public void setCARD_ID(String CARD_ID) {
		this.CARD_ID = CARD_ID;
	}

	public String getCARD_ST() {
		return CARD_ST;
	}

	public void setCARD_ST(String CARD_ST) {
		this.CARD_ST = CARD_ST;
	}

	public String getTYPE_EP() {
		return TYPE_EP;
	}

	public void setTYPE_EP(String TYPE_EP) {
		this.TYPE_EP = TYPE_EP;
	}

	public String getALG_EP() {
		return ALG_EP;
	}

	public void setALG_EP(String ALG_EP) {
		this.ALG_EP = ALG_EP;
	}

	public String getVK_EP() {
		return VK_EP;
	}

	public void setVK_EP(String VK_EP) {
		this.VK_EP = VK_EP;
	}

	public String getID_CENTER() {
		return ID_CENTER;
	}

	public void setID_CENTER(String ID_CENTER) {
		this.ID_CENTER = ID_CENTER;
	}

	public String getID_EP() {
		return ID_EP;
	}

	public void setID_EP(String ID_EP) {
		this.ID_EP = ID_EP;
	}

	public String getID_TR() {
		return ID_TR;
	}

	public void setID_TR(String ID_TR) {
		this.ID_TR = ID_TR;
	}

	public String getDISS() {
		return DISS;
	}

	public void setDISS(String DISS) {
		this.DISS = DISS;
	}

	public String getDEXP() {
		return DEXP;
	}

	public void setDEXP(String DEXP) {
		this.DEXP = DEXP;
	}

	public String getTYPE_HOLDER() {
		return TYPE_HOLDER;
	}

	public void setTYPE_HOLDER(String TYPE_HOLDER) {
		this.TYPE_HOLDER = TYPE_HOLDER;
	}

	public String getBAL_MAX() {
		return BAL_MAX;
	}

	public void setBAL_MAX(String BAL_MAX) {
		this.BAL_MAX = BAL_MAX;
	}

	public String getM_MAX() {
		return M_MAX;
	}

	public void setM_MAX(String M_MAX) {
		this.M_MAX = M_MAX;
	}

	public String getM_AL() {
		return M_AL;
	}

	public void setM_AL(String M_AL) {
		this.M_AL = M_AL;
	}

	public String getBAL_AL() {
		return BAL_AL;
	}

	public void setBAL_AL(String BAL_AL) {
		this.BAL_AL = BAL_AL;
	}

	public String getDISRATE() {
		return DISRATE;
	}

	public void setDISRATE(String DISRATE) {
		this.DISRATE = DISRATE;
	}

	/**
	 * Returns the list field itself rather than a copy. The result is null when no entries were
	 * parcelled or set.
	 */
	public ArrayList<BalanceFile> getBALANCE_FILE() {
		return BALANCE_FILE;
	}

	public void setBALANCE_FILE(ArrayList<BalanceFile> BALANCE_FILE) {
		this.BALANCE_FILE = BALANCE_FILE;
	}

	public int getCOUNT() {
		return COUNT;
	}

	/**
	 * Setting COUNT does not change BALANCE_FILE, and writeToParcel relies on COUNT, so set the
	 * two together.
	 */
	public void setCOUNT(int COUNT) {
		this.COUNT = COUNT;
	}

	public String getNT_EP() {
		return NT_EP;
	}

	public void setNT_EP(String NT_EP) {
		this.NT_EP = NT_EP;
	}

	public String getENC_KDP() {
		return ENC_KDP;
	}

	public void setENC_KDP(String ENC_KDP) {
		this.ENC_KDP = ENC_KDP;
	}

	public String getREC_CNT() {
		return REC_CNT;
	}

	public void setREC_CNT(String REC_CNT) {
		this.REC_CNT = REC_CNT;
	}

	public String getRE_ISU_FLG() {
		return RE_ISU_FLG;
	}

	public void setRE_ISU_FLG(String RE_ISU_FLG) {
		this.RE_ISU_FLG = RE_ISU_FLG;
	}

	public static final Parcelable.Creator<ResponseMH11Msg> CREATOR = new Parcelable.Creator<ResponseMH11Msg>() {

		@Override
		public ResponseMH11Msg createFromParcel(Parcel in) {
			return new ResponseMH11Msg(in);
		}

		@Override
		public ResponseMH11Msg[] newArray(int size) {
			return new ResponseMH11Msg[size];
		}

	};

	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(CARD_ID);
		parcel.writeString(CARD_ST);
		parcel.writeString(TYPE_EP);
		parcel.writeString(ALG_EP);
		parcel.writeString(VK_EP);
		parcel.writeString(ID_CENTER);
		parcel.writeString(ID_EP);
		parcel.writeString(ID_TR);
		parcel.writeString(DISS);
		parcel.writeString(DEXP);
		parcel.writeString(TYPE_HOLDER);
		parcel.writeString(BAL_MAX);
		parcel.writeString(M_MAX);
		parcel.writeString(M_AL);
		parcel.writeString(BAL_AL);
		parcel.writeString(DISRATE);
		// COUNT is written before the list so that the reader knows whether a list block follows.
		parcel.writeInt(COUNT);

		// When COUNT is positive, writeTypedList writes the list's size and each element. When
		// COUNT is zero or negative, nothing is written here and NT_EP follows directly.
		if(COUNT > 0) parcel.writeTypedList(BALANCE_FILE);

		parcel.writeString(NT_EP);
		parcel.writeString(ENC_KDP);
		parcel.writeString(REC_CNT);
		parcel.writeString(RE_ISU_FLG);
	}

	@Override
	public String toString() {
		// BALANCE_FILE is printed through ArrayList.toString, or as null when it was never filled.
		return this.getClass().getSimpleName() + "{" +
				"\"CARD_ID\":" + "\"" + CARD_ID + "\", " +
				"\"\"CARD_ST\":" + "\"" + CARD_ST + "\", " +
				"\"TYPE_EP\":" + "\"" + TYPE_EP + "\", " +
				"\"ALG_EP\":" + "\"" + ALG_EP + "\", " +
				"\"VK_EP\":" + "\"" + VK_EP + "\", " +
				"\"ID_CENTER\":" + "\"" + ID_CENTER + "\", " +
				"\"ID_EP\":" + "\"" + ID_EP + "\", " +
				"\"ID_TR\":" + "\"" + ID_TR + "\", " +
				"\"DISS\":" + "\"" + DISS + "\", " +
				"\"DEXP\":" + "\"" + DEXP + "\", " +
				"\"TYPE_HOLDER\":" + "\"" + TYPE_HOLDER + "\", " +
				"\"BAL_MAX\":" + "\"" + BAL_MAX + "\", " +
				"\"M_MAX\":" + "\"" + M_MAX + "\", " +
				"\"M_AL\":" + "\"" + M_AL + "\", " +
				"\"BAL_AL\":" + "\"" + BAL_AL + "\", " +
				"\"DISRATE\":" + "\"" + DISRATE + "\", " +
				"\"BALANCE_FILE\":" + "\"" + BALANCE_FILE + "\", " +
				"\"NT_EP\":" + "\"" + NT_EP + "\", " +
				"\"ENC_KDP\":" + "\"" + ENC_KDP + "\", " +
				"\"REC_CNT\":" + "\"" + REC_CNT + "\", " +
				"\"RE_ISU_FLG\":" + "\"" + RE_ISU_FLG + "\"" +
				"}";
	}



}
