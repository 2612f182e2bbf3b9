/*
 * Runs a scheduled background check that, when the delivery-method preference is "2", either hands
 * pending APDU messages to SendApduService or asks the server for an MH108 charge when auto charge
 * is on and the card balance is below the stored minimum. onStartJob launches sendSchedulerTask,
 * whose doInBackground makes the decision on a worker thread and waits for that thread to end. The
 * job is then finished in onPostExecute, or by the MH108 listener once a charge has been
 * requested. The static context and mLastRunTime carry state between runs, and scheduleRefresh
 * puts the same job back in the queue when work was put off.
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
import android.os.SystemClock;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.listener.OnRequestListener;
import kr.co.teltetor.hce.manager.PreferenceManager;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH108Msg;
import kr.co.teltetor.hce.util.log.Logger;

public class SendAutoChargeJobService extends JobService {

    private static final String TAG = "SendAutoChargeJobService";
    private JobParameters jobParameters;
    /**
     * Set on each onStartJob and read by the worker thread, the listeners and scheduleRefresh, so
     * all of them rely on onStartJob having run first.
     */
    private static Context context;
    sendSchedulerTask SendScheduler;
    /**
     * Static, so every task instance shares it. It starts at 0, so a run in the first 5000 ms
     * after boot is skipped as well.
     */
    private static long mLastRunTime;
    static String currentDate;

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        this.jobParameters = jobParameters;
        context = getApplicationContext();
        SendScheduler = new sendSchedulerTask();
        SendScheduler.execute();
        // Returning true tells JobScheduler that the work goes on after this method returns, so
        // jobFinished must be called later by onPostExecute or by the MH108 listener.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        if (SendScheduler != null) {
            SendScheduler.cancel(true);
        }
        // cancel(true) may interrupt the background thread, which the join below catches and logs.
        // Returning false asks JobScheduler not to retry this stopped run.
        return false;
    }

    private class sendSchedulerTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set just before MH108 is requested, so that onPostExecute leaves the call to jobFinished
         * to the request listener.
         */
        private boolean chargeRequested;

        @Override
        protected Void doInBackground(Void... params) {
            synchronized (this) {
                // Example: two starts 3000 ms apart. The second one sees 3000 < 5000 and returns
                // at once, so onPostExecute finishes the job with no work done.
                if (SystemClock.elapsedRealtime() - mLastRunTime < 5000) {
                    return null;
                }
                mLastRunTime = SystemClock.elapsedRealtime();
            }

            Thread refreshThread = new Thread() {
                @Override
                public void run() {
                    // With no card info file nothing is decided, and the job just finishes in
                    // onPostExecute.
                    if(RailPlusHce.getInstance(context).getCardInfoFile()!=null){
                        TimeZone seoulTZ = TimeZone.getTimeZone("Asia/Seoul");
                        DateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeZone(seoulTZ);
                        currentDate = df.format(calendar.getTime());
                        int hour_of_day = calendar.get(Calendar.HOUR_OF_DAY);
                            if (PreferenceManager.getKeyDlvrMtdCd(context).equals("2")) {
                                long now = System.currentTimeMillis();
                                long apduTime = PreferenceManager.getKeyApduServiceTime(context);
                                long autoTime = PreferenceManager.getKeyScheduleSynchronizedTime(context);
                                long chkCommandTime = now - apduTime;
                                long chkSynTime = now - autoTime;
                                try {
                                    // Both differences are cut down to whole seconds, so each must
                                    // reach 5000 ms. For example, 4999 ms gives 4, which fails the
                                    // > 4 test.
                                    long chkElapsedTime = chkCommandTime / 1000;
                                    long chkElapsedSynTime = chkSynTime / 1000;
                                    if ((chkElapsedTime > 4) && (chkElapsedSynTime > 4)) {
                                        // Pending APDU messages come first: the job is queued
                                        // again and the messages go out through SendApduService.
                                        if (RailPlusHce.getInstance(context).getSendApduCount() > 0) {
                                            scheduleRefresh();
                                            final Intent intent = new Intent(context, SendApduService.class);
                                            intent.putExtra("CMD_TYPE", TAG);
                                            context.startService(intent);
                                        }else{
                                            if (PreferenceManager.getKeyPREAutoCharge(context).equals("Y")){
                                                // The stored minimum balance must parse as an int.
                                                // For example, a balance of 3000 against "5000"
                                                // requests a charge, while 6000 finishes the job at
                                                // once.
                                                if (RailPlusHce.getInstance(context).getCardBalance() < Integer.parseInt(PreferenceManager.getKeyPREMinimunBalance(context))) {
                                                    // Stamping the sync time before the request makes
                                                    // any run in the next 5 seconds fail the
                                                    // elapsed-time test above.
                                                    PreferenceManager.setKeyScheduleSynchronizedTime(context, System.currentTimeMillis());
                                                    chargeRequested = true;
                                                    RailPlusHce.getInstance(context).requestMH108(RailPlusHce.getInstance(context).getCardId(), new OnRequestListener() {
                                                        @Override
                                                        public void onSuccess(Object object) {
                                                            Logger.d(TAG, "[onSuccess] result -> " + object);
                                                            if (object != null && object instanceof ResponseMH108Msg) {
                                                                ResponseMH108Msg responseMessage = (ResponseMH108Msg) object;
                                                                context.sendBroadcast(new Intent("INTENT_KEY_REFRESH_CARD_VIEW"));
                                                            }
                                                            jobFinished(jobParameters, false);
                                                        }

                                                        @Override
                                                        public void onFail(Object object) {
                                                            jobFinished(jobParameters, false);
                                                        }
                                                    });
                                                }else{
                                                    jobFinished(jobParameters, false);
                                                }
                                            }
                                        }
                                    }else{
                                        // Too soon after the last APDU command or sync, so the run
                                        // is retried after the auto-charge delay instead of acting
                                        // now.
                                        scheduleRefresh();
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
            // When a charge was requested, the MH108 listener's onSuccess or onFail finishes the
            // job instead.
            if (!chargeRequested) {
                jobFinished(jobParameters, false);
            }
            super.onPostExecute(result);
        }
    }


    /**
     * Queues job id 2 to run after the stored auto-charge time, given in seconds. Latency and
     * deadline are equal, so 30 gives 30000 ms for both and the job runs at that point on any
     * network. Scheduling with the same id replaces a pending job that has that id.
     */
    private void scheduleRefresh() {
        JobScheduler jobScheduler = (JobScheduler) getApplicationContext().getSystemService(JOB_SCHEDULER_SERVICE);
        JobInfo.Builder builder = new JobInfo.Builder(2, new ComponentName(getApplicationContext(), SendAutoChargeJobService.class));
        long minLatency = PreferenceManager.getKeyAutoChargeTime(context) * 1000L;
        builder.setMinimumLatency(minLatency)
                .setOverrideDeadline(minLatency)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        // schedule returns a positive result on success, so a result of 0 or less means the job
        // was not queued.
        if (jobScheduler != null && jobScheduler.schedule(builder.build()) <= 0) {
            //something went wrong
            Logger.d(TAG, "Unable to schedule the service!");
        }
    }
}
