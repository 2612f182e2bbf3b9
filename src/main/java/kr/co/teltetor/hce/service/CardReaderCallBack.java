/*
 * Drives a physical card over IsoDep in NFC reader mode, in one of two modes fixed at
 * construction: type 1 reads the card ID, maximum amount and balance, and type 2 charges the card.
 * A charge selects the application and sends an initialize command carrying the bundle's amount.
 * The card's reply is sent to the server (MH22), the server's completion data is written back to
 * the card, and the card's final reply is reported to the server (MH23). Outcomes reach the
 * listener as string maps under CARDREADER_* keys. completeFlag stops a second charge from
 * starting while one is running.
 */
package kr.co.teltetor.hce.service;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;

import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.card.vo.CardInfoFileItem;
import kr.co.teltetor.hce.listener.OnRequestListener;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH22Msg;
import kr.co.teltetor.hce.util.HexUtil;
import kr.co.teltetor.hce.util.TLVUtils;
import kr.co.teltetor.hce.util.log.Logger;

public class CardReaderCallBack implements NfcAdapter.ReaderCallback {

    private static final String TAG = CardReaderCallBack.class.getSimpleName();

    /**
     * ISO 7816 SELECT by name: CLA 00, INS A4, P1 04, P2 00; buildSelectApdu appends Lc and the
     * AID.
     */
    private static final String SELECT_APDU_HEADER = "00A40400";
    private static final byte[] SELECT_OK_SW = new byte[]{(byte) 0x90, 0x00};

    /**
     * READ_BALANCE is sent as-is, so its final 04 is the expected reply length. The other two
     * headers end in Lc and are completed by initializeEPCharge and completeCreditCharge.
     */
    private static final String READ_BALANCE = "904C000004";
    private static final String INITIALIZE_EP_00 = "9006000004";
    private static final String COMPLETE_CREDIT_EP_00 = "9008000015";

    /**
     * Replaced on each discovered tag and reused later by the MH22 callback, so the card must stay
     * in the field until the charge finishes.
     */
    private IsoDep mIsoDep;

    private Context mContext;
    private Bundle mBundle;

    private int mCardReaderType = 0;

    /**
     * Held weakly: the caller must keep its own strong reference to the listener for the whole
     * session, or get() returns null.
     */
    private WeakReference<CardReaderListener> mCardReaderListener;

    @Override
    public void onTagDiscovered(Tag tag) {
        mIsoDep = IsoDep.get(tag);
        if(mIsoDep != null) {
            try {
                // An IsoDep that is already connected returns at once, so a session in progress is
                // not restarted by a repeated discovery.
                if (mIsoDep.isConnected()) {
                    return;
                }
                mIsoDep.connect();
                // Each later transceive may wait up to 5000 ms before failing with an IOException.
                mIsoDep.setTimeout(5000);
                mCardReaderListener.get().onCardReaderConnected(true);

                // 1: 카드 정보 조회, 2: 충전
                if (mCardReaderType == 1) {
                    getCardInfo();
                } else if (mCardReaderType == 2) {
                    charge();
                }
            } catch (IOException e) {
                // IOExceptions from connect and from both flows end here; getCardInfo rethrows its
                // own. The charge guard is released and the listener is told the connection
                // failed.
                Logger.e(TAG, e.getMessage());
                Logger.e(TAG, "[onTagDiscovered] IOException:" + e.getCause());
                completeFlag = false;
                mCardReaderListener.get().onCardReaderConnected(false);
            }
        }
    }

    /**
     * Set at the start of charge and cleared on each failure path and when card info is delivered;
     * while true, a new charge returns without sending anything.
     */
    private boolean completeFlag = false;

    private void charge() throws IOException {
        Logger.e(TAG, "[charge] completeFlag:" + completeFlag);
        if (completeFlag) {
            return;
        }
        completeFlag = true;

        HashMap<String, String> resMap = new HashMap<>();
        byte[] select;
        byte[] result;
        byte[] byteArr;

        //0. 어플리케이션 코드 선택
        byte[] appCode = buildSelectApdu("A0000004520001");
        // The reply to this first select is only logged, never checked; the flow continues
        // regardless.
        byte[] appCodeRes = mIsoDep.transceive(appCode);
        Logger.w(TAG, "[charge0] Q---> " + HexUtil.toHexString(appCode));
        Logger.w(TAG, "[charge0] R<--- " + HexUtil.toHexString(appCodeRes));

        //1. 선택코드 어플리케이션 AID 선택
        select = buildSelectApdu("D410000029000001");
        result = mIsoDep.transceive(select);
        Logger.w(TAG, "[charge1] Q---> " + HexUtil.toHexString(select));
        Logger.w(TAG, "[charge1] R<--- " + HexUtil.toHexString(result));

        // A reply to the AID select that does not end in 9000 aborts the charge, and the raw reply
        // hex goes out under CARDREADER_ERR_KEY.
        if (!isStatusOk(result)) {
            resMap.put("CARDREADER_ERR_KEY", HexUtil.toHexString(result));
            Logger.d(TAG, "[charge] mCardReaderListener " + resMap.toString());
            completeFlag = false;
            mCardReaderListener.get().onCardReaderReceived(resMap);
            return;
        }

        //2. 충전데이터 전송
        byteArr = initializeEPCharge();
        result = mIsoDep.transceive(byteArr);
        Logger.w(TAG, "[charge2] Q---> " + HexUtil.toHexString(byteArr));
        Logger.w(TAG, "[charge2] R<--- " + HexUtil.toHexString(result));

        if (!isStatusOk(result)) {
            resMap.put("CARDREADER_ERR_KEY", HexUtil.toHexString(result));
            Logger.d(TAG, "[charge] mCardReaderListener " + resMap.toString());
            completeFlag = false;
            mCardReaderListener.get().onCardReaderReceived(resMap);
            return;
        }

        // 충전요청 (MH22)
        reqMH22(result);
    }

    private void getCardInfo() throws IOException {
        Logger.w(TAG, "[getCardInfo] " + completeFlag);

        HashMap<String, String> resMap = new HashMap<>();
        byte[] select;
        byte[] result;
        byte[] byteArr;
        String cardInfo;

        //1. 선택코드 어플리케이션 AID 선택
        select = buildSelectApdu("D410000029000001");
        result = mIsoDep.transceive(select);
        Logger.w(TAG, "[info] Q---> " + HexUtil.toHexString(select));
        Logger.w(TAG, "[info] R<--- " + HexUtil.toHexString(result));

        if (!isStatusOk(result)) {
            resMap.put("CARDREADER_ERR_KEY", HexUtil.toHexString(result));
            Logger.w(TAG, "[info] mCardReaderListener " + resMap.toString());
            completeFlag = false;
            mCardReaderListener.get().onCardReaderReceived(resMap);
            return;
        }

        try {
            //3. 정보조회
            String datastr = TLVUtils.parseTLV(HexUtil.toByteArray("BF0C"), result);

            //TLV로 문자열을 떼어서 넘긴다. 카드 아이디와 최대사용한도금액
            CardInfoFileItem cardInfoFile = new CardInfoFileItem(datastr);
            cardInfo = cardInfoFile.getValue("ID_EP");

            String appName = cardInfo;
            String maxLmtBalance = cardInfoFile.getValue("M_MAX");

            resMap.put("CARDREADER_CARDNM_KEY", appName);
            resMap.put("CARDREADER_MAX_KEY", maxLmtBalance);

            //4. 잔액조회(EP방식)
            byteArr = readBalance();
            result = mIsoDep.transceive(byteArr);
            Logger.w(TAG, "[info1] Q---> " + HexUtil.toHexString(byteArr));
            Logger.w(TAG, "[info1] R<--- " + HexUtil.toHexString(result));

            // A failed balance read still delivers the card name and maximum, plus
            // CARDREADER_ERR_KEY with the raw reply.
            if (isStatusOk(result)) {
                appName = HexUtil.toHexString(result);

                // 잔액조회는 상태코드 제외
                resMap.put("CARDREADER_CARDBAL_KEY", appName.substring(0, appName.length()-4));
            } else {
                resMap.put("CARDREADER_ERR_KEY", HexUtil.toHexString(result));
            }

            Logger.w(TAG, "[info] mCardReaderListener " + resMap.toString());
            completeFlag = false;
            mCardReaderListener.get().onCardReaderReceived(resMap);
        } catch (IOException e) {
            throw e;
        }
    }

    /**
     * False for null or for fewer than 2 bytes; otherwise only the last two bytes are compared
     * with 90 00, so any preceding data is ignored.
     */
    private static boolean isStatusOk(byte[] result) {
        if (result == null || result.length < 2) {
            return false;
        }
        return Arrays.equals(SELECT_OK_SW, new byte[]{result[result.length-2],result[result.length-1]});
    }

    /**
     * Lc is half the AID's hex length written as two hex digits; e.g. "D410000029000001" (16
     * chars) gives 08 and the APDU 00A4040008D410000029000001.
     */
    private byte[] buildSelectApdu(String aid) {
        int index = aid.length() / 2;
        String hexString = String.format("%02X", index);

        String header = SELECT_APDU_HEADER.concat(hexString);
        String select = header.concat(aid);
        return HexUtil.toByteArray(select);
    }

    private byte[] readBalance() {
        String read = READ_BALANCE;
        return HexUtil.toByteArray(read);
    }

    private byte[] initializeEPCharge() {
        // 충전금액 바이트 변환한다 8자리.
        long money = mBundle.getLong("INTENT_KEY_CHARGE_AMOUNT", 0);
        // The amount is cast to int and padded to 8 hex characters, the 4 data bytes announced by
        // the header's Lc 04; 1F follows as Le.
        String mByteMoney = HexUtil.padding(HexUtil.toHexString((int)money), 8);

        String cmd = INITIALIZE_EP_00.concat(mByteMoney).concat("1F");
        return HexUtil.toByteArray(cmd);
    }

    /**
     * The header's Lc 0x15 announces 21 data bytes, so the five server fields must total 42 hex
     * characters; 08 follows as Le.
     */
    private byte[] completeCreditCharge(String LSAM_CENTER, String LSAM_NO, String ntLsam, String SIGN2, String DATE) {
        String cmd = COMPLETE_CREDIT_EP_00.concat(LSAM_CENTER).concat(LSAM_NO).concat(ntLsam).concat(SIGN2).concat(DATE).concat("08");
        return HexUtil.toByteArray(cmd);
    }

    /**
     * Sends the card's initialize reply hex, the amount and the order id to the server. On
     * success, a ResponseMH22Msg supplies the LSAM centre, LSAM, NT_LSAM, SIGN2 and date that form
     * the completion command. A success object of any other type produces no listener call.
     */
    private void reqMH22(final byte[] response) {
        final HashMap<String, String> resMap = new HashMap<>();
        
        long mny = mBundle.getLong("INTENT_KEY_CHARGE_AMOUNT", 0);
        String ordrIdxx = mBundle.getString("ORDR_IDXX", "");

        RailPlusHce.getInstance(mContext).requestMH22(HexUtil.toHexString(response), mny, ordrIdxx, new OnRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                if (obj instanceof ResponseMH22Msg) {
                    ResponseMH22Msg msg = ((ResponseMH22Msg) obj);
                    byte[] forQHeader = completeCreditCharge(msg.getID_LSAMCENTER(), msg.getID_LSAM(), msg.getNT_LSAM(), msg.getSIGN2(), msg.getDate());

                    byte[] result = null;
                    try {
                        String strQ = HexUtil.toHexString(forQHeader);
                        Logger.d(TAG, "============================ isConnected : " + mIsoDep.isConnected());
                        result = mIsoDep.transceive(forQHeader);
                        // A null reply is reported as "999997"; an exchange that throws falls
                        // through and gets the same code below.
                        if (result == null) {
                            resMap.put("CARDREADER_ERR_KEY", "999997");
                            Logger.w(TAG, "[reqMH22] mCardReaderListener " + resMap.toString());
                            completeFlag = false;
                            mCardReaderListener.get().onCardReaderReceived(resMap);
                            return;
                        }

                        Logger.w(TAG, "[ResponseMH22Msg] Q---> " + strQ);
                        Logger.w(TAG, "[ResponseMH22Msg] R<--- " + HexUtil.toHexString(result));

                        // At least 6 bytes guarantees 4 bytes before the status word, which
                        // reqMH23 takes as the first 8 hex characters.
                        if (isStatusOk(result) && result.length >= 6) {
                            reqMH23(response, result, msg.getNT_LSAM());
                            return;
                        }
                    } catch (IOException e) {
                        Logger.e(TAG, "[reqMH22] IOException:" + e.getCause());
                    }

                    if (result!= null) {
                        resMap.put("CARDREADER_ERR_KEY", HexUtil.toHexString(result));
                    } else {
                        resMap.put("CARDREADER_ERR_KEY", "999997");
                    }
                    Logger.w(TAG, "[reqMH22] mCardReaderListener " + resMap.toString());
                    completeFlag = false;
                    mCardReaderListener.get().onCardReaderReceived(resMap);
                }
            }

            @Override
            public void onFail(Object obj) {
                // The failure object is cast to String and reported as the error code.
                resMap.put("CARDREADER_ERR_KEY", (String) obj);
                Logger.w(TAG, "[reqMH22] mCardReaderListener " + resMap.toString());
                completeFlag = false;
                mCardReaderListener.get().onCardReaderReceived(resMap);
            }
        });
    }

    /**
     * Reports the finished charge to the server with the initialize reply hex, amount, order id
     * and NT_LSAM. The completion reply is split into its first 4 bytes and the bytes between them
     * and the status word. E.g. the reply AAAAAAAABBBBBBBB9000 sends "AAAAAAAA" and "BBBBBBBB"; a
     * 6-byte reply leaves the second part empty.
     */
    private void reqMH23(final byte[] request, final byte[] response, String ntLsam) {
        final HashMap<String, String> resMap = new HashMap<>();

        long mny = mBundle.getLong("INTENT_KEY_CHARGE_AMOUNT", 0);
        String ordrIdxx = mBundle.getString("ORDR_IDXX", "");

        String cmd = HexUtil.toHexString(request);
        long balance = mBundle.getLong("BALANCE", 0);
        // afterMny, BALANCE from the bundle plus the amount, is only logged.
        long afterMny = balance + mny;
        String res = HexUtil.toHexString(response);

        Logger.d(TAG, "[reqMH23] NT_LSAM -> " + ntLsam + ", cmd -> " + cmd);
        Logger.d(TAG, "[reqMH23] mny -> " + mny + ", orderIdx -> " + ordrIdxx + ", res -> " + res + ", balance -> " + balance + ", afterMny -> " + afterMny);

        // 이전잔액 : balance,    충전금액 : mny,    이후잔액 : afterMny,
        RailPlusHce.getInstance(mContext).requestMH23(cmd, mny, res.substring(8, res.length()-4), res.substring(0, 8), ordrIdxx, ntLsam, new OnRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                // Success and failure both give the listener CARDREADER_RESULT_KEY set to "9000".
                resMap.put("CARDREADER_RESULT_KEY", "9000");
                Logger.w(TAG, "[reqMH23] mCardReaderListener " + resMap.toString());
                mCardReaderListener.get().onCardReaderReceived(resMap);
            }

            @Override
            public void onFail(Object obj) {
                resMap.put("CARDREADER_RESULT_KEY", "9000");
                Logger.w(TAG, "[reqMH23] mCardReaderListener " + resMap.toString());
                mCardReaderListener.get().onCardReaderReceived(resMap);
            }
        });
    }

    /**
     * cardReaderType picks the flow in onTagDiscovered: 1 reads info, 2 charges, and any other
     * value only connects. The bundle supplies INTENT_KEY_CHARGE_AMOUNT, ORDR_IDXX and BALANCE for
     * charging.
     */
    public CardReaderCallBack(Context ctx, Bundle bundle, int cardReaderType, CardReaderListener cardReaderListener) {
        mContext = ctx;
        mBundle = bundle;
        mCardReaderType = cardReaderType;
        mCardReaderListener = new WeakReference<>(cardReaderListener);
    }

    /**
     * onCardReaderConnected reports whether connecting succeeded; onCardReaderReceived gets the
     * result map of a finished or failed flow.
     */
    public interface CardReaderListener {
        void onCardReaderReceived(HashMap<String, String> resMap);
        void onCardReaderConnected(boolean isConnected);
    }
}
