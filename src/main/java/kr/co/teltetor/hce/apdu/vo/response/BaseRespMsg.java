/*
 * Builds response APDUs for card commands and gives the subclasses shared access to the card
 * profile stored on the device. Each subclass implements processCmdApdu. The helpers fetch the
 * card profile manager by its key from the RailPlusHce singleton and read the first stored row of
 * a table. The balance helpers decrypt the stored BALANCE and CSHMIL strings with the device UUID,
 * cut six leading characters from each, parse them with CardBalanceItem and return one named field
 * as an int. getSimpleErrorMessage reads the shared static RES_STATUS_ERR_DATA_TYPE and then
 * clears it, so that value must be set before the call.
 */
package kr.co.teltetor.hce.apdu.vo.response;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

import kr.co.teltetor.crypto.LotsCrypto;
import kr.co.teltetor.hce.R;
import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.apdu.vo.ApduStatusDefine;
import kr.co.teltetor.hce.apdu.vo.request.BaseCmdMsg;
import kr.co.teltetor.hce.card.vo.CardBalanceItem;
import kr.co.teltetor.hce.db.vo.CardBalance;
import kr.co.teltetor.hce.db.vo.CardInfoFile;
import kr.co.teltetor.hce.db.vo.CardStatus;
import kr.co.teltetor.hce.db.vo.KeyFile;
import kr.co.teltetor.hce.db.vo.TransactionApdu;
import kr.co.teltetor.hce.manager.CardProfileManager;
import kr.co.teltetor.hce.util.ByteUtil;
import kr.co.teltetor.hce.util.DeviceUtil;
import kr.co.teltetor.hce.util.HexUtil;
import kr.co.teltetor.hce.util.log.Logger;

/**
 * Service > Client 방향의 응답 메시지 base class
 *
 */
public abstract class BaseRespMsg {
    private static final String TAG = BaseRespMsg.class.getSimpleName();
    /**
     * Success result code kept as text, so it is compared as a string and not as a number.
     */
    protected static final String RES_RESULT_SUCCESS = "000000";

    /**
     * Hex text of the ISO 7816 status word for normal completion, the last two bytes of a
     * successful response APDU.
     */
    protected static final String RES_CMD_RESULT_SUCCESS = "9000";
    /**
     * Held for the life of the object, because every profile lookup, decryption key and string
     * resource below goes through it.
     */
    protected Context context;

    // register 시 명령어 순서 번호
    public static final int CMD_IDX_INITIALIZE = 1;
    public static final int CMD_IDX_SECOND = 2;

    // 현재 발생된 에러등이 어떤 것인지 받아서 저장할 곳.
    public static String RES_STATUS_ERR_DATA_TYPE = "";

    /**
     * Single-byte ISO 7816 short file identifiers, one for each elementary file on the card.
     */
    protected static final byte SFI_CARD_INFO = 0x0D; // 카드 정보
     protected static final byte SFI_MEMBERSHIP = 0x08; // 회원 정보
     protected static final byte SFI_KEY_VERSION = 0x09; // 키 버전 정보
     protected static final byte SFI_TRANS_INFO = 0x0A; // 거래 정보 정보
     protected static final byte SFI_BALANCE_INFO = 0x0E; // 잔액 정보
     protected static final byte SFI_CHARGE_INFO = 0x11; // 충전 정보
    protected static final byte SFI_PARAM_UPDATE_INFO = 0x12; // 매개 변수 갱신 정보

    // 결제타입(1:정상, 2:충전, 3:환불, 4:충전취소, 5:자동충전)
    protected static final byte[] TRT_PRE_PURCHASE = new byte[] { 0x01 };
    protected static final byte[] TRT_PRE_CHARGE = new byte[] { 0x02 };
    protected static final byte[] TRT_PRE_REFUND = new byte[] { 0x03 };
    protected static final byte[] TRT_PRE_CHARGE_CANCEL = new byte[] { 0x04 };
    protected static final byte[] TRT_PRE_AUTO_CHARGE = new byte[] { 0x05 };
    /**
     * The error-stop codes share their low digit with the base type they stop: 0x92 with charge
     * 0x02, 0x93 with refund 0x03, 0x94 with charge cancel 0x04, 0x95 with auto charge 0x05.
     */
    protected static final byte[] TRT_PRE_PURCHASE_BEFORE_CANCEL = new byte[] { 0x40 }; // 사전정상 결제 취소
    protected static final byte[] TRT_PRE_CHARGE_ERROR_STOP = new byte[] { (byte) 0x92 }; // 충전 에러
    protected static final byte[] TRT_PRE_CHARGE_CANCEL_ERROR_STOP = new byte[] { (byte) 0x94 }; // 충전 취소 에러
    protected static final byte[] TRT_PRE_REFUND_ERROR_STOP = new byte[] { (byte) 0x93 }; // 환불 에러
    protected static final byte[] TRT_PRE_AUTO_CHARGE_ERROR_STOP = new byte[] { (byte) 0x95 }; // 자동충전 에러

    /**
     * The context is stored without any check, so a null context fails only later, at the first
     * helper call.
     */
    public BaseRespMsg(Context context) {
	this.context = context;
    }

    /**
     * Each subclass turns one parsed command into the raw bytes sent back to the reader, status
     * word included.
     */
    public abstract byte[] processCmdApdu(BaseCmdMsg cmd);

    /**
     * rail plus 카드가 사용가능한 상태인지 조회한다.
     */
    protected boolean enableCard() {
	// Reads the card status from the singleton each time it is called, so a status change takes
	// effect on the next command.
	CardStatus statu = RailPlusHce.getInstance(context).getCardStatus();

	// When no status row exists, the card counts as usable. Only the two codes checked below block
	// it; any other value, including an empty one, allows use.
	if (statu == null) {
	    return true;
	} else {
	    if ("0F".equals(statu.getCARD_ST()) || "08".equals(statu.getCARD_ST())) { // 0x0F
											// 강제
											// 정지,
											// 0x08
											// 사용
											// 정지
		return false;
	    } else {
		return true;
	    }
	}
    }

    protected CardBalance getCardBalance() {

	// The manager is looked up by its string key on every call and cast to CardProfileManager, so
	// a different manager under that key would throw ClassCastException.
	CardProfileManager cpm = (CardProfileManager) RailPlusHce.getInstance(context).getManagerController()
		.getManager("IDX_MGR_CARD_PROF");
	ArrayList<CardBalance> list = cpm.selectCardBalance();

	CardBalance balance;

	// Takes only the first row; a null or empty list gives null, and the balance helpers below
	// turn that null into 0.
	if (list != null && list.size() > 0) {
	    balance = list.get(0);

	    Logger.v(TAG, ">> getData -> " + balance.toString());
	} else {
	    return null;
	}

	return balance;
    }

    protected CardInfoFile getCardInfoFile() {
	CardProfileManager cpm = (CardProfileManager) RailPlusHce.getInstance(context).getManagerController()
		.getManager("IDX_MGR_CARD_PROF");

	// Takes only the first card-info row, or returns null when the list is null or empty, in the
	// same way as getCardBalance.
	ArrayList<CardInfoFile> list = cpm.selectCardInfo();

	CardInfoFile cardInfo;

	if (list != null && list.size() > 0) {
	    cardInfo = list.get(0);

	    Logger.v(TAG, ">> getFCI -> " + cardInfo.toString());
	} else {
	    return null;
	}

	return cardInfo;
    }

    protected int getBalanceMoney(CardBalance cardBalance) {

	// A missing balance row yields 0, so callers cannot tell a zero balance from an absent one.
	if (cardBalance == null)
	    return 0;

	// Both stored strings are decrypted with the device UUID, so data written on another device,
	// or under another UUID, will not decrypt to the same text.
	String BALANCE = LotsCrypto.DecryptDBData(cardBalance.getBALANCE(),
		DeviceUtil.getDeviceUUID(context, true));
	String cshMil = LotsCrypto.DecryptDBData(cardBalance.getCSHMIL(), DeviceUtil.getDeviceUUID(context, true));

	Logger.d(TAG, ">> getBalanceMoney -> " + BALANCE + ", " + cshMil);

	// substring(6) drops the first six characters of each decrypted string. For example, a
	// 14-character string leaves 8 for CardBalanceItem to parse. A decrypted string shorter than
	// six characters makes substring throw StringIndexOutOfBoundsException.
	CardBalanceItem cardBalanceItem = new CardBalanceItem(BALANCE.substring(6), cshMil.substring(6));

	// BAL_EP is one of the named fields CardBalanceItem extracts; its text is converted with
	// HexUtil.toInt.
	return HexUtil.toInt(cardBalanceItem.getData().get("BAL_EP"));
    }

    protected int getBalanceAmt(CardBalance cardBalance) {

	// Same decrypt-and-parse steps as getBalanceMoney; only the field read at the end differs.
	if (cardBalance == null)
	    return 0;

	String BALANCE = LotsCrypto.DecryptDBData(cardBalance.getBALANCE(),
		DeviceUtil.getDeviceUUID(context, true));
	String cshMil = LotsCrypto.DecryptDBData(cardBalance.getCSHMIL(), DeviceUtil.getDeviceUUID(context, true));

	Logger.d(TAG, ">> getBalanceMoney -> " + BALANCE + ", " + cshMil);

	CardBalanceItem cardBalanceItem = new CardBalanceItem(BALANCE.substring(6), cshMil.substring(6));

	// Reads the AMT field instead of BAL_EP from the same parsed item.
	return HexUtil.toInt(cardBalanceItem.getData().get("AMT"));
    }

    protected int getCshBalanceMoney(CardBalance cardBalance) {

	// Same pipeline; null input gives 0 without touching the database or the decryption.
	if (cardBalance == null)
	    return 0;

	String BALANCE = LotsCrypto.DecryptDBData(cardBalance.getBALANCE(),
		DeviceUtil.getDeviceUUID(context, true));
	String cshMil = LotsCrypto.DecryptDBData(cardBalance.getCSHMIL(), DeviceUtil.getDeviceUUID(context, true));

	Logger.d(TAG, ">> getBalanceMoney -> " + BALANCE + ", " + cshMil);

	CardBalanceItem cardBalanceItem = new CardBalanceItem(BALANCE.substring(6), cshMil.substring(6));

	// Reads CSH_BAL_EP from the parsed item.
	return HexUtil.toInt(cardBalanceItem.getData().get("CSH_BAL_EP"));
    }

    protected int getMilBalanceMoney(CardBalance cardBalance) {

	// Same pipeline again; each call decrypts both strings anew, so reading several fields costs
	// several decryptions.
	if (cardBalance == null)
	    return 0;

	String BALANCE = LotsCrypto.DecryptDBData(cardBalance.getBALANCE(),
		DeviceUtil.getDeviceUUID(context, true));
	String cshMil = LotsCrypto.DecryptDBData(cardBalance.getCSHMIL(), DeviceUtil.getDeviceUUID(context, true));

	Logger.d(TAG, ">> getBalanceMoney -> " + BALANCE + ", " + cshMil);

	CardBalanceItem cardBalanceItem = new CardBalanceItem(BALANCE.substring(6), cshMil.substring(6));

	// Reads MIL_BAL_EP from the parsed item.
	return HexUtil.toInt(cardBalanceItem.getData().get("MIL_BAL_EP"));
    }

    /**
     * Returns the stored FCI string as bytes, or null when the manager has no FCI stored.
     */
    protected byte[] getRailPlusFCI() {

	byte[] fci = null;

	CardProfileManager cpm = (CardProfileManager) RailPlusHce.getInstance(context).getManagerController()
		.getManager("IDX_MGR_CARD_PROF");

	String strFci = cpm.getFci();
	if (strFci == null)
	    return null;
	// ByteUtil.changeStringToByte turns the stored FCI string into the byte array returned to the
	// caller.
	fci = ByteUtil.changeStringToByte(strFci);

	return fci;
    }

    /**
     * Follows the same first-row-or-null pattern as getCardBalance, applied to the key file table.
     */
    protected KeyFile getKeyFile() {

	KeyFile keyFile = null;

	CardProfileManager cpm = (CardProfileManager) RailPlusHce.getInstance(context).getManagerController()
		.getManager("IDX_MGR_CARD_PROF");

	ArrayList<KeyFile> list = cpm.selectKeyFile();

	if (list != null && list.size() > 0) {
	    keyFile = list.get(0);

	    Logger.v(TAG, ">> getKeyFile -> " + keyFile.toString());
	} else {
	    return null;
	}

	return keyFile;
    }

    /**
     * Returns NT_EP as text from the first card-info row, or "0" when there is none, so
     * getApduTransactionNtEp always has a string to parse.
     */
    protected String getNTep() {
	CardProfileManager cpm = (CardProfileManager) RailPlusHce.getInstance(context).getManagerController()
		.getManager("IDX_MGR_CARD_PROF");

	ArrayList<CardInfoFile> list = cpm.selectCardInfo();

	if (list != null && list.size() > 0) {
	    return list.get(0).getNT_EP();
	}

	return "0";
    }

    /**
     * 명령/응답 APDU 를 HEX 문자열로 거래 기록에 저장한다.
     */
    protected void recordApduTransaction(String type, String ntEpl, byte[] c, byte[] r, boolean mobile,
	    boolean reader) {

	// A null response is logged as "null" here but stored as an empty string below.
	Logger.v(TAG, ">> recordApduTransaction -> type = " + type + ", ntEp = " + ntEpl + ", c = "
		+ ByteUtil.toHexString(c) + ", r = " + (r == null ? "null" : ByteUtil.byteArrayToHexString(r))
		+ "\n, authMobile = " + mobile + ", responseToReader = " + reader);

	CardProfileManager cpm = (CardProfileManager) RailPlusHce.getInstance(context).getManagerController()
		.getManager("IDX_MGR_CARD_PROF");
	// Command and response are stored as hex strings, together with the two flags passed by the
	// caller.
	cpm.insertApduTransaction(type, ntEpl, ByteUtil.byteArrayToHexString(c), r == null ? "" : ByteUtil.byteArrayToHexString(r),
		mobile, reader);
    }

    /**
     * The counter comes from the last element of the recorded transaction list. When that list is
     * null or empty it falls back to the card-info NT_EP, and then to "0", which gives the result
     * of HexUtil.toInt("0").
     */
    protected int getApduTransactionNtEp() {
	CardProfileManager cpm = (CardProfileManager) RailPlusHce.getInstance(context).getManagerController()
		.getManager("IDX_MGR_CARD_PROF");
	TransactionApdu transactionApdu;

	int result;
	ArrayList<TransactionApdu> list = cpm.selectApduTransation();
	if (list != null && list.size() > 0) {
	    // The last list element is used, so the result depends on the order in which
	    // selectApduTransation returns rows.
	    transactionApdu = list.get(list.size() - 1);

	    Logger.v(TAG, ">> getApduTransactionNtEp ->" + transactionApdu.getNT_EP());
	    result = HexUtil.toInt(transactionApdu.getNT_EP());
	} else {
	    result = HexUtil.toInt(getNTep());
	}

	Logger.v(TAG, "<< getApduTransaction ->" + result);
	return result;

    }

    /**
     * Gives a non-empty message only for DF_BLOCK, SOCKETTIMEOUT, TRANS_CNT, and DATA when the
     * stored type is 02 or 03. Every other status, success included, yields an empty string.
     */
    public static String getSimpleErrorMessage(Context context, byte[] res_status) {
	String string = "";

	// Arrays.equals compares contents, so a status array built anew still matches its constant; a
	// null status matches none of the branches.
	if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_ACCOUNT)) {
	    ;
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_DATA)) {

	    // 데이터 오류라 뜨는 경우 RES_STATUS_ERR_DATA_TYPE 을 보고
	    // 상세내역을 확인해야 한다.
	    if (!TextUtils.isEmpty(RES_STATUS_ERR_DATA_TYPE) && "STATUS_ERROR_DATA_01".equals(RES_STATUS_ERR_DATA_TYPE)) {
		;

	    } else if ("STATUS_ERROR_DATA_02".equals(RES_STATUS_ERR_DATA_TYPE)) {

		// String.equals is called on the literal, so a null RES_STATUS_ERR_DATA_TYPE goes to the
		// final else without an exception.
		string = String.format(context.getString(R.string.msg_apdu_error), "충전 가능 잔액 초과");

	    } else if ("STATUS_ERROR_DATA_03".equals(RES_STATUS_ERR_DATA_TYPE)) {

		string = "잔액이 부족합니다.";

	    } else if ("STATUS_ERROR_DATA_04".equals(RES_STATUS_ERR_DATA_TYPE) || "STATUS_ERROR_DATA_05".equals(RES_STATUS_ERR_DATA_TYPE)) {

		;
	    } else if ("STATUS_ERROR_DATA_06".equals(RES_STATUS_ERR_DATA_TYPE)) {
		;

	    } else {
		;
	    }

	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_DF_BLOCK)) {

	    // Uses the same msg_apdu_error template as getErrorMessage, filled with the blocked-state
	    // text.
	    string = String.format(context.getString(R.string.msg_apdu_error), "사용중지 된 상태");

	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_SOCKETTIMEOUT)) {

	    string = "네트워크(데이터 또는 WIFI) 연결이 필요합니다.";

	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_TRANS_CNT)) {

	    string = "거래 횟수가 초과 되었습니다.\n네트워크(데이터 또는 WIFI) 연결이 필요합니다.";

	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_SOCKETTIMEOUT2)) {
	    ;
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_SUCCESS)) {
	    ;
	} else {
	    ;
	}

	// Cleared on every path, so a data-error subtype affects only one message. The field is
	// static, so all instances share it and no lock guards it.
	RES_STATUS_ERR_DATA_TYPE = "";

	return string;

    }

    /**
     * Maps nearly every status constant in ApduStatusDefine to a formatted message, using an
     * if-else chain that stops at the first match.
     */
    private static String getErrorMessage(Context context, byte[] res_status) {
	String string = "";

	// Set before the checks, so an unmatched or null status returns this general message and not
	// an empty string.
	string = String.format(context.getString(R.string.msg_apdu_error), "기타 오류");

	if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_ACCOUNT)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "거래금액 불일치");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_ALGORITHM)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "등록되지않은 알고리즘");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_CHARGE_MAX)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "등록되지않은 알고리즘");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_CLA)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "CLA오류");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_CMD_LENGHT)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "명령어 길이 오류");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_DATA)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "잘못된 데이터");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_DATA_01)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "이전거래데이터오류");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_DATA_02)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "충전가능잔액초과오류");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_DATA_03)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "잔액부족오류");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_DATA_04)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "자동충전 기준금액초과오류");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_DATA_05)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "파라미터갱신값오류");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_DATA_06)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "카드종류오류");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_DF_BLOCK)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "사용중지 된 상태");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_EQUAL_ID)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "ID SAM 불일치");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_ETC)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "기타오류");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_ID)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "등록되지않은ID");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_ID_EP)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "ID EP 불일치");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_INS)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "INS오류");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_KEY_VERSION)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "키버전불일치");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_NOT_CONDITION)) {
	    // From NOT_CONDITION through SECURITY the chain formats with the second template,
	    // msg_apdu_error2, and not msg_apdu_error.
	    string = String.format(context.getString(R.string.msg_apdu_error2), "사용 조건을 만족하지 않");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_NOT_CURRENT_EF)) {
	    string = String.format(context.getString(R.string.msg_apdu_error2), "령어를 사용할 수 없음 Current EF가 없");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_NOT_FILE)) {
	    string = String.format(context.getString(R.string.msg_apdu_error2), "파일이 존재하지 않");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_NOT_MAC)) {
	    string = String.format(context.getString(R.string.msg_apdu_error2), "MAC이 정확하지 않");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_NOT_RECORD)) {
	    string = String.format(context.getString(R.string.msg_apdu_error2), "레코드가 존재하지 않");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_NOT_SUPPORT)) {
	    string = String.format(context.getString(R.string.msg_apdu_error2), "기능을 지원하지 않");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_NT_EP)) {
	    string = String.format(context.getString(R.string.msg_apdu_error2), "기능을 지원하지 않");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_PARAM)) {
	    string = String.format(context.getString(R.string.msg_apdu_error2), "P1,P2가 유요하지 않");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_PROCCESS_CMD)) {
	    string = String.format(context.getString(R.string.msg_apdu_error2), "P1,P2가 유요하지 않");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_RETRY)) {
	    string = String.format(context.getString(R.string.msg_apdu_error2), "인증실패 재시도 회수 X번 남");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_SECURITY)) {
	    string = String.format(context.getString(R.string.msg_apdu_error2), "Security 상태가 맞지 않");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_SOCKETTIMEOUT)) {
	    // The two timeout statuses go back to the first template.
	    string = String.format(context.getString(R.string.msg_apdu_error), "네트워크(데이터 또는 WIFI) 연결이 필요");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_SOCKETTIMEOUT2)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "서버 통신 오류");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_TRADE)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "거래상태오류");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_ERROR_TRANS_CNT)) {
	    string = String.format(context.getString(R.string.msg_apdu_error), "거래 카운트 초과");
	} else if (Arrays.equals(res_status, ApduStatusDefine.STATUS_SUCCESS)) {
	    // Success is also formatted through msg_apdu_error, so a success status gets a message
	    // like the error cases do.
	    string = String.format(context.getString(R.string.msg_apdu_error), "거래 성공");
	}

	return string;

    }

}
