/*
 * Drains a locally queued list of transaction APDU records to the server one at a time, and relays
 * each server answer to the card reader and into local card storage. Work is started from three
 * sources: onStartCommand, a repeating Timer, and connectivity-change broadcasts. Each source
 * posts to a main-looper Handler, so processLimitAmountAuto and processCommandApdu run serially on
 * the main thread. The tempSendApdu map acts as the in-flight marker: it is filled before each
 * MH21 request and cleared in every callback path. A successful reply re-posts
 * processLimitAmountAuto, which sends the next queued record, until the queue is empty and the
 * timer is cancelled.
 */
package kr.co.teltetor.hce.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import kr.co.teltetor.hce.RailPlusException;
import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.apdu.vo.ApduStatusDefine;
import kr.co.teltetor.hce.db.vo.CardInfoFile;
import kr.co.teltetor.hce.db.vo.CardStatus;
import kr.co.teltetor.hce.db.vo.TransactionApdu;
import kr.co.teltetor.hce.listener.OnRequestListener;
import kr.co.teltetor.hce.listener.OnStatusListener;
import kr.co.teltetor.hce.manager.ApiManager;
import kr.co.teltetor.hce.manager.CardProfileManager;
import kr.co.teltetor.hce.manager.CommandManager;
import kr.co.teltetor.hce.manager.PreferenceManager;
import kr.co.teltetor.hce.net.protocol.vo.ResponseMessage;
import kr.co.teltetor.hce.net.protocol.vo.ResultCode;
import kr.co.teltetor.hce.net.vo.request.msg.item.ApduCommand;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseHeader;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH21Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH32Msg;
import kr.co.teltetor.hce.util.ByteUtil;
import kr.co.teltetor.hce.util.DateUtil;
import kr.co.teltetor.hce.util.log.Logger;

/**
 * [SEND] 전송지연
 */
public class SendApduServiceDefer extends Service {
    private static final String TAG = SendApduServiceDefer.class.getSimpleName();
    private static final String C_DATE = "C_DATE";
    /**
     * Bound to the main looper so that timer, receiver and network callbacks all hand their work
     * to one thread; the field state below is only touched from posted runnables and callbacks.
     */
    private Handler sendHandler = new Handler(Looper.getMainLooper());

    private NetworkConnectReceiver networkConnectReceiver;
    private boolean authMobile;
    private boolean sendToReader;
    /**
     * Numeric TYPE of the record currently being sent; the value 2 selects the recharge-related
     * branches in the response handlers.
     */
    private int type;
    private boolean isLast;
    private ArrayList<TransactionApdu> transactionApdus;
    private ArrayList<ApduCommand> apduCommands;
    /**
     * Stays false until the first requestMH32 callback, success or failure, arrives; until then
     * each processLimitAmountAuto call issues another limit request.
     */
    private boolean isAuto;

    /**
     * Holds at most the one formatted REG_DT of the request in flight; a non-empty map makes
     * processCommandApdu return without sending.
     */
    private ConcurrentHashMap<String, String> tempSendApdu = new ConcurrentHashMap<>();

    private volatile Timer sendTimer;
    /**
     * Key of the in-flight entry in tempSendApdu, kept so the listener callbacks can remove the
     * same key that processCommandApdu added.
     */
    private String date;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isAuto = false;
        Logger.d(TAG, ">> onCreate");

        networkConnectReceiver = new NetworkConnectReceiver(getApplicationContext());
        // A connectivity change is a background trigger, so it clears sendToReader (only when
        // nothing is in flight) before retrying the queue; reader replies are then skipped on
        // failure.
        networkConnectReceiver.setOnChangeNetworkStatusListener(new NetworkConnectReceiver.OnChangeNetworkStatusListener() {
            @Override
            public void OnChanged(int networkStatus) {
                sendHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tempSendApdu.isEmpty()) sendToReader = false;
                        processLimitAmountAuto();
                    }
                });
            }
        });
        // From API 33 the overload taking an export flag is used; older versions register without
        // flags. Both register on the application context, which onDestroy must also use to
        // unregister.
        if (Build.VERSION.SDK_INT >= 33) {
            getApplicationContext().registerReceiver(networkConnectReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_EXPORTED);
        } else {
            getApplicationContext().registerReceiver(networkConnectReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Lazily creates a single repeating timer: first run after 60 000 ms, then every 600 000 ms
     * (10 minutes). The lock on sendHandler keeps concurrent callers from creating two timers.
     */
    protected void createTimer() {
        synchronized (sendHandler) {
            if (sendTimer == null) {
                sendTimer = new Timer();
                sendTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Timer callbacks run on the Timer thread, so the work is posted back to
                        // the main looper to stay serialized with the other triggers.
                        sendHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (tempSendApdu.isEmpty()) sendToReader = false;
                                processLimitAmountAuto();
                            }
                        });
                    }
                }, 60000L, 600000L);
            }
        }
    }

    /**
     * Cancelled when the queue is found empty or the service is destroyed; setting the field to
     * null lets a later createTimer build a fresh timer.
     */
    protected void cancelTimer() {
        synchronized (sendHandler) {
            if (sendTimer != null) {
                sendTimer.cancel();
                sendTimer = null;
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Let it continue running until it is stopped.
        createTimer();

        // A start request is the one trigger that sets sendToReader to true, so error status words
        // are sent back to the reader for this attempt.
        sendHandler.post(new Runnable() {
            @Override
            public void run() {
                sendToReader = true;
                processLimitAmountAuto();
            }
        });

        // If we get killed, after returning from here, restart
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        cancelTimer();
        getApplicationContext().unregisterReceiver(networkConnectReceiver);
        super.onDestroy();
    }

    /**
     * First asks the server for the device limit values and stores the amount and the allowed and
     * today's restore counts in preferences; null counts are left unchanged. The MH32 call is
     * asynchronous, so processCommandApdu runs right away rather than waiting for its result.
     */
    public void processLimitAmountAuto() {
        if (!isAuto) {
            /* Local에서 차감금액을 계산하지 않고, 서버 전문을 요청하여 단말 한도 정보를 업데이트 한다. */
            RailPlusHce.getInstance(getApplicationContext()).requestMH32(RailPlusHce.getInstance(getApplicationContext()).getCardId(), "Y", 0, new OnRequestListener() {
                @Override
                public void onSuccess(Object result) {
                    if (result instanceof ResponseMH32Msg) {
                        ResponseMH32Msg response = (ResponseMH32Msg) result;
                        Long amt = response.getAMT();
                        Logger.d(TAG, "[onSuccess] amt -> " + amt);

                        PreferenceManager preferenceManager = new PreferenceManager(getApplicationContext());
                        preferenceManager.setKeyLimitAmount(getApplicationContext(), amt);

                        if (response.getAPL_CNT() != null) {
                            Logger.e(TAG, "[허용된 한도복원 횟수] " + response.getAPL_CNT());
                            preferenceManager.setKeyLimitCountMaximum(getApplicationContext(), response.getAPL_CNT());
                        }

                        if (response.getAPV_CNT() != null) {
                            Logger.e(TAG, "[금일 한도복원 횟수] " + response.getAPV_CNT());
                            preferenceManager.setKeyLimitCountToday(getApplicationContext(), response.getAPV_CNT());
                        }
                    }
                    isAuto = true;
                }

                @Override
                public void onFail(Object result) {
                    isAuto = true;
                }
            });
        }

        processCommandApdu();
    }

    /**
     * Sends only element 0 of the queued records and stops there; the next record goes out when a
     * successful reply re-posts processLimitAmountAuto.
     */
    public void processCommandApdu() {
        // 전송 중인 요청이 있으면 건너뛴다.
        if (tempSendApdu.size() != 0) {
            return;
        }

        /* 카드 상태가 없거나 APP_INIT 이 "Y" 이면 return */
        CardStatus cardStatus = RailPlusHce.getInstance(getApplicationContext()).getCardStatus();
        // No card status, or an APP_INIT of "Y", leaves the queue untouched and the timer running,
        // so the send is retried on the next trigger.
        if (cardStatus == null || cardStatus.getAPP_INIT().equals("Y")) {
            return;
        }

        transactionApdus = ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF")).selectApduTransation();
        // An empty or missing queue stops the periodic timer; a later start command or network
        // change creates it again.
        if (transactionApdus == null || transactionApdus.size() < 1) {
            cancelTimer();
            return;
        }

        Logger.d(TAG, "[SEND][START] transactionApdus -> " + transactionApdus.get(0).toString());
        type = Integer.parseInt(transactionApdus.get(0).getTYPE());

        apduCommands = new ArrayList<>();
        apduCommands.add(new ApduCommand(1, transactionApdus.get(0).getCMD()));
        authMobile = "Y".equals(transactionApdus.get(0).getAUTH_MOBILE_FLAG()) ? true : false;
        // isLast is true only when the record being sent is the only one left.
        isLast = transactionApdus.size() == 1 ? true : false;

        // REG_DT holds epoch milliseconds and is formatted as yyyyMMddHHmmss to give the request
        // date and the in-flight key; putIfAbsent keeps a duplicate timestamp from adding a second
        // entry.
        final String date = DateUtil.format("yyyyMMddHHmmss", Long.parseLong(transactionApdus.get(0).getREG_DT()));
        this.date = date;
        tempSendApdu.putIfAbsent(date, date);

        ((ApiManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_API"))
                .requestMH21(getNTep(),
                        apduCommands.size(),
                        date,
                        transactionApdus.get(0).getRAPDU(),
                        apduCommands,
                        onStatusListener);
    }

    /**
     * Handles the MH21 reply. Each path, success, server error, cancel or exception, removes the
     * in-flight key so that the queue can be processed again.
     */
    private OnStatusListener onStatusListener = new OnStatusListener<ResponseMessage>() {
        @Override
        public void onReceived(ResponseMessage result) {
            Logger.w(TAG, "======================================= onReceived");
            Logger.w(TAG, (authMobile ? "모바일인증" : "서버인증") + ", " + (sendToReader ? "리더기로결과전송" : "리더기전송없음"));
            // On a non-success return code, the record is dropped only for server authentication
            // with a reader waiting; otherwise it stays queued and is resent on a later trigger.
            if (!ResultCode.SUCCESS.equals(((ResponseHeader) result.getHeader()).getRET_CODE())) {
                if (!authMobile) {
                    if (sendToReader) {
                        ((CommandManager) RailPlusHce.getInstance(getApplicationContext())
                                .getManagerController().getManager("IDX_MGR_COMMAND"))
                                .getBaseApduService().sendResponseApdu(ApduStatusDefine.STATUS_ERROR_SOCKETTIMEOUT2);

                        showDialog(((ResponseHeader) result.getHeader()).getRET_MSG());
                        Logger.w(TAG, "R<--- " + "99F9");
                        Logger.w(TAG, "======================================= ");
                        saveLog("<--- " + "99F9");

                        removeApdu(apduCommands.size());
                    }
                }

                tempSendApdu.remove(date);
                return;
            } else {
                ResponseMH21Msg body = (ResponseMH21Msg) result.getBody();
                ArrayList<ResponseMH21Msg.ApduReponse> listResponse = body.getAPDU_RESPONSE();
                // Only the last entry of APDU_RESPONSE is used, because a single command was sent.
                ResponseMH21Msg.ApduReponse apduReponse = listResponse.get(listResponse.size() - 1);

                byte[] response;
                try {
                    response = ByteUtil.toBytesFromHexString(apduReponse.getRESPONSE());

                    /**
                     * DF 블록 응답 시 카드 상태 갱신
                     */
                    if (Arrays.equals(ApduStatusDefine.STATUS_ERROR_DF_BLOCK, response)) {
                        CardProfileManager cardProfManager = ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext())
                                .getManagerController().getManager("IDX_MGR_CARD_PROF"));

                        cardProfManager.updateCardStatus("", "0F", "", "", "", "", "", "");
                    }

                } catch (NumberFormatException e) {
                    Logger.d(TAG, "NumberFormatException =[" + e.getMessage() + "]");
                    // A response that cannot be parsed as hex is replaced by STATUS_ERROR_ETC,
                    // copied into a new 2-byte array.
                    response = new byte[2];
                    System.arraycopy(ApduStatusDefine.STATUS_ERROR_ETC, 0, response, 0, ApduStatusDefine.STATUS_ERROR_ETC.length);
                } catch (Exception e) {
                    response = new byte[2];
                    System.arraycopy(ApduStatusDefine.STATUS_ERROR_ETC, 0, response, 0, ApduStatusDefine.STATUS_ERROR_ETC.length);
                }

                /////////////////////////////////////////////
                /**
                 * 응답
                 */
                Logger.i(TAG, "[processCommandApdu]\n<---" + apduReponse.getRESPONSE() + ", authMobile -> " + authMobile);

                if (!authMobile) {
                    CommandManager commandManager = (CommandManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_COMMAND");
                    String responseStr = apduReponse.getRESPONSE();
                    // Checks whether the last four hex characters are 9000. For example "A1B29000"
                    // gives true, while "900" and an empty or null string give false.
                    final boolean is9000 = TextUtils.isEmpty(responseStr) ? false : responseStr.length() < 4 ? false : "9000".equals(responseStr.substring(responseStr.length() - 4, responseStr.length()));

                    // A deactivated card getting a successful type-2 reply gets STATUS_ERROR_CLA
                    // instead, then requests MH24. This branch returns early, so it stores no
                    // balance or transaction data and does not re-post the queue run.
                    if (commandManager.getBaseApduService().isDEACTIVATED() && type == 2 && is9000) {
                        /**
                         * 블록된 상태에서 재충전시 처리
                         */
                        response = ApduStatusDefine.STATUS_ERROR_CLA;

                        commandManager.getBaseApduService().sendResponseApdu(response);
                        Logger.w(TAG, "R<--- " + "6E00");
                        Logger.w(TAG, "======================================= ");
                        saveLog("<--- " + "6E00");

                        /**
                         * 블록상태에서 충전 성공시
                         */
                        reqMH24(body.getNT_EP());

                        removeApdu(apduCommands.size());
                        tempSendApdu.remove(date);
                        return;
                    }

                    // On the success path the server response is forwarded to the reader whenever
                    // authentication is server-side, regardless of sendToReader.
                    commandManager.getBaseApduService().sendResponseApdu(response);
                    Logger.w(TAG, "R<--- " + apduReponse.getRESPONSE());
                    Logger.w(TAG, "======================================= ");
                    saveLog("<--- " + apduReponse.getRESPONSE());

                }
                // The record is removed before the in-flight key is cleared, so the re-posted run
                // below picks up the next record and not this one.
                removeApdu(apduCommands.size());
                tempSendApdu.remove(date);

                /**
                 * 잔액 정보 처리
                 */
                if (!authMobile && !TextUtils.isEmpty(body.getF000E())) {
                    if (!TextUtils.isEmpty(body.getCSHMIL())) {
                        insertTransactionF000E(body.getF000E(), body.getCSHMIL());
                    } else {
                        insertTransactionF000E(body.getF000E());
                    }
                }

                /**
                 * 거래 정보 저장
                 */
                if (!authMobile && !TextUtils.isEmpty(body.getF000A())) {
                    insertTransactionF000A(body.getF000A());
                }

                /**
                 * 충전
                 */
                if (!TextUtils.isEmpty(body.getF0011())) {
                    insertTransactionF0011(body.getF0011());
                }

                /**
                 * setParameter - General Param 업데이트
                 */
                if (!TextUtils.isEmpty(body.getF0012())) {
                    insertTransactionF0012(body.getF0012());
                }

                /**
                 * CARD INFO 업데이트
                 */
                if (!TextUtils.isEmpty(body.getF000D())) {
                    updateCardInfo(body.getF000D());
                }

                /**
                 * NT_EP 업데이트
                 */
                if (!TextUtils.isEmpty(body.getNT_EP())) {
                    updateNTep(body.getNT_EP());
                }

                Logger.d(TAG, "transactionApdus.size() -> " + transactionApdus.size() + " ,  type - " + type);
                // A single remaining record of type 2 means this was the last queued send, so a
                // card-view refresh broadcast is sent.
                if (transactionApdus.size() == 1 && type == 2) {
                    // 카드 화면 갱신 요청
                    getApplicationContext().sendBroadcast(new Intent("INTENT_KEY_REFRESH_CARD_VIEW"));
                }

                // Posted rather than called directly so the next send starts after this callback
                // returns, keeping the chain on the main looper.
                sendHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        processLimitAmountAuto();
                    }
                });
            }
        }

        @Override
        public void onCancelled() {
            tempSendApdu.remove(date);
        }

        // A network exception is always logged and saved as the 99F9 status. The reader reply, the
        // dialog broadcast and the removal of the record happen only for server authentication
        // with sendToReader set.
        @Override
        public void onFailed(Exception e) {
            Logger.w(TAG, "======================================= OnStatusListener");
            Logger.w(TAG, (authMobile ? "모바일인증" : "서버인증") + ", " + (sendToReader ? "리더기로결과전송" : "리더기전송없음"));

            Logger.w(TAG, "R<--- " + "99F9");
            Logger.w(TAG, "======================================= ");
            saveLog("<--- " + "99F9");

            if (!authMobile) {
                if (sendToReader) {
                    ((CommandManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_COMMAND")).getBaseApduService().sendResponseApdu(ApduStatusDefine.STATUS_ERROR_SOCKETTIMEOUT2);

                    showDialog(new RailPlusException(e).getMessage());

                    removeApdu(apduCommands.size());
                }
            }
            tempSendApdu.remove(date);
        }
    };

    /**
     * Reports a recharge made while the card was blocked. Its only effect here is the card-view
     * refresh when the finished record was the last queued type-2 record; cancellation and failure
     * are ignored.
     */
    private void reqMH24(final String ntEp) {
        ((ApiManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_API")).requestMH24(ntEp, new OnStatusListener<ResponseMessage>() {

            @Override
            public void onReceived(ResponseMessage result) {
                if (transactionApdus.size() == 1 && type == 2) {
                    // 카드 화면 갱신 요청
                    getApplicationContext().sendBroadcast(new Intent("INTENT_KEY_REFRESH_CARD_VIEW"));
                }
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    /**
     * Deletes the record at index 0 of the current queue, matched by its REG_DT, which is the
     * record processCommandApdu sent.
     */
    private void removeApdu(int num) {
        CardProfileManager cardProfManager =
                ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF"));

        if (transactionApdus != null) {
            Logger.d(TAG, "[SEND][removeApdu]transactionApdu -> " + transactionApdus.get(0).toString());
            cardProfManager.removeApduTransaction(transactionApdus.get(0).getREG_DT());
        }
    }

    /**
     * Reads NT_EP from the first stored card-info row, or returns "000000" when there is none.
     */
    private String getNTep() {
        CardProfileManager cardProfManager =
                ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF"));
        ArrayList<CardInfoFile> cardInfo = cardProfManager.selectCardInfo();
        if (cardInfo != null && cardInfo.size() > 0) {
            return cardInfo.get(0).getNT_EP();
        } else {
            return "000000";
        }
    }

    /**
     * Splits a fixed-width hex string into consecutive fields of 2, 2, 8, 8, 8, 2, 16 and 8
     * characters and returns the fourth. NT_EP therefore spans characters 12 to 20, and the loop
     * needs at least 54 characters, or substring throws.
     */
    private String getNtEpF000E(String recvApdu) {
        if (TextUtils.isEmpty(recvApdu)) return null;

        final int iTag = 2;
        final int iLen = 2;
        final int iBalEp = 8;
        final int iNtEp = 8;
        final int iM = 8;
        final int iIdSamCenter = 2;
        final int iIdSam = 16;
        final int iNtSam = 8;

        final int[] iLength = {iTag, iLen, iBalEp, iNtEp, iM, iIdSamCenter, iIdSam, iNtSam};
        final String[] title = {"TAG", "LEN", "BAL_EP", "NT_EP", "M", "ID_SAM_CENTER", "ID_SAM", "NT_SAM"};

        Map<String, String> map = new HashMap<>();
        int total = 0;
        for (int i = 0; i < iLength.length; i++) {
            // total is the end offset of field i, so total minus its length is the start. For
            // example, i=3 gives total 20 and a start of 12.
            total += iLength[i];

            map.put(title[i], recvApdu.substring(total - iLength[i], total));
        }

        return map.get("NT_EP");
    }

    private void insertTransactionF000E(String f000e) {
        insertTransactionF000E(f000e, "00000000000000000000000000000000");
    }

    /**
     * Empty F000E data is ignored; otherwise the balance and CSHMIL values are handed to the
     * card-profile store.
     */
    private void insertTransactionF000E(String f000e, String cshmil) {
        if (TextUtils.isEmpty(f000e)) return;

        CardProfileManager cardProfManager =
                ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF"));
        cardProfManager.insertBalance(f000e, cshmil);
    }

    private void insertTransactionF000A(String f000a) {
        if (TextUtils.isEmpty(f000a)) return;

        CardProfileManager cardProfManager =
                ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF"));
        cardProfManager.insertTransInfo(f000a);
    }

    private void insertTransactionF0011(String f0011) {
        if (TextUtils.isEmpty(f0011)) return;

        CardProfileManager cardProfManager =
                ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF"));
        cardProfManager.insertCharge(f0011);
    }

    private void insertTransactionF0012(String f0012) {
        if (TextUtils.isEmpty(f0012)) return;

        CardProfileManager cardProfManager =
                ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF"));
        cardProfManager.insertParams(f0012);
    }

    /**
     * Unlike the other store helpers, this one has no empty check; the caller checks F000D before
     * calling it.
     */
    private void updateCardInfo(String f000D) {
        CardProfileManager cardProfManager =
                ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF"));
        cardProfManager.updateCard(f000D);
    }

    private void updateNTep(String nTep) {
        if (TextUtils.isEmpty(nTep)) return;

        CardProfileManager cardProfManager =
                ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF"));
        cardProfManager.updateNTep(nTep);
    }

    /**
     * 시간이 붙은 로그를 DB에 저장
     */
    private void saveLog(String str) {
        String timestamp = DateUtil.format("yyyy-MM-dd HH:mm:ss.SSS", System.currentTimeMillis());
        String writeStr = String.format("%s / %s", timestamp, str);

        Logger.v(TAG, "[saveLog] writeStr -> " + writeStr);

        CardProfileManager cardProfManager =
                ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF"));
        cardProfManager.insertLog(writeStr);
    }

    /**
     * Shows nothing itself: it broadcasts the message under the "msg" extra with a fixed action,
     * for whichever receiver displays it.
     */
    private void showDialog(String message) {
        Intent intent = new Intent();
        intent.setAction("com.mic.set.hce.railpluscardserviceandroid.apdu.intent.RECEIVE");
        intent.putExtra("msg", message);
        sendBroadcast(intent);
    }

}
