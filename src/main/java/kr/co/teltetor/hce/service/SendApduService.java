/*
 * Drains the locally stored queue of transaction APDU records by sending them to the server one at
 * a time, and handles each server reply. processCommandApdu reads the oldest record, marks it in
 * flight in the static tempSendApdu map, and calls ApiManager.requestMH21 with onStatusListener.
 * That listener stores the returned card data, may answer the NFC reader through BaseApduService,
 * deletes the record, clears the in-flight mark and posts the next send, so one success chains
 * into the next. Sends start from onStartCommand, from a connectivity change, and from a job (id
 * 3) re-armed one minute ahead on every start command and cancelled once the queue is empty.
 */
package kr.co.teltetor.hce.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

import kr.co.teltetor.hce.R;
import kr.co.teltetor.hce.RailPlusException;
import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.apdu.vo.ApduStatusDefine;
import kr.co.teltetor.hce.db.vo.CardInfoFile;
import kr.co.teltetor.hce.db.vo.CardStatus;
import kr.co.teltetor.hce.db.vo.TransactionApdu;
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
import kr.co.teltetor.hce.util.ByteUtil;
import kr.co.teltetor.hce.util.DateUtil;
import kr.co.teltetor.hce.util.log.Logger;

public class SendApduService extends Service {

    private static final String TAG = SendApduService.class.getSimpleName();

    private static final String C_DATE = "C_DATE";

    /**
     * Holds exactly one command, built from the head record's CMD, so the count passed to
     * requestMH21 and removeApdu is always 1.
     */
    private ArrayList<ApduCommand> apduCommands;
    private volatile Timer sendTimer;
    private Handler sendHandler = new Handler(Looper.getMainLooper());
    /**
     * Queue snapshot read by the last processCommandApdu call; index 0 is the record in flight,
     * and its size tells whether that record was the last one.
     */
    private ArrayList<TransactionApdu> transactionApdus;

    /**
     * True when the head record's AUTH_MOBILE_FLAG is "Y"; only when it is false do the listeners
     * answer the reader and store F000E/F000A.
     */
    private boolean authMobile;
    private boolean isLast;
    /**
     * REG_DT of the record in flight, formatted as yyyyMMddHHmmss; it is both the MH21 request
     * parameter and the key of the in-flight mark.
     */
    private String date;

    /**
     * Parsed TYPE of the record in flight; type 2 enables the deactivated-card branch and the card
     * view refresh.
     */
    private int type;

    /**
     * Raw CMD of the record in flight, checked for a leading "9004" before an auto-charge job is
     * scheduled.
     */
    private String cmd;

    /**
     * Set only by createTimer; cancelTimer does nothing while it is null.
     */
    private JobScheduler SendApdujobScheduler;

    /**
     * In-flight marks shared by every instance and visible to other classes; while any entry is
     * present processCommandApdu sends nothing, so each listener path must remove the entry it
     * added.
     */
    public static ConcurrentHashMap<String, String> tempSendApdu = new ConcurrentHashMap<>();

    /**
     * Read by the listeners when the reply arrives; it decides whether a failure answers the
     * reader and deletes the record or leaves the record queued for a later attempt.
     */
    private boolean sendToReader = false;

    /************************* 네트워크 연결 확인  **************************/
    private NetworkConnectReceiver networkConnectReceiver;

    /**
     * The same id is passed to startForeground and to cancel in stopForegroundService.
     */
    private static final int NOTIFICATION_ID = 2017;

    /**
     * Runs once per service instance, before the first onStartCommand; the receiver registered
     * here stays registered until onDestroy.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(TAG, ">> onCreate");

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService();
        }
        networkConnectReceiver = new NetworkConnectReceiver(getApplicationContext());
        // The broadcast callback only posts to the main looper, so these sends run in order with
        // those posted by onStartCommand and onReceived.
        networkConnectReceiver.setOnChangeNetworkStatusListener(new NetworkConnectReceiver.OnChangeNetworkStatusListener() {
            @Override
            public void OnChanged(int networkStatus) {
                sendHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A network change means no reader is waiting, so failure paths send
                        // nothing to a reader and keep the record queued. A send in flight keeps
                        // its reader.
                        if (tempSendApdu.isEmpty()) sendToReader = false;
                        processCommandApdu();
                    }
                });
            }
        });
        // Without this registration a queued record would wait for the next start command or job
        // after connectivity comes back.
        registerReceiver(networkConnectReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Called only behind the API 26 check in onCreate, which NotificationChannel requires.
     */
    private void startForegroundService() {

        String NOTIFICATION_CHANNEL_ID = "모바일 레일플러스";
        String NOTIFICATION_CHANNEL_NAME = "교통카드 기능 실행 중입니다";

        NotificationManager notificationManager = (NotificationManager) getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

        // IMPORTANCE_NONE creates the channel but keeps its notifications from being shown.
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_NONE);

        notificationManager.createNotificationChannel(notificationChannel);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setOngoing(false)
                .setContentText(NOTIFICATION_CHANNEL_NAME)
                .setAutoCancel(true)
                .setOngoing(false)
                .setShowWhen(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.ic_launch)
                .build();

        // From API 33 the three-argument startForeground is used, declaring the data-sync
        // foreground type.
        if (Build.VERSION.SDK_INT < 33) {
            startForeground(NOTIFICATION_ID, notification);
        } else {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        }
    }

    /**
     * stopForeground(true) removes the notification as well; the extra cancel covers the same id,
     * and any exception from either call is ignored.
     */
    public void stopForegroundService(){
        try{
            stopForeground(true);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(getApplicationContext().NOTIFICATION_SERVICE);
            mNotificationManager.cancel(NOTIFICATION_ID);
        }catch (Exception e){

        }
    }

    /**
     * JobScheduler 함수
     */
    protected void createTimer(){
        // Builds a one-shot job for SendApduJobService with id 3; scheduling the same id again
        // replaces a pending job, so each start command moves the run a minute later.
        ComponentName component_name = new ComponentName(getApplicationContext(),
                SendApduJobService.class);
        int jobId = 3;
        JobInfo jobInfo = null;
        boolean isPersistent = false;

        boolean rc = false;
        boolean idle = false;
        // Minimum latency and override deadline are both 60 000 ms, so the job runs about one
        // minute after scheduling, on any network.
        long delay = 1000 * 60;
        long deadline = 1000 * 60;

        JobInfo.Builder jobBuilder = new JobInfo.Builder(jobId, component_name);

        jobInfo = jobBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(isPersistent).setRequiresCharging(rc)
                .setRequiresDeviceIdle(idle).setMinimumLatency(delay)
                .setOverrideDeadline(deadline).build();

        SendApdujobScheduler = (JobScheduler) getApplicationContext().getSystemService(
                JOB_SCHEDULER_SERVICE);
        // The scheduling result is only logged; a failed schedule leaves no retry job and nothing
        // else happens.
        int resultCode = SendApdujobScheduler.schedule(jobInfo);

        if (resultCode == JobScheduler.RESULT_SUCCESS) {
            Logger.v(TAG, "SendApdujobScheduler Job scheduled successfully!");
        } else {
            Logger.v(TAG, "SendApdujobScheduler Job scheduled NOT successfully!");
        }
    }

    /**
     * Cancels by the fixed id 3 that createTimer uses, so the two ids must stay equal.
     */
    protected void cancelTimer() {
        if (SendApdujobScheduler != null) {
            SendApdujobScheduler.cancel(3);
            SendApdujobScheduler = null;
        }
    }

    /**
     * When the CMD_TYPE extra is absent, String.valueOf gives "null", which does not start with
     * "Resp", so the start counts as having no reader.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Re-arms the retry job before any send, so a send that fails and keeps its record is
        // tried again about a minute later.
        createTimer();
        // CMD_TYPE is the starter's class name: only a terminal command handler (Resp*) leaves a
        // reader waiting; jobs, ApduService and a sticky restart (null intent) do not.
        final boolean reader = intent != null && String.valueOf(intent.getStringExtra("CMD_TYPE")).startsWith("Resp");

        // onStartCommand runs on the main looper, so this runnable runs only after the method
        // returns, after the foreground state below has already been dropped.
        sendHandler.post(new Runnable() {
            @Override
            public void run() {
                // With a reader waiting, failure paths answer it and drop the record.
                sendToReader = reader;
                processCommandApdu();
            }
        });

        // The notification added in onCreate is removed on every start command, so the service
        // stays in the foreground only until its first start.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForegroundService();
        }

        // START_STICKY restarts the service after it is killed, with a null intent.
        return START_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Unregisters the receiver registered in onCreate; a pending job and an in-flight request are
     * left as they are.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver(networkConnectReceiver);
        super.onDestroy();
    }

    /**
     * Sends at most one record per call, and only when nothing is in flight, card status exists
     * and APP_INIT is not "Y"; an empty queue also cancels the retry job.
     */
    public void processCommandApdu() {

        // 전송 중인 요청이 있으면 다음 전송을 하지 않음
        if (tempSendApdu.size() != 0) {
            return ;
        }

        CardStatus cardStatus = RailPlusHce.getInstance(getApplicationContext()).getCardStatus();

        // This return keeps the retry job pending, because the job is cancelled only when the
        // queue is empty.
        if (cardStatus == null || cardStatus.getAPP_INIT().equals("Y") ) {
            return ;
        }

        transactionApdus = ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext())
                .getManagerController()
                .getManager("IDX_MGR_CARD_PROF")).selectApduTransation();

        // A null and an empty result are treated the same: nothing left to send, so the one-minute
        // retry job is cancelled.
        if(transactionApdus == null){
            cancelTimer();
            return;
        }

        if(transactionApdus.size() < 1){
            cancelTimer();
            return;
        }

        Logger.d(TAG, "[SEND][START] transactionApdus -> " + transactionApdus.get(0).toString());

        // TYPE must be numeric; otherwise parseInt throws here, before the in-flight mark is set.
        type = Integer.parseInt(transactionApdus.get(0).getTYPE());
        cmd = transactionApdus.get(0).getCMD();

        // 한 번에 첫 번째 APDU 한 건만 전송
        apduCommands = new ArrayList<>();
        apduCommands.add(new ApduCommand(1, transactionApdus.get(0).getCMD()));

        authMobile = "Y".equals(transactionApdus.get(0).getAUTH_MOBILE_FLAG());
        isLast = transactionApdus.size() == 1;
        // REG_DT holds milliseconds; two records registered within the same second give the same
        // key.
        date = DateUtil.format("yyyyMMddHHmmss", Long.parseLong(transactionApdus.get(0).getREG_DT()));

        // Marks the record in flight before the request, so a trigger arriving during the call
        // returns at the guard above.
        tempSendApdu.putIfAbsent(date, date);

        ((ApiManager) RailPlusHce.getInstance(getApplicationContext())
                .getManagerController()
                .getManager("IDX_MGR_API")).requestMH21(getNTep(), apduCommands.size(), date,
                transactionApdus.get(0).getRAPDU(), apduCommands, onStatusListener);
    }

    /**
     * The callbacks read authMobile, sendToReader, type, cmd, date and transactionApdus from the
     * fields; the in-flight guard keeps another send from replacing them while this request is
     * outstanding.
     */
    private OnStatusListener onStatusListener = new OnStatusListener<ResponseMessage>() {
        @Override
        public void onReceived(ResponseMessage msg) {
            Logger.w(TAG, "======================================= onReceived");
            Logger.w(TAG, ""
                    + (authMobile ? "모바일인증" : "서버인증")
                    + ", "
                    + (sendToReader ? "리더기로결과전송" : "리더기전송없음"));

            String msgCode = ((ResponseHeader) msg.getHeader()).getRET_CODE();

            // A non-success code deletes the record only when the card uses server authentication
            // and a reader is waiting; in every other case the record stays queued and no next
            // send is posted.
            if (!ResultCode.SUCCESS.equals(msgCode)) {
                // 실패 처리
                if (!authMobile) {
                    // 에러 메시지 보내야 함
                    if (sendToReader) {

                    ((CommandManager) RailPlusHce.getInstance(getApplicationContext())
                            .getManagerController()
                            .getManager("IDX_MGR_COMMAND"))
                            .getBaseApduService()
                            .sendResponseApdu(ApduStatusDefine.STATUS_ERROR_SOCKETTIMEOUT2);
                    showDialog(((ResponseHeader) msg.getHeader()).getRET_MSG());
                    Logger.w(TAG, "R<--- " + "99F9");
                    Logger.w(TAG, "======================================= ");
                    saveLog("<--- " + "99F9");

                    // The reader has already been given the error status, so the record is dropped
                    // instead of being retried.
                    removeApdu(apduCommands.size());
                    }


                }
                // The in-flight mark is cleared on every failure path, otherwise no later trigger
                // could send.
                tempSendApdu.remove(date);
                return ;
            }

            // From here the server accepted the request; card data is stored even when the APDU
            // response itself reports an error.
            ResponseMH21Msg responseMH21Msg = ((ResponseMH21Msg) msg.getBody());

            // The stored balance is updated only when the reply carries at least one balance
            // entry.
            if (responseMH21Msg.getBALANCE_COUNT() > 0) {
                RailPlusHce.getInstance(getApplicationContext()).updateCardMH21(responseMH21Msg);
            }

            ArrayList<ResponseMH21Msg.ApduReponse> APDUs = responseMH21Msg.getAPDU_RESPONSE();
            // Only the last APDU response is used; with one command sent it is that command's
            // reply.
            ResponseMH21Msg.ApduReponse apduReponse = APDUs.get(APDUs.size() - 1);

            byte []  data;
            try {
                data = ByteUtil.toBytesFromHexString(apduReponse.getRESPONSE());

                // The whole decoded response is compared with the DF block status, so a longer
                // response carrying that status at its end does not match.
                if (Arrays.equals(ApduStatusDefine.STATUS_ERROR_DF_BLOCK, data)) {
                    // DF 블록 응답이면 카드 상태를 0F로 변경
                    ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext())
                            .getManagerController()
                            .getManager("IDX_MGR_CARD_PROF")).updateCardStatus("", "0F", "", "", "", "", "", "");
                }

            } catch (NumberFormatException e) {
                // A response that is not valid hex becomes a 2-byte array filled from
                // STATUS_ERROR_ETC, so the reader still receives a status.
                data = new byte[2];
                System.arraycopy(ApduStatusDefine.STATUS_ERROR_ETC, 0, data, 0, ApduStatusDefine.STATUS_ERROR_ETC.length);
            } catch (Exception e) {
                data = new byte[2];
                System.arraycopy(ApduStatusDefine.STATUS_ERROR_ETC, 0, data, 0, ApduStatusDefine.STATUS_ERROR_ETC.length);
            }

            // 서버인증인 경우 결과를 리더기로 전송
            if (!authMobile) {
                // Server-authenticated cards have their reply relayed to the reader whether or not
                // sendToReader is set.
                CommandManager commandManager = ((CommandManager) RailPlusHce.getInstance(getApplicationContext())
                        .getManagerController()
                        .getManager("IDX_MGR_COMMAND"));
                boolean rc = false;
                String resStr = apduReponse.getRESPONSE();
                // rc is true only when the hex text ends in "9000": "A1B29000" gives true, while
                // "6A82", "900" and an empty or null response give false.
                if( !TextUtils.isEmpty(resStr)  &&  (resStr.length() >= 4) &&  "9000".equals(resStr.substring(resStr.length() - 4, resStr.length()))  ) {
                    rc = true;
                }

                // 카드가 DEACTIVE 상태이고 성공 응답이면 6E00 응답 후 MH24 전송
                if (commandManager.getBaseApduService().isDEACTIVATED() && (type == 2 ) && rc == true) {
                    // For a deactivated card with a type 2 success, the reader gets
                    // STATUS_ERROR_CLA instead of the server's reply.
                    commandManager.getBaseApduService().sendResponseApdu(ApduStatusDefine.STATUS_ERROR_CLA);
                    Logger.w(TAG, "R<--- " + "6E00");
                    Logger.w(TAG, "======================================= ");
                    saveLog("<--- " + "6E00");
                    // reqMH24 is sent without waiting for its result; its callback only triggers a
                    // card view refresh.
                    reqMH24(responseMH21Msg.getNT_EP());
                    // The balance stored above is the cancelled purchase's; drop it, as the offline
                    // path (ApduService.sendDeactivated) does.
                    if (responseMH21Msg.getBALANCE_COUNT() > 0) {
                        ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext())
                                .getManagerController()
                                .getManager("IDX_MGR_CARD_PROF")).removeLastBalance();
                    }

                    // This branch removes the record and clears the mark, but it skips storing the
                    // F fields and posts no next send, so the rest of the queue waits for another
                    // trigger.
                    removeApdu(apduCommands.size());
                    tempSendApdu.remove(date);
                    return ;
                } else {
                    // data holds either the decoded server response or the ETC fallback built
                    // above.
                    commandManager.getBaseApduService().sendResponseApdu(data);
                    Logger.w(TAG, "R<--- " + apduReponse.getRESPONSE());
                    Logger.w(TAG, "======================================= ");
                    saveLog("<--- " + apduReponse.getRESPONSE());
                }
            }

            // This check runs for both authentication modes and recomputes rc the same way as the
            // reader branch.
            if (PreferenceManager.getKeyDlvrMtdCd(getApplicationContext()).equals("2")) {

                String resStr = apduReponse.getRESPONSE();
                boolean rc = false;
                if( !TextUtils.isEmpty(resStr)  &&  (resStr.length() >= 4) &&  "9000".equals(resStr.substring(resStr.length() - 4, resStr.length()))  ) {
                    rc = true;
                }
                // With cmd "9004AB", substring(0, 4) gives "9004"; a cmd of four characters or
                // fewer never schedules auto-charge.
                if (rc == true &&cmd.length() > 4) {
                    if ("9004".equals(cmd.substring(0, 4)) && PreferenceManager.getKeyPREAutoCharge(getApplicationContext()).equals("Y")) {
                        startSenddAutoChargeJobScheduler();
                    }
                }
            }

            // The record is removed and the mark cleared before the returned data is stored, so a
            // failure while storing cannot resend the record.
            removeApdu(apduCommands.size());
            tempSendApdu.remove(date);

            // The CSHMIL value is passed when present; otherwise the overload fills in a fixed
            // zero string.
            if (!authMobile && !TextUtils.isEmpty(responseMH21Msg.getF000E())) {
                if (!TextUtils.isEmpty(responseMH21Msg.getCSHMIL())) {
                    insertTransactionF000E(responseMH21Msg.getF000E(), responseMH21Msg.getCSHMIL());
                } else {
                    insertTransactionF000E(responseMH21Msg.getF000E());
                }
            }

            if (!authMobile && !TextUtils.isEmpty(responseMH21Msg.getF000A())) {
                insertTransactionF000A(responseMH21Msg.getF000A());
            }

            // F0011, F0012, F000D and NT_EP are stored for both authentication modes, unlike F000E
            // and F000A above.
            if (!TextUtils.isEmpty(responseMH21Msg.getF0011())) {
                insertTransactionF0011(responseMH21Msg.getF0011());
            }

            if (!TextUtils.isEmpty(responseMH21Msg.getF0012())) {
                insertTransactionF0012(responseMH21Msg.getF0012());
            }

            if (!TextUtils.isEmpty(responseMH21Msg.getF000D())) {
                updateCardInfo(responseMH21Msg.getF000D());
            }

            if (!TextUtils.isEmpty(responseMH21Msg.getNT_EP())) {
                updateNTep(responseMH21Msg.getNT_EP());
            }

            // 마지막 건이고 type 2인 경우 카드 화면 갱신 요청
            if (transactionApdus.size() == 1 && type == 2) {
                // transactionApdus still holds the snapshot read before removal, so size 1 means
                // the record just sent was the last one.
                getApplicationContext().sendBroadcast(new Intent("INTENT_KEY_REFRESH_CARD_VIEW"));
            }
            // Posting instead of calling directly lets this callback finish before the next record
            // is read; the chain stops once processCommandApdu finds the queue empty.
            sendHandler.post(new Runnable() {
                @Override
                public void run() {
                    processCommandApdu();
                }
            });
        }


        // The failure status is logged and saved even when nothing is sent to the reader.
        @Override
        public void onFailed(Exception e) {
            Logger.w(TAG, "======================================= OnStatusListener");
            Logger.w(TAG, ""
                    + (authMobile ? "모바일인증" : "서버인증")
                    + ", "
                    + (sendToReader ? "리더기로결과전송" : "리더기전송없음"));


            Logger.w(TAG, "R<--- " + "99F9");
            Logger.w(TAG, "======================================= ");
            saveLog("<--- " + "99F9");
            // As with a failed result code, the record is deleted only for server authentication
            // with a reader waiting; otherwise it stays for the next trigger.
            if (!authMobile) {
                if (sendToReader) {

                ((CommandManager) RailPlusHce.getInstance(getApplicationContext())
                        .getManagerController()
                        .getManager("IDX_MGR_COMMAND"))
                        .getBaseApduService()
                        .sendResponseApdu(ApduStatusDefine.STATUS_ERROR_SOCKETTIMEOUT2);
                showDialog(new RailPlusException(e).getMessage());

                removeApdu(apduCommands.size());
                }

            }
            // Clearing the mark without posting a next send leaves the retry to the job, a network
            // change or the next start command.
            tempSendApdu.remove(date);
        }

        // A cancelled request keeps its record queued; only the in-flight mark is released.
        @Override
        public void onCancelled() {
            tempSendApdu.remove(date);
        }
    };


    /**
     * Sends MH24 with the NT_EP taken from the MH21 reply; failure and cancellation are ignored,
     * so nothing is retried.
     */
    private void reqMH24(String ntep) {
        ((ApiManager) RailPlusHce.getInstance(getApplicationContext())
                .getManagerController()
                .getManager("IDX_MGR_API"))
                .requestMH24(ntep, new OnStatusListener<ResponseMessage>() {
                    @Override
                    public void onReceived(ResponseMessage msg) {
                        // The check uses the fields' values when this reply arrives, which a later
                        // send may already have replaced.
                        if(transactionApdus.size() == 1 && type == 2 ) {
                            getApplicationContext().sendBroadcast(new Intent("INTENT_KEY_REFRESH_CARD_VIEW"));
                        }

                    }

                    @Override
                    public void onFailed(Exception e) {

                    }

                    @Override
                    public void onCancelled() {

                    }
                });
    }

    /**
     * Deletes the stored record by the REG_DT of the head record, the same record that was sent.
     */
    private void removeApdu(int count) {
        CardProfileManager cardProfileManager = (CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF");
        //커맨드 전송이력 제거
        if(transactionApdus != null ){
            // The null check covers a listener firing before any queue was read by this instance.
            cardProfileManager.removeApduTransaction(transactionApdus.get(0).getREG_DT());
        }

    }

    /**
     * Returns the NT_EP of the first card info row, or "000000" when no card info is stored.
     */
    private String getNTep() {
        ArrayList<CardInfoFile> cardInfoList = ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext())
                .getManagerController()
                .getManager("IDX_MGR_CARD_PROF")).selectCardInfo();

        if (cardInfoList == null || cardInfoList.size() <= 0) {
            return "000000";
        }
        return cardInfoList.get(0).getNT_EP();
    }

    private String getNtEpF000E(String f000e) {
        if (TextUtils.isEmpty(f000e))
            return null;

        // 필드별 길이(문자 수): TAG, LEN, BAL_EP, NT_EP, M, ID_SAM_CENTER, ID_SAM, NT_SAM
        int[] fragment = {2, 2, 8, 8, 8, 2, 16, 8};
        String[] item = {"TAG", "LEN", "BAL_EP", "NT_EP", "M", "ID_SAM_CENTER", "ID_SAM", "NT_SAM"};
        HashMap<String, String> result = new HashMap<>();

        int ntEpLength = 0;
        int ntEpIdx = 0;

        for (int i = 0; i < fragment.length; i++) {
            ntEpLength += fragment[i];
            String res = f000e.substring(ntEpIdx, ntEpLength);
            ntEpIdx += fragment[i];
            result.put(item[i], res);
        }

        return result.get("NT_EP");
    }

    /**
     * Uses a fixed 32-character zero string as the cshstr argument when the reply has no CSHMIL.
     */
    private void insertTransactionF000E(String f000e) {
        insertTransactionF000E(f000e, "00000000000000000000000000000000" );
    }

    /**
     * Empty F000E text is ignored; otherwise CardProfileManager.insertBalance stores it together
     * with cshstr.
     */
    private void insertTransactionF000E(String f000e, String cshstr) {
        if (TextUtils.isEmpty(f000e))
            return;

        ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext())
                .getManagerController()
                .getManager("IDX_MGR_CARD_PROF")).insertBalance(f000e, cshstr);
    }

    /**
     * Empty F000A text is ignored; otherwise it is stored through insertTransInfo.
     */
    private void insertTransactionF000A(String f000a) {
        if (TextUtils.isEmpty(f000a))
            return;

        ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext())
                .getManagerController()
                .getManager("IDX_MGR_CARD_PROF")).insertTransInfo(f000a);
    }

    /**
     * Empty F0011 text is ignored; otherwise it is stored through insertCharge.
     */
    private void insertTransactionF0011(String f0011) {
        if (TextUtils.isEmpty(f0011))
            return;

        ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext())
                .getManagerController()
                .getManager("IDX_MGR_CARD_PROF")).insertCharge(f0011);
    }

    /**
     * Empty F0012 text is ignored; otherwise it is stored through insertParams.
     */
    private void insertTransactionF0012(String f0012) {
        if (TextUtils.isEmpty(f0012))
            return;

        ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext())
                .getManagerController()
                .getManager("IDX_MGR_CARD_PROF")).insertParams(f0012);
    }

    /**
     * Has no empty check of its own; the caller calls it only when F000D is non-empty.
     */
    private void updateCardInfo(String f000d) {
        ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext())
                .getManagerController()
                .getManager("IDX_MGR_CARD_PROF")).updateCard(f000d);
    }

    /**
     * Empty NT_EP is ignored, so a reply without it keeps the stored value.
     */
    private void updateNTep(String ntep) {
        if (TextUtils.isEmpty(ntep))
            return;

        ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext())
                .getManagerController()
                .getManager("IDX_MGR_CARD_PROF")).updateNTep(ntep);
    }

    /**
     * Prefixes the text with the current time, as "yyyy-MM-dd HH:mm:ss.SSS / <log>", before
     * storing it through insertLog.
     */
    private void saveLog(String log) {
        log = String.format("%s / %s", DateUtil.format("yyyy-MM-dd HH:mm:ss.SSS", System.currentTimeMillis()), log);
        ((CardProfileManager) RailPlusHce.getInstance(getApplicationContext())
                .getManagerController()
                .getManager("IDX_MGR_CARD_PROF")).insertLog(log);
    }

    /**
     * Shows nothing itself; it broadcasts the message under the "msg" extra for whichever receiver
     * handles this action.
     */
    private void showDialog(String msg) {
        Intent intent = new Intent();
        intent.setAction("com.mic.set.hce.railpluscardserviceandroid.apdu.intent.RECEIVE");
        intent.putExtra("msg", msg);
        sendBroadcast(intent);
    }

    private int getCardBalance(){
        return RailPlusHce.getInstance(getApplicationContext()).getCardBalance();
    }


    /**
     * Schedules a one-shot SendAutoChargeJobService job with id 2, kept apart from the retry job
     * so cancelTimer leaves it alone.
     */
    public void startSenddAutoChargeJobScheduler() {
        Logger.v(TAG, ">> startSenddAutoChargeJobScheduler");

        ComponentName component_name = new ComponentName(getApplicationContext(),
                SendAutoChargeJobService.class);
        int jobId = 2;
        JobInfo jobInfo = null;
        boolean isPersistent = false;

        boolean rc = false;
        boolean idle = false;

        // 설정값은 초 단위
        long delay = PreferenceManager.getKeyAutoChargeTime(getApplicationContext());
        // The preference holds seconds, so 30 becomes 30 000 ms; latency and deadline are equal,
        // so the job runs at that point.
        long timelater = delay * 1000L;

        JobInfo.Builder jobBuilder = new JobInfo.Builder(jobId, component_name);

        jobInfo = jobBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(isPersistent).setRequiresCharging(rc)
                .setRequiresDeviceIdle(idle).setMinimumLatency(timelater)
                .setOverrideDeadline(timelater).build();

        // The scheduler is kept only in a local variable; scheduling id 2 again replaces a pending
        // auto-charge job.
        JobScheduler registJobScheduler = (JobScheduler) getApplicationContext().getSystemService(
                JOB_SCHEDULER_SERVICE);
        int resultCode = registJobScheduler.schedule(jobInfo);

        if (resultCode == JobScheduler.RESULT_SUCCESS) {
            Logger.v(TAG, "AutoChargejobScheduler Job scheduled successfully!");
        } else {
            Logger.v(TAG, "AutoChargejobScheduler Job scheduled NOT successfully!");
        }
    }

}
