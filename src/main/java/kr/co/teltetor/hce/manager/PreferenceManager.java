/*
 * Keeps the app's local settings, session values and server-supplied configuration in one private
 * SharedPreferences file, with a static getter and setter for each key. Each getter and setter
 * finds the file through getPreferences using the caller's Context; with a null Context, getters
 * return a fixed fallback (sometimes null) and setters do nothing. Writes go through Editor.apply,
 * so the in-memory value changes at once and the disk write happens in the background.
 * setKeyExtraVar and setKeyMH81ExtraVar split a server string into name/value pairs and send each
 * pair to its setter. setKeyLIMIT_INC starts a network request whose callback later updates the
 * limit-increase flag, and the notice list is flattened into one delimited string on write and
 * rebuilt on read.
 */
package kr.co.teltetor.hce.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;

import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.listener.OnRequestListener;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH33Msg;
import kr.co.teltetor.hce.net.vo.response.msg.item.PopupItem;

/**
 * Description : 
 * LocalCache 를 위한 클래스 
 */
public class PreferenceManager extends BaseManager  {
	private static final String TAG = "PreferenceManager";
	/**
	 * Name of the single preferences file that all accessors share; renaming it starts from an
	 * empty store, and every value saved under the old name stops being read.
	 */
	private static final String prefName = "railplus";
	
	/**
	 * Every accessor in this class is static and takes its own Context, so none of them depends on
	 * an instance; the constructor only passes the context on to BaseManager.
	 */
	public PreferenceManager(Context context) {
		super(context);
	}

	/**
	 * Strings under which values are stored in the file. Several stored strings differ from their
	 * constant names (KEY_KORAIL_VCODE stores under "KORAIL_VCODE", KEY_GIFT_GARD keeps its own
	 * spelling), and changing any string orphans data already saved under the old one.
	 */
	private static final String KEY_TOKEN_ID = "KEY_TOKEN_ID";
	private static final String KEY_CERT_SESSION = "KEY_CERT_SESSION";
	private static final String KEY_REQ_NM = "KEY_REQ_NM";
	private static final String KEY_NOTICE_VIEW = "KEY_NOTICE_VIEW";
	private static final String KEY_PUSH_RECEIVE = "KEY_PUSH_RECEIVE";
	private static final String KEY_TRANS_INDEX = "KEY_TRANS_INDEX";
	private static final String KEY_NOTICE_LIST = "KEY_NOTICE_LIST";
	private static final String KEY_DLVR_MTD_CD = "KEY_DLVR_MTD_CD";
	private static final String KEY_LIMIT_AMOUNT = "KEY_LIMIT_AMOUNT";
	private static final String KEY_LIMIT_AMOUNT_OF_DAY = "KEY_LIMIT_AMOUNT_OF_DAY";
	private static final String KEY_TERMT_INDEX = "KEY_TERMT_INDEX";
	private static final String KEY_CMPY_NM = "KEY_CMPY_NM";
	private static final String KEY_CHARG_EVT = "KEY_CHARG_EVT";
	private static final String KEY_CANCEL_DEFERRED_FLG = "KEY_CANCEL_DEFERRED_FLG";
	private static final String KEY_SHCARD_EVT = "KEY_SHCARD_EVT";
	private static final String KEY_MLG_AUTO_CHRG_FLG = "KEY_MLG_AUTO_CHRG_FLG";
	private static final String KEY_LIMIT_AMOUNT_FLAG = "KEY_LIMIT_AMOUNT_FLAG";
	private static final String KEY_MAIN_CARD_FLAG = "KEY_MAIN_CARD_FLAG";
	private static final String KEY_LIMIT_COUNT_MAXIMUM = "KEY_LIMIT_COUNT_MAXIMUM";
	private static final String KEY_LIMIT_COUNT_TODAY = "KEY_LIMIT_COUNT_TODAY";
	private static final String KEY_NEWINFO_SEQ = "KEY_NEWINFO_SEQ";
	private static final String KEY_NEWINFO_SEQ_COUNT = "KEY_NEWINFO_SEQ_COUNT";
	private static final String FLAG_BALANCE_SYNC = "FLAG_BALANCE_SYNC";
	private static final String KEY_DATE_OF_MILEAGE_REQ = "KEY_DATE_OF_MILEAGE_REQ";
	private static final String KEY_DATE_OF_RECEVER_REQ = "KEY_DATE_OF_RECEVER_REQ";
	private static final String KEY_REC_AUTO_CHRG_FLG = "KEY_REC_AUTO_CHRG_FLG";
	private static final String KEY_APDUSERVICE_TIME = "KEY_APDUSERVICE_TIME";
	private static final String KEY_SYNCHRONIZED_TIME = "KEY_SYNCHRONIZED_TIME";
	private static final String KEY_CHECK_SYNUPDATE_TIME = "KEY_CHECK_SYNUPDATE_TIME";
	private static final String KEY_GIFT_GARD = "KEY_GIFT_GARD";
	private static final String KEY_GIFT_INFO_SEQID = "KEY_GIFT_INFO_SEQID";
	private static final String KEY_NEW_GIFT_INFO_SEQID = "KEY_NEW_GIFT_INFO_SEQID";
	private static final String KEY_SHFAN_VER = "KEY_SHFAN_VER";
	private static final String KEY_DATE_OF_AUTO_GIFT_REQ = "KEY_DATE_OF_AUTO_GIFT_REQ";
	private static final String KEY_APDU_TIME_SET = "KEY_APDU_TIME_SET";
	private static final String KEY_MLG_AUTO_CHECK = "KEY_MLG_AUTO_CHECK";
	private static final String KEY_LIMIT_INC = "KEY_LIMIT_INC";
	private static final String KEY_LIMIT_INC_FLAG = "KEY_LIMIT_INC_FLAG";
	/**
	 * From here through KEY_REFUND_HISTORY, each stored string equals an entry name that
	 * setKeyExtraVar looks for in the server string. Only KEY_KORAIL_VCODE is compared through the
	 * constant; the rest are compared as literals, so renaming one means changing both places.
	 */
	private static final String KEY_KORAIL_VCODE = "KORAIL_VCODE";
	private static final String KEY_TXT_CHARE_OFFLINE = "CHARE_OFFLINE";
	private static final String KEY_TXT_CHARE_PHONE = "CHARE_PHONE";
	private static final String KEY_PRE_AUTO_CHARGE = "AUTO_CHARGE";
	private static final String KEY_PRE_MINIMUM_BALANCE = "MINIMUM_BALANCE";
	private static final String KEY_PRE_CHARGE_AMOUNT = "CHARGE_AMOUNT";
	private static final String KEY_AUTO_CHARGE_TIME = "AUTO_CHTIME";
	private static final String KEY_KCP_SH_DEL = "KCP_SH_DEL";
	private static final String KEY_SH_CHARGE_NOT = "SH_CHARGE_NOT";
	private static final String KEY_SHFAN_VER_DIRECT = "KEY_SHFAN_VER_DIRECT";
	private static final String KEY_REFUND_HISTORY = "REFUND_HISTORY";
	/**
	 * KEY_SHFAN_PRE and KEY_SHFAN_VER_PRE, like KEY_RAILPLUS_QR further down, equal the literal
	 * entry names that setKeyMH81ExtraVar matches.
	 */
	private static final String KEY_SHFAN_PRE = "SHFAN_PRE";
	private static final String KEY_SHFAN_VER_PRE = "SHFAN_VER_PRE";
	private static final String KEY_ENC_ID_EP = "ENC_ID_EP";

	private static final String KEY_VDT = "KEY_VDT"; 
	private static final String KEY_CHANGE_TYPE_SET = "KEY_CHANGE_TYPE_SET";
	private static final String KEY_REG_DISCOUNT_SET = "KEY_REG_DISCOUNT_SET";
	

	/**
	 * Returns null for a null Context, and each getter and setter checks for that, falling back to
	 * its default or skipping the write. Android hands back the same cached instance for a given
	 * file name, so calling this on every access does not reopen the file.
	 */
	private static SharedPreferences getPreferences(Context mContext) {
		if(mContext == null) return null;
		return mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
	}
	
	/**
	 * <pre>
	 * 설명 : KEY_REQ_NM을 반환한다. 
	 * @param mContext - 호출 context
	 * @return KEY_REQ_NM
	 * </pre>
	 */
	public static String getKeyReqNm(Context mContext)  {
		// An unset key and a missing Context both yield "", so the result cannot tell "never
		// saved" apart from "no context".
		SharedPreferences pref =  getPreferences(mContext);
		if(pref != null ) 
		 return pref.getString(KEY_REQ_NM, "");
		
		return "";
	}
	
	public static void setKeyReqNm(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;
		
		SharedPreferences.Editor editor = pref.edit();
		
		// The remove is followed by a put on the same key in the same editor, so after apply the
		// key holds value whatever it held before. Passing null as value acts as a remove, and the
		// getter then reads "".
		if(!TextUtils.isEmpty(pref.getString(KEY_REQ_NM, ""))) editor.remove(KEY_REQ_NM);
		editor.putString(KEY_REQ_NM, value);
		editor.apply();
	}
	
	/**
	 * <pre>
	 * 설명 : KEY_CERT_SESSION을 반환한다. 
	 * @param mContext - 호출 context
	 * @return KEY_CERT_SESSION
	 * </pre>
	 */
	public static String getKeyCertSession(Context mContext)  {
		SharedPreferences pref =  getPreferences(mContext);
		if(pref != null )
		 return pref.getString(KEY_CERT_SESSION, "");
		
		return "";
	}
	
	public static void setKeyCertSession(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		// Same replace-then-write pattern as setKeyReqNm; storing "" reads back exactly like an
		// unset session.
		if(!TextUtils.isEmpty(pref.getString(KEY_CERT_SESSION, ""))) editor.remove(KEY_CERT_SESSION);
		editor.putString(KEY_CERT_SESSION, value);
		editor.apply();
	}
	
	/**
	 * <pre>
	 * 설명 : KEY_TOKEN_ID을 반환한다. 
	 * @param mContext - 호출 context
	 * @return KEY_TOKEN_ID
	 * </pre>
	 */
	public static String getKeyTokenId(Context mContext)  {
		SharedPreferences pref =  getPreferences(mContext);
		if(pref != null )
		 return pref.getString(KEY_TOKEN_ID, "");
		
		return "";
	}
	
	public static void setKeyTokenId(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		// Same replace-then-write pattern; a null or empty token id reads back as "" from
		// getKeyTokenId.
		if(!TextUtils.isEmpty(pref.getString(KEY_TOKEN_ID, ""))) editor.remove(KEY_TOKEN_ID);
		editor.putString(KEY_TOKEN_ID, value);
		editor.apply();
	}
	
	/**
	 * <pre>
	 * 설명 : KEY_NOTICE_VIEW을 반환한다. 
	 * @param mContext - 호출 context
	 * @return KEY_NOTICE_VIEW
	 * </pre>
	 */
	public static String getKeyNoticeView(Context mContext)  {
		SharedPreferences pref =  getPreferences(mContext);
		// Notice-view state is an opaque string here; "" is returned both when unset and when
		// there is no Context.
		if(pref != null ) 
		 return pref.getString(KEY_NOTICE_VIEW, "");
		
		return "";
	}
	
	public static void setKeyNoticeView(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;
		
		SharedPreferences.Editor editor = pref.edit();
		if(!TextUtils.isEmpty(pref.getString(KEY_NOTICE_VIEW, ""))) editor.remove(KEY_NOTICE_VIEW);
		editor.putString(KEY_NOTICE_VIEW, value);
		editor.apply();
	}
	
	/**
	 * <pre>
	 * 설명 : KEY_PUSH_RECEIVE을 반환한다. 
	 * @param mContext - 호출 context
	 * @return KEY_PUSH_RECEIVE
	 * </pre>
	 */
	public static boolean getKeyPushReceive(Context mContext)  {
		SharedPreferences pref =  getPreferences(mContext);
		// An unset key reads as true, but a missing Context returns false, so the two fallbacks
		// disagree.
		if(pref != null )
		 return pref.getBoolean(KEY_PUSH_RECEIVE, true);
		
		return false;
	}
	
	public static void setKeyPushReceive(Context mContext, boolean value){
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;
		
		SharedPreferences.Editor editor = pref.edit();
		// putBoolean simply overwrites, so boolean keys need no remove-first step.
		editor.putBoolean(KEY_PUSH_RECEIVE, value);
		editor.apply();
	}
	
	/**
	 * <pre>
	 * 설명 : KEY_TRANS_INDEX을 반환한다. 
	 * @param mContext - 호출 context
	 * @return KEY_TRANS_INDEX
	 * </pre>
	 */
	public static int getKeyTransIndex(Context mContext)  {
		SharedPreferences pref =  getPreferences(mContext);
		if(pref != null ) 
		 return pref.getInt(KEY_TRANS_INDEX, 0);
		
		return 0;
	}
	
	public static void setKeyTransIndex(Context mContext, int value){
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;
		
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(KEY_TRANS_INDEX, value);
		editor.apply();
	}
	
	/**
	 * <pre>
	 * 설명 : KEY_TERMINATE_ID을(를) 반환한다. 
	 * @param mContext - 호출 context
	 * @return KEY_TERMT_INDEX - the long value of the preference or the default value if there is no preference value set
	 * </pre>
	 */
	public static long getKeyTerminateId(Context mContext){
		SharedPreferences pref =  getPreferences(mContext);
		if(pref != null ) 
		 return pref.getLong(KEY_TERMT_INDEX, 0L);
		
		return 0L;
	}	
	
	public static void setKeyTerminateId(Context mContext, long value){
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;
		
		SharedPreferences.Editor editor = pref.edit();
		editor.putLong(KEY_TERMT_INDEX, value);
		editor.apply();
	}
	
	public static ArrayList<PopupItem> getKeyNoticeList(Context mContext)  {
		SharedPreferences pref =  getPreferences(mContext);
		// Returns null only when there is no Context; an unset or empty stored string yields an
		// empty list instead.
		if(pref != null ) {
			ArrayList<PopupItem> list = new ArrayList<PopupItem>();
			String temp = pref.getString(KEY_NOTICE_LIST, "");
			if(temp != null) {
				// Entries are separated by ';' and fields by ',', in the layout written by
				// setKeyNoticeList. Example: "5,N,x,true;7,P,y,false" splits into two entries.
				String[] parts = temp.split(";");
				if(parts != null) {
					for(int i=0; i<parts.length; i++) {
						// an empty stored list splits into one empty entry
						if(parts[i].length() == 0) continue;
						// Fields map by position: index 0 is parsed as the long popup id, 1 and 2
						// pass through as strings, and 3 goes through Boolean.parseBoolean, which
						// gives true only for "true" in any letter case. A non-numeric id throws
						// NumberFormatException. An entry with fewer than four fields throws
						// ArrayIndexOutOfBoundsException; because split drops trailing empties,
						// "5,N,," also yields only two fields. Either exception reaches the
						// caller.
						String[] tempList = parts[i].split(",");		    		
						// The empty strings and zeros fill the PopupItem constructor's other
						// parameters, which this list format does not store.
						list.add(new PopupItem(Long.parseLong(tempList[0]), tempList[1], "", "", 0, 0, tempList[2], Boolean.parseBoolean(tempList[3])));
					}
					return list;
				}
			}
		}	
		
		return null;
	}	
	
	public static void setKeyNoticeList(Context mContext, ArrayList<PopupItem> list){
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;
		
		// Builds one "id,type,date,check" group per item, and the length check adds ';' only
		// between groups. Example: items (5,"N","x",true) and (7,"P","y",false) give
		// "5,N,x,true;7,P,y,false". An empty list stores "", which reads back as an empty list; a
		// null list throws at list.size().
		String temp = "";
		for(int i=0; i<list.size(); i++) {
			PopupItem popupItem = list.get(i);
			if(temp.length() > 0)
				temp += ";";
			// getKeyNoticeList splits on ',' and ';', so type and date must not contain either
			// character or the fields shift on read.
			temp+= popupItem.getPOPUP_ID()+","+popupItem.getTYPE()+","+popupItem.getDATE()+","+popupItem.getCHECK();
		}
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_NOTICE_LIST, temp);
		editor.apply();
	}
	
	public static String getKeyDlvrMtdCd(Context mContext)  {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// The delivery method code reads "2" both when unset and when there is no Context;
			// setKeyLIMIT_INC starts its company check only when this returns "1".
			return pref.getString(KEY_DLVR_MTD_CD, "2");
		}
		return "2";
	}
	
	public static void setKeyDlvrMtdCd(Context mContext, String dlvr_mtd_cd) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;
		
		SharedPreferences.Editor editor = pref.edit();
		// Same replace-then-write pattern as setKeyReqNm.
		if(!TextUtils.isEmpty(pref.getString(KEY_DLVR_MTD_CD, ""))) editor.remove(KEY_DLVR_MTD_CD);
		editor.putString(KEY_DLVR_MTD_CD, dlvr_mtd_cd);
		editor.apply();
	}
	
	public static int getKeyLimitAmount(Context mContext)  {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Stored as a long but returned as an int; the narrowing cast keeps only the low 32
			// bits, so a stored value beyond int range comes back wrapped.
			return (int) pref.getLong(KEY_LIMIT_AMOUNT, 0L);
		}
		return 0;
	}
	
	public static void setKeyLimitAmount(Context mContext, Long value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		// The remove runs only when a nonzero value is already stored; the put that follows
		// overwrites the key either way.
		if(pref.getLong(KEY_LIMIT_AMOUNT, 0L) != 0L) editor.remove(KEY_LIMIT_AMOUNT);
		// A null Long is stored as 0, the same value the getter reports for an unset key.
		editor.putLong(KEY_LIMIT_AMOUNT, value == null ? 0L : value);
		editor.apply();
	}
	
	public static String getKeyLimitAmountOfDay(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Returns "" when unset but null when there is no Context, so callers must handle
			// both.
			return pref.getString(KEY_LIMIT_AMOUNT_OF_DAY, "");
		}
		return null;
	}
	
	public static void setKeyLimitAmountOfDay(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_LIMIT_AMOUNT_OF_DAY, value);
		editor.apply();
	}
	
	public static boolean getKeyLimitAmountFlag(Context mContext)  {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Reads false both when unset and when there is no Context.
			return pref.getBoolean(KEY_LIMIT_AMOUNT_FLAG, false);
		}
		return false;
	}
	
	public static void setKeyLimitAmountFlag(Context mContext, boolean value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(KEY_LIMIT_AMOUNT_FLAG, value);
		editor.apply();
	}
	
	public static boolean getKeyMainCardFlag(Context mContext)  {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Stored as a plain boolean; false when unset.
			return pref.getBoolean(KEY_MAIN_CARD_FLAG, false);
		}
		return false;
	}
	
	public static void setKeyMainCardFlag(Context mContext, boolean value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(KEY_MAIN_CARD_FLAG, value);
		editor.apply();
	}
	
	public static int getKeyLimitCountMaximum(Context mContext)  {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Like getKeyLimitAmount, the stored long is narrowed to int.
			return (int) pref.getLong(KEY_LIMIT_COUNT_MAXIMUM, 0L);
		}
		return 0;
	}
	
	public static void setKeyLimitCountMaximum(Context mContext, Long value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		if(pref.getLong(KEY_LIMIT_COUNT_MAXIMUM, 0L) != 0L) editor.remove(KEY_LIMIT_COUNT_MAXIMUM);
		// Null becomes 0, matching the unset default.
		editor.putLong(KEY_LIMIT_COUNT_MAXIMUM, value == null ? 0L : value);
		editor.apply();
	}
	
	public static int getKeyLimitCountToday(Context mContext)  {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Narrowed to int like the other limit counters.
			return (int) pref.getLong(KEY_LIMIT_COUNT_TODAY, 0L);
		}
		return 0;
	}
	
	public static void setKeyLimitCountToday(Context mContext, Long value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		if(pref.getLong(KEY_LIMIT_COUNT_TODAY, 0L) != 0L) editor.remove(KEY_LIMIT_COUNT_TODAY);
		// Null becomes 0, so clearing and never setting read the same.
		editor.putLong(KEY_LIMIT_COUNT_TODAY, value == null ? 0L : value);
		editor.apply();
	}
	
	public static String getKeyMLG_AUTO_CHRG_FLG(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Stored as a free-form string; "" when unset, null without a Context.
			return pref.getString(KEY_MLG_AUTO_CHRG_FLG, "");
		}
		return null;
	}
	
	public static void setKeyMLG_AUTO_CHRG_FLG(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_MLG_AUTO_CHRG_FLG, value);
		editor.apply();
	}
	
	public static String getKeyCMPY_NM(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Returns "" in both fallback cases, unlike the nearby getters that return null
			// without a Context.
			return pref.getString(KEY_CMPY_NM, "");
		}
		return "";
	}
	
	public static void setKeyCMPY_NM(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_CMPY_NM, value);
		editor.apply();
	}
	
	public static boolean getKeyCANCEL_DEFERRED_FLG(Context mContext)  {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// false both when unset and without a Context.
			return pref.getBoolean(KEY_CANCEL_DEFERRED_FLG, false);
		}
		return false;
	}
	
	public static void setKeyCANCEL_DEFERRED_FLG(Context mContext, boolean value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(KEY_CANCEL_DEFERRED_FLG, value);
		editor.apply();
	}
	
	public static String getSHCARD_EVT(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Event value kept as an opaque string; "" in both fallback cases.
			return pref.getString(KEY_SHCARD_EVT, "");
		}
		return "";
	}
	
	public static void setSHCARD_EVT(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;
		
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_SHCARD_EVT, value);
		editor.apply();
	}
	
	public static String getCHARG_EVT(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Opaque string, "" in both fallback cases.
			return pref.getString(KEY_CHARG_EVT, "");
		}
		return "";
	}
	
	public static void setCHARG_EVT(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_CHARG_EVT, value);
		editor.apply();
	}
	
	public static String getNewInfoSeq(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Sequence values are kept as strings, not numbers, so any comparison or increment
			// happens in the caller.
			return pref.getString(KEY_NEWINFO_SEQ, "");
		}
		return "";
	}
	
	public static void setNewInfoSeq(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_NEWINFO_SEQ, value);
		editor.apply();
	}
	
	public static String getNewInfoSeqCount(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Count stored as a string; "" when unset.
			return pref.getString(KEY_NEWINFO_SEQ_COUNT, "");
		}
		return "";
	}
	
	public static void setNewInfoSeqCount(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_NEWINFO_SEQ_COUNT, value);
		editor.apply();
	}	
	
	public static String getBalanceSyncFlag(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Stored under FLAG_BALANCE_SYNC as a string, not a boolean; "" when unset.
			return pref.getString(FLAG_BALANCE_SYNC, "");
		}
		return "";
	}
	
	public static void setBalanceSyncFlag(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(FLAG_BALANCE_SYNC, value);
		editor.apply();
	}		
	
	public static String getKeyDateOfMileageReqDate(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// The request date is an uninterpreted string; "" when unset, null without a Context.
			return pref.getString(KEY_DATE_OF_MILEAGE_REQ, "");
		}
		return null;
	}
	
	public static void setKeyDateOfMileageReqDate(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_DATE_OF_MILEAGE_REQ, value);
		editor.apply();
	}	
	
	public static String getKeyDateOfReceverReqDate(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Same fallback pair as the mileage date: "" when unset, null without a Context.
			return pref.getString(KEY_DATE_OF_RECEVER_REQ, "");
		}
		return null;
	}
	
	public static void setKeyDateOfReceverReqDate(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_DATE_OF_RECEVER_REQ, value);
		editor.apply();
	}	
	
	public static String getKeyREC_AUTO_CHRG_FLG(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// "" when unset, null without a Context.
			return pref.getString(KEY_REC_AUTO_CHRG_FLG, "");
		}
		return null;
	}
	
	public static void setKeyREC_AUTO_CHRG_FLG(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_REC_AUTO_CHRG_FLG, value);
		editor.apply();
	}	
	
	public static long getKeyApduServiceTime(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Time stored as a long; 0 when unset or without a Context.
			return pref.getLong(KEY_APDUSERVICE_TIME, 0L);
		}
		return 0;
	}
	
	public static void setKeyApduServiceTime(Context mContext, long value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

	    SharedPreferences.Editor editor = pref.edit();
	    editor.putLong(KEY_APDUSERVICE_TIME, value);
	    editor.apply();	
	}
	
	public static long getKeyScheduleSynchronizedTime(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// 0 means never recorded, the same as with no Context.
			return pref.getLong(KEY_SYNCHRONIZED_TIME, 0L);
		}
		return 0;
	}
	
	public static void setKeyScheduleSynchronizedTime(Context mContext, long value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;
		
	    SharedPreferences.Editor editor = pref.edit();
	    editor.putLong(KEY_SYNCHRONIZED_TIME, value);
	    editor.apply();	
	}
	
	public static long getKeyCheckSynUpdateTime(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Long time value with 0 as the unset default.
			return pref.getLong(KEY_CHECK_SYNUPDATE_TIME, 0L);
		}
		return 0;
	}
	
	public static void setKeyCheckSynUpdateTime(Context mContext, long value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;
		
	    SharedPreferences.Editor editor = pref.edit();
	    editor.putLong(KEY_CHECK_SYNUPDATE_TIME, value);
	    editor.apply();	
	}
	
	public static String getKeyGIFT_CARD(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Stored under the KEY_GIFT_GARD string; "" when unset, null without a Context.
			return pref.getString(KEY_GIFT_GARD, "");
		}
		return null;
	}
	
	public static void setKeyGIFT_CARD(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_GIFT_GARD, value);
		editor.apply();
	}	
	
	public static String getGiftInfoSeq(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// "" when unset and without a Context.
			return pref.getString(KEY_GIFT_INFO_SEQID, "");
		}
		return "";
	}
	
	public static void setGiftInfoSeq(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;
		
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_GIFT_INFO_SEQID, value);
		editor.apply();
	}	
	
	public static String getNewGiftInfoSeq(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Kept separately from getGiftInfoSeq under its own key, so each is written
			// independently.
			return pref.getString(KEY_NEW_GIFT_INFO_SEQID, "");
		}
		return "";
	}
	
	public static void setNewGiftInfoSeq(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;
		
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_NEW_GIFT_INFO_SEQID, value);
		editor.apply();
	}	
	
	public static String getKeySHFAN_VER(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// "" in both fallback cases.
			return pref.getString(KEY_SHFAN_VER, "");
		}
		
		return "";
	}	
	
	public static void setKeySHFAN_VER(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_SHFAN_VER, value);
		editor.apply();
	}	
	
	public static String getKeyAPDU_TIME_SET(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Stored as a string despite holding a time setting; "" when unset.
			return pref.getString(KEY_APDU_TIME_SET, "");
		}
		
		return "";
	}	
	
	public static void setKeyAPDU_TIME_SET(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_APDU_TIME_SET, value);
		editor.apply();
	}	
	
	public static String getKeyMLG_AUTO_CHECK(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// "" in both fallback cases.
			return pref.getString(KEY_MLG_AUTO_CHECK, "");
		}
		
		return "";
	}	
	
	public static void setKeyMLG_AUTO_CHECK(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_MLG_AUTO_CHECK, value);
		editor.apply();
	}	
	

	public static String getKeyLIMIT_INC(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// The comma-separated list that checkValidLimitIncDeferred compares against the card's
			// company code; "" when unset, null without a Context.
			return pref.getString(KEY_LIMIT_INC, "");
		}
		return null;
	}
	
	public static void setKeyLIMIT_INC(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		// The list is saved before the check below, so it stays stored even if the later network
		// request fails.
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_LIMIT_INC, value);
		editor.apply();	
		
		// The flag is recomputed on every write. It is cleared at once unless the delivery method
		// code is "1" and value is non-null; in that case checkValidLimitIncDeferred sets it later
		// from the network response, and until then getKeyLIMIT_INC_Flag still returns the
		// previous flag.
		if(getKeyDlvrMtdCd(mContext).equals("1") && value != null) {
			checkValidLimitIncDeferred(mContext, value);
		} else {
			setKeyLIMIT_INC_Flag(mContext, false);
		}
	}
	
	public static boolean getKeyLIMIT_INC_Flag(Context mContext)  {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// false when unset, so the limit increase counts as off until a check has set it.
			return pref.getBoolean(KEY_LIMIT_INC_FLAG, false);
		}
		return false;
	}
	
	public static void setKeyLIMIT_INC_Flag(Context mContext, boolean value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(KEY_LIMIT_INC_FLAG, value);
		editor.apply();
	}
	
	private static void checkValidLimitIncDeferred(final Context mContext, final String getLimitIncDeferred) {
    	// Requests MH33 for the current card through RailPlusHce; the callback runs after
    	// setKeyLIMIT_INC has returned, so the flag changes asynchronously.
    	String cardId = RailPlusHce.getInstance(mContext).getCardId();
		RailPlusHce.getInstance(mContext).requestMH33(cardId, new OnRequestListener() {
			
			@Override
			public void onSuccess(Object response) {
				// A successful response of another type leaves the flag as it was; only an MH33
				// message updates it.
				if(response instanceof ResponseMH33Msg) {
					String cmpy_CD = ((ResponseMH33Msg)response).getCMPY_CD();
					// Splits on ',' with no trimming, so the company code must match an entry
					// exactly. Example: list "A1,B2" with code "B2" gives true; code "B", " B2" or
					// null gives false.
					String[] ss = getLimitIncDeferred.split(",");
					boolean b = false;
					// The loop does not stop at the first match, but the result is the same
					// because b only ever goes from false to true.
					for(int i=0;i<ss.length;i++){
						if(ss[i].equals(cmpy_CD))
							b = true;
					}
					setKeyLIMIT_INC_Flag(mContext, b);
				}
			}
			
			@Override
			public void onFail(Object response) {
				// Any failure clears the flag, so an unreachable server leaves the limit increase
				// off.
				setKeyLIMIT_INC_Flag(mContext, false);
			}
		});
    }
	
	public static String getKeyVDT(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// "" when unset, null without a Context.
			return pref.getString(KEY_VDT, "");
		}
		return null;
	}
	
	public static void setKeyVDT(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_VDT, value);
		editor.apply();
	}	
	
	public static String getKeyCHANGE_TYPE_SET(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// "" when unset, null without a Context.
			return pref.getString(KEY_CHANGE_TYPE_SET, "");
		}
		return null;
	}
	
	public static void setKeyCHANGE_TYPE_SET(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_CHANGE_TYPE_SET, value);
		editor.apply();
	}	
	
	public static String getKeyREG_DISCOUNT_SET(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// "" when unset, null without a Context.
			return pref.getString(KEY_REG_DISCOUNT_SET, "");
		}
		return null;
	}
	
	public static void setKeyREG_DISCOUNT_SET(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_REG_DISCOUNT_SET, value);
		editor.apply();
	}	
	
	
	/**
	 * Resets four settings to their built-in defaults before each parse, so when one of these is
	 * absent from the server string it goes back to its default instead of keeping the previously
	 * saved value. Each value here equals what its setter uses for empty input. The other
	 * extra-var settings are not reset and keep old values when absent.
	 */
	private static void SetDefaultVar(Context mContext) {
		setKeyAutoChargeTime(mContext, "180");
		setKeyKCPSHDel(mContext, "Y");
		setKeySHChargeNot(mContext, "N");
		setKeySHFANDirect(mContext, "360");
	}
	
	public static void setKeyExtraVar(Context mContext, String extra_var) {
		
		// A regex in which "\\^" escapes the caret, so entries are separated by the literal
		// characters ":^:". Example: "AUTO_CHTIME`300:^:CHARE_PHONE`" yields "AUTO_CHTIME`300" and
		// "CHARE_PHONE`".
		final String DELIMITER = ":\\^:";
		// A null extra_var throws NullPointerException here, before any default is reset.
		String[] arrayVar = extra_var.split(DELIMITER);

		final String VALUE_DELIMITER = "`";
		// Defaults are written before the loop so entries later in the string override them.
		SetDefaultVar(mContext);
		for( int i = 0; i < arrayVar.length; i++){
			// Each entry splits on the backtick into name and value. Because split drops trailing
			// empties, "CHARE_PHONE`" and "CHARE_PHONE" both give one element and take the else
			// branch with "". Only arrayVal[1] is used, so a value that contains another backtick
			// is cut off there.
			String[] arrayVal = arrayVar[i].split(VALUE_DELIMITER);
			
			// Names are matched exactly and case-sensitively. Unknown names are skipped without
			// notice, and if a name appears twice, the later value wins because it is written
			// again.
			if(arrayVal[0].equals("CHARE_OFFLINE")){
				if(arrayVal.length > 1)
					setKeyTxtChargeOffline(mContext, arrayVal[1]);
				else
					setKeyTxtChargeOffline(mContext, "");
			}else if(arrayVal[0].equals("CHARE_PHONE")){
				if(arrayVal.length > 1)
					setKeyTxtChargePhone(mContext, arrayVal[1]);
				else
					setKeyTxtChargePhone(mContext, "");
			}else if(arrayVal[0].equals("AUTO_CHARGE")){
				if(arrayVal.length > 1)
					setKeyPREAutoCharge(mContext, arrayVal[1]);
				else
					setKeyPREAutoCharge(mContext, "");
			}else if(arrayVal[0].equals("MINIMUM_BALANCE")){
				if(arrayVal.length > 1)
					setKeyPREMinimunBalance(mContext, arrayVal[1]);
				else
					setKeyPREMinimunBalance(mContext, "");
			}else if(arrayVal[0].equals("CHARGE_AMOUNT")){
				if(arrayVal.length > 1)
					setKeyPREChargeAmount(mContext, arrayVal[1]);
				else
					setKeyPREChargeAmount(mContext, "");
			}else if(arrayVal[0].equals("AUTO_CHTIME")){
				// "AUTO_CHTIME`300" stores 300 as a long, and an empty value falls back to 180
				// inside setKeyAutoChargeTime. A non-numeric value throws NumberFormatException,
				// which stops the loop; entries before it have already been saved.
				if(arrayVal.length > 1)
					setKeyAutoChargeTime(mContext, arrayVal[1]);
				else
					setKeyAutoChargeTime(mContext, "");
			}else if(arrayVal[0].equals("KCP_SH_DEL")){
				if(arrayVal.length > 1)
					setKeyKCPSHDel(mContext, arrayVal[1]);
				else
					setKeyKCPSHDel(mContext, "");
			}else if(arrayVal[0].equals("SH_CHARGE_NOT")){
				if(arrayVal.length > 1)
					setKeySHChargeNot(mContext, arrayVal[1]);
				else
					setKeySHChargeNot(mContext, "");
			}else if(arrayVal[0].equals("KEY_SHFAN_VER_DIRECT")){
				if(arrayVal.length > 1)
					setKeySHFANDirect(mContext, arrayVal[1]);
				else
					setKeySHFANDirect(mContext, "");
			}else if(arrayVal[0].equals("REFUND_HISTORY")){
				if(arrayVal.length > 1)
					setKeyRefundHistory(mContext, arrayVal[1]);
				else
					setKeyRefundHistory(mContext, "");
			}else if(arrayVal[0].equals(KEY_KORAIL_VCODE)){
				// With no value, stores "999999999", the same string getKeyKORAIL_VCODE returns
				// for an unset key.
				if(arrayVal.length > 1)
					setKeyKORAIL_VCODE(mContext, arrayVal[1]);
				else
					setKeyKORAIL_VCODE(mContext, "999999999");
			}
				
		}
	}
	
	public static String getKeyTxtChargeOffline(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// "" when unset, null without a Context; setKeyExtraVar writes "" when the entry
			// carries no value.
			return pref.getString(KEY_TXT_CHARE_OFFLINE, "");
		}
		return null;
	}
	
	public static void setKeyTxtChargeOffline(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_TXT_CHARE_OFFLINE, value);
		editor.apply();
	}	
	
	public static String getKeyTxtChargePhone(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Same fallbacks as the offline text.
			return pref.getString(KEY_TXT_CHARE_PHONE, "");
		}
		return null;
	}
	
	public static void setKeyTxtChargePhone(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_TXT_CHARE_PHONE, value);
		editor.apply();
	}	
	
	public static String getKeyPREAutoCharge(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Stored as a string from the server's AUTO_CHARGE entry; "" when unset.
			return pref.getString(KEY_PRE_AUTO_CHARGE, "");
		}
		return null;
	}
	
	public static void setKeyPREAutoCharge(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_PRE_AUTO_CHARGE, value);
		editor.apply();
	}	
	
	public static String getKeyPREMinimunBalance(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Minimum balance kept as a string, so any numeric parsing happens in the caller.
			return pref.getString(KEY_PRE_MINIMUM_BALANCE, "");
		}
		return null;
	}
	
	public static void setKeyPREMinimunBalance(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_PRE_MINIMUM_BALANCE, value);
		editor.apply();
	}	
	
	public static String getKeyPREChargeAmount(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Charge amount kept as a string; "" when unset.
			return pref.getString(KEY_PRE_CHARGE_AMOUNT, "");
		}
		return null;
	}
	
	public static void setKeyPREChargeAmount(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_PRE_CHARGE_AMOUNT, value);
		editor.apply();
	}	
	
	public static long getKeyAutoChargeTime(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Stored as a long; 180 when unset and when there is no Context, matching
			// SetDefaultVar.
			return pref.getLong(KEY_AUTO_CHARGE_TIME, 180);
		}
		return 180;
	}
	
	public static void setKeyAutoChargeTime(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;
		
		// A null or empty value keeps 180; otherwise Long.parseLong must succeed or the exception
		// reaches the caller before anything is written.
		long longValue = 180;
		if(!TextUtils.isEmpty(value))
			longValue = Long.parseLong(value);
		
	    SharedPreferences.Editor editor = pref.edit();
	    editor.putLong(KEY_AUTO_CHARGE_TIME, longValue);
	    editor.apply();
	}	
	
	public static String getKeyKCPSHDel(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			return pref.getString(KEY_KCP_SH_DEL, "");
		}
		return null;
	}
	
	public static void setKeyKCPSHDel(Context mContext, String value) {
		
		// Empty input is replaced by "Y" before the Context check. The getter still returns "" for
		// a key that was never written.
		if(TextUtils.isEmpty(value))
			value = "Y";
		
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_KCP_SH_DEL, value);
		editor.apply();
	}	
	
	public static String getKeySHChargeNot(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			return pref.getString(KEY_SH_CHARGE_NOT, "");
		}
		return null;
	}
	
	public static void setKeySHChargeNot(Context mContext, String value) {
		
		// Empty input becomes "N", the same default SetDefaultVar writes.
		if(TextUtils.isEmpty(value))
			value = "N";
		
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_SH_CHARGE_NOT, value);
		editor.apply();
	}	
	
	public static String getKeySHFANDirect(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			return pref.getString(KEY_SHFAN_VER_DIRECT, "");
		}
		return null;
	}
	
	public static void setKeySHFANDirect(Context mContext, String value) {
		// Empty input becomes "360", stored as a string, unlike the auto-charge time, which is
		// stored as a long.
		if(TextUtils.isEmpty(value))
			value = "360";
			
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_SHFAN_VER_DIRECT, value);
		editor.apply();
	}	
	
	public static String getKeyRefundHistory(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// "" when unset, null without a Context.
			return pref.getString(KEY_REFUND_HISTORY, "");
		}
		return null;
	}
	
	public static void setKeyRefundHistory(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_REFUND_HISTORY, value);
		editor.apply();
	}	
	
	/**
	 * Uses the same ":^:" and backtick format as setKeyExtraVar, but recognises only
	 * SHFAN_VER_PRE, SHFAN_PRE and RAILPLUS_QR. It resets no defaults first, so keys absent from
	 * the string keep their saved values, while a name present without a value stores "". A null
	 * extra_var throws NullPointerException at the split.
	 */
	public static void setKeyMH81ExtraVar(Context mContext, String extra_var) {
		
		final String DELIMITER = ":\\^:";
		String[] arrayVar = extra_var.split(DELIMITER);

		final String VALUE_DELIMITER = "`";
		
		for( int i = 0; i < arrayVar.length; i++){
			String[] arrayVal = arrayVar[i].split(VALUE_DELIMITER);

			if(arrayVal[0].equals("SHFAN_VER_PRE")){
				if(arrayVal.length > 1)
					setKeySHFAN_VER_PRE(mContext, arrayVal[1]);
				else
					setKeySHFAN_VER_PRE(mContext, "");
			}else if(arrayVal[0].equals("SHFAN_PRE")){
				if(arrayVal.length > 1)
					setKeySHFAN_PRE(mContext, arrayVal[1]);
				else
					setKeySHFAN_PRE(mContext, "");
			}else if(arrayVal[0].equals("RAILPLUS_QR")){
				if(arrayVal.length > 1)
					setKeyRailplusQR(mContext, arrayVal[1]);
				else
					setKeyRailplusQR(mContext, "");
			}
			}
		}
	
	public static String getKeySHFAN_PRE(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// "" in both fallback cases.
			return pref.getString(KEY_SHFAN_PRE, "");
		}
		return "";
	}	
	
	public static void setKeySHFAN_PRE(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_SHFAN_PRE, value);
		editor.apply();
	}	
	
	public static String getKeySHFAN_VER_PRE(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// "" in both fallback cases; written only by setKeyMH81ExtraVar within this class.
			return pref.getString(KEY_SHFAN_VER_PRE, "");
		}
		return "";
	}	
	
	public static void setKeySHFAN_VER_PRE(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_SHFAN_VER_PRE, value);
		editor.apply();
	}
	
	public static String getKeyENC_ID_EP(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Opaque string; "" when unset and without a Context.
			return pref.getString(KEY_ENC_ID_EP, "");
		}
		return "";
	}	
	
	public static void setKeyENC_ID_EP(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_ENC_ID_EP, value);
		editor.apply();
	}
	
	public static String getKeyKORAIL_VCODE(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// Returns "999999999" when unset but "0" when there is no Context, so the two
			// fallbacks differ.
			return pref.getString(KEY_KORAIL_VCODE, "999999999");
		}
		return "0";
	}	
	
	public static void setKeyKORAIL_VCODE(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_KORAIL_VCODE, value);
		editor.apply();
	}
	
	
	/**
	 * Its string equals the literal entry name setKeyMH81ExtraVar matches; it is a compile-time
	 * constant, so declaring it after its users is fine.
	 */
	private static final String KEY_RAILPLUS_QR = "RAILPLUS_QR";
	
	public static void setKeyRailplusQR(Context mContext, String value) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref == null) return;

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_RAILPLUS_QR, value);
		editor.apply();
	}
	
	public static String getKeyRailplusQR(Context mContext) {
		SharedPreferences pref =  getPreferences(mContext);
		if (pref != null) {
			// "" when unset and without a Context.
			return pref.getString(KEY_RAILPLUS_QR, "");
		}
		return "";
	}	
}
