/*
 * Sends stored APDU transactions to the server one at a time from a scheduled job and handles each
 * reply. Each job start runs processCommandApdu on a worker thread. It reads the first pending
 * transaction from the card profile database and issues an MH21 request. When the reply succeeds,
 * onStatusListener sends the status word to the reader (server authentication only), saves the
 * returned balance, history and parameters, deletes the transaction and posts the next send, which
 * drains the queue. The map tempSendApdu, shared with SendApduService, marks a send in flight.
 * replyPending decides which path calls jobFinished.
 */
package kr.co.teltetor.hce.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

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

public class SendApduJobService extends JobService {
    private static final String TAG = SendApduJobService.class.getSimpleName();
    /**
     * Overwritten with the application context on every onStartJob.
     */
    private static android.content.Context context;
    /**
     * Kept so that reply callbacks and the posted runnable, which run after onStartJob returns,
     * can finish the same job.
     */
    private JobParameters jobParameters;
    private NetworkConnectReceiver networkConnectReceiver;
    /**
     * The transaction's REG_DT formatted as a 14-character yyyyMMddHHmmss string; it is both the
     * MH21 date and the key in tempSendApdu, so every reply path removes exactly the key this send
     * added.
     */
    private String date;
    private String cmd;
    /**
     * These fields describe only the transaction being sent and are set by processCommandApdu,
     * then read later by onStatusListener when the reply arrives.
     */
    private ArrayList<ApduCommand> apduCommands;
    private ArrayList<TransactionApdu> transactionApdus;
    private boolean authMobile;
    private boolean isLast;

    private Handler sendHandler = new Handler(Looper.getMainLooper());
    /**
     * Reset to false before each worker run; the error paths send a reader error and delete the
     * transaction only when this is true and authMobile is false.
     */
    private boolean sendToReader = false;
    sendSchedulerTask SendScheduler;
    private static long mLastRunTime = 0;
    /**
     * Parsed from the transaction's TYPE; value 2 selects the card-view refresh broadcast and the
     * 6E00 branch for a deactivated reader link.
     */
    private int type;
    /**
     * Written on the worker thread and the main-thread handler and read in onPostExecute, hence
     * volatile; true from just before the MH21 request until a reply callback ends it.
     */
    private volatile boolean replyPending = false;

    /**
     * A non-empty map means some send awaits its reply, and processCommandApdu returns without
     * sending.
     */
    ConcurrentHashMap<String, String> tempSendApdu = SendApduService.tempSendApdu;

    /**
     * Returning true keeps the job open; it is ended by jobFinished in onPostExecute, endReply,
     * processCommandApdu or the posted runnable.
     */
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        this.jobParameters = jobParameters;
        context = getApplicationContext();

        Logger.d(TAG,"[SendApduJobService - onStartJob]");
        SendScheduler = new sendSchedulerTask();
        SendScheduler.execute();
        return true;
    }

    /**
     * cancel(true) interrupts the task thread blocked in join, which logs and returns, and
     * onPostExecute is then not called; the inner worker thread is not interrupted. Returning
     * false asks the system not to retry this run.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        if(null != SendScheduler) {
            SendScheduler.cancel(true);
        }
        return false;
    }

    /**
     * Runs the send on its own thread and waits for it, so onPostExecute runs on the main thread
     * only after processCommandApdu has returned.
     */
    private class sendSchedulerTask extends AsyncTask<Void, Void, Void> {
        // doInBackground
        @Override
        protected Void doInBackground(final Void... unused) {
            Thread m_Thread;
            // mLastRunTime is static, so this gate covers every instance. A run starting within
            // 5000 ms of the last accepted one does nothing, and it also skips scheduleRefresh.
            synchronized (this) {
                long currentRunTime = SystemClock.elapsedRealtime();
                long elapsedTime = (currentRunTime - mLastRunTime);
                if(elapsedTime < 5000){
                    return null;
                }
                mLastRunTime = SystemClock.elapsedRealtime();
            }

            // Only android.net.ParseException is caught here; any other runtime exception ends the
            // thread before scheduleRefresh, so no follow-up job is scheduled by that run.
            m_Thread = new Thread() {

                public void run() {
                    try{
                        sendToReader = false;
                        processCommandApdu();
                    } catch (ParseException e) {
                        Logger.d(TAG, "ParseException =["+ e.getMessage() +"]");
                    }
                    scheduleRefresh();
                }
            };
            m_Thread.start();
            try {
                // Waits for processCommandApdu to return, not for the server reply; a reply that
                // comes later is covered by replyPending.
                m_Thread.join();
            } catch (InterruptedException e) {
                Logger.d(TAG, "InterruptedException =["+ e.getMessage() +"]");
            }

            return null;
        }

        //post
        @Override
        protected void onPostExecute(Void unused) {
            // If a request is still awaiting its reply, the reply callbacks finish the job;
            // otherwise, when the gate skipped the run, nothing was queued or another send was in
            // flight, the job ends here.
            if (!replyPending) {
                Logger.d(TAG,"[JobScheduler - jobFinished]");
                jobFinished(jobParameters, false);
            }
            super.onPostExecute(unused);
        }
    }

    /**
     * Schedules this same service as job id 3 with minimum latency and deadline both 600000 ms, so
     * it runs about ten minutes later on any network; scheduling the same id replaces the pending
     * one, so repeated runs keep a single follow-up.
     */
    private void scheduleRefresh() {
        ComponentName serviceName = new ComponentName(getApplicationContext(), SendApduJobService.class);
        final JobInfo.Builder builder;

        JobScheduler jobScheduler =
                (JobScheduler) getApplicationContext().getSystemService( JOB_SCHEDULER_SERVICE );

        builder = new JobInfo.Builder(3, serviceName);
        builder.setMinimumLatency(10 * 60 * 1000L) //10분마다
                .setOverrideDeadline(10 * 60 * 1000L)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

        // schedule returns RESULT_FAILURE (0) when the job is rejected, which is only logged.
        if(jobScheduler != null && jobScheduler.schedule(builder.build()) <= 0) {
            //If something goes wrong
            Logger.d(TAG,"Unable to schedule the service!");
        }
    }

    /**
     * 저장된 APDU 트랜잭션 중 첫 번째를 서버로 전송
     */
    public void processCommandApdu() {

        // With no reply, a key is removed only by the listener's callbacks, so this check blocks
        // further sends until one of them runs.
        if (tempSendApdu.size() != 0) {
            return;
        }

        CardStatus cardStatus = RailPlusHce.getInstance(getApplicationContext()).getCardStatus();
        // No card status, or APP_INIT equal to "Y", means nothing is sent.
        if (cardStatus == null || cardStatus.getAPP_INIT().equals("Y"))
            return;

        CardProfileManager cardManager = (CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF");
        transactionApdus = cardManager.selectApduTransation();

        if (transactionApdus == null) {
            jobFinished(jobParameters, false);
            return;
        }

        if (transactionApdus.size() < 1) {
            jobFinished(jobParameters, false);
            return;
        }

        Logger.d(TAG, "[SEND][START] transactionApdus -> " + transactionApdus.get(0).toString());

        // Only the first transaction is sent; the others wait for the send posted after this one
        // succeeds.
        type = Integer.parseInt(transactionApdus.get(0).getTYPE());
        cmd = transactionApdus.get(0).getCMD();
        apduCommands = new ArrayList<>();         // 커맨드 묶음
        apduCommands.add(new ApduCommand(1, transactionApdus.get(0).getCMD()));
        // "Y" selects mobile authentication; any other value takes the server-authentication path,
        // where the reply is relayed to the reader.
        authMobile = "Y".equals(transactionApdus.get(0).getAUTH_MOBILE_FLAG()) ? true : false;
        isLast = transactionApdus.size() == 1;
        date = DateUtil.format("yyyyMMddHHmmss", Long.parseLong(transactionApdus.get(0).getREG_DT()));
        // Marks this send as in flight. The onReceived, onFailed and onCancelled paths remove the
        // mark.
        tempSendApdu.putIfAbsent(date, date);
        // Set before the request is issued, so onPostExecute, which runs after join, sees it and
        // leaves the job open.
        replyPending = true;

        ApiManager apiManager = (ApiManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_API");
        apiManager.requestMH21(
                getNTep(),
                apduCommands.size(),
                date,
                transactionApdus.get(0).getRAPDU(),
                apduCommands,
                onStatusListener);
    }

    /**
     * Returns NT_EP of the first card info row, or "000000" when the list is null or empty.
     */
    private String getNTep() {
        CardProfileManager cardManager = (CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF");
        ArrayList<CardInfoFile> cardInfoFiles = cardManager.selectCardInfo();
        String ntEp = "000000";
        if (cardInfoFiles != null && cardInfoFiles.size() > 0)
            ntEp = cardInfoFiles.get(0).getNT_EP();

        return ntEp;
    }

    /**
     * Sends MH24 with the given NT_EP; on reply it broadcasts a card-view refresh when one
     * transaction was pending and type is 2, and failure or cancel is ignored.
     */
    private void reqMH24(String ntEp) {
        ApiManager apiManager = (ApiManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_API");
        apiManager.requestMH24(
                ntEp,
                new OnStatusListener<ResponseMessage>() {
                    @Override
                    public void onReceived(ResponseMessage data) {
                        if (transactionApdus.size() == 1 && type == 2) {
                            getApplicationContext().sendBroadcast(new Intent("INTENT_KEY_REFRESH_CARD_VIEW"));
                        }
                    }

                    @Override
                    public void onFailed(Exception ex) {
                    }

                    @Override
                    public void onCancelled() {

                    }
        });
    }

    /**
     * Used when the reply has no CSHMIL value; the default magnetic string is 32 zero characters.
     */
    private void insertTransactionF000E(String str) {
        insertTransactionF000E(str, "00000000000000000000000000000000");
    }

    private void insertTransactionF000E(String str, String magneticStr) {
        if (TextUtils.isEmpty(str))
            return;

        CardProfileManager cardManager = (CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF");
        cardManager.insertBalance(str, magneticStr);
    }

    private void insertTransactionF000A(String str) {
        if (TextUtils.isEmpty(str))
            return;

        CardProfileManager cardManager = (CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF");
        cardManager.insertTransInfo(str);
    }

    private void insertTransactionF0011(String str) {
        if (TextUtils.isEmpty(str))
            return;

        CardProfileManager cardManager = (CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF");
        cardManager.insertCharge(str);
    }

    private void insertTransactionF0012(String str) {
        if (TextUtils.isEmpty(str))
            return;

        CardProfileManager cardManager = (CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF");
        cardManager.insertParams(str);
    }

    /**
     * Unlike the insert helpers this does not check for an empty string; its caller does.
     */
    private void updateCardInfo(String str) {
        CardProfileManager cardManager = (CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF");
        cardManager.updateCard(str);
    }

    private void updateNTep(String str) {
        if (TextUtils.isEmpty(str))
            return;

        CardProfileManager cardManager = (CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF");
        cardManager.updateNTep(str);
    }

    /**
     * Handles the MH21 reply for the transaction in the fields above; every path removes the date
     * key, and all but the success path end the job.
     */
    private OnStatusListener onStatusListener = new OnStatusListener<ResponseMessage>() {
        @Override
        public void onReceived(ResponseMessage data) {
            Logger.w(TAG, "======================================= onReceived");
            Logger.w(TAG, "" + (authMobile ? "모바일인증" : "서버인증") + ", " + (sendToReader ? "리더기로결과전송" : "리더기전송없음"));

            // On a non-success RET_CODE the transaction is deleted only in the server-auth,
            // sendToReader case, where the reader also gets the socket-timeout status and a dialog
            // is shown; otherwise it stays queued for a later run.
            if (!ResultCode.SUCCESS.equals(((ResponseHeader) data.getHeader()).getRET_CODE())) {
                // 실패
                if (!authMobile && sendToReader) {
                    ((CommandManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_COMMAND")).getBaseApduService()
                            .sendResponseApdu(ApduStatusDefine.STATUS_ERROR_SOCKETTIMEOUT2);
                    showDialog(((ResponseHeader) data.getHeader()).getRET_MSG());

                    Logger.w(TAG, "R<--- " + "99F9");
                    Logger.w(TAG, "======================================= ");
                    saveLog("<--- " + "99F9");
                    removeApdu(apduCommands.size());
                }

                tempSendApdu.remove(date);
                endReply();
                return;
            }

            // Starts as the generic error status; it becomes the hex-decoded response of the last
            // APDU reply, and if decoding throws, a 2-byte array filled from the generic error
            // status.
            byte[] sw = ApduStatusDefine.STATUS_ERROR_ETC;
            ResponseMH21Msg responseMH21Msg = (ResponseMH21Msg) data.getBody();
            ArrayList<ResponseMH21Msg.ApduReponse> apduReponses = responseMH21Msg.getAPDU_RESPONSE();
            ResponseMH21Msg.ApduReponse apduReponse = apduReponses.get(apduReponses.size() - 1);
            try {
                sw = ByteUtil.toBytesFromHexString(apduReponse.getRESPONSE());
                // A DF-block status marks the card by writing "0F" into the second status field.
                if (Arrays.equals(ApduStatusDefine.STATUS_ERROR_DF_BLOCK, sw)) {    // DF Block 일때 카드 상태 변경
                    CardProfileManager cardManager = (CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF");
                    cardManager.updateCardStatus("", "0F", "", "", "", "", "", "");

                }
            } catch (NumberFormatException e) {
                sw = new byte[2];
                System.arraycopy(ApduStatusDefine.STATUS_ERROR_ETC, 0, sw, 0, ApduStatusDefine.STATUS_ERROR_ETC.length);
            } catch (Exception e) {
                sw = new byte[2];
                System.arraycopy(ApduStatusDefine.STATUS_ERROR_ETC, 0, sw, 0, ApduStatusDefine.STATUS_ERROR_ETC.length);
            }

            if (!authMobile) {
                CommandManager commandManager = (CommandManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_COMMAND");
                String RAPDU = apduReponse.getRESPONSE();
                // True only when the response ends in "9000": "6A829000" gives true, "6A82" gives
                // false, and anything shorter than four characters gives false.
                boolean cmdResult = !TextUtils.isEmpty(RAPDU) && RAPDU.length() >= 4 && "9000".equals(RAPDU.substring(RAPDU.length() - 4, RAPDU.length()));

                // With the reader link deactivated and a successful type 2 command, the reader
                // gets 6E00 instead of the real status, MH24 is requested and the transaction
                // deleted; this path saves none of the balance or history fields and posts no next
                // send.
                if (commandManager.getBaseApduService().isDEACTIVATED()) {
                    if (type == 2 && cmdResult) {
                        byte[] errCode6E00 = ApduStatusDefine.STATUS_ERROR_CLA;
                        commandManager.getBaseApduService().sendResponseApdu(errCode6E00);

                        Logger.w(TAG, "R<--- " + "6E00");
                        Logger.w(TAG, "======================================= ");
                        saveLog("<--- " + "6E00");
                        reqMH24(responseMH21Msg.getNT_EP());
                        removeApdu(apduCommands.size());
                        tempSendApdu.remove(date);
                        endReply();
                        return;
                    }
                }
                // Otherwise the decoded status word, or the error fallback, goes to the reader.
                commandManager.getBaseApduService().sendResponseApdu(sw);

                Logger.w(TAG, "R<--- " + apduReponse.getRESPONSE());
                Logger.w(TAG, "======================================= ");
                saveLog("<--- " + apduReponse.getRESPONSE());
            }

            // Delivery method "2" plus a successful reply to a command starting with "9004" (for
            // example "9004A1...") schedules the auto-charge job when the auto-charge preference
            // is "Y".
            String dlvrMth = PreferenceManager.getKeyDlvrMtdCd(getApplicationContext());
            if (dlvrMth.equals("2")) {
                String RAPDU = apduReponse.getRESPONSE();
                boolean cmdResult = !TextUtils.isEmpty(RAPDU) && RAPDU.length() >= 4 && "9000".equals(RAPDU.substring(RAPDU.length() - 4, RAPDU.length()));
                if (cmdResult) {
                    if (cmd.length() > 4 && "9004".equals(cmd.substring(0, 4))) {
                        String Auto_charge = PreferenceManager.getKeyPREAutoCharge(getApplicationContext());
                        if (Auto_charge.equals("Y")) {
                            startSenddAutoChargeJobScheduler();
                        }
                    }
                }
            }

            // 전송 완료하고 성공 삭제 한다.
            removeApdu(apduCommands.size());
            // Clearing the key is what lets the posted processCommandApdu below send the next
            // transaction instead of returning at once.
            tempSendApdu.remove(date);

            // 잔액 저장
            if (!authMobile && !TextUtils.isEmpty(responseMH21Msg.getF000E())) {
                // Balance and transit history are saved only under server authentication; charge,
                // parameter, module data and NT_EP are saved in both modes.
                String F000E = responseMH21Msg.getF000E();
                // CSHMIL, when present, is stored as the magnetic string; otherwise the zero
                // default is used.
                String F000F = responseMH21Msg.getCSHMIL();
                if (!TextUtils.isEmpty(F000F)) {
                    insertTransactionF000E(F000E, F000F);
                } else {
                    insertTransactionF000E(F000E);
                }
            }

            // 교통 이력 저장
            if (!authMobile && !TextUtils.isEmpty(responseMH21Msg.getF000A())) {
                String F000A = responseMH21Msg.getF000A();
                insertTransactionF000A(F000A);
            }

            // 충전 이력 저장
            if (!TextUtils.isEmpty(responseMH21Msg.getF0011())) {
                String F0011 = responseMH21Msg.getF0011();
                insertTransactionF0011(F0011);
            }

            // 파라미터 이력 저장
            if (!TextUtils.isEmpty(responseMH21Msg.getF0012())) {
                String F0012 = responseMH21Msg.getF0012();
                insertTransactionF0012(F0012);
            }

            // Module Data 저장
            if (!TextUtils.isEmpty(responseMH21Msg.getF000D())) {
                String F000D = responseMH21Msg.getF000D();
                updateCardInfo(F000D);
            }

            // next tag met 저장
            if (!TextUtils.isEmpty(responseMH21Msg.getNT_EP())) {
                String NEXT_TAG = responseMH21Msg.getNT_EP();
                updateNTep(NEXT_TAG);
            }

            // Refreshes the card view only when this was the last pending transaction and it was
            // type 2.
            if (transactionApdus.size() == 1 && type == 2) {
                getApplicationContext().sendBroadcast(new Intent("INTENT_KEY_REFRESH_CARD_VIEW"));
            }

            // Clears replyPending, then tries the next send on the main thread; if that starts a
            // request, replyPending becomes true again and the job stays open, otherwise the job
            // is finished here.
            sendHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.d(TAG, ">> processCommandApdu 3");
                    replyPending = false;
                    processCommandApdu();
                    if (!replyPending) {
                        jobFinished(jobParameters, false);
                    }
                }
            });
        }

        // The 99F9 log entry is written in every case, but the reader error, dialog and deletion
        // happen only under server authentication with sendToReader; otherwise the transaction
        // remains for a later run.
        @Override
        public void onFailed(Exception ex) {
            Logger.w(TAG, "======================================= OnStatusListener");
            Logger.w(TAG, "" + (authMobile ? "모바일인증" : "서버인증") + ", " + (sendToReader ? "리더기로결과전송" : "리더기전송없음"));

            Logger.w(TAG, "R<--- " + "99F9");
            Logger.w(TAG, "======================================= ");
            saveLog("<--- " + "99F9");

            if (!authMobile && sendToReader) {
                ((CommandManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_COMMAND")).getBaseApduService()
                        .sendResponseApdu(ApduStatusDefine.STATUS_ERROR_SOCKETTIMEOUT2);

                RailPlusException errMsg = new RailPlusException(ex);
                showDialog(errMsg.getMessage());
                removeApdu(apduCommands.size());
            }

            tempSendApdu.remove(date);
            endReply();
        }

        // Only releases the in-flight key and ends the job; the transaction stays queued.
        @Override
        public void onCancelled() {
            tempSendApdu.remove(date);
            endReply();
        }
    };

    private void endReply() {
        replyPending = false;
        jobFinished(jobParameters, false);
    }

    /**
     * The size argument is not used; the first loaded transaction is deleted by its REG_DT, and
     * nothing happens while transactionApdus is null.
     */
    private void removeApdu(int size) {
        CardProfileManager cardManager = (CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF");
        if (transactionApdus != null)
            cardManager.removeApduTransaction(transactionApdus.get(0).getREG_DT());
    }

    private void saveLog(String str) {
        // Each entry is stored as "yyyy-MM-dd HH:mm:ss.SSS / text".
        String datestr = DateUtil.format("yyyy-MM-dd HH:mm:ss.SSS", System.currentTimeMillis());
        String log = String.format("%s / %s", datestr, str);

        CardProfileManager cardManager = (CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF");
        cardManager.insertLog(log);
    }


    private void showDialog(String msg) {
        Intent intent = new Intent();
        // The message goes out as the "msg" extra of this broadcast action.
        intent.setAction("com.mic.set.hce.railpluscardserviceandroid.apdu.intent.RECEIVE");
        intent.putExtra("msg", msg);
        sendBroadcast(intent);
    }
    /**
     * start AutoCharge jobScheduler
     */
    public void startSenddAutoChargeJobScheduler(){
        Logger.v(TAG, ">> startSenddAutoChargeJobScheduler");

        // Read as seconds and multiplied by 1000: a value of 30 gives 30000 ms for both latency
        // and deadline, so job id 2 runs about 30 seconds later and is not kept across reboots.
        long autoChargeTime = PreferenceManager.getKeyAutoChargeTime(getApplicationContext());

        JobInfo sendJobInfo = new JobInfo.Builder(2, new ComponentName(getApplicationContext(), SendAutoChargeJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(false)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false)
                .setMinimumLatency(autoChargeTime * 1000)
                .setOverrideDeadline(autoChargeTime * 1000)
                .build();

        JobScheduler sendjobScheduler = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int resultCode = sendjobScheduler.schedule(sendJobInfo);

        if(resultCode == JobScheduler.RESULT_SUCCESS){
            Logger.v(TAG,"AutoChargejobScheduler Job scheduled successfully!");
        } else {
            Logger.v(TAG,"AutoChargejobScheduler Job scheduled NOT successfully!");
        }
    }
}
