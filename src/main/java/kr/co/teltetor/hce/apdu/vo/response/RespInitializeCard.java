/*
 * Answers the reader's initialize-card command for an emulated prepaid card. processCmdApdu checks
 * the card state, the Lc field and the stored balance, then branches on P1 into a purchase, a
 * re-purchase or a cancellation of the previous transaction. A purchase of at most 3500 is signed
 * on the device through LotsCrypto in prePurchase, and a re-purchase is signed in rePrePurchase.
 * Larger purchases and cancellations need connectivity and get a null reply. Each branch that
 * passes its checks records the command with recordApduTransaction and then starts
 * SendApduService. The static OFFLINE_TRANSACTION flag is cleared at the start of each command,
 * set by the chosen branch and read by prePurchase.
 */
package kr.co.teltetor.hce.apdu.vo.response;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import kr.co.teltetor.crypto.LotsCrypto;
import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.apdu.vo.ApduStatusDefine;
import kr.co.teltetor.hce.apdu.vo.request.BaseCmdMsg;
import kr.co.teltetor.hce.apdu.vo.request.CmdInitializeCard;
import kr.co.teltetor.hce.card.vo.CardBalanceItem;
import kr.co.teltetor.hce.card.vo.CardInfoFileItem;
import kr.co.teltetor.hce.constants.Define;
import kr.co.teltetor.hce.db.vo.CardBalance;
import kr.co.teltetor.hce.db.vo.KeyFile;
import kr.co.teltetor.hce.db.vo.TransactionApdu;
import kr.co.teltetor.hce.manager.CardProfileManager;
import kr.co.teltetor.hce.service.SendApduService;
import kr.co.teltetor.hce.util.ByteUtil;
import kr.co.teltetor.hce.util.DateUtil;
import kr.co.teltetor.hce.util.DeviceUtil;
import kr.co.teltetor.hce.util.HexUtil;
import kr.co.teltetor.hce.util.log.Logger;

public class RespInitializeCard extends BaseRespMsg {

    private static final String TAG = RespInitializeCard.class.getSimpleName();

    /**
     * Ceiling for offline handling: an MPDA of exactly 3500 is still signed on the device, while
     * 3501 turns the purchase into an online one.
     */
    private static final int TRANSACTION_LIMIT_MONEY = 3500;

    /**
     * Passed to recordApduTransaction with each record; every P1 branch sets it to true before
     * recording.
     */
    private boolean SEND_TO_READER = false;

    /**
     * Public and static, so one value is shared by all instances. processCmdApdu clears it first
     * on each non-null command and sets it per branch, and prePurchase reads it to decide what to
     * return.
     */
    public static boolean OFFLINE_TRANSACTION = false;

    /**
     * First byte of the two-byte reply sent when the command's Le does not match; the second byte
     * carries the Le value the reader is expected to use.
     */
    private final static byte[] SW1 = {0x6C};

    public RespInitializeCard(Context context) {
        super(context);
    }

    private final static byte[] PARAM_LE_PRE_PURCHASE = {0x17};
    private final static byte[] PARAM_LE_PRE_REPURCHASE = {0x27};
    private final static byte[] PARAM_LE_PRE_PURCHASE_CANCEL = {0x27}; // 직전거래취소는 Le:27

    /**
     * Returns the response APDU bytes for the reader, or null when no immediate reply is produced
     * (an online purchase or a cancellation). Each early return is one of the ApduStatusDefine
     * status words.
     */
    @Override
    public byte[] processCmdApdu(BaseCmdMsg cmdMessage) {
        if (cmdMessage == null) {
            return ApduStatusDefine.STATUS_ERROR_CMD_LENGHT;
        }

        // The cast assumes only CmdInitializeCard instances reach this class; any other BaseCmdMsg
        // would throw ClassCastException here.
        CmdInitializeCard cmdInitializeCard = (CmdInitializeCard) cmdMessage;

        // Cleared before any check, so every early return before the purchase branch sets it
        // leaves the flag false.
        OFFLINE_TRANSACTION = false;

        Logger.d(TAG, ">> processCmdApdu");

        // 1. 카드 사용 가능 여부 체크
        if (!enableCard()) {
            // Checked first, so a blocked card is refused before the length and balance checks and
            // without starting the service.
            return ApduStatusDefine.STATUS_ERROR_DF_BLOCK;
        }

        // 2. Lc 체크
        if (!Arrays.equals(CmdInitializeCard.FIELD_LC, cmdInitializeCard.getLc()) || cmdInitializeCard.getData() == null) {
            // The length error and the missing-balance error below start SendApduService before
            // returning; the blocked-card return above does not.
            startService();
            return ApduStatusDefine.STATUS_ERROR_CMD_LENGHT;
        }

        // 3. 잔액정보 체크
        if (getCardBalance() == null) {
            startService();
            return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;
        }

        byte[] response = null;

        // The data field's bytes become hex text that HexUtil.toInt turns into the requested
        // amount (MPDA). The purchase branch compares it with the balance and the 3500 limit.
        int param = HexUtil.toInt(ByteUtil.byteArrayToHexString(cmdInitializeCard.getData())); // MPDA
        // Current balance from the stored record. In a purchase, an MPDA of 1500 against a balance
        // of 1200 ends with STATUS_ERROR_DATA_03.
        int cardBlnc = getBalanceMoney(getCardBalance()); // EP CARD BALANCE

        Logger.d(TAG, ">> Mpda : " + param + ", balanceEp : " + cardBlnc);

        // 트랜잭션 일련번호 조회
        int ntEp = getApduTransactionNtEp();
        // The new transaction counter is one past the stored one: a stored 26 gives 27, logged as
        // "1b" by Integer.toHexString before padding to 8 characters.
        int newNtEp = ntEp + 1;
        Logger.d(TAG, "++ ntEp -> " + ntEp + "(" + HexUtil.padding(HexUtil.toHexString(ntEp), 8) + ")" + ", newNtEp -> " + newNtEp + "(" + HexUtil.padding(Integer.toHexString(newNtEp), 8) + ")");

        // P1 selects the transaction kind; any P1 other than the three constants falls through to
        // the parameter-error status at the end.
        if (Arrays.equals(CmdInitializeCard.PARAM_PURCHASE, cmdInitializeCard.getP1())) {
            Logger.d(TAG, ">> (1) 선불카드거래");

            if (param > cardBlnc) {
                // 잔액 부족
                Logger.d(TAG, ">> (1) 선불카드거래");
                // RES_STATUS_ERR_DATA_TYPE is set to name the error before returning; this path
                // records nothing and does not start the service.
                RES_STATUS_ERR_DATA_TYPE = "STATUS_ERROR_DATA_03";
                response = ApduStatusDefine.STATUS_ERROR_DATA_03;
                return response;
            }

            // mpda가 3500 초과한 경우 오프라인 트랜잭션으로 처리하지 않음.
            if (param > TRANSACTION_LIMIT_MONEY) {
                // The boundary is inclusive: an MPDA of 1500 or 3500 is handled offline, 4000
                // online.
                OFFLINE_TRANSACTION = false;
            } else {
                OFFLINE_TRANSACTION = true;
            }
            if (OFFLINE_TRANSACTION) {
                // Stored transaction records from the card profile manager; the last entry in the
                // list is the one whose age is checked below.
                ArrayList<TransactionApdu> tAdpuList = ((CardProfileManager) RailPlusHce.getInstance(context).getManagerController().getManager("IDX_MGR_CARD_PROF")).selectApduTransation();

                // getTransCount queries the same records again and counts only those of TYPE 2.
                int transCnt = getTransCount();
                Logger.d(TAG, "++ transCnt : " + transCnt);
                if (transCnt >= 4) { // 오프라인 최대 4회 제한
                    return ApduStatusDefine.STATUS_ERROR_TRANS_CNT;
                } else if (tAdpuList.size() > 0) {
                    // Reached only with fewer than four TYPE 2 records; an empty list skips the
                    // age check entirely.
                    String regDt = tAdpuList.get(tAdpuList.size() - 1).getREG_DT();
                    // Offline use is also refused when DateUtil.isPassedDays reports that a day
                    // has passed since the newest record's REG_DT. This gives the same
                    // transaction-count status as the four-record limit.
                    if (DateUtil.isPassedDays(regDt, 1)) {
                        return ApduStatusDefine.STATUS_ERROR_TRANS_CNT;
                    }
                }
            }

            if (!OFFLINE_TRANSACTION) {
                // Online purchases need a network; without one the reply is the socket-timeout
                // status and nothing is recorded.
                if (DeviceUtil.getConnectivityStatus(context) == Define.TYPE_NOT_CONNECTED) {
                    return ApduStatusDefine.STATUS_ERROR_SOCKETTIMEOUT;
                }
            }

            if (OFFLINE_TRANSACTION) {
                // Only offline purchases are signed here. An online purchase keeps response null,
                // so null is both recorded and returned.
                response = prePurchase(cmdInitializeCard, param, cardBlnc, newNtEp);
            }

            SEND_TO_READER = true;

            // 거래내역 기록
            recordApduTransaction(Integer.toString(1), HexUtil.padding(HexUtil.toHexString(newNtEp), 8), cmdInitializeCard.getCmd(), response, OFFLINE_TRANSACTION, SEND_TO_READER);

            // Started only after the record has been written, with TAG as its command type.
            startService();

            return response;

        } else if (Arrays.equals(CmdInitializeCard.PARAM_REPURCHASE, cmdInitializeCard.getP1())) {
            Logger.d(TAG, ">> (2) 선불카드 재거래");

            // A re-purchase is handled offline whatever the amount, with no connectivity, count or
            // age checks. Its result, whether signature or error status, is recorded as is.
            OFFLINE_TRANSACTION = true;
            SEND_TO_READER = true;

            response = rePrePurchase(cmdInitializeCard, param, cardBlnc, newNtEp);

            recordApduTransaction(Integer.toString(1), HexUtil.padding(HexUtil.toHexString(newNtEp), 8), cmdInitializeCard.getCmd(), response, OFFLINE_TRANSACTION, SEND_TO_READER);

            startService();

            return response;

        } else if (Arrays.equals(CmdInitializeCard.PARAM_CANCELPURCHASE, cmdInitializeCard.getP1())) { // 직전거래 취소
            Logger.d(TAG, ">> (3) 선불카드 직전거래 취소");

            OFFLINE_TRANSACTION = false;
            SEND_TO_READER = true;

            // Cancellation requires connectivity, records a null response and returns null, so the
            // reader gets no bytes back from this method.
            if (DeviceUtil.getConnectivityStatus(context) == Define.TYPE_NOT_CONNECTED) {
                return ApduStatusDefine.STATUS_ERROR_SOCKETTIMEOUT;
            }

            recordApduTransaction(Integer.toString(1), HexUtil.padding(HexUtil.toHexString(newNtEp), 8), cmdInitializeCard.getCmd(), null, OFFLINE_TRANSACTION, SEND_TO_READER);

            startService();

            return null;

        } else {
            // Unknown P1: nothing is recorded and the service is not started.
            return ApduStatusDefine.STATUS_ERROR_PARAM;
        }
    }

    /**
     * Builds the offline purchase signature. It initialises LotsCrypto with the encrypted KDP and
     * the device UUID, decrypts the stored card info, assembles C and signs it with PrepaySign1.
     * It returns the signature bytes followed by the success status word. A missing KDP, a failed
     * initialisation or signing, or missing card info each give the security status.
     */
    private byte[] prePurchase(CmdInitializeCard cmdInitializeCard, int trsnAmt, int blnc, int ntEp) {
        if (getKeyFile().getENC_KDP() != null) {
            // 1. LotsCrypto.InitializeJob(KDP, DeviceUUID) - 초기화
            String initJobStr = LotsCrypto.InitializeJob(getKeyFile().getENC_KDP(), DeviceUtil.getDeviceUUID(context, true));
            Logger.d(TAG, "++ LotsCrypto.InitializeJob <- " + initJobStr);
            if (TextUtils.isEmpty(initJobStr)) {
                return ApduStatusDefine.STATUS_ERROR_SECURITY;
            }
            // LotsCrypto results are read as a six-character result code followed by payload; only
            // a code equal to RES_RESULT_SUCCESS lets the flow continue. The empty check comes
            // first because substring(0, 6) cannot be taken from an empty string.
            if (!initJobStr.substring(0, 6).equals(RES_RESULT_SUCCESS)) {
                return ApduStatusDefine.STATUS_ERROR_SECURITY;
            }

            // 4. LotsCrypto.DecryptDBData(카드IDFILE, DeviceUUID)로 Decryption 처리 CARD_ID_CERT
            if (getCardInfoFile().getINFO() != null) {
                // Decrypted with the same device UUID used for the initialisation; the first six
                // characters are again the result code, so fields are parsed from index 6 on.
                String cardInfoFileStr = LotsCrypto.DecryptDBData(getCardInfoFile().getINFO(), DeviceUtil.getDeviceUUID(context, true));
                Logger.d(TAG, "++ cardInfo.decData <- " + cardInfoFileStr);

                // 5. 해독한 데이터에서 앞 6자리를 잘라낸 문자열에서 필드 추출
                CardInfoFileItem cardInfoFileItem = new CardInfoFileItem(cardInfoFileStr.substring(6));
                HashMap<String, String> cardInfoMap = cardInfoFileItem.getCardInfoFile();

                // 6. C 조립 C = ID_CENTER + ID_EP + NT_EP + ALG_EP + VK_EP + BAL_EP
                StringBuffer sb = new StringBuffer();
                // C is hex text built from ID_CENTER 2, ID_EP 16, NT_EP 8, ALG_EP 2, VK_EP 2 and
                // BAL_EP 8 characters, 38 in all. NT_EP is the new counter passed in, not the
                // stored one.
                sb.append(HexUtil.padding(cardInfoMap.get("ID_CENTER"), 2));
                sb.append(HexUtil.padding(cardInfoMap.get("ID_EP"), 16));
                sb.append(HexUtil.padding(Integer.toHexString(ntEp), 8));
                sb.append(HexUtil.padding(cardInfoMap.get("ALG_EP"), 2));
                KeyFile kf = getKeyFile();
                // A missing key file at this point answers with the not-record status rather than
                // the security status.
                if (kf == null) {
                    return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;
                }
                sb.append(HexUtil.padding(kf.getVK_EP(), 2));
                // The balance is re-read and hex-encoded, so 10000 becomes "2710" before padding
                // to 8. The MPDA itself is not part of C.
                sb.append(HexUtil.padding(Integer.toHexString(getBalanceMoney(getCardBalance())), 8));
                Logger.i(TAG, "++ LotsCrypto.PrepaySign1 C->" + sb.toString());
                // 7. LotsCrypto.PrepaySign1(C)
                String prepaySignStr = LotsCrypto.PrepaySign1(sb.toString());
                Logger.i(TAG, "++ LotsCrypto.PrepaySign1 R<-" + prepaySignStr);
                // Same six-character result-code rule as the initialisation result.
                if (!prepaySignStr.substring(0, 6).equals(RES_RESULT_SUCCESS)) {
                    return ApduStatusDefine.STATUS_ERROR_SECURITY;
                }

                // The payload after the result code is hex; a 16-character payload gives 8
                // signature bytes and, with the status appended, a 10-byte response.
                byte[] sign = ByteUtil.toBytesFromHexString(prepaySignStr.substring(6));
                // The two extra bytes hold STATUS_SUCCESS, appended directly after the signature.
                byte[] temp = new byte[sign.length + 2];
                System.arraycopy(sign, 0, temp, 0, sign.length);
                System.arraycopy(kr.co.teltetor.hce.apdu.vo.ApduStatusDefine.STATUS_SUCCESS, 0, temp, sign.length, kr.co.teltetor.hce.apdu.vo.ApduStatusDefine.STATUS_SUCCESS.length);

                if (!OFFLINE_TRANSACTION) { // 오프라인 트랜잭션이 아닌 경우 Response 하지 않음
                    return null;
                }

                return temp;
            } else {
                return ApduStatusDefine.STATUS_ERROR_SECURITY;
            }
        } else {
            return ApduStatusDefine.STATUS_ERROR_SECURITY;
        }
    }

    // 재거래 첫 번째 SW1/SW2:6CXX는 reader로
    private byte[] rePrePurchase(CmdInitializeCard cmdInitializeCard, int trsnAmt, int blnc, int ntEp) {
        // 1. Lc 체크
        if (!Arrays.equals(CmdInitializeCard.FIELD_LC, cmdInitializeCard.getLc())) {
            // A length mismatch returns before the balance record is read.
            return ApduStatusDefine.STATUS_ERROR_CMD_LENGHT;
        }

        // 1. 잔액정보 취득
        CardBalance cb = getCardBalance();
        if (cb == null) {
            return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;
        }
        Logger.d(TAG, "++ CardBalance ->" + cb.toString());

        // 2. Le :27
        if (!Arrays.equals(cmdInitializeCard.getLe(), PARAM_LE_PRE_REPURCHASE)) {
            // If the command's Le differs from 0x27, the reply is 6C 27 and no signing takes place.
            byte[] temp = new byte[2];
            // SW1 and the expected Le fill the two bytes. processCmdApdu still records this reply
            // and starts the service.
            System.arraycopy(SW1, 0, temp, 0, SW1.length);
            System.arraycopy(PARAM_LE_PRE_REPURCHASE, 0, temp, SW1.length, PARAM_LE_PRE_REPURCHASE.length);

            return temp;
        }

        // 5. LotsCrypto.DecryptDBData(BALANCE, DeviceUUID)로 Decryption 처리  CARD_BAL_DATA
        String cardBlnc = LotsCrypto.DecryptDBData(cb.getBALANCE(), DeviceUtil.getDeviceUUID(context, true));
        // The decrypted balance record also begins with the six-character result code;
        // CardBalanceItem splits the rest into named fields.
        Logger.d(TAG, "++ cardBalance.decData <- " + cardBlnc);

        // 6. cardBlnc에서 필드 정보 취득
        CardBalanceItem cardBalanceFile = new CardBalanceItem(cardBlnc.substring(6));
        HashMap<String, String> cardBalanceMap = cardBalanceFile.getData();
        Logger.d(TAG, "++ cardBalanceFile.str -> " + cardBalanceMap.toString());

        // The stored TAG must equal TRT_PRE_PURCHASE; otherwise the reply is STATUS_ERROR_TRADE,
        // before any key initialisation.
        byte[] trtTag = ByteUtil.toBytesFromHexString(cardBalanceMap.get("TAG"));
        if (!Arrays.equals(TRT_PRE_PURCHASE, trtTag)) {
            return ApduStatusDefine.STATUS_ERROR_TRADE;
        }

        // 7. LotsCrypto.InitializeJob(KDP, DeviceUuid)
        String initJobStr = LotsCrypto.InitializeJob(getKeyFile().getENC_KDP(), DeviceUtil.getDeviceUUID(context, true));
        Logger.d(TAG, "++ LotsCrypto.InitializeJob <- " + initJobStr);
        if (TextUtils.isEmpty(initJobStr)) {
            return ApduStatusDefine.STATUS_ERROR_SECURITY;
        }
        if (!initJobStr.substring(0, 6).equals(RES_RESULT_SUCCESS)) {
            return ApduStatusDefine.STATUS_ERROR_SECURITY;
        }

        // 8. LotsCrypto.DecryptDBData(카드IDFILE, DeviceUuid)로 Decryption 처리 CARD_ID_CERT
        if (getCardInfoFile().getINFO() != null) {
            // Card info is required; without it the reply is the security status.
            String cardInfoFileStr = LotsCrypto.DecryptDBData(getCardInfoFile().getINFO(), DeviceUtil.getDeviceUUID(context, true));
            Logger.d(TAG, "++ getCardInfoFile.decData -> " + cardInfoFileStr);

            // 9. 해독한 데이터에서 앞 6자리를 잘라낸 문자열에서 필드 추출
            CardInfoFileItem cardInfoFileItem = new CardInfoFileItem(cardInfoFileStr.substring(6));
            HashMap<String, String> cardInfoMap = cardInfoFileItem.getCardInfoFile();

            // 10. C 조립 C = ID_CENTER + ID_EP + NT_EP + ALG_EP + VK_EP + BAL_EP + ID_SAM + AMT + NT_EP(잔액정보)
            StringBuffer sb = new StringBuffer();
            // C extends the purchase layout with data from the stored record. It holds ID_CENTER
            // 2, ID_EP 16, the new NT_EP 8, ALG_EP 2 and VK_EP 2, then the stored BAL_EP 8, ID_SAM
            // 16, AMT 8 and NT_EP 8, 70 characters in all.
            sb.append(HexUtil.padding(cardInfoMap.get("ID_CENTER"), 2));
            sb.append(HexUtil.padding(cardInfoMap.get("ID_EP"), 16));
            sb.append(HexUtil.padding(HexUtil.toHexString(ntEp), 8));
            sb.append(HexUtil.padding(cardInfoMap.get("ALG_EP"), 2));
            // Unlike the other error returns here, a missing key file starts SendApduService
            // before returning; processCmdApdu then records this status and starts the service
            // again.
            KeyFile kf = getKeyFile();
            if (kf == null) {
                startService();
                return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;

            }
            sb.append(HexUtil.padding(kf.getVK_EP(), 2));
            // Balance, SAM id and amount come from the decrypted stored record, not from the MPDA
            // or the current balance passed in.
            sb.append(HexUtil.padding(cardBalanceMap.get("BAL_EP"), 8));
            sb.append(HexUtil.padding(cardBalanceMap.get("ID_SAM"), 16));
            sb.append(HexUtil.padding(cardBalanceMap.get("AMT"), 8));
            sb.append(HexUtil.padding(cardBalanceMap.get("NT_EP"), 8));
            Logger.d(TAG, "++ LotsCrypto.PrepayReCancelSign1 C-> " + sb.toString());

            // 11. LotsCrypto.PrepayReCancelSign1(C)
            String sign = LotsCrypto.PrepayReCancelSign1(sb.toString());
            Logger.d(TAG, "++ LotsCrypto.PrepayReCancelSign1 R-> " + sign);
            // Same result-code rule. The payload becomes the signature bytes followed by
            // STATUS_SUCCESS, as in prePurchase.
            if (!sign.substring(0, 6).equals(RES_RESULT_SUCCESS)) {
                return ApduStatusDefine.STATUS_ERROR_SECURITY;
            }

            byte[] sign2 = ByteUtil.toBytesFromHexString(sign.substring(6));
            byte[] temp = new byte[sign2.length + 2];
            System.arraycopy(sign2, 0, temp, 0, sign2.length);
            System.arraycopy(kr.co.teltetor.hce.apdu.vo.ApduStatusDefine.STATUS_SUCCESS, 0, temp, sign2.length, kr.co.teltetor.hce.apdu.vo.ApduStatusDefine.STATUS_SUCCESS.length);

            return temp;
        } else {
            return ApduStatusDefine.STATUS_ERROR_SECURITY;
        }
    }

    /**
     * Signs a cancellation of the previous purchase with PrepayReCancelSign1. It applies the same
     * Lc, key initialisation, stored-TAG and card-info checks as rePrePurchase, but the last C
     * field comes from getNTep().
     */
    private byte[] cancelPrePurchase(CmdInitializeCard cmdInitializeCard, int trsnAmt, int ntEp) {
        // 1. Lc 체크
        if (!Arrays.equals(CmdInitializeCard.FIELD_LC, cmdInitializeCard.getLc())) {
            return ApduStatusDefine.STATUS_ERROR_CMD_LENGHT;
        }

        if (getKeyFile().getENC_KDP() != null) {
            // 1. LotsCrypto.InitializeJob(KDP, DeviceUuid) - 초기화
            String initJobStr = LotsCrypto.InitializeJob(getKeyFile().getENC_KDP(), DeviceUtil.getDeviceUUID(context, true));
            Logger.d(TAG, "++ LotsCrypto.InitializeJob <- " + initJobStr);
            if (TextUtils.isEmpty(initJobStr)) {
                return ApduStatusDefine.STATUS_ERROR_SECURITY;
            }
            if (!initJobStr.substring(0, 6).equals(RES_RESULT_SUCCESS)) {
                return ApduStatusDefine.STATUS_ERROR_SECURITY;
            }

            // 2. Le 체크
            if (!Arrays.equals(CmdInitializeCard.LE_CANCELPURCHASE, PARAM_LE_PRE_PURCHASE_CANCEL)) {
                byte[] temp = new byte[2];
                System.arraycopy(SW1, 0, temp, 0, SW1.length);
                System.arraycopy(PARAM_LE_PRE_PURCHASE_CANCEL, 0, temp, SW1.length, PARAM_LE_PRE_PURCHASE_CANCEL.length);

                return temp;
            }

            // A missing encrypted balance is treated as a security error before any decryption is
            // attempted.
            if (getCardBalance().getBALANCE() == null) {
                return ApduStatusDefine.STATUS_ERROR_SECURITY;
            }

            String blnc = LotsCrypto.DecryptDBData(getCardBalance().getBALANCE(), DeviceUtil.getDeviceUUID(context, true));
            Logger.d(TAG, ">> getBalanceMoney <- " + blnc);

            CardBalanceItem cardBalanceItem = new CardBalanceItem(blnc.substring(6));
            HashMap<String, String> cardBalanceMap = cardBalanceItem.getData();

            byte[] trtTag = ByteUtil.toBytesFromHexString(cardBalanceMap.get("TAG"));
            // Only a stored record tagged TRT_PRE_PURCHASE can be cancelled; any other tag gives
            // STATUS_ERROR_TRADE.
            if (!Arrays.equals(TRT_PRE_PURCHASE, trtTag)) {
                return ApduStatusDefine.STATUS_ERROR_TRADE;
            }

            // 3. LotsCrypto.DecryptDBData(카드IDFILE, DeviceUuid)로 Decryption 처리 CARD_ID_CERT
            if (getCardInfoFile().getINFO() != null) {
                // Requires card info like the other signing paths; without it the reply is the
                // security status.
                String cardInfoFileStr = LotsCrypto.DecryptDBData(getCardInfoFile().getINFO(), DeviceUtil.getDeviceUUID(context, true));
                Logger.d(TAG, "++ cardInfo.decData <- " + blnc);

                // 4. 해독한 데이터에서 앞 6자리를 잘라낸 문자열에서 필드 추출
                CardInfoFileItem cardInfoFileItem = new CardInfoFileItem(cardInfoFileStr.substring(6));
                HashMap<String, String> cardInfoMap = cardInfoFileItem.getCardInfoFile();

                // 5. C 조립 C = ID_CENTER + ID_EP + NT_EP + ALG_EP + VK_EP + BAL_EP + ID_SAM + AMT + NT_EP
                StringBuffer sb = new StringBuffer();
                sb.append(HexUtil.padding(cardInfoMap.get("ID_CENTER"), 2));
                sb.append(HexUtil.padding(cardInfoMap.get("ID_EP"), 16));
                sb.append(HexUtil.padding(HexUtil.toHexString(ntEp), 8));
                sb.append(HexUtil.padding(cardInfoMap.get("ALG_EP"), 2));
                KeyFile kf = getKeyFile();
                if (kf == null) {
                    return ApduStatusDefine.STATUS_ERROR_NOT_RECORD;
                }
                sb.append(HexUtil.padding(kf.getVK_EP(), 2));
                sb.append(HexUtil.padding(cardBalanceMap.get("BAL_EP"), 8));
                sb.append(HexUtil.padding(cardBalanceMap.get("ID_SAM"), 16));
                sb.append(HexUtil.padding(cardBalanceMap.get("AMT"), 8));
                // The final 8-character field comes from getNTep(), where rePrePurchase uses the
                // NT_EP field of the decrypted balance record.
                sb.append(HexUtil.padding(getNTep(), 8));
                Logger.d(TAG, "++ prepayReCancelSign1 C->" + sb.toString());

                // 6. LotsCrypto.PrepayReCancelSign1(C)
                String sign = LotsCrypto.PrepayReCancelSign1(sb.toString());
                Logger.d(TAG, "++ prepayReCancelSign1 R<-" + sign);
                if (!sign.substring(0, 6).equals(RES_RESULT_SUCCESS)) {
                    return ApduStatusDefine.STATUS_ERROR_SECURITY;
                }

                byte[] sign2 = ByteUtil.toBytesFromHexString(sign.substring(6));
                byte[] temp = new byte[sign2.length + 2];
                System.arraycopy(sign2, 0, temp, 0, sign2.length);
                System.arraycopy(kr.co.teltetor.hce.apdu.vo.ApduStatusDefine.STATUS_SUCCESS, 0, temp, sign2.length, kr.co.teltetor.hce.apdu.vo.ApduStatusDefine.STATUS_SUCCESS.length);

                return null;
            } else {
                return ApduStatusDefine.STATUS_ERROR_SECURITY;
            }

        } else {
            return ApduStatusDefine.STATUS_ERROR_SECURITY;
        }

    }

    // TYPE이 2인 거래 횟수
    private int getTransCount() {
        // Reads all stored transaction records; an empty list gives a count of 0.
        ArrayList<TransactionApdu> tAdpuList = ((CardProfileManager) RailPlusHce.getInstance(context).getManagerController().getManager("IDX_MGR_CARD_PROF")).selectApduTransation();
        int tranCnt = 0; // 사용 횟수
        for (int i = 0; i < tAdpuList.size(); i++) {
            // TYPE is stored as text and parsed as a decimal int; a null or non-numeric TYPE makes
            // Integer.parseInt throw NumberFormatException.
            if (Integer.parseInt(tAdpuList.get(i).getTYPE()) == 2) {
                tranCnt++;
            }
        }
        // Only TYPE 2 records count, so the offline limit of four in processCmdApdu applies to
        // them alone.
        return tranCnt;
    }

    private void startService() {
        Intent intent = new Intent(context, SendApduService.class);
        // CMD_TYPE carries TAG, the simple class name "RespInitializeCard".
        intent.putExtra("CMD_TYPE", TAG);
        context.startService(intent);
    }

}
