package kr.co.teltetor.hce.manager;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kr.co.teltetor.crypto.LotsCrypto;
import kr.co.teltetor.hce.R;
import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.card.vo.CardBalanceItem;
import kr.co.teltetor.hce.card.vo.CardInfoFileItem;
import kr.co.teltetor.hce.card.vo.ChargeInfoItem;
import kr.co.teltetor.hce.db.DBProcessData;
import kr.co.teltetor.hce.db.vo.CardBalance;
import kr.co.teltetor.hce.db.vo.CardInfoFile;
import kr.co.teltetor.hce.db.vo.CardStatus;
import kr.co.teltetor.hce.db.vo.ChargeInfo;
import kr.co.teltetor.hce.db.vo.KeyFile;
import kr.co.teltetor.hce.db.vo.LogData;
import kr.co.teltetor.hce.db.vo.MembershipInfoFile;
import kr.co.teltetor.hce.db.vo.NntupleData;
import kr.co.teltetor.hce.db.vo.ParamsInfo;
import kr.co.teltetor.hce.db.vo.SystemInfo;
import kr.co.teltetor.hce.db.vo.TransInfo;
import kr.co.teltetor.hce.db.vo.TransactionApdu;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH11Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH13Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH21Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH35Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH39Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH52Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH53Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH54Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH55Msg;
import kr.co.teltetor.hce.net.vo.response.msg.item.BalanceFile;
import kr.co.teltetor.hce.util.CardUtils;
import kr.co.teltetor.hce.util.DateUtil;
import kr.co.teltetor.hce.util.DeviceUtil;
import kr.co.teltetor.hce.util.HexUtil;
import kr.co.teltetor.hce.util.StringUtil;
import kr.co.teltetor.hce.util.log.Logger;

/**
 * <pre>
 * 1. 개요 :  카드 정보 생성, 조회, 수정, 삭제...
 *  - TB_CARD_STATUS
 *  - TB_CARD_INFO
 *  - TB_BALANCE
 *  - TB_KEY_FILE
 *  - TB_TRANS
 * </pre>
 */

public class CardProfileManager extends BaseManager {
    /**
     * Reads and writes the card profile tables through the DBManager registered as "IDX_MGR_DB".
     * File contents are stored encrypted with LotsCrypto using the device UUID. Every select
     * returns an empty list instead of null when nothing is found.
     */
    private static final String TAG = CardProfileManager.class.getSimpleName();

    /**
     * These AIDs fill tag 84 of the FCIs: CONFIG_DF_AID for the config DF and ADF_AID for the
     * application. ADF_AID also fills tag 4F of the template.
     */
    private String CONFIG_DF_AID = "A0000004520001";
    private String ADF_AID = "D410000029000001";

    private DBManager dbManager = null;

    /**
     * Instantiates a new card profile manager.
     *
     * @param context 애플리케이션 Context
     */
    public CardProfileManager(Context context) {
        super(context);
        // Fetched once at construction; every method here dereferences it without a null check.
        dbManager = (DBManager) RailPlusHce.getInstance(context).getManagerController().getManager("IDX_MGR_DB");
    }

    /**
     * 카드 상태를 알려주는 메소드
     * <p>
     * 테이블 : TB_CARD_STATUS
     * </p>
     *
     * @return ArrayList<CardStatus> 카드 상태 리스트
     */
    public ArrayList<CardStatus> selectCardStatus() {
        // Returns an empty list when the query yields no result list.
        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_CARD_ST, new CardStatus());

        ArrayList<CardStatus> list = data.getResultDataList() == null ? new ArrayList<CardStatus>() : data
                .getResultDataList();

        return list;
    }

    /**
     * <pre>
     * 1. 개요 : 카드 정보 조회
     * TABLE : TB_CARD_INFO
     * </pre>
     * @return ArrayList<CardInfoFile> 카드 정보 리스트
     */
    public ArrayList<CardInfoFile> selectCardInfo() {
        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_CARD_INFO, new CardInfoFile());
        ArrayList<CardInfoFile> list = data.getResultDataList() == null ? new ArrayList<CardInfoFile>() : data
                .getResultDataList();

        return list;
    }

    /**
     * <pre>
     * 1. 개요 : 카드 잔액 조회
     * </pre>
     * @return ArrayList<CardBalance> 카드 잔액
     */
    public ArrayList<CardBalance> selectCardBalance() {
        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_BALANCE, new CardBalance());
        ArrayList<CardBalance> list = data.getResultDataList() == null ? new ArrayList<CardBalance>() : data
                .getResultDataList();

        return list;
    }

    /**
     * <pre>
     * 1. 개요 : KEY 파일 반환  
     * </pre>
     * @return ArrayList<KeyFile>
     */
    public ArrayList<KeyFile> selectKeyFile() {
        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_KEY_FILE, new KeyFile());
        ArrayList<KeyFile> list = data.getResultDataList() == null ? new ArrayList<KeyFile>() : data
                .getResultDataList();

        return list;
    }

    /**
     * <pre>
     * 1. 개요 : 교통 이용 정보 반환 
     * </pre>
     * @return ArrayList<TransInfo> 교통 이용 정보 리스트
     */
    public ArrayList<TransInfo> selectTransInfo() {
        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_TRANS, new TransInfo());
        ArrayList<TransInfo> list = data.getResultDataList() == null ? new ArrayList<TransInfo>() : data
                .getResultDataList();

        return list;
    }

    /**
     * <pre>
     * 1. 개요 : 시스템 정보 반환
     * </pre>
     * @return ArrayList<SystemInfo> 시스템 정보 리스트
     */
    public ArrayList<SystemInfo> selectSystemInfo() {
        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_SYSTEM_INFO, new SystemInfo());
        ArrayList<SystemInfo> list = data.getResultDataList() == null ? new ArrayList<SystemInfo>() : data
                .getResultDataList();

        return list;
    }

    /**
     * <pre>
     * 1. 개요 : 시스템 정보 반환
     * </pre>
     * @param p2 P2
     * @return ArrayList<SystemInfo> 시스템 정보 리스트
     */
    public ArrayList<SystemInfo> selectSystemInfo(String p2) {
        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_SYSTEM_INFO_COL, new SystemInfo(), p2);
        ArrayList<SystemInfo> list = data.getResultDataList() == null ? new ArrayList<SystemInfo>() : data
                .getResultDataList();
        return list;
    }

    /**
     * <pre>
     * 1. 개요 : 시스템 정보 업데이트
     * </pre>
     * @param p2     P2
     * @param update DATA
     */
    public void updateSystemInfo(String p2, String update) {
        ArrayList<SystemInfo> systemInfoList = selectSystemInfo();
        this.dbManager
                .execQuery(R.string.UPDATE_TB_SYSTEM_INFO, update, Long.toString(System.currentTimeMillis()), p2);
    }

    /**
     * <pre>
     * 1. 개요 : 시스템 정보 인서트에 관한 메소드
     * </pre>
     * @param systemInfoList 시스템 정보 리스트
     */
    public void insertSystemInfo(ArrayList<SystemInfo> systemInfoList) {
        // One INSERT per entry, each with its own REG_DT. Lists from makeSystemInfoList share a
        // single timestamp.
        for (SystemInfo info : systemInfoList) {
            this.dbManager
                    .execQuery(R.string.INSERT_TB_SYSTEM_INFO, info.getP2(), info.getDATA(), info.getREG_DT());
        }

    }

    /**
     * <pre>
     * 1. 개요 : 카드 상태를 지정 및 삽입에 대한 메소드
     * </pre>
     * @param cardId   카드 ID : YYMMDDXXXXXX
     * @param cardSt   카드 상태 : 00(초기화), 01(발급준비), 02(발급), 03(정지), 09(폐기)
     * @param appInit  METRO, BUS 초기화 여부 :00(정상), 01(비정상)
     * @param custId   회원 ID
     * @param recTrans 이용 내역 기록 횟수
     * @param recBal   잔액 기록 횟수
     * @param recChar  충전 기록 횟수
     * @param recParam 파라미터 업데이트 기록 횟수
     */
    public void insertCardStatus(String cardId, String cardSt, String appInit, String custId, String recTrans, String recBal,
                                 String recChar, String recParam) {
        // 최초 한번만 들어감.
        this.dbManager.execQuery(R.string.INSERT_TB_CARD_ST, cardId, cardSt, appInit, custId, recTrans, recBal, recChar, recParam, Long.toString(System.currentTimeMillis()));
    }

    /**
     * <pre>
     * 1. 개요 : 카드 상태를 각각의 메소드 별로 업데이트
     * </pre>
     * @param cardId   카드 ID
     * @param cardSt   카드 상태
     * @param appInit  METRO, BUS 초기화 여부
     * @param custId   회원 ID
     * @param recTrans 이용 내역 기록 횟수
     * @param recBal   잔액 기록 횟수
     * @param recChar  충전 기록 횟수
     * @param recParam 파라미터 업데이트 기록 횟수
     */
    public void updateCardStatus(String cardId, String cardSt, String appInit, String custId, String recTrans, String recBal,
                                 String recChar, String recParam) {
        // Card status is kept as one logical record. With no row, every value is inserted as
        // given, empty strings included, and the method returns. Otherwise each non-empty argument
        // becomes its own UPDATE, keyed by the REG_DT of the last listed row. A null or empty
        // argument leaves its column untouched, which is how callers change only some columns.
        ArrayList<CardStatus> cardStatusArrayList = selectCardStatus();
        CardStatus cardStatus = null;
        if (cardStatusArrayList.size() < 1) {
            insertCardStatus(cardId, cardSt, appInit, custId, recTrans, recBal, recChar, recParam);
            return;
        }
        cardStatus = cardStatusArrayList.get(cardStatusArrayList.size() - 1);
        // 가장 마지막 행의 REG_DT 기준으로 갱신
        String change_data = cardStatus.getREG_DT();

        if (!TextUtils.isEmpty(cardId)) {
            this.dbManager.execQuery(R.string.UPDATE_TB_CARD_ST_CARD_ID, cardId, change_data);
        }
        if (!TextUtils.isEmpty(cardSt)) {
            this.dbManager.execQuery(R.string.UPDATE_TB_CARD_ST_CARD_ST, cardSt, change_data);
        }
        if (!TextUtils.isEmpty(appInit)) {
            this.dbManager.execQuery(R.string.UPDATE_TB_CARD_ST_APP_INIT, appInit, change_data);
        }
        if (!TextUtils.isEmpty(custId)) {
            this.dbManager.execQuery(R.string.UPDATE_TB_CARD_ST_CUST_ID, custId, change_data);
        }
        if (!TextUtils.isEmpty(recTrans)) {
            this.dbManager.execQuery(R.string.UPDATE_TB_CARD_ST_REC_TRANS_CNT, recTrans, change_data);
        }
        if (!TextUtils.isEmpty(recBal)) {
            this.dbManager.execQuery(R.string.UPDATE_TB_CARD_ST_REC_BAL_CNT, recBal, change_data);
        }
        if (!TextUtils.isEmpty(recChar)) {
            this.dbManager.execQuery(R.string.UPDATE_TB_CARD_ST_REC_CHAR_CNT, recChar, change_data);
        }
        if (!TextUtils.isEmpty(recParam)) {
            this.dbManager.execQuery(R.string.UPDATE_TB_CARD_ST_REC_PARAM_CNT, recParam, change_data);
        }
    }

    /**
     * <pre>
     * 1. 개요 : 시스템 정보 생성
     * </pre>
     */
    public ArrayList<SystemInfo> makeSystemInfoList() {
        // Seeds six rows keyed by P2 "1" to "6" with one shared timestamp. P2 1 starts as 16
        // characters, P2 4 as 2 characters, and the rest as 8.
        ArrayList<SystemInfo> systemInfoList = new ArrayList<>();
        String regDt = Long.toString(System.currentTimeMillis());
        // 1. 데이터 Array 생성
        SystemInfo systemInfo1 = new SystemInfo();
        SystemInfo systemInfo2 = new SystemInfo();
        SystemInfo systemInfo3 = new SystemInfo();
        SystemInfo systemInfo4 = new SystemInfo();
        SystemInfo systemInfo5 = new SystemInfo();
        SystemInfo systemInfo6 = new SystemInfo();
        // 2. 데이터 Array 세팅
        systemInfo1.setP2("1");
        systemInfo1.setDATA("0000000000000000");
        systemInfo1.setREG_DT(regDt);
        systemInfo2.setP2("2");
        systemInfo2.setDATA("00000000");
        systemInfo2.setREG_DT(regDt);
        systemInfo3.setP2("3");
        systemInfo3.setDATA("01010001");
        systemInfo3.setREG_DT(regDt);
        systemInfo4.setP2("4");
        systemInfo4.setDATA("03");
        systemInfo4.setREG_DT(regDt);
        systemInfo5.setP2("5");
        systemInfo5.setDATA("00000000");
        systemInfo5.setREG_DT(regDt);
        systemInfo6.setP2("6");
        systemInfo6.setDATA("00000000");
        systemInfo6.setREG_DT(regDt);
        // 3. 저장
        systemInfoList.add(systemInfo1);
        systemInfoList.add(systemInfo2);
        systemInfoList.add(systemInfo3);
        systemInfoList.add(systemInfo4);
        systemInfoList.add(systemInfo5);
        systemInfoList.add(systemInfo6);

        return systemInfoList;
    }

    /**
     * <pre>
     * 1. 개요 : 카드 잔액(52) 삽입에 관한 메소드
     * </pre>
     * @param responseMH52Msg 카드 잔액 REQ 응답 메세지 - 52
     */
    public void insertBalance(ResponseMH52Msg responseMH52Msg) {
        ArrayList<CardBalance> cardBalanceArrayList = selectCardBalance();
        ArrayList<CardStatus> cardStatusArrayList = selectCardStatus();

        if (cardStatusArrayList != null && cardStatusArrayList.size() > 0) {
            // Same retention rule as the string overload. Once REC_BAL_CNT rows exist, the last
            // listed row is removed by its NT_EP column before the new one goes in. REC_BAL_CNT is
            // read from the first status row and parsed as decimal.
            if (Integer.parseInt(cardStatusArrayList.get(0).getREC_BAL_CNT()) <= cardBalanceArrayList.size()
                    && cardBalanceArrayList.size() > 0) {
                CardBalance cardBalance = cardBalanceArrayList.get(cardBalanceArrayList.size() - 1);
                dbManager.execQuery(R.string.REMOVE_TB_BALANCE, cardBalance.getNT_EP());
            }
        }

        // Both files are built from the response fields. A builder that hits an exception returns
        // null, and that null is what gets passed to EncryptDBData.
        String encBalanceFile = LotsCrypto.EncryptDBData(makeBalanceFile(responseMH52Msg), DeviceUtil.getDeviceUUID(context, true));
        String encCshmilFile = LotsCrypto.EncryptDBData(makeChsmileFile(responseMH52Msg), DeviceUtil.getDeviceUUID(context, true));

        // The NT_EP column is padded to 8 hex characters so it has the same form as the NT_EP
        // field inside the stored balance file. The other insert paths take this column value
        // straight from the parsed file. Only the encrypted output from its seventh character on
        // is stored, and every reader skips the first six characters of the decrypted text before
        // parsing, so writers and readers must change together.
        this.dbManager.execQuery(R.string.INSERT_TB_BALANCE, HexUtil.padding(responseMH52Msg.getNT_EP(), 8), encBalanceFile.substring(6),
                DateUtil.getTime("yyyyMMddHHmmss"), encCshmilFile.substring(6));
    }

    /**
     * <pre>
     * 1. 개요 : 버퍼 테이블에 저장..
     * </pre>
     * @param apduCode   APDU 명령어 코드
     * @param sendData   ADPU SEND DATA
     * @param receiveMsg 수신 받은 메세지
     * @param resultCode 응답 결과
     * @param isRegData  이용 정보 응답 코드
     */
    public void insertApduTransaction(String apduCode, String sendData, String receiveMsg, String resultCode, boolean isRegData, boolean isSnRes) {
        // Argument order follows the SQL, not the method signature: receiveMsg comes before
        // sendData. Both flags are stored as "Y" or "N".
        this.dbManager.execQuery(R.string.INSERT_TB_APDU, apduCode, receiveMsg, resultCode, sendData, String.valueOf(System.currentTimeMillis()), isRegData ? "Y" : "N", isSnRes ? "Y" : "N");
    }

    /**
     * <pre>
     * 1. 개요 : 버퍼 테이블에서 삭제..
     * </pre>
     * @param apd_cmd APDU 명령어 코드
     */
    public void removeApduTransaction(String apd_cmd) {
        this.dbManager.execQuery(R.string.REMOVE_TB_APDU, apd_cmd);
    }

    /**
     * <pre>
     * 1. 개요 : 버퍼 테이블 데이터 불러오기..
     * </pre>
     * @return ArrayList<TransactionApdu> 버퍼 테이블 정보
     */
    public ArrayList<TransactionApdu> selectApduTransation() {
        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_APDU, new TransactionApdu());
        ArrayList<TransactionApdu> list = data.getResultDataList() == null ? new ArrayList<TransactionApdu>() : data
                .getResultDataList();

        return list;
    }

    /**
     * <pre>
     * 1. 개요 : 잔액 삽입에 관한 메소드
     * </pre>
     * @param balanceFile 잔액 정보
     * @return boolean       정상 수신 여부
     */
    public boolean insertBalance(String balanceFile) {
        // The default cshmil is 32 characters, the same length makeChsmileFile produces.
        return insertBalance(balanceFile, "00000000000000000000000000000000");
    }

    /**
     * <pre>
     * 1. 개요 : 잔액 삽입에 관한 메소드
     * </pre>
     * @param balanceFile 잔액 정보
     * @return boolean       정상 수신 여부
     */
    public boolean insertBalance(String balanceFile, String cshmilFile) {
        Logger.i(TAG, ">> insertBalance -> " + balanceFile);

        // A balance file is exactly 54 hex characters, the layout built by makeBalanceFile: TAG 2
        // + LEN 2 + BAL_EP 8 + NT_EP 8 + AMT 8 + ID_SAMCENTER 2 + ID_SAM 16 + NT_SAM 8. Null,
        // empty or any other length returns false and writes nothing.
        if (TextUtils.isEmpty(balanceFile) || balanceFile.length() != 54) {
            return false;
        }

        boolean bExist = false;

        ArrayList<CardBalance> cardBalanceArrayList = selectCardBalance();
        CardBalanceItem cardBalanceItem = new CardBalanceItem(balanceFile);
        HashMap<String, String> balanceFileItem = cardBalanceItem.getData();
        String ntEp = "";   // 2byte 로 수신된 NT_EP

        ntEp = balanceFileItem.get("NT_EP");
        // LEN must be "19". 54 characters are 27 bytes; after the one-byte tag and the one-byte
        // length, 25 bytes remain, which is 0x19.
        String strLength = balanceFileItem.get("LEN");
        // 1. 길이 값이 19가 아닌 경우는, 오류로 처리
        if (!"19".equals(strLength)) {
            return false;
        }

        // 2. 저장된 잔액의 NT_EP 와 비교 후 같으면 update, 없으면 insert

        for (CardBalance cardBalance : cardBalanceArrayList) {
            // Matching uses the NT_EP decoded from each stored file, not the NT_EP column. A match
            // rewrites that row in place, keyed by its column value. The loop stops at the first
            // hit, and no count limit applies to an update.
            String decString = LotsCrypto
                    .DecryptDBData(cardBalance.getBALANCE(), DeviceUtil.getDeviceUUID(context, true));
            CardBalanceItem oldCardBalanceItem = new CardBalanceItem(decString.substring(6));
            HashMap<String, String> oldBalanceFileItem = oldCardBalanceItem.getData();
            String oldNtEp = oldBalanceFileItem.get("NT_EP");

            if (ntEp.equals(oldNtEp)) {
                this.updateBalance(balanceFile, cardBalance.getNT_EP(), cshmilFile);
                bExist = true;
                break;
            }

        }

        // No stored row has this NT_EP. If the first status row's REC_BAL_CNT is already reached,
        // the last listed row is deleted before the insert, so one row is dropped for each new one
        // once the limit is hit. REC_BAL_CNT must parse as a decimal integer, or parseInt throws.
        if (!bExist) {
            ArrayList<CardStatus> cardStatusArrayList = selectCardStatus();

            if (cardStatusArrayList != null && cardStatusArrayList.size() > 0) {
                if (Integer.parseInt(cardStatusArrayList.get(0).getREC_BAL_CNT()) <= cardBalanceArrayList.size()) {
                    if (cardBalanceArrayList.size() > 0) {
                        CardBalance cardBalance = cardBalanceArrayList.get(cardBalanceArrayList.size() - 1);
                        dbManager.execQuery(R.string.REMOVE_TB_BALANCE, cardBalance.getNT_EP());
                    }
                }
            }

            String encBalanceFile = LotsCrypto.EncryptDBData(balanceFile, DeviceUtil.getDeviceUUID(context, true));
            String encCshmilFile = LotsCrypto.EncryptDBData(cshmilFile, DeviceUtil.getDeviceUUID(context, true));
            this.dbManager.execQuery(R.string.INSERT_TB_BALANCE, ntEp, encBalanceFile.substring(6),
                    DateUtil.getTime("yyyyMMddHHmmss"), encCshmilFile.substring(6));
        }

        // True also covers the case where an existing row was matched and updated, not only a
        // fresh insert.
        return true;

    }

    /**
     * <pre>
     * 1. 개요 : 잔액 수정에 관한 메소드
     * </pre>
     * @param balanceFile 잔액 정보
     * @param oldNtEp     이전 NT_EP 값
     */
    public void updateBalance(String balanceFile, String oldNtEp) {
        // Same 32-character default cshmil as insertBalance(String).
        updateBalance(balanceFile, oldNtEp, "00000000000000000000000000000000");
    }

    /**
     * <pre>
     * 1. 개요 : 잔액 수정에 관한 메소드
     * </pre>
     * @param balanceFile 잔액 정보
     * @param oldNtEp     이전 NT_EP 값
     * @param cshmilFile  캐시 정보
     */
    public void updateBalance(String balanceFile, String oldNtEp, String cshmilFile) {
        // Stored in the same form as inserts: the encrypted text from its seventh character on,
        // with the row located by its NT_EP column.
        String encBalanceFile = LotsCrypto.EncryptDBData(balanceFile, DeviceUtil.getDeviceUUID(context, true));
        String encCshmilFile = LotsCrypto.EncryptDBData(cshmilFile, DeviceUtil.getDeviceUUID(context, true));
        this.dbManager.execQuery(R.string.UPDATE_TB_BALANCE, encBalanceFile.substring(6), encCshmilFile.substring(6),
                oldNtEp);
    }

    /**
     * <pre>
     * 1. 개요 : 이용 정보 삽입에 관한 메소드
     * </pre>
     * @param transFile 이용 정보
     */
    public void insertTransInfo(String transFile) {
        ArrayList<TransInfo> transInfoArrayList = selectTransInfo();
        ArrayList<CardStatus> cardStatusArrayList = selectCardStatus();

        // Once REC_TRANS_CNT rows exist, the last listed row is removed by its REG_DT before
        // inserting. The new row is keyed by the current time in milliseconds.
        if (cardStatusArrayList != null && cardStatusArrayList.size() > 0) {
            if (Integer.parseInt(cardStatusArrayList.get(0).getREC_TRANS_CNT()) <= transInfoArrayList.size()
                    && transInfoArrayList.size() > 0) {
                TransInfo transInfo = transInfoArrayList.get(transInfoArrayList.size() - 1);
                dbManager.execQuery(R.string.REMOVE_TB_TRANS, transInfo.getREG_DT());
            }
        }

        String encTransFile = LotsCrypto.EncryptDBData(transFile, DeviceUtil.getDeviceUUID(context, true));
        this.dbManager
                .execQuery(R.string.INSERT_TB_TRANS, encTransFile.substring(6), Long.toString(System.currentTimeMillis()));
    }

    /**
     * <pre>
     * 1. 개요 : 모바일 용 가장 마지막 이용정보 삭제
     * </pre>
     */
    public void removeLastTransInfo() {
        // Throws IndexOutOfBoundsException on an empty table. Only the first listed row is
        // removed.
        ArrayList<TransInfo> transInfoArrayList = selectTransInfo();

        // 가장 위의 데이터가 가장 최근 정보임.
        TransInfo transInfo = transInfoArrayList.get(0);
        dbManager.execQuery(R.string.REMOVE_TB_TRANS, transInfo.getREG_DT());
    }

    /**
     * <pre>
     * 1. 개요 : Transfer List 읽어오는 메소드
     * </pre>
     * @return ArrayList<TransInfo> 교통 이용 정보 리스트
     */
    public ArrayList<TransInfo> selectTransfer() {
        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_TRANS, new TransInfo());
        ArrayList<TransInfo> list = data.getResultDataList() == null ? new ArrayList<TransInfo>() : data
                .getResultDataList();
        return list;
    }

    /**
     * <pre>
     * 1. 개요 : 충전 기록 삽입에 관한 메소드
     * </pre>
     * @param chargeFile 충전 기록
     * @return boolean 정상 수신 여부
     */
    public boolean insertCharge(String chargeFile) {
        // A charge file is exactly 78 hex characters, and LEN must be "25": 39 bytes minus the tag
        // and length bytes leaves 37, which is 0x25. The LEN check runs before the retention
        // removal below.
        if (TextUtils.isEmpty(chargeFile) || chargeFile.length() != 78) {
            return false;
        }
        // 1. 길이 값이 25가 아닌 경우는, 오류로 처리
        ChargeInfoItem chargeInfoItem = new ChargeInfoItem(chargeFile);
        String strLength = chargeInfoItem.getValue("LEN");
        if (!"25".equals(strLength)) {
            return false;
        }
        ArrayList<ChargeInfo> chargeInfoArrayList = selectCharge();
        ArrayList<CardStatus> cardStatusArrayList = selectCardStatus();

        // Same retention rule as balances, using REC_CHAR_CNT and deleting the last listed row by
        // its REG_DT.
        if (cardStatusArrayList != null && cardStatusArrayList.size() > 0) {
            if (Integer.parseInt(cardStatusArrayList.get(0).getREC_CHAR_CNT()) <= chargeInfoArrayList.size()
                    && chargeInfoArrayList.size() > 0) {
                ChargeInfo chargeInfo = chargeInfoArrayList.get(chargeInfoArrayList.size() - 1);
                dbManager.execQuery(R.string.REMOVE_TB_CHARGE, chargeInfo.getREG_DT());
            }
        }

        String encChargeFile = LotsCrypto.EncryptDBData(chargeFile, DeviceUtil.getDeviceUUID(context, true));
        this.dbManager
                .execQuery(R.string.INSERT_TB_CHARGE, encChargeFile.substring(6), Long.toString(System.currentTimeMillis()));

        // chargeInfoArrayList is the snapshot taken before this insert and before any removal. So
        // this fires when exactly one charge row existed beforehand, and P2 = 3 receives that
        // earlier row's REG_DT, not the new row's.
        if (chargeInfoArrayList.size() == 1) {
            // 시스템 정보(P2=3) 업데이트
            updateSystemInfo("3", chargeInfoArrayList.get(0).getREG_DT());
        }
        return true;
    }

    /**
     * <pre>
     * 1. 개요 : NT_EP 값 업데이트
     * </pre>
     * @param ntEp NT_EP
     */
    public void updateNTep(String ntEp) {
        // Only the first card info row's NT_EP changes, located by its REG_DT. Nothing happens
        // when no row exists.
        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_CARD_INFO, new CardInfoFile());
        ArrayList<CardInfoFile> list = data.getResultDataList() == null ? new ArrayList<CardInfoFile>() : data
                .getResultDataList();

        if (list.size() > 0) {
            CardInfoFile cardInfoFile = list.get(0);
            String reg_dt = cardInfoFile.getREG_DT();
            dbManager.execQuery(R.string.UPDATE_TB_CARD_INFO_NT_EP, ntEp, Long.toString(System.currentTimeMillis()),
                    reg_dt);
        }
    }

    /**
     * 충전 기록 읽어오는 메소드
     * <p>
     * 테이블 : TB_CHARGE
     * </p>
     *
     * @return ArrayList<ChargeInfo> 충전 기록 정보
     */
    public ArrayList<ChargeInfo> selectCharge() {
        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_CHARGE, new ChargeInfo());
        ArrayList<ChargeInfo> list = data.getResultDataList() == null ? new ArrayList<ChargeInfo>() : data
                .getResultDataList();

        return list;
    }

    /**
     * <pre>
     * 1. 개요 : 파라미터 업데이트 삽입에 대한 메소드
     * </pre>
     * @param updateData PARAM
     */
    public void insertParams(String updateData) {
        // Timestamped as yyyyMMddHHmmss, unlike the millisecond timestamps used for trans and
        // charge rows.
        String encParamFile = LotsCrypto.EncryptDBData(updateData, DeviceUtil.getDeviceUUID(context, true));
        this.dbManager
                .execQuery(R.string.INSERT_TB_UPDATE_P, encParamFile.substring(6), DateUtil.getCurDateTime("yyyyMMddHHmmss"));
    }

    /**
     * <pre>
     * 1. 개요 : 로그 적재에 대한 메소드
     * </pre>
     * @param logFile 로그 정보
     */
    public void insertLog(String logFile) {
        // Capped at 100 rows. At 100 or more, the last listed row is deleted by IDX before the new
        // one is added.
        ArrayList<LogData> logDataList = selectLog();

        // 최대 100개
        if (logDataList.size() >= 100) {
            String indx = String.valueOf(logDataList.get(logDataList.size() - 1).getIDX());
            this.dbManager.execQuery(R.string.REMOVE_TB_TEMP_LOG, indx);
        }

        this.dbManager.execQuery(R.string.INSERT_TB_TEMP_LOG, logFile);
    }

    /**
     * 로그 정보 불러오는 메소드
     * <p>
     * 테이블 : TB_TEMP_LOG
     * </p>
     *
     * @return ArrayList<LogData> 로그 정보
     */
    public ArrayList<LogData> selectLog() {
        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_TEMP_LOG, new LogData());
        ArrayList<LogData> list = data.getResultDataList() == null ? new ArrayList<LogData>() : data.getResultDataList();

        return list;
    }

    /**
     * N-Tuple 정보 기록에 대한 메소드
     * <p>
     * 테이블 : TB_NNTUPLE
     * </p>
     *
     * @param trans_key Transaction Request Key 값
     * @param logdata   Log 정보
     */
    public void insertNntuple(String trans_key, String logdata) {
        // trans_key is the key that updateNntupleData and deleteNntupleData use to find this row.
        this.dbManager.execQuery(R.string.INSERT_TB_NNTUPLE, trans_key, logdata, DateUtil.getCurDateTime("yyyyMMddHHmmss"));
    }

    /**
     * 데이터 읽어오는 메소드
     * <p>
     * 테이블 : TB_NNTUPLE
     * </p>
     *
     * @return {@link ArrayList <HashMap<String,String>>}
     */
    public ArrayList<HashMap<String, String>> selectNntupleData() {
        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_NNTUPLE, new NntupleData());
        ArrayList<NntupleData> list = data.getResultDataList() == null ? new ArrayList<NntupleData>() : data
                .getResultDataList();

        // Keys are "trans_key", "logdata" and "reg_date"; callers must read these exact names.
        ArrayList<HashMap<String, String>> resultList = new ArrayList<>();
        for (NntupleData item : list) {
            HashMap<String, String> nntupleDataItem = new HashMap<>();
            nntupleDataItem.put("trans_key", item.getTRANS_KEY());
            nntupleDataItem.put("logdata", item.getLOGDATA());
            nntupleDataItem.put("reg_date", item.getREG_DT());
            resultList.add(nntupleDataItem);
        }
        return resultList;
    }

    /**
     * <pre>
     * 1. 개요 : 데이터 삭제에 대한 메소드
     * </pre>
     * @param trans_key 삭제할 Transaction Request Key 값
     */
    public void deleteNntupleData(String trans_key) {
        this.dbManager.execQuery(R.string.REMOVE_TB_NNTUPLE, trans_key);
    }

    /**
     * <pre>
     * 1. 개요 : N-Tuple 정보 수정
     * </pre>
     * @param trans_key Transaction Request Key 값
     * @param logdata   수정된 값
     */
    public void updateNntupleData(String trans_key, String logdata) {
        this.dbManager.execQuery(R.string.UPDATE_TB_NNTUPLE, logdata, DateUtil.getCurDateTime("yyyyMMddHHmmss"), trans_key);
    }

    /**
     * <pre>
     * 1. 개요 : 멤버쉽 정보 기록에 관한 메소드
     * </pre>
     * @param membershipInfoFile 멤버쉽 정보
     */
    public void insertMemebershipInfoFile(String membershipInfoFile) {
        this.dbManager.execQuery(R.string.INSERT_TB_MEMBERSHIP, membershipInfoFile, DateUtil.getCurDateTime("yyyyMMddHHmmss"));
    }

    /**
     * <pre>
     * 1. 개요 : 멤버쉽 정보 읽어오는 메소드
     * </pre>
     * @return ArrayList<MembershipInfoFile> 멤버쉽 정보 리스트
     */
    public ArrayList<MembershipInfoFile> selectMembershipInfoFile() {
        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_MEMBERSHIP, new MembershipInfoFile());
        ArrayList<MembershipInfoFile> list = data.getResultDataList() == null ? new ArrayList<MembershipInfoFile>() : data.getResultDataList();

        return list;
    }

    /**
     * <pre>
     * 1. 개요 : 파라미터 업데이트 읽어오는 메소드
     * </pre>
     * @return ArrayList<ParamsInfo> 파라미터 업데이트 정보 리스트
     */
    public ArrayList<ParamsInfo> selectParams() {
        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_UPDATE_P, new ParamsInfo());
        ArrayList<ParamsInfo> list = data.getResultDataList() == null ? new ArrayList<ParamsInfo>() : data
                .getResultDataList();

        return list;
    }

    /**
     * <pre>
     * 1. 개요 : 반환된 응답함 정보로 카드 정보 업데이트
     * </pre>
     * @param cardInfoFile 반환된 카드 정보
     */
    public void updateCard(String cardInfoFile) {
        // Stores the given file as is, after encryption, over the first row. No row means no
        // write.
        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_CARD_INFO, new CardInfoFile());
        ArrayList<CardInfoFile> list = data.getResultDataList() == null ? new ArrayList<CardInfoFile>() : data
                .getResultDataList();

        if (list != null && list.size() > 0) {
            CardInfoFile _cardInfoFile = list.get(0);

            String encCardInfoFile = LotsCrypto.EncryptDBData(cardInfoFile, DeviceUtil.getDeviceUUID(context, true));

            this.dbManager
                    .execQuery(R.string.UPDATE_TB_CARD_INFO, encCardInfoFile.substring(6), Long.toString(System.currentTimeMillis()), _cardInfoFile.getREG_DT());
        }
    }

    /**
     * <pre>
     * 1. 개요 : 기존 카드 정보를 변경 및 새로운 카드 정보 생성
     * </pre>
     * @param mh13msg 카드 상태 변경 응답 메시지
     */
    public void updateCard(ResponseMH13Msg mh13msg) {
        String encCardInfoFile = LotsCrypto.EncryptDBData(makeCardInfo(mh13msg), DeviceUtil.getDeviceUUID(context, true));

        ArrayList<CardInfoFile> cardInfoFileArrayList = selectCardInfo();

        long curTime = System.currentTimeMillis();
        long redTime = PreferenceManager.getKeyApduServiceTime(context);
        long gap = 10;
        try {
            // Whole seconds since the stored key-APDU service time; integer division truncates, so
            // 3,999 ms gives 3. Under 4 seconds, only the card info blob is written (an update keeps
            // the NT_EP column), with no balance and no schedule-time change. Otherwise the full path
            // below runs.
            gap = (curTime - redTime) / 1000;
        } catch (ParseException e) {
            Logger.d(TAG, "ParseException =[" + e.getMessage() + "]");
        }

        if (gap < 4) {
            // Fast path: the first card info row, found by its old REG_DT, gets the new blob and a
            // new REG_DT. When no row exists, one is inserted instead.
            if (cardInfoFileArrayList.size() > 0) {
                String reg_dt = Long.toString(System.currentTimeMillis());
                this.dbManager
                        .execQuery(R.string.UPDATE_TB_CARD_INFO, encCardInfoFile.substring(6), reg_dt, cardInfoFileArrayList.get(0).getREG_DT());
            } else {
                this.dbManager.execQuery(R.string.INSERT_TB_CARD_INFO, encCardInfoFile.substring(6), mh13msg.getNT_EP(),
                        Long.toString(System.currentTimeMillis()), Long.toString(System.currentTimeMillis()));
            }
        } else {
            // beforeDate is read before any schedule-time write below. The schedule time is set to
            // now only when APDU_TIME_SET is "Y". equals is called on the returned value, so it
            // must not be null.
            long beforeDate = PreferenceManager.getKeyCheckSynUpdateTime(context);
            if (PreferenceManager.getKeyAPDU_TIME_SET(context).equals("Y")) {
                PreferenceManager.setKeyScheduleSynchronizedTime(context, curTime);
            }
            // 적재.
            if (cardInfoFileArrayList.size() > 0) {
                String reg_dt = Long.toString(System.currentTimeMillis());

                this.dbManager.execQuery(R.string.UPDATE_TB_CARD_INFO_ALL, encCardInfoFile.substring(6), mh13msg.getNT_EP(), reg_dt, cardInfoFileArrayList.get(0).getREG_DT());
            } else {
                this.dbManager.execQuery(R.string.INSERT_TB_CARD_INFO, encCardInfoFile.substring(6), mh13msg.getNT_EP(),
                        Long.toString(System.currentTimeMillis()), Long.toString(System.currentTimeMillis()));
            }
            // Balances are stored only on this full path; the fast path leaves the balance table
            // unchanged.
            if (mh13msg.getCOUNT() > 0) {
                // 잔액테이블 적재
                insertBalance(mh13msg.getBALANCE_FILE());
            }

            if (PreferenceManager.getKeyAPDU_TIME_SET(context).equals("Y")) {
                long gap1 = 10;
                try {
                    gap1 = (curTime - beforeDate) / 1000;
                } catch (ParseException e) {
                    Logger.d(TAG, "ParseException =[" + e.getMessage() + "]");
                }
                if (gap1 > 4) {
                    // If the last check was more than 4 whole seconds ago, the schedule time is
                    // moved to 4,000 ms before now, overwriting the value set above. For example,
                    // now = 100,000 and beforeDate = 90,000 give gap1 = 10, so 96,000 is stored.
                    long updateTime = curTime - 4000;
                    PreferenceManager.setKeyScheduleSynchronizedTime(context, updateTime);
                }
            }
        }
        // 카드 상태 적재
        updateCardStatus(mh13msg.getCARD_ID(), mh13msg.getCARD_ST(), "", "", "", "", "", "");
        // 디비 업데이트
        if (!TextUtils.isEmpty(mh13msg.getENC_KDP())) {
            // A key file row is appended only when the response carries ENC_KDP, and VK_EP is
            // stored with it.
            this.dbManager.execQuery(R.string.INSERT_TB_KEY_FILE, mh13msg.getENC_KDP(), mh13msg.getVK_EP(), Long.toString(System.currentTimeMillis()));
        }

        // REC_CNT 처리
        setRecCount(mh13msg.getREC_CNT());

        // System info rows P2 "1" to "6" are seeded only when the table is empty. This must happen
        // before the updates below, which change existing rows only.
        ArrayList<SystemInfo> systemInfoList = selectSystemInfo();
        if (systemInfoList.size() == 0) {
            insertSystemInfo(makeSystemInfoList());
        }

        // 카드 정보 데이터를 read 및 systemInfo 실시간 업데이트
        ArrayList<CardInfoFile> list = selectCardInfo();
        // P2 1, 4 and 6 take the response's CARD_ID, CARD_ST and DISS. They are written only when
        // a card info row exists, as the insert or update above normally ensures.
        if (list != null && list.size() > 0) {
            CardInfoFile value = list.get(0);
            updateSystemInfo("1", mh13msg.getCARD_ID());
            updateSystemInfo("4", mh13msg.getCARD_ST());
            updateSystemInfo("6", mh13msg.getDISS());
        }

        // 멤버쉽 정보 저장
        insertMemebershipInfoFile("7024000000000000000099120000000000000000000000000000000000000000000000000000");

    }

    /**
     * <pre>
     * 1. 개요 : 기존 카드 정보를 변경 및 새로운 카드 정보 생성
     * </pre>
     * @param mh53msg 카드 상태 변경 응답 메시지
     */
    public void updateCardExceptBal(ResponseMH53Msg mh53msg) {
        // Same steps as insertCard, with no timing check; the balance is stored after the record
        // counts are set.
        String encCardInfoFile = LotsCrypto.EncryptDBData(makeCardInfoExceptBal(mh53msg), DeviceUtil.getDeviceUUID(context, true));

        ArrayList<CardInfoFile> list = selectCardInfo();

        if (list.size() > 0) {
            String reg_dt = Long.toString(System.currentTimeMillis());

            this.dbManager.execQuery(R.string.UPDATE_TB_CARD_INFO_ALL, encCardInfoFile.substring(6), mh53msg.getNT_EP(), reg_dt, list.get(0).getREG_DT());
        } else {
            this.dbManager.execQuery(R.string.INSERT_TB_CARD_INFO, encCardInfoFile.substring(6), mh53msg.getNT_EP(),
                    Long.toString(System.currentTimeMillis()), Long.toString(System.currentTimeMillis()));
        }
        // 카드 상태 적재
        updateCardStatus(mh53msg.getCARD_ID(), mh53msg.getCARD_ST(), "", "", "", "", "", "");
        // 디비 업데이트
        if (!TextUtils.isEmpty(mh53msg.getENC_KDP())) {
            this.dbManager.execQuery(R.string.INSERT_TB_KEY_FILE, mh53msg.getENC_KDP(), mh53msg.getVK_EP(), Long.toString(System.currentTimeMillis()));
        }
        // REC_CNT 처리
        setRecCount(mh53msg.getREC_CNT());

        if (mh53msg.getCOUNT() > 0) {
            // 잔액테이블 적재
            insertBalance(mh53msg.getBALANCE_FILE());
        }

        ArrayList<SystemInfo> systemInfoList = selectSystemInfo();
        if (systemInfoList.size() == 0) {
            insertSystemInfo(makeSystemInfoList());
        }

        // 카드 정보 데이터를 read 및 systemInfo 실시간 업데이트
        ArrayList<CardInfoFile> list2 = selectCardInfo();
        if (list2 != null && list2.size() > 0) {
            CardInfoFile value = list2.get(0);
            updateSystemInfo("1", mh53msg.getCARD_ID());
            updateSystemInfo("4", mh53msg.getCARD_ST());
            updateSystemInfo("6", mh53msg.getDISS());
        }

        // 멤버쉽 정보 저장
        insertMemebershipInfoFile("7024000000000000000099120000000000000000000000000000000000000000000000000000");
    }

    /**
     * <pre>
     * 1. 개요 : NT_EP 및 잔액 정보 적재
     * </pre>
     * @param mh54msg 응답 메시지
     */
    public void updateMileage(ResponseMH54Msg mh54msg) {
        ArrayList<CardInfoFile> list = selectCardInfo();
        // The NT_EP column is updated only when a card info row exists and the response NT_EP is
        // not null. The balance list is stored regardless of that check.
        if (list.size() > 0 && !StringUtil.isNull(mh54msg.getNT_EP())) {
            String reg_dt = Long.toString(System.currentTimeMillis());
            this.dbManager.execQuery(R.string.UPDATE_TB_CARD_INFO_NT_EP, mh54msg.getNT_EP(), reg_dt, list.get(0).getREG_DT());
        }
        if (mh54msg.getCOUNT() > 0) {
            insertBalance(mh54msg.getBALANCE_FILE());
        }
    }

    /**
     * <pre>
     * 1. 개요 : NT_EP 및 잔액 정보 적재
     * </pre>
     * @param mh55msg 응답 메시지
     */
    public void updateRecovery(ResponseMH55Msg mh55msg) {
        ArrayList<CardInfoFile> list = selectCardInfo();
        // Same steps as updateMileage: the NT_EP column is updated only with an existing row and a
        // non-null NT_EP, and the balance is stored independently.
        if (list.size() > 0 && !StringUtil.isNull(mh55msg.getNT_EP())) {
            String reg_dt = Long.toString(System.currentTimeMillis());
            this.dbManager.execQuery(R.string.UPDATE_TB_CARD_INFO_NT_EP, mh55msg.getNT_EP(), reg_dt, list.get(0).getREG_DT());
        }
        if (mh55msg.getCOUNT() > 0) {
            insertBalance(mh55msg.getBALANCE_FILE());
        }
    }

    /**
     * <pre>
     * 1. 개요 : 기존 카드 정보를 변경 및 새로운 카드 정보 생성
     * </pre>
     * @param mh35msg 카드 상태 변경 응답 메시지
     */
    public void insertCardMH35(ResponseMH35Msg mh35msg) {
        // Same steps as insertCard, with no timing check and no balance step.
        String encCardInfoFile = LotsCrypto.EncryptDBData(makeCardInfoMH35(mh35msg), DeviceUtil.getDeviceUUID(context, true));

        ArrayList<CardInfoFile> list = selectCardInfo();

        if (list.size() > 0) {
            String reg_dt = Long.toString(System.currentTimeMillis());

            this.dbManager.execQuery(R.string.UPDATE_TB_CARD_INFO_ALL, encCardInfoFile.substring(6), mh35msg.getNT_EP(), reg_dt, list.get(0).getREG_DT());
        } else {
            this.dbManager.execQuery(R.string.INSERT_TB_CARD_INFO, encCardInfoFile.substring(6), mh35msg.getNT_EP(),
                    Long.toString(System.currentTimeMillis()), Long.toString(System.currentTimeMillis()));
        }
        // 카드 상태 적재
        updateCardStatus(mh35msg.getCARD_ID(), mh35msg.getCARD_ST(), "", "", "", "", "", "");
        // 디비 업데이트
        if (!TextUtils.isEmpty(mh35msg.getENC_KDP())) {
            this.dbManager.execQuery(R.string.INSERT_TB_KEY_FILE, mh35msg.getENC_KDP(), mh35msg.getVK_EP(), Long.toString(System.currentTimeMillis()));
        }
        // REC_CNT 처리
        setRecCount(mh35msg.getREC_CNT());

        ArrayList<SystemInfo> systemInfoList = selectSystemInfo();
        if (systemInfoList.size() == 0) {
            insertSystemInfo(makeSystemInfoList());
        }

        // 카드 정보 데이터를 read 및 systemInfo 실시간 업데이트
        ArrayList<CardInfoFile> list2 = selectCardInfo();
        if (list2 != null && list2.size() > 0) {
            CardInfoFile value = list2.get(0);
            updateSystemInfo("1", mh35msg.getCARD_ID());
            updateSystemInfo("4", mh35msg.getCARD_ST());
            updateSystemInfo("6", mh35msg.getDISS());
        }

        // 멤버쉽 정보 저장
        insertMemebershipInfoFile("7024000000000000000099120000000000000000000000000000000000000000000000000000");
    }

    public void updateCardMH39(ResponseMH39Msg responseMH39Msg) {
        // 잔액테이블 적재
        if (responseMH39Msg.getCOUNT() > 0) {
            // Only the balance is stored; card info and card status are left as they are.
            insertBalance(responseMH39Msg.getBALANCE_FILE());
        }
    }

    /**
     * <pre>
     * 1. 개요 : 잔액 정보 적재
     * </pre>
     * @param mh21msg 응답 메시지
     */
    public void updateCardMH21(ResponseMH21Msg mh21msg) {
        // 잔액 테이블 적재
        if (mh21msg.getBALANCE_COUNT() > 0) {
            // Checks BALANCE_COUNT instead of COUNT. Only the balance is stored.
            insertBalance(mh21msg.getBALANCE_FILE());
        }
    }

    /**
     * <pre>
     * 1. 개요 : 기존 카드 정보를 변경 및 새로운 카드 정보 생성
     * </pre>
     * @param mh11msg 카드 발급 응답 메시지
     */
    public void insertCard(ResponseMH11Msg mh11msg) {
        String encCardInfoFile = LotsCrypto.EncryptDBData(makeCardInfo(mh11msg), DeviceUtil.getDeviceUUID(context, true));

        // Keeps one card info row: an existing first row is overwritten with the new file and
        // NT_EP, otherwise one row is inserted. Unlike the MH13 path, there is no timing check.
        ArrayList<CardInfoFile> list = selectCardInfo();

        if (list.size() > 0) {
            String reg_dt = Long.toString(System.currentTimeMillis());
            this.dbManager.execQuery(R.string.UPDATE_TB_CARD_INFO_ALL, encCardInfoFile.substring(6), mh11msg.getNT_EP(), reg_dt, list.get(0).getREG_DT());
        } else {
            this.dbManager.execQuery(R.string.INSERT_TB_CARD_INFO, encCardInfoFile.substring(6), mh11msg.getNT_EP(),
                    Long.toString(System.currentTimeMillis()), Long.toString(System.currentTimeMillis()));
        }
        // 카드 상태 적재
        updateCardStatus(mh11msg.getCARD_ID(), mh11msg.getCARD_ST(), "", "", "", "", "", "");
        // 디비 업데이트
        if (!TextUtils.isEmpty(mh11msg.getENC_KDP())) {
            this.dbManager.execQuery(R.string.INSERT_TB_KEY_FILE, mh11msg.getENC_KDP(), mh11msg.getVK_EP(), Long.toString(System.currentTimeMillis()));
        }

        // REC_CNT 처리
        setRecCount(mh11msg.getREC_CNT());
        // 잔액테이블 적재
        if (mh11msg.getCOUNT() > 0) {

            insertBalance(mh11msg.getBALANCE_FILE());
        }

        ArrayList<SystemInfo> systemInfoList = selectSystemInfo();
        if (systemInfoList.size() == 0) {
            insertSystemInfo(makeSystemInfoList());
        }

        // 카드 정보 데이터를 read 및 systemInfo 실시간 업데이트
        ArrayList<CardInfoFile> list2 = selectCardInfo();
        if (list2 != null && list2.size() > 0) {
            CardInfoFile value = list2.get(0);
            updateSystemInfo("1", mh11msg.getCARD_ID());
            updateSystemInfo("4", mh11msg.getCARD_ST());
            updateSystemInfo("6", mh11msg.getDISS());
        }

        // 멤버쉽 정보 저장
        insertMemebershipInfoFile("7024000000000000000099120000000000000000000000000000000000000000000000000000");
    }

    /**
     * REC_CNT carries four two-character counts in the order trans, balance, charge, param. For
     * example, "05100203" gives "05", "10", "02" and "03". A value shorter than 8 characters is
     * ignored, and characters past the eighth are dropped. The retention checks later read these
     * counts with Integer.parseInt, so "10" means ten.
     */
    private void setRecCount(String REC_CNT) {
        // REC_CNT 8자리, 2자리씩 이용/잔액/충전/파라미터 기록 횟수
        if (!TextUtils.isEmpty(REC_CNT) && REC_CNT.length() >= 8) {
            updateCardStatus("", "", "", "", REC_CNT.substring(0, 2), REC_CNT.substring(2, 4), REC_CNT.substring(4, 6), REC_CNT.substring(6, 8));
        }
    }

    /**
     * <pre>
     * 1. 개요 : 잔액 정보 데이터베이스 적재
     * </pre>
     * @param balanceFileList 반환된 잔액 정보
     */
    public void insertBalance(ArrayList<BalanceFile> balanceFileList) {
        ArrayList<CardBalance> _cardBalanceArrayList = selectCardBalance();
        // Every stored balance row whose decrypted file parses to at least one field is deleted
        // before the received list is written. Afterwards the table holds the received entries
        // plus any stored rows that parsed to nothing.
        for (CardBalance balanceFile : _cardBalanceArrayList) {
            String decString = LotsCrypto
                    .DecryptDBData(balanceFile.getBALANCE(), DeviceUtil.getDeviceUUID(context, true));
            CardBalanceItem cardBalanceItem = new CardBalanceItem(decString.substring(6));
            HashMap<String, String> cardBalance = cardBalanceItem.getData();

            if (cardBalance.size() > 0) {
                String NT_EP = cardBalanceItem.getValue("NT_EP");
                this.dbManager.execQuery(R.string.REMOVE_TB_BALANCE, balanceFile.getNT_EP());
            }
        }

        // 수신된 잔액 정보 삽입
        for (BalanceFile balance : balanceFileList) {

            CardBalanceItem replaceCardBalanceItem = new CardBalanceItem(balance.getF000E());
            HashMap<String, String> replaceBalanceFile = replaceCardBalanceItem.getData();
            // Entries whose F000E parses to no fields are skipped. The NT_EP column comes from the
            // parsed file, and the time column comes from TR_DTTM rather than the local clock.
            if (replaceBalanceFile.size() > 0) {
                String encBalanceFile = LotsCrypto.EncryptDBData(balance.getF000E(), DeviceUtil.getDeviceUUID(context, true));
                String cshmil = balance.getCSHMIL();
                // A missing CSHMIL is stored as this 32-character default, the same length
                // makeChsmileFile produces.
                if (cshmil == null) {
                    cshmil = "00000000000000000000000000000000";
                }
                String encCshmilFile = LotsCrypto.EncryptDBData(cshmil, DeviceUtil.getDeviceUUID(context, true));
                this.dbManager.execQuery(R.string.INSERT_TB_BALANCE, replaceCardBalanceItem.getValue("NT_EP"),
                        encBalanceFile.substring(6), balance.getTR_DTTM(), encCshmilFile.substring(6));
            }
        }
    }


    /**
     * <pre>
     * 1. 개요 : 가장 최근 잔액 정보 삭제
     * </pre>
     */
    public void removeLastBalance() {
        // Throws IndexOutOfBoundsException on an empty table. The row is deleted by the NT_EP
        // decoded from the stored file, not by its NT_EP column. The two hold the same value for
        // rows written by the insert paths in this class.
        ArrayList<CardBalance> _cardBalanceArrayList = selectCardBalance();
        // 가장 위의 데이터가 가장 최근 정보임.
        CardBalance balance = _cardBalanceArrayList.get(0);
        String decString = LotsCrypto
                .DecryptDBData(balance.getBALANCE(), DeviceUtil.getDeviceUUID(context, true));
        CardBalanceItem cardBalanceItem = new CardBalanceItem(decString.substring(6));
        String NT_EP = cardBalanceItem.getValue("NT_EP");

        this.dbManager.execQuery(R.string.REMOVE_TB_BALANCE, NT_EP);
    }

    /**
     * <pre>
     * 1. 개요 : 잔액 파일 생성
     * </pre>
     * @param responseMH52Msg 잔액 응답 메시지
     * @return 발급응답_가변필드 BALANCE_FILE_ITEM 정보
     */
    private String makeBalanceFile(ResponseMH52Msg responseMH52Msg) {
        // The field widths 2+2+8+8+8+2+16+8 add up to 54 characters, the only length
        // insertBalance(String) accepts. Any exception returns null.
        Logger.i(TAG, "++++++++++ makeBalanceFile : " + responseMH52Msg.toString());

        try {
            StringBuilder balanceFile = new StringBuilder();
            balanceFile.append(HexUtil.padding(responseMH52Msg.getTAG(), 2));// TAG
            balanceFile.append(HexUtil.padding(responseMH52Msg.getLEN(), 2));// Length
            balanceFile.append(HexUtil.padding(responseMH52Msg.getBAL_EP(), 8));// BAL_EP
            balanceFile.append(HexUtil.padding(responseMH52Msg.getNT_EP(), 8));// NT_EP
            balanceFile.append(HexUtil.padding(responseMH52Msg.getAMT(), 8));// AMT
            balanceFile.append(HexUtil.padding(responseMH52Msg.getID_SAMCENTER(), 2));// ID_SAMCENTER
            balanceFile.append(HexUtil.padding(responseMH52Msg.getID_SAM(), 16));// ID_SAM
            balanceFile.append(HexUtil.padding(responseMH52Msg.getNT_SAM(), 8));// NT_SAM

            Logger.i(TAG, ">> makeBalanceFile : " + balanceFile.toString());
            return balanceFile.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private String makeChsmileFile(ResponseMH52Msg responseMH52Msg) {
        // Four 8-character fields give 32 characters, the same length as the default cshmil string
        // used when none is supplied.
        Logger.i(TAG, "++++++++++ makeCSHMILFile : " + responseMH52Msg.toString());

        try {
            StringBuilder cshmilFile = new StringBuilder();
            cshmilFile.append(HexUtil.padding(responseMH52Msg.getCSH_BAL_EP(), 8));
            cshmilFile.append(HexUtil.padding(responseMH52Msg.getCSH_AMT(), 8));
            cshmilFile.append(HexUtil.padding(responseMH52Msg.getMIL_BAL_EP(), 8));
            cshmilFile.append(HexUtil.padding(responseMH52Msg.getMIL_AMT(), 8));

            Logger.i(TAG, ">> makeCSHMILFile : " + cshmilFile.toString());
            return cshmilFile.toString();
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * <pre>
     * 1. 개요 : FCI 생성 및 반환
     * </pre>
     * @return String  카드 정보 파일 DF Name
     */
    public String getFci() {
        String fci = null;

        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_CARD_INFO, new CardInfoFile());
        ArrayList<CardInfoFile> list = data.getResultDataList() == null ? new ArrayList<CardInfoFile>() : data
                .getResultDataList();
        if (list != null && list.size() > 0) {
            CardInfoFile cardInfoFile = list.get(0);

            String decString = LotsCrypto
                    .DecryptDBData(cardInfoFile.getINFO(), DeviceUtil.getDeviceUUID(context, true));
            // FCI nesting is 6F { 84 ADF_AID, A5 { BF0C card info file } }. Returns null when no
            // card info row exists.
            String bf0c = CardUtils.makeTLV("BF0C".toUpperCase(Locale.ENGLISH), decString.substring(6));
            String a5 = CardUtils.makeTLV("84".toUpperCase(Locale.ENGLISH), ADF_AID) + CardUtils
                    .makeTLV("A5".toUpperCase(Locale.ENGLISH), bf0c);
            fci = CardUtils.makeTLV("6F".toUpperCase(Locale.ENGLISH), a5);
        }
        return fci;
    }

    /**
     * <pre>
     * 1. 개요 : 카드 개별화 과정에서 typeHolder값 변경.
     * </pre>
     * @param type 변경할 TYPE_HOLDER 값
     */
    public void updateTypeHolder(String type) {
        ArrayList<CardInfoFile> list = selectCardInfo();

        if (list.size() > 0) {
            CardInfoFile cardInfoFile = list.get(0);
            String decString = LotsCrypto
                    .DecryptDBData(cardInfoFile.getINFO(), DeviceUtil.getDeviceUUID(context, true));

            // Rebuilds the stored file through the MH13 layout, replacing only TYPE_HOLDER. The
            // trailing 7 reserved bytes come from the padding call, not from the stored file.
            CardInfoFileItem cardInfoFileItem = new CardInfoFileItem(decString.substring(6));
            ResponseMH13Msg mh13msg = new ResponseMH13Msg();
            mh13msg.setTYPE_EP(cardInfoFileItem.getValue("TYPE_EP"));
            mh13msg.setALG_EP(cardInfoFileItem.getValue("ALG_EP"));
            mh13msg.setVK_EP(cardInfoFileItem.getValue("VK_EP"));
            mh13msg.setID_CENTER(cardInfoFileItem.getValue("ID_CENTER"));
            mh13msg.setID_EP(cardInfoFileItem.getValue("ID_EP"));
            mh13msg.setID_TR(cardInfoFileItem.getValue("ID_TR"));
            mh13msg.setDISS(cardInfoFileItem.getValue("DISS"));
            mh13msg.setDEXP(cardInfoFileItem.getValue("DEXP"));
            mh13msg.setTYPE_HOLDER(type);
            mh13msg.setBAL_MAX(cardInfoFileItem.getValue("BAL_MAX"));
            mh13msg.setM_MAX(cardInfoFileItem.getValue("M_MAX"));
            mh13msg.setM_AL(cardInfoFileItem.getValue("M_AL"));
            mh13msg.setBAL_AL(cardInfoFileItem.getValue("BAL_AL"));
            mh13msg.setDISRATE(cardInfoFileItem.getValue("DISRATE"));

            String encCardInfoFile = LotsCrypto.EncryptDBData(makeCardInfo(mh13msg), DeviceUtil.getDeviceUUID(context, true));
            // The row is found by its old REG_DT and receives the current time as its new REG_DT.
            this.dbManager.execQuery(R.string.UPDATE_TB_CARD_INFO, encCardInfoFile.substring(6), Long.toString(System.currentTimeMillis()), cardInfoFile.getREG_DT());
        }
    }

    /**
     * <pre>
     * 1. 개요 : 발급 응답 수신 후 가변 필드를 카드정보파일형식으로 적재
     * </pre>
     *
     * @return String  카드 정보 파일 (TYPE_EP, ALG_EP, VK_EP, ID_CENTER, ID_EP, ID_TR, DISS, DEXP 등등..)
     */
    private String makeCardInfo(ResponseMH13Msg msg13) {
        // TYPE_EP 1btye
        // ALG_EP 1byte
        // VK_EP 1byte
        // ID_CENTER 1byte
        // ID_EP 8btye
        // ID_TR 5byte
        // DISS 4byte
        // DEXP 4byte
        // TYPE_HOLDER 1byte
        // BAL_MAX 4byte
        // M_MAX 4byte
        // M_AL 4byte
        // BAL_AL 4byte
        // DISRATE 1byte
        // RFU 7byte

        return HexUtil.padding(msg13.getTYPE_EP(), 2) + HexUtil.padding(msg13.getALG_EP(), 2)
                + HexUtil.padding(msg13.getVK_EP(), 2) + HexUtil.padding(msg13.getID_CENTER(), 2)
                + HexUtil.padding(msg13.getID_EP(), 16) + HexUtil.padding(msg13.getID_TR(), 10)
                + HexUtil.padding(msg13.getDISS(), 8) + HexUtil.padding(msg13.getDEXP(), 8)
                + HexUtil.padding(msg13.getTYPE_HOLDER(), 2) + HexUtil.padding(msg13.getBAL_MAX(), 8)
                + HexUtil.padding(msg13.getM_MAX(), 8) + HexUtil.padding(msg13.getM_AL(), 8)
                + HexUtil.padding(msg13.getBAL_AL(), 8) + HexUtil.padding(msg13.getDISRATE(), 2) + HexUtil.padding("", 14);
    }

    /**
     * <pre>
     * 1. 개요 : 발급 응답 수신 후 가변 필드를 카드정보파일형식으로 적재
     * </pre>
     *
     * @return String  카드 정보 파일 (TYPE_EP, ALG_EP, VK_EP, ID_CENTER, ID_EP, ID_TR, DISS, DEXP 등등..)
     */
    private String makeCardInfoExceptBal(ResponseMH53Msg msg13) {
        // TYPE_EP 1btye
        // ALG_EP 1byte
        // VK_EP 1byte
        // ID_CENTER 1byte
        // ID_EP 8btye
        // ID_TR 5byte
        // DISS 4byte
        // DEXP 4byte
        // TYPE_HOLDER 1byte
        // BAL_MAX 4byte
        // M_MAX 4byte
        // M_AL 4byte
        // BAL_AL 4byte
        // DISRATE 1byte
        // RFU 7byte

        return HexUtil.padding(msg13.getTYPE_EP(), 2) + HexUtil.padding(msg13.getALG_EP(), 2)
                + HexUtil.padding(msg13.getVK_EP(), 2) + HexUtil.padding(msg13.getID_CENTER(), 2)
                + HexUtil.padding(msg13.getID_EP(), 16) + HexUtil.padding(msg13.getID_TR(), 10)
                + HexUtil.padding(msg13.getDISS(), 8) + HexUtil.padding(msg13.getDEXP(), 8)
                + HexUtil.padding(msg13.getTYPE_HOLDER(), 2) + HexUtil.padding(msg13.getBAL_MAX(), 8)
                + HexUtil.padding(msg13.getM_MAX(), 8) + HexUtil.padding(msg13.getM_AL(), 8)
                + HexUtil.padding(msg13.getBAL_AL(), 8) + HexUtil.padding(msg13.getDISRATE(), 2) + HexUtil.padding("", 14);
    }

    /**
     * <pre>
     * 1. 개요 : 발급 응답 수신 후 가변 필드를 카드정보파일형식으로 적재
     * </pre>
     *
     * @return String  카드 정보 파일 (TYPE_EP, ALG_EP, VK_EP, ID_CENTER, ID_EP, ID_TR, DISS, DEXP 등등..)
     */
    private String makeCardInfo(ResponseMH11Msg msg11) {
        // TYPE_EP 1btye
        // ALG_EP 1byte
        // VK_EP 1byte
        // ID_CENTER 1byte
        // ID_EP 8btye
        // ID_TR 5byte
        // DISS 4byte
        // DEXP 4byte
        // TYPE_HOLDER 1byte
        // BAL_MAX 4byte
        // M_MAX 4byte
        // M_AL 4byte
        // BAL_AL 4byte
        // DISRATE 1byte
        // RFU 7byte

        return HexUtil.padding(msg11.getTYPE_EP(), 2) + HexUtil.padding(msg11.getALG_EP(), 2)
                + HexUtil.padding(msg11.getVK_EP(), 2) + HexUtil.padding(msg11.getID_CENTER(), 2)
                + HexUtil.padding(msg11.getID_EP(), 16) + HexUtil.padding(msg11.getID_TR(), 10)
                + HexUtil.padding(msg11.getDISS(), 8) + HexUtil.padding(msg11.getDEXP(), 8)
                + HexUtil.padding(msg11.getTYPE_HOLDER(), 2) + HexUtil.padding(msg11.getBAL_MAX(), 8)
                + HexUtil.padding(msg11.getM_MAX(), 8) + HexUtil.padding(msg11.getM_AL(), 8)
                + HexUtil.padding(msg11.getBAL_AL(), 8) + HexUtil.padding(msg11.getDISRATE(), 2) + HexUtil.padding("", 14);
    }

    /**
     * <pre>
     * 1. 개요 : Config DF의 FCI 구성, ADF명령어로 인식될 수 있으므로 구분을 잘 해야함.
     * </pre>
     *
     * @return String Config DF Name 을 입력, 수신된 데이터를 기반으로 생성 해야 함.
     */
    public String getConfigDfFci() {
        String fci = null;

        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_CARD_INFO, new CardInfoFile());
        ArrayList<CardInfoFile> list = data.getResultDataList() == null ? new ArrayList<CardInfoFile>() : data
                .getResultDataList();
        if (list != null && list.size() > 0) {
            CardInfoFile cardInfoFile = list.get(0);
            String decString = LotsCrypto
                    .DecryptDBData(cardInfoFile.getINFO(), DeviceUtil.getDeviceUUID(context, true));

            // Same 6F / 84 / A5 nesting as getFci, but with CONFIG_DF_AID and the getDataTemplete
            // content in A5 instead of the raw card info. Returns null when no card info row
            // exists.
            String tag84 = CardUtils.makeTLV("84".toUpperCase(Locale.ENGLISH), CONFIG_DF_AID);
            String tagA5 = CardUtils.makeTLV("A5".toUpperCase(Locale.ENGLISH), getDataTemplete(decString.substring(6)));
            fci = CardUtils.makeTLV("6F".toUpperCase(Locale.ENGLISH), tag84 + tagA5);
        }

        return fci;
    }

    /**
     * <pre>
     * 1. 개요 : EF Config 용 FCI 구성
     * </pre>
     *
     * @return String 카드 정보를 FCI형태로 반환
     */
    public String getEFConfigFci() {
        String fci = null;
        DBProcessData data = dbManager.execSelectQuery(R.string.SELECT_TB_CARD_INFO, new CardInfoFile());
        ArrayList<CardInfoFile> list = data.getResultDataList() == null ? new ArrayList<CardInfoFile>() : data
                .getResultDataList();
        if (list != null && list.size() > 0) {
            CardInfoFile cardInfoFile = list.get(0);
            String decString = LotsCrypto
                    .DecryptDBData(cardInfoFile.getINFO(), DeviceUtil.getDeviceUUID(context, true));

            // Only tag 87 wrapping the template, with no 6F or 84 around it. Returns null when no
            // card info row exists.
            String tag87 = CardUtils.makeTLV("87".toUpperCase(Locale.ENGLISH), getDataTemplete(decString.substring(6)));
            fci = tag87;
        }

        return fci;
    }

    /**
     * <pre>
     * 1. 개요 : EF Config 용 File내용 구성, 템플릿 구성
     * </pre>
     * @param infoData 카드 정보 데이터
     * @return String 카드 정보를 FCI형태로 반환
     */
    private String getDataTemplete(String infoData) {
        // Tags are emitted in the fixed order 50, 47, 43, 11, 4F, 9F10, 45, 5F24, 12, 13, BF0C.
        // 5F24 takes DEXP characters 2 to 5, so an 8-character DEXP "ABCDEFGH" gives "CDEF". A
        // null DEXP, or one shorter than 6 characters, throws. ID_TR is padded to 16 here,
        // although the card info file stores it in 10. BF0C holds the TYPE_EP byte followed by 18
        // padded characters.
        CardInfoFileItem cardInfoFileItem = new CardInfoFileItem(infoData);

        HashMap<String, String> dataFile = cardInfoFileItem.getCardInfoFile();

        String tag50 = CardUtils.makeTLV("50", "0100"); // #1 레이블

        String tag47 = CardUtils.makeTLV("47", "0007"); // #2 상태(Status)

        String tag43 = CardUtils.makeTLV("43", "21"); // #3

        String tag11 = CardUtils.makeTLV("11", "904c000004".toUpperCase(Locale.ENGLISH)); // #4

        String tag4F = CardUtils.makeTLV("4F", ADF_AID); // #5 AID

        String tag9f10 = CardUtils.makeTLV("9f10".toUpperCase(Locale.ENGLISH), "ea0034".toUpperCase(Locale.ENGLISH)); // #6
        // DISCRETIONARY DATA

        String tag45 = CardUtils
                .makeTLV("45".toUpperCase(Locale.ENGLISH), HexUtil.padding(dataFile.get("TYPE_HOLDER"), 2)); // #7
        // TYPE_HOLDER

        String tag5f24 = CardUtils.makeTLV("5f24".toUpperCase(Locale.ENGLISH), HexUtil
                .padding(dataFile.get("DEXP").substring(2, 6), 4)); // #8
        // 유효기간(DEXP)

        String tag12 = CardUtils.makeTLV("12".toUpperCase(Locale.ENGLISH), HexUtil.padding(dataFile.get("ID_EP"), 16)); // #9
        // ID_EP

        String tag13 = CardUtils.makeTLV("13".toUpperCase(Locale.ENGLISH), HexUtil.padding(dataFile.get("ID_TR"), 16)); // #10
        // ID_TR


        String tagbf0c = CardUtils.makeTLV("bf0c".toUpperCase(Locale.ENGLISH), HexUtil
                .padding(dataFile.get("TYPE_EP"), 2) + HexUtil.padding("", 18));

        return tag50 + tag47 + tag43 + tag11 + tag4F + tag9f10 + tag45 + tag5f24 + tag12 + tag13 + tagbf0c;

    }

    /**
     * <pre>
     * 1. 개요 : 시스템 전체 데이터 삭제 메소드
     * </pre>
     */
    public void deleteAllData() {
        // Runs every statement in the DELETE_TB_ALL array.
        dbManager.execQueryArray(R.array.DELETE_TB_ALL);
    }

    /**
     * 전체 테이블 조회
     */
    public void selectAllData() {
        selectApduTransation();
        selectCardBalance();
        selectCardInfo();
        selectCardStatus();
        selectCharge();
        selectKeyFile();
        selectParams();
        selectTransfer();
        selectTransInfo();
    }

    private String makeCardInfoMH35(ResponseMH35Msg msg35) {

        // Card info file layout shared with makeCardInfo and makeCardInfoExceptBal. The widths
        // 2+2+2+2+16+10+8+8+2+8+8+8+8+2+14 add to 100 hex characters, the 50 bytes listed in those
        // methods. All four builders must keep the same field order, because updateTypeHolder
        // reads any stored file back with one CardInfoFileItem parser.
        return HexUtil.padding(msg35.getTYPE_EP(), 2) + HexUtil.padding(msg35.getALG_EP(), 2)
                + HexUtil.padding(msg35.getVK_EP(), 2) + HexUtil.padding(msg35.getID_CENTER(), 2)
                + HexUtil.padding(msg35.getID_EP(), 16) + HexUtil.padding(msg35.getID_TR(), 10)
                + HexUtil.padding(msg35.getDISS(), 8) + HexUtil.padding(msg35.getDEXP(), 8)
                + HexUtil.padding(msg35.getTYPE_HOLDER(), 2) + HexUtil.padding(msg35.getBAL_MAX(), 8)
                + HexUtil.padding(msg35.getM_MAX(), 8) + HexUtil.padding(msg35.getM_AL(), 8)
                + HexUtil.padding(msg35.getBAL_AL(), 8) + HexUtil.padding(msg35.getDISRATE(), 2) + HexUtil.padding("", 14);
    }
}
