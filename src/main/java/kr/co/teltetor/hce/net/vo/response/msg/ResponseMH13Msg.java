/*
 * Holds one response body as a set of string fields plus an optional list of BalanceFile records,
 * and moves it through an Android Parcel. writeToParcel writes every field in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * sequences must always be changed together. The balance list travels as the int COUNT followed by
 * the typed list, which is present only when COUNT is above zero. COUNT is a separate field that
 * callers keep in step with the list. toString renders the values as JSON-like text.
 */
package kr.co.teltetor.hce.net.vo.response.msg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kr.co.teltetor.hce.net.protocol.vo.ResMsgBody;
import kr.co.teltetor.hce.net.vo.response.msg.item.BalanceFile;

public class ResponseMH13Msg extends ResMsgBody {

	private String CARD_ID; // (8) 카드일련번호(HEX STRING)
	private String CARD_ST; // (2) 카드기관상태
	private String TYPE_EP; // (1) EP 타입
	private String ALG_EP; // (1) EP 대칭키암호 알고리즘
	private String VK_EP; // (2) EP_KEY 버전
	private String ID_CENTER; // (8) 센터 ID(HEX STRING)
	private String ID_EP; // (8)	 EP ID(HEX STRING)
	private String ID_TR; // (16) EP_ 고유ID
	private String DISS; // (8)	IC발행일(YYYYDDMM)
	private String DEXP; // (8)	IC 만료일(YYYYDDMM)
	private String TYPE_HOLDER; // (1) 카드소지자구분
	private String BAL_MAX; // (4) 최대누적 잔액
	private String M_MAX; // (2) 1일사용최대금액
	private String M_AL; // (2) 누계사용금액
	private String BAL_AL; // (4) 발행금+ 교통적립가액
	private String DISRATE; // (1) 할인적립율, 정률형(1-50%) 정액(51-255), 무적립(=1)
	private String REC_CNT;// 할인적립 버전번호

	/**
	 * Balance file records. After unparcelling this stays null when the stored COUNT is zero or
	 * negative, so readers should check for null. It is package-private, unlike the other fields.
	 */
	ArrayList<BalanceFile> BALANCE_FILE;

	private int COUNT; // 3 파일 데이터 갯수,COUNT 가 0인경우 생략

	private String NT_EP; // (2) EP 납부지 기관코드
	private String ENC_KDP; // (8) 부가서비스 파라미터 암호화키

	private String MLG_AUTO_CHRG_FLG; //교통카드 플래그

	/**
	 * Further flag and setting strings with no length noted. Each is copied through the parcel in
	 * declaration order after MLG_AUTO_CHRG_FLG. CHARG_EVT1 is reached through getCHARG_EVT and
	 * setCHARG_EVT.
	 */
	private String SHCARD_EVT;
	private String CHARG_EVT1;
	private String REC_AUTO_CHRG_FLG;
	private String LAST_COUPON;
	private String GIFT_CARD;
	private String APDU_TIME_SET;
	private String MLG_AUTO_CHECK;
	private String LIMIT_INC;
	private String VDT;

	private String CHANGE_TYPE_SET;
	private String REG_DISCOUNT_SET; // 54 할인적립업체 미포함, 백화점, 마트 등에 적용되는 플래그
	private String EXTRA_VAR; // 교통 데이터 파일 가변 길이를 위한 추가 정보


	/**
	 * Leaves every string null, COUNT at 0 and BALANCE_FILE null; callers fill it through the
	 * setters.
	 */
	public ResponseMH13Msg() {

		super();
	}

	/**
	 * This will be used only by the CREATOR
	 */
	public ResponseMH13Msg(Parcel source) {
		// The base class takes no part in parcelling here; reading starts with CARD_ID.
		super();
		// Reads must follow writeToParcel one for one. A Parcel stores values without names, so
		// moving or dropping a read shifts every later field onto the wrong value.
		this.CARD_ID = source.readString();
		this.CARD_ST = source.readString();
		this.TYPE_EP = source.readString();
		this.ALG_EP = source.readString();
		this.VK_EP = source.readString();
		this.ID_CENTER = source.readString();
		this.ID_EP = source.readString();
		this.ID_TR = source.readString();
		this.DISS = source.readString();
		this.DEXP = source.readString();
		this.TYPE_HOLDER = source.readString();
		this.BAL_MAX = source.readString();
		this.M_MAX = source.readString();
		this.M_AL = source.readString();
		this.BAL_AL = source.readString();
		this.DISRATE = source.readString();
		// COUNT is always read, but the list only when COUNT is positive, mirroring the guarded
		// write. For example, a stored 3 creates the list and fills it through BalanceFile.CREATOR
		// from the typed list written after it. A stored 0 leaves BALANCE_FILE null and goes
		// straight to NT_EP.
		if((this.COUNT = source.readInt()) > 0){
			this.BALANCE_FILE = new ArrayList<BalanceFile>();
			source.readTypedList(this.BALANCE_FILE, BalanceFile.CREATOR);
		}
		this.NT_EP = source.readString();
		this.ENC_KDP = source.readString();
		// REC_CNT is read here, after ENC_KDP, rather than where it is declared, because the
		// writer puts it in this position.
		this.REC_CNT = source.readString();
		this.MLG_AUTO_CHRG_FLG = source.readString();
		this.SHCARD_EVT = source.readString();
		this.CHARG_EVT1 = source.readString();
		this.REC_AUTO_CHRG_FLG = source.readString();
		this.LAST_COUPON = source.readString();
		this.GIFT_CARD = source.readString();
		this.APDU_TIME_SET = source.readString();
		this.MLG_AUTO_CHECK = source.readString();
		this.LIMIT_INC = source.readString();
		this.VDT = source.readString();
		this.CHANGE_TYPE_SET = source.readString();
		this.REG_DISCOUNT_SET = source.readString();
		this.EXTRA_VAR = source.readString();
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
	 * Returns the held list itself, which can be null when no records were unparcelled.
	 */
	public ArrayList<BalanceFile> getBALANCE_FILE() {
		return BALANCE_FILE;
	}

	/**
	 * Does not update COUNT. Set COUNT to a positive value as well, or writeToParcel leaves the
	 * list out.
	 */
	public void setBALANCE_FILE(ArrayList<BalanceFile> BALANCE_FILE) {
		this.BALANCE_FILE = BALANCE_FILE;
	}

	public int getCOUNT() {
		return COUNT;
	}

	/**
	 * COUNT alone decides whether writeToParcel includes BALANCE_FILE, independent of the list's
	 * real size.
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


	public String getMLG_AUTO_CHRG_FLG() {
		return MLG_AUTO_CHRG_FLG;
	}

	public void setMLG_AUTO_CHRG_FLG(String MLG_AUTO_CHRG_FLG) {
		this.MLG_AUTO_CHRG_FLG = MLG_AUTO_CHRG_FLG;
	}

	public String getSHCARD_EVT() {
		return SHCARD_EVT;
	}

	public void setSHCARD_EVT(String SHCARD_EVT) {
		this.SHCARD_EVT = SHCARD_EVT;
	}

	/**
	 * Reads the CHARG_EVT1 field; this accessor pair drops the trailing 1.
	 */
	public String getCHARG_EVT() {
		return CHARG_EVT1;
	}

	public void setCHARG_EVT(String CHARG_EVT) {
		this.CHARG_EVT1 = CHARG_EVT;
	}

	public String getREC_AUTO_CHRG_FLG() {
		return REC_AUTO_CHRG_FLG;
	}

	public void setREC_AUTO_CHRG_FLG(String REC_AUTO_CHRG_FLG) {
		this.REC_AUTO_CHRG_FLG = REC_AUTO_CHRG_FLG;
	}

	public String getLAST_COUPON() {
		return LAST_COUPON;
	}

	public void setLAST_COUPON(String LAST_COUPON) {
		this.LAST_COUPON = LAST_COUPON;
	}

	public String getGIFT_CARD() {
		return GIFT_CARD;
	}

	public void setGIFT_CARD(String GIFT_CARD) {
		this.GIFT_CARD = GIFT_CARD;
	}

	public String getAPDU_TIME_SET() {
		return APDU_TIME_SET;
	}

	public void setAPDU_TIME_SET(String APDU_TIME_SET) {
		this.APDU_TIME_SET = APDU_TIME_SET;
	}

	public String getMLG_AUTO_CHECK() {
		return MLG_AUTO_CHECK;
	}

	public void setMLG_AUTO_CHECK(String MLG_AUTO_CHECK) {
		this.MLG_AUTO_CHECK = MLG_AUTO_CHECK;
	}

	public String getLIMIT_INC() {
		return LIMIT_INC;
	}

	public void setLIMIT_INC(String LIMIT_INC) {
		this.LIMIT_INC = LIMIT_INC;
	}

	public String getVDT() {
		return VDT;
	}

	public void setVDT(String VDT) {
		this.VDT = VDT;
	}


	public String getCHANGE_TYPE_SET() {
		return CHANGE_TYPE_SET;
	}

	public void setCHANGE_TYPE_SET(String CHANGE_TYPE_SET) {
		this.CHANGE_TYPE_SET = CHANGE_TYPE_SET;
	}

	public String getREG_DISCOUNT_SET() {
		return REG_DISCOUNT_SET;
	}

	public void setREG_DISCOUNT_SET(String REG_DISCOUNT_SET) {
		this.REG_DISCOUNT_SET = REG_DISCOUNT_SET;
	}

	public String getEXTRA_VAR() {
		return EXTRA_VAR;
	}

	public void setEXTRA_VAR(String EXTRA_VAR) {
		this.EXTRA_VAR = EXTRA_VAR;
	}

	/**
	 * Android rebuilds instances through this static CREATOR. createFromParcel hands the parcel to
	 * the reading constructor, and newArray only allocates.
	 */
	public static final Parcelable.Creator<ResponseMH13Msg> CREATOR = new Parcelable.Creator<ResponseMH13Msg>() {

		@Override
		public ResponseMH13Msg createFromParcel(Parcel source) {
			return new ResponseMH13Msg(source);
		}

		@Override
		public ResponseMH13Msg[] newArray(int size) {
			return new ResponseMH13Msg[size];
		}
	};

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {

		return 0;
	}

	/**
	 * Writes in the exact order the Parcel constructor reads. Adding a field means adding a write
	 * here and a read at the matching position there.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(CARD_ID);
		dest.writeString(CARD_ST);
		dest.writeString(TYPE_EP);
		dest.writeString(ALG_EP);
		dest.writeString(VK_EP);
		dest.writeString(ID_CENTER);
		dest.writeString(ID_EP);
		dest.writeString(ID_TR);
		dest.writeString(DISS);
		dest.writeString(DEXP);
		dest.writeString(TYPE_HOLDER);
		dest.writeString(BAL_MAX);
		dest.writeString(M_MAX);
		dest.writeString(M_AL);
		dest.writeString(BAL_AL);
		dest.writeString(DISRATE);
		// The count is written unconditionally and the typed list only when the count is positive,
		// so the reader can tell from the count whether a list follows.
		dest.writeInt(COUNT);
		if (COUNT > 0) {
			dest.writeTypedList(BALANCE_FILE);
		}

		// Everything after the list is written whether or not the list was, so NT_EP follows COUNT
		// directly when COUNT is 0.
		dest.writeString(NT_EP);
		dest.writeString(ENC_KDP);
		dest.writeString(REC_CNT);
		dest.writeString(MLG_AUTO_CHRG_FLG);
		dest.writeString(SHCARD_EVT);
		dest.writeString(CHARG_EVT1);
		dest.writeString(REC_AUTO_CHRG_FLG);
		dest.writeString(LAST_COUPON);
		dest.writeString(GIFT_CARD);
		dest.writeString(APDU_TIME_SET);
		dest.writeString(MLG_AUTO_CHECK);
		dest.writeString(LIMIT_INC);
		dest.writeString(VDT);
		dest.writeString(CHANGE_TYPE_SET);
		dest.writeString(REG_DISCOUNT_SET);
		dest.writeString(EXTRA_VAR);
	}

	/**
	 * Builds the text by concatenation. BALANCE_FILE appears through the list's own toString or as
	 * null, and COUNT is not printed.
	 */
	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "{" +
				"\"CARD_ID\":\"" + CARD_ID +
				"\", \"\"CARD_ST\":\"" + CARD_ST +
				"\", \"TYPE_EP\":\"" + TYPE_EP +
				"\", \"ALG_EP\":\"" + ALG_EP +
				"\", \"VK_EP\":\"" + VK_EP +
				"\", \"ID_CENTER\":\"" + ID_CENTER +
				"\", \"ID_EP\":\"" + ID_EP +
				"\", \"ID_TR\":\"" + ID_TR +
				"\", \"DISS\":\"" + DISS +
				"\", \"DEXP\":\"" + DEXP +
				"\", \"TYPE_HOLDER\":\"" + TYPE_HOLDER +
				"\", \"BAL_MAX\":\"" + BAL_MAX +
				"\", \"M_MAX\":\"" + M_MAX +
				"\", \"M_AL\":\"" + M_AL +
				"\", \"BAL_AL\":\"" + BAL_AL +
				"\", \"DISRATE\":\"" + DISRATE +
				"\", \"BALANCE_FILE\":\"" + BALANCE_FILE +
				"\", \"NT_EP\":\"" + NT_EP +
				"\", \"ENC_KDP\":\"" + ENC_KDP +
				"\", \"REC_CNT\":\"" + REC_CNT +
				"\", \"MLG_AUTO_CHRG_FLG\":\"" + MLG_AUTO_CHRG_FLG +
				"\", \"SHCARD_EVT\":\"" + SHCARD_EVT +
				"\", \"CHARG_EVT1\":\"" + CHARG_EVT1 +
				"\", \"REC_AUTO_CHRG_FLG\":\"" + REC_AUTO_CHRG_FLG +
				"\", \"LAST_COUPON\":\"" + LAST_COUPON +
				"\", \"GIFT_CARD\":\"" + GIFT_CARD +
				"\", \"APDU_TIME_SET\":\"" + APDU_TIME_SET +
				"\", \"MLG_AUTO_CHECK\":\"" + MLG_AUTO_CHECK +
				"\", \"LIMIT_INC\":\"" + LIMIT_INC +
				"\", \"VDT\":\"" + VDT +
				"\", \"CHANGE_TYPE_SET\":\"" + CHANGE_TYPE_SET +
				"\", \"REG_DISCOUNT_SET\":\"" + REG_DISCOUNT_SET +
				"\"EXTRA_VAR\":\"" + EXTRA_VAR +
				"\"}";

	}

}
