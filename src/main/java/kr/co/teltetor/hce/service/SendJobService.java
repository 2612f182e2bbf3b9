/*
 * Runs a scheduled background check that either forwards pending APDU messages to SendApduService
 * or sends one of several daily server requests and saves the result to preferences. onStartJob
 * starts sendSchedulerTask. Its doInBackground makes the decision on a worker thread and waits for
 * that thread, and onPostExecute then finishes the job. When the delivery-method preference is "1"
 * the request is MH32 through processLimitAmountAuto; for any other value it is MH54 or MH55
 * through processMileageReqAuto or processReceverReqAuto. The static helpers read the static
 * context, so they rely on onStartJob having set it first.
 */
package kr.co.teltetor.hce.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.controller.ManagerController;
import kr.co.teltetor.hce.listener.OnRequestListener;
import kr.co.teltetor.hce.manager.CardProfileManager;
import kr.co.teltetor.hce.manager.PreferenceManager;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH13Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH32Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH54Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH55Msg;
import kr.co.teltetor.hce.util.log.Logger;

public class SendJobService extends JobService {

    private static final String TAG = "SendJobService";
    private static ManagerController mgrController;
    private JobParameters jobParameters;
    private static Context context;
    sendSchedulerTask SendScheduler;
    /**
     * Static and shared by all task instances. It holds the elapsed-realtime of the last run that
     * passed the 5-second guard.
     */
    private static long mLastRunTime;
    static String currentDate;
    static String limitDate;
    static String MileageReqDate;//자동충전
    static String ReceverReqDate;//리베이트 단말저장금


    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        this.jobParameters = jobParameters;
        context = getApplicationContext();
        Logger.d(TAG,"[JobScheduler - onStartJob]");

        SendScheduler = new sendSchedulerTask();
        SendScheduler.execute();

        // True keeps the job open after this method returns, until onPostExecute calls
        // jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        if (SendScheduler != null) {
            SendScheduler.cancel(true);
        }
        // Cancels the task and returns false, so this stopped run is not retried.
        return false;
    }

    private class sendSchedulerTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            synchronized (this) {

                // A second start within 5000 ms of the last accepted run returns at once, for
                // example one 2000 ms later. onPostExecute still finishes that run.
                if (SystemClock.elapsedRealtime() - mLastRunTime < 5000) {
                    return null;
                }
                mLastRunTime = SystemClock.elapsedRealtime();
            }

            Thread refreshThread = new Thread() {
                @Override
                public void run() {
                    if(RailPlusHce.getInstance(context).getCardInfoFile()!=null){
                        TimeZone seoulTZ = TimeZone.getTimeZone("Asia/Seoul");
                        DateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
                        // The formatter and the calendar both use Seoul time, so the formatted day
                        // and hour_of_day agree near midnight.
                        df.setTimeZone(seoulTZ);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeZone(seoulTZ);
                        // An eight-digit yyyyMMdd string. The daily checks below compare it with
                        // saved dates, so a request repeats each run until its saved date equals
                        // today.
                        currentDate = df.format(calendar.getTime());
                        int hour_of_day = calendar.get(Calendar.HOUR_OF_DAY);
                        if(PreferenceManager.getKeyDlvrMtdCd(context).equals("1")) {//단말일 때 일일한도복원 스케줄 실행
                            long now = System.currentTimeMillis();
                            long apduTime = PreferenceManager.getKeyApduServiceTime(context);
                            long autoTime = PreferenceManager.getKeyScheduleSynchronizedTime(context);
                            long chkCommandTime = now - apduTime;
                            long chkSynTime = now - autoTime;
                            try {
                                // Dividing by 1000 cuts to whole seconds, so both gaps must be at
                                // least 5000 ms. For example, 4999 ms gives 4 and nothing happens
                                // on this run.
                                long chkElapsedTime = chkCommandTime / 1000;
                                long chkElapsedSynTime = chkSynTime / 1000;
                                if ((chkElapsedTime > 4) && (chkElapsedSynTime > 4)) {
                                    // Pending APDU messages take priority over every server
                                    // request in this run.
                                    if (RailPlusHce.getInstance(context).getSendApduCount() > 0) {
                                        final Intent intent = new Intent(context, SendApduService.class);
                                        intent.putExtra("CMD_TYPE", TAG);
                                        context.startService(intent);
                                    }else{
                                        limitDate = PreferenceManager.getKeyLimitAmountOfDay(context);
                                        // MH32 is requested on any run whose saved limit date
                                        // differs from today. Stamping the sync time first blocks
                                        // runs in the next 5 seconds.
                                        if((!currentDate.equals(limitDate))){
                                            PreferenceManager.setKeyScheduleSynchronizedTime(context, System.currentTimeMillis());
                                            processLimitAmountAuto();
                                        }
                                    }
                                }
                            } catch (ParseException e) {
                                Logger.d(TAG, "ParseException =[" + e.getMessage() + "]");
                            }
                        }else{//일일한도 복원 안되고
                            long now = System.currentTimeMillis();
                            long apduTime = PreferenceManager.getKeyApduServiceTime(context);
                            long autoTime = PreferenceManager.getKeyScheduleSynchronizedTime(context);
                            long chkCommandTime = now - apduTime;
                            long chkSynTime = now - autoTime;
                            try {
                                long chkElapsedTime = chkCommandTime / 1000;
                                long chkElapsedSynTime = chkSynTime / 1000;
                                if ((chkElapsedTime > 4) && (chkElapsedSynTime > 4)) {
                                    if (RailPlusHce.getInstance(context).getSendApduCount() > 0) {
                                        final Intent intent = new Intent(context, SendApduService.class);
                                        intent.putExtra("CMD_TYPE", TAG);
                                        context.startService(intent);
                                    }else{
                                        MileageReqDate = PreferenceManager.getKeyDateOfMileageReqDate(context);
                                        String REC_AUTO_CHRG_FLG = PreferenceManager.getKeyREC_AUTO_CHRG_FLG(context);
                                        ReceverReqDate = PreferenceManager.getKeyDateOfReceverReqDate(context);

                                        // At most one of the three arms runs. The two mileage arms
                                        // are checked before the MH55 arm.
                                        if(PreferenceManager.getKeyMLG_AUTO_CHECK(context).equals("Y") && (!currentDate.equals(MileageReqDate))){
                                            // hour_of_day ranges from 0 to 23, so this lets hours
                                            // 9 through 23 pass. At hour 8 this arm is still taken
                                            // and does nothing, so MH55 is not tried on that run
                                            // either.
                                            if(hour_of_day >= 9 && hour_of_day <=24) {//자동충전 9시부터 24시까지만 실행되도록
                                                PreferenceManager.setKeyScheduleSynchronizedTime(context, System.currentTimeMillis());
                                                // Both timestamps are set before the request, and
                                                // the sync time makes runs in the next 5 seconds
                                                // fail the elapsed-time test.
                                                PreferenceManager.setKeyCheckSynUpdateTime(context, System.currentTimeMillis());
                                                processMileageReqAuto(currentDate);
                                            }
                                        }else if((!PreferenceManager.getKeyMLG_AUTO_CHECK(context).equals("Y")) && (PreferenceManager.getKeyMLG_AUTO_CHRG_FLG(context).equals("1")) && (!currentDate.equals(MileageReqDate))){
                                            if(hour_of_day >= 9 && hour_of_day <=24) {//자동충전 9시부터 24시까지만 실행되도록
                                                PreferenceManager.setKeyScheduleSynchronizedTime(context, System.currentTimeMillis());
                                                PreferenceManager.setKeyCheckSynUpdateTime(context, System.currentTimeMillis());
                                                processMileageReqAuto(currentDate);
                                            }
                                        }else if((REC_AUTO_CHRG_FLG.equals("1")) && (!currentDate.equals(ReceverReqDate))){
                                            PreferenceManager.setKeyScheduleSynchronizedTime(context, System.currentTimeMillis());
                                            PreferenceManager.setKeyCheckSynUpdateTime(context, System.currentTimeMillis());
                                            processReceverReqAuto(currentDate);
                                        }
                                    }
                                }
                            } catch (ParseException e) {
                                Logger.d(TAG, "ParseException =[" + e.getMessage() + "]");
                            }
                        }

                    }
                }
            };

            refreshThread.start();
            try {
                refreshThread.join();
            } catch (InterruptedException e) {
                Logger.d(TAG, "InterruptedException =[" + e.getMessage() + "]");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Logger.d(TAG,"[JobScheduler - jobFinished]");
            // Every run ends here, including one cut short by the 5-second guard. false means no
            // retry is asked for.
            jobFinished(jobParameters, false);
            super.onPostExecute(result);
        }
    }


    /**
     * Requests MH32 for the current card with "Y" and 0. On success it stores the amount and the
     * restore counts, updates the card profile from the embedded MH13 response, copies four of its
     * flags into preferences and refreshes the card view. onFail does nothing, so preferences stay
     * unchanged.
     */
    private static void processLimitAmountAuto(){
        RailPlusHce.getInstance(context).requestMH32(RailPlusHce.getInstance(context).getCardId(), "Y", 0, new OnRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Logger.d(TAG, "[onSuccess] result -> " + object.toString());
                if (object != null && object instanceof ResponseMH32Msg) {
                    ResponseMH32Msg responseMessage = (ResponseMH32Msg) object;
                    Long amt = responseMessage.getAMT();
                    Logger.d(TAG, "[onSuccess] amt -> "+ amt);
                    PreferenceManager.setKeyLimitAmount(context, amt);

                    // Each count is overwritten only when the server sends it. Otherwise the value
                    // stored before stays.
                    if(responseMessage.getAPL_CNT()!=null){
                        Logger.e(TAG, "[허용된 한도복원 횟수] " + responseMessage.getAPL_CNT());
                        PreferenceManager.setKeyLimitCountMaximum(context, responseMessage.getAPL_CNT());
                    }
                    if(responseMessage.getAPV_CNT()!=null){
                        Logger.e(TAG, "[금일 한도복원 횟수] " + responseMessage.getAPV_CNT());
                        PreferenceManager.setKeyLimitCountToday(context, responseMessage.getAPV_CNT());
                    }
                    ResponseMH13Msg responseMH13Msg = responseMessage.getResponseMH13Msg();
                    // The card profile manager is looked up by key on every success and kept in
                    // the static field.
                    mgrController = new ManagerController(context);
                    CardProfileManager cardProfileManager = (CardProfileManager)mgrController.getManager("IDX_MGR_CARD_PROF");
                    cardProfileManager.updateCard(responseMH13Msg);

                    new PreferenceManager(context);
                    PreferenceManager.setKeyMLG_AUTO_CHRG_FLG(context,responseMH13Msg.getMLG_AUTO_CHRG_FLG());//자동충전
                    PreferenceManager.setSHCARD_EVT(context,responseMH13Msg.getSHCARD_EVT());//신용카드자동충전
                    PreferenceManager.setCHARG_EVT(context,responseMH13Msg.getCHARG_EVT());//제휴카드자동충전
                    PreferenceManager.setKeyREC_AUTO_CHRG_FLG(context,responseMH13Msg.getREC_AUTO_CHRG_FLG());//현금 자동 적립


                    context.sendBroadcast(new Intent("INTENT_KEY_REFRESH_CARD_VIEW"));
                }
            }

            @Override
            public void onFail(Object object) {
            }
        });
    }

    /**
     * Requests MH54. The returned flag and cDate are saved only when that flag is empty or "0".
     * With any other flag MileageReqDate stays unchanged, so a later run on the same day that
     * passes the guards requests MH54 again.
     */
    private static void processMileageReqAuto(final String cDate){
        RailPlusHce.getInstance(context).requestMH54(new OnRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Logger.d(TAG, "[onSuccess] MH54 result -> " + object.toString());
                if (object != null && object instanceof ResponseMH54Msg) {
                    ResponseMH54Msg responseMessage = (ResponseMH54Msg) object;
                    Logger.d(TAG, "[onSuccess] MLG_AUTO_CHRG_FLG -> "+ responseMessage.getMLG_AUTO_CHRG_FLG());
                    if(TextUtils.isEmpty(responseMessage.getMLG_AUTO_CHRG_FLG()) || responseMessage.getMLG_AUTO_CHRG_FLG().equals("0")){
                        PreferenceManager.setKeyMLG_AUTO_CHRG_FLG(context, responseMessage.getMLG_AUTO_CHRG_FLG());
                        PreferenceManager.setKeyDateOfMileageReqDate(context, cDate);
                        context.sendBroadcast(new Intent("INTENT_KEY_REFRESH_CARD_VIEW"));
                    }


                }
            }

            @Override
            public void onFail(Object object) {
            }
        });

    }

    /**
     * Requests MH55 on the same pattern as MH54. REC_AUTO_CHRG_FLG and cDate are saved only for an
     * empty or "0" flag, and in every other case the request repeats on later runs that pass the
     * guards.
     */
    private static void processReceverReqAuto(final String cDate){
        RailPlusHce.getInstance(context).requestMH55(new OnRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Logger.d(TAG, "[onSuccess] MH55 result -> " + object.toString());
                if (object != null && object instanceof ResponseMH55Msg) {
                    ResponseMH55Msg responseMessage = (ResponseMH55Msg) object;
                    Logger.d(TAG, "[onSuccess] REC_AUTO_CHRG_FLG -> "+responseMessage.getREC_AUTO_CHRG_FLG());
                    if(TextUtils.isEmpty(responseMessage.getREC_AUTO_CHRG_FLG()) || responseMessage.getREC_AUTO_CHRG_FLG().equals("0")){
                        PreferenceManager.setKeyREC_AUTO_CHRG_FLG(context,responseMessage.getREC_AUTO_CHRG_FLG());
                        PreferenceManager.setKeyDateOfReceverReqDate(context, cDate);
                        context.sendBroadcast(new Intent("INTENT_KEY_REFRESH_CARD_VIEW"));
                    }

                }
            }

            @Override
            public void onFail(Object object) {
            }
        });

    }



    /**
     * Sends pending APDU messages through SendApduService when there are any. Otherwise it
     * requests MH13 and refreshes the card view on success.
     */
    private static void reqMH13(){
        int apduCount = RailPlusHce.getInstance(context).getSendApduCount();
        Logger.v(TAG, "[reqMH13], apduCount -> " + apduCount);

        // A positive count means unsent messages are waiting, so the server request is skipped.
        if (apduCount > 0) {
            Intent intent = new Intent(context, SendApduService.class);
            intent.putExtra("CMD_TYPE", TAG);
            context.startService(intent);
        } else {

            RailPlusHce.getInstance(context).requestMH13(new OnRequestListener() {
                @Override
                public void onSuccess(Object object) {
                    Logger.d(TAG, "[onSuccess] reqMH13 ");
                    context.sendBroadcast(new Intent("INTENT_KEY_REFRESH_CARD_VIEW"));


                }

                @Override
                public void onFail(Object object) {
                    Logger.d(TAG, "[onFail] reqMH13 ");
                }
            });
        }


    }




}
