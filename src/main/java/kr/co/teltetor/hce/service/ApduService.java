/*
 * Emulates a card over NFC host card emulation: each command APDU from a reader passes two
 * preference checks, is logged, and is handed to the shared CommandManager, whose processCmdApdu
 * result is returned to the reader. onDeactivated raises the DEACTIVATED flag. If that happens
 * while a command is being processed, the response is withheld and sendDeactivated runs later on
 * subHandler. sendDeactivated sends an error status and deletes stored records of a purchase step
 * that finished. Two-byte status words are turned into user messages by showDialog. On API 26+ the
 * service enters the foreground in onCreate and leaves it on any start command.
 */
package kr.co.teltetor.hce.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.ParseException;
import android.nfc.cardemulation.HostApduService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Arrays;

import kr.co.teltetor.hce.R;
import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.apdu.vo.ApduStatusDefine;
import kr.co.teltetor.hce.apdu.vo.request.CmdPurchaseCard;
import kr.co.teltetor.hce.apdu.vo.response.BaseRespMsg;
import kr.co.teltetor.hce.apdu.vo.response.RespPurchaseCard;
import kr.co.teltetor.hce.db.vo.TransactionApdu;
import kr.co.teltetor.hce.manager.CardProfileManager;
import kr.co.teltetor.hce.manager.CommandManager;
import kr.co.teltetor.hce.manager.PreferenceManager;
import kr.co.teltetor.hce.util.DateUtil;
import kr.co.teltetor.hce.util.HexUtil;
import kr.co.teltetor.hce.util.log.Logger;

public class ApduService extends HostApduService {

    private static final String TAG = ApduService.class.getSimpleName();

    /**
     * Set by onDeactivated and cleared at the start of each processCommandApdu; checked after
     * processing to choose between returning the response and deferring to sendDeactivated.
     */
    public boolean DEACTIVATED = false;
    /**
     * A Handler from the default constructor is bound to the looper of the thread that creates the
     * service; it runs sendDeactivated after processCommandApdu has returned.
     */
    private Handler subHandler  = new Handler();
    private Handler logHandler   = new Handler();
    private CommandManager commandManager;

    private static final int NOTIFICATION_ID = 2017;
    /**
     * Last response built by the CommandManager; the deferred runnable reads this field when it
     * runs, not a value captured when it was posted.
     */
    public byte[] result = null;

    public boolean isDEACTIVATED() {
        return DEACTIVATED;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registers this service with the shared CommandManager before any APDU arrives, so the
        // manager can refer back to it while processing commands.
        commandManager = RailPlusHce.getInstance(getApplicationContext()).getCmdManager();
        commandManager.setBaseApduService(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService();
        }
    }

    private void startForegroundService(){
        Context context = getApplicationContext();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String CHANNEL_ID = "모바일 레일플러스";
        String CHANNEL_NAME = "교통카드 기능 실행 중입니다";
        // IMPORTANCE_NONE keeps the channel's notifications out of view while still giving
        // startForeground the notification it requires.
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_NONE);
        notificationManager.createNotificationChannel(notificationChannel);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setOngoing(false)
                .setContentText(CHANNEL_NAME)
                .setAutoCancel(true)
                .setOngoing(false)
                .setShowWhen(false)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.ic_launch)
                .build();
        // From API 33 the three-argument startForeground declares the data-sync foreground service
        // type; lower levels use the two-argument form.
        if(android.os.Build.VERSION.SDK_INT < 33){
            startForeground(NOTIFICATION_ID, notification);
        }else{
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        }
    }

    /**
     * Leaves the foreground state and cancels the notification; any exception is swallowed so
     * onStartCommand always continues to its return.
     */
    public void stopForegroundService(){
        try{
            stopForeground(true);
            Context context = getApplicationContext();
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(NOTIFICATION_ID);
        }catch (Exception e){
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any start command takes the service out of the foreground state entered in onCreate;
        // START_STICKY asks the system to recreate the service if it is killed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForegroundService();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 결과를 Remote 에 전송
     */
    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        // When the delivery-method code is "1" and the limit-amount flag is false, the reader gets
        // no response (null) and the app receives a broadcast asking the user to restore the limit
        // first.
        if (PreferenceManager.getKeyDlvrMtdCd(getApplicationContext()).equals("1") &&
                !PreferenceManager.getKeyLimitAmountFlag(getApplicationContext())) {
            Intent intent = new Intent();
            intent.setAction("com.mic.set.hce.railpluscardserviceandroid.apdu.intent.RECEIVE");
            intent.putExtra("msg", "한도복원 후 이용해 주시기 바랍니다.");
            getApplicationContext().sendBroadcast(intent);
            return null;
        }else{
            long now = System.currentTimeMillis();
            // Commands arriving less than 4 whole seconds after the stored schedule-sync time are
            // refused with a toast and a null response. Integer division means a 3999 ms gap
            // counts as 3 s and is refused, while 4000 ms is accepted. A stored time of 0 or less
            // skips this check.
            long synchedTimeMillis = PreferenceManager.getKeyScheduleSynchronizedTime(getApplicationContext());
            if(synchedTimeMillis > 0){
                try {
                    long diffSeconds = (now - synchedTimeMillis) / 1000;
                    if (diffSeconds < 4) {
                        Toast.makeText(getApplicationContext(), "카드를 다시 접속해 주세요.", Toast.LENGTH_SHORT).show();
                        return null;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Records the time of the latest command that passed both checks.
        PreferenceManager.setKeyApduServiceTime(getApplicationContext(), System.currentTimeMillis());

        // Cleared before processing, so the check below only catches a deactivation that arrives
        // while this command is processed.
        DEACTIVATED = false;

        String strCmd = HexUtil.toHexString(commandApdu);
        Logger.w(TAG, "---> strCmd : " + strCmd);

        // setCmd, parsingCmd and processCmdApdu are called in this order on the same bytes, and
        // the response comes from the last call.
        commandManager.setCmd(commandApdu);

        commandManager.parsingCmd(commandApdu);

        result = commandManager.processCmdApdu();

        if (result != null) {
            String strResp = HexUtil.toHexString(result);
            Logger.w(TAG, "strResp <--- " + strResp + ":" + System.currentTimeMillis());
        }

        // If the reader link dropped during processing, the reader gets null here and the stored
        // result is handled asynchronously by sendDeactivated.
        if (DEACTIVATED) {
            //디액티베이티드 됐으면 해당 데이터
            subHandler.post(new Runnable() {
                @Override
                public void run() {
                    sendDeactivated(result);
                }
            });

            return null;
        }

        //충전이거나 7,9번 커맨드일 경우
        if (result != null) {
            // A non-null response while LAST_COMMAND_STATE is 7 or 9 triggers a local broadcast so
            // card information views refresh.
            if (CommandManager.LAST_COMMAND_STATE == 7 ||
                    CommandManager.LAST_COMMAND_STATE == 9) {
                Intent intent = new Intent("INTENT_KEY_REFRESH_MOBILE_CARD_INFO");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        }

        byte[] temp = result;
        // Only bare two-byte status words, meaning responses with no data, go to showDialog, and
        // those whose first byte is 0x6C are excluded.
        if (temp != null && temp.length == 2 && temp[0] != 0x6C) {
            showDialog(temp);
        }

        return result;
    }

    @Override
    public void onDeactivated(int reason) {
        Logger.d(TAG, "[onDeactivated] : " + reason);

        DEACTIVATED = true;
    }

    /**
     * Sends STATUS_ERROR_CLA and always ends with a refresh broadcast. Stored data is deleted only
     * when all of these hold: the base command is a CmdPurchaseCard, the response ends in
     * STATUS_SUCCESS, LAST_COMMAND_STATE is 7, and P1 is not PARAM_REPURCHASE. The deletion covers
     * the last balance, the last transaction info when INSERT_SUB_DATA is set, and the newest
     * stored APDU transaction.
     */
    private void sendDeactivated(byte[] result) {
        sendResponseApdu(ApduStatusDefine.STATUS_ERROR_CLA);

        if(commandManager.getBaseCmd() instanceof CmdPurchaseCard){

            CmdPurchaseCard tmpCmd = (CmdPurchaseCard)commandManager.getBaseCmd();

            if (result != null) {
                // The status word is taken from the last two bytes, so the response must be at
                // least two bytes long here.
                byte[] errorCode = {result[result.length - 2],result[result.length - 1]};
                if(CommandManager.LAST_COMMAND_STATE == 7 &&
                        Arrays.equals(ApduStatusDefine.STATUS_SUCCESS, errorCode) &&
                        !Arrays.equals(CmdPurchaseCard.PARAM_REPURCHASE, tmpCmd.getP1())){
                    // DELETE DATA
                    CardProfileManager mgr = (CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF");
                    mgr.removeLastBalance();
                    if (RespPurchaseCard.INSERT_SUB_DATA){
                        mgr.removeLastTransInfo();
                    }

                    removeApdu();
                }
            }
        }

        String strData = HexUtil.toHexString(ApduStatusDefine.STATUS_ERROR_CLA);
        Logger.w(TAG, "<--- " + strData + ":" + System.currentTimeMillis());

        Intent intent = new Intent("INTENT_KEY_REFRESH_MOBILE_CARD_INFO");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * synchronized serialises callers on this service instance; each line is stored as
     * "<yyyy-MM-dd HH:mm:ss.SSS> / <text>".
     */
    private synchronized void saveLog(String writeStr) {
        String dateTime = DateUtil.format("yyyy-MM-dd HH:mm:ss.SSS", System.currentTimeMillis());
        writeStr = String.format("%s / %s", dateTime, writeStr);
        Logger.v(TAG, "[saveLog] writeStr -> " + writeStr);

        CardProfileManager manager = (CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF");
        manager.insertLog(writeStr);
    }

    /**
     * Removes only the last entry returned by selectApduTransation, matched by its REG_DT; an
     * empty list leaves storage unchanged.
     */
    private void removeApdu(){
        CardProfileManager mgr = (CardProfileManager) RailPlusHce.getInstance(getApplicationContext()).getManagerController().getManager("IDX_MGR_CARD_PROF");

        ArrayList<TransactionApdu> list = mgr.selectApduTransation();
        if (list.size() > 0) {
            TransactionApdu transactionApdu = list.get(list.size() - 1);
            Logger.d(TAG, "[SEND][removeApdu]transactionApdu -> " + transactionApdu.toString());
            mgr.removeApduTransaction(transactionApdu.getREG_DT());
        }
    }

    private void showDialog(byte[] result){

        // An empty message stops here with no service start and no broadcast.
        String strMsg =  BaseRespMsg.getSimpleErrorMessage(getApplicationContext(), result);
        if(TextUtils.isEmpty(strMsg)) return;

        // STATUS_ERROR_TRANS_CNT additionally starts SendApduService, with CMD_TYPE set to this
        // class's simple name.
        if(Arrays.equals(result, ApduStatusDefine.STATUS_ERROR_TRANS_CNT)){
            Intent intentService = new Intent(getApplicationContext(), SendApduService.class);
            intentService.putExtra("CMD_TYPE", TAG);
            getApplicationContext().startService(intentService);
        }

        // Clears the shared static error-data type on BaseRespMsg before the message is broadcast.
        BaseRespMsg.RES_STATUS_ERR_DATA_TYPE = "";
        Intent intent = new Intent();
        intent.setAction("com.mic.set.hce.railpluscardserviceandroid.apdu.intent.RECEIVE");
        intent.putExtra("msg", strMsg);
        sendBroadcast(intent);
    }
}
