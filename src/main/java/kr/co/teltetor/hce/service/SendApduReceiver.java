/*
 * Schedules SendJobService as periodic job id 1 on every broadcast it receives, storing the
 * context in a static field first. The job runs on any network and is persisted across reboots;
 * scheduling the same id again replaces the earlier job, so repeated broadcasts do not stack.
 */
package kr.co.teltetor.hce.service;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import kr.co.teltetor.hce.controller.ManagerController;
import kr.co.teltetor.hce.util.log.Logger;

/**
 * Holds the hourly send schedule: onReceive (boot, app update) schedules it.
 */
public class SendApduReceiver extends BroadcastReceiver {
    private static final String TAG = SendApduReceiver.class.getSimpleName();
    static String ReceverReqDate, MileageReqDate, limitDate, currentDate, syncFlag;
    static Context context;

    private static ManagerController mgrController;

    @Override
    public void onReceive(Context context, Intent intent) {
        SendApduReceiver.context = context;
        Logger.i(TAG, "================================================================================================================");
        startSendScheduler(context);
    }

    // START SEND 1HOUR
    public void startSendScheduler(Context ctx) {
        Logger.v(TAG, ">> startSendScheduler");
        // 3600*1000 is 3600000 ms, one hour between runs.
        JobInfo sendJobInfo = new JobInfo.Builder(1,new ComponentName(ctx, SendJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(true)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false)
                .setPeriodic(3600*1000)
                .build();

        JobScheduler sendjobScheduler = (JobScheduler) ctx.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int resultCode = sendjobScheduler.schedule(sendJobInfo);

        if(resultCode == JobScheduler.RESULT_SUCCESS){
            Logger.v(TAG,"Job scheduled successfully!");
        } else {
            Logger.v(TAG,"Job scheduled NOT successfully!");
        }
    }
}
