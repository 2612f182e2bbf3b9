/*
 * Gives the app one lazily created, process-wide entry point to the card library: the first
 * getInstance call builds the manager controller, creates the database tables, starts the APDU
 * services if the app is in the foreground, and schedules an hourly send job. Each requestXX
 * method looks up the API manager, sends one server message, and handles the reply in an anonymous
 * OnStatusListener. There, a non-success RET_CODE becomes onFail with RET_MSG, a transport
 * exception becomes onFail with the RailPlusException message, and success becomes onSuccess,
 * often after the reply is written to the card profile store or to preferences. The getters read
 * the card profile store and decrypt the stored info and balance records with the device UUID
 * before parsing named fields from them. Card info replies (MH13, MH53) can call
 * checkPREAutoCharge, which either schedules a one-shot auto-charge job or sends MH108 at once;
 * every onCancelled body is empty, so a cancelled request never reaches the caller.
 */
package kr.co.teltetor.hce;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.os.Build;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kr.co.teltetor.crypto.LotsCrypto;
import kr.co.teltetor.hce.card.vo.CardBalanceItem;
import kr.co.teltetor.hce.card.vo.CardInfoFileItem;
import kr.co.teltetor.hce.card.vo.InitializeEpResItem;
import kr.co.teltetor.hce.controller.ManagerController;
import kr.co.teltetor.hce.db.vo.CardBalance;
import kr.co.teltetor.hce.db.vo.CardInfoFile;
import kr.co.teltetor.hce.db.vo.CardStatus;
import kr.co.teltetor.hce.db.vo.LogData;
import kr.co.teltetor.hce.db.vo.TransactionApdu;
import kr.co.teltetor.hce.listener.OnRequestListener;
import kr.co.teltetor.hce.listener.OnStatusListener;
import kr.co.teltetor.hce.manager.ApiManager;
import kr.co.teltetor.hce.manager.CardProfileManager;
import kr.co.teltetor.hce.manager.CommandManager;
import kr.co.teltetor.hce.manager.DBManager;
import kr.co.teltetor.hce.manager.PreferenceManager;
import kr.co.teltetor.hce.net.protocol.vo.ResponseMessage;
import kr.co.teltetor.hce.net.protocol.vo.ResultCode;
import kr.co.teltetor.hce.net.vo.request.msg.item.ApduLogItem;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseHeader;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH100Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH101Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH102Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH105Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH107Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH108Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH110Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH111Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH113Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH114Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH115Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH116Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH118Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH119Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH11Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH120Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH122Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH123Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH13Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH16Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH17Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH18Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH21Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH35Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH39Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH41Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH42Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH53Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH54Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH55Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH61Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH64Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH71Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH72Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH73Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH81Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH83Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH84Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH85Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH86Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH90Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH91Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH92Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH93Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH94Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseMH97Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseUB01Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseUB02Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseUB10Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseUB11Msg;
import kr.co.teltetor.hce.net.vo.response.msg.ResponseZP08Msg;
import kr.co.teltetor.hce.service.ApduService;
import kr.co.teltetor.hce.service.SendApduService;
import kr.co.teltetor.hce.service.SendAutoChargeJobService;
import kr.co.teltetor.hce.service.SendJobService;
import kr.co.teltetor.hce.util.DeviceUtil;
import kr.co.teltetor.hce.util.HexUtil;
import kr.co.teltetor.hce.util.log.Logger;

public class RailPlusHce {
	private static final String TAG = "RailPlusHce";
	/**
	 * Holds the single instance. It is volatile so that the double-checked lock in getInstance
	 * gives other threads a fully constructed object, not a partly built one.
	 */
	static private volatile RailPlusHce railPlusHce = null;
	/**
	 * Source of every manager used here, looked up by string keys such as IDX_MGR_API,
	 * IDX_MGR_CARD_PROF, IDX_MGR_DB and IDX_MGR_COMMAND. It is set once in the constructor and
	 * never replaced, so every request and getter shares the same managers.
	 */
	private ManagerController mgrController = null;
	/**
	 * Fetched once at construction and handed out only through getCmdManager; no method in this
	 * class calls it itself.
	 */
	private CommandManager cmdManager = null;
	/**
	 * The Context given to the first getInstance call. Later calls with a different Context do not
	 * replace it, so preferences, broadcasts, the device UUID and job scheduling all use this
	 * first one for the life of the process.
	 */
	private Context context;
	/**
	 * Overwritten by every requestXX call, so it holds the listener of the latest request. The
	 * callbacks use their own captured parameter instead.
	 */
	private OnRequestListener onRequestListener;



	/**
	 * Order matters here: the controller must exist before any manager lookup, and the tables are
	 * created from the CREATE_TABLE string array before any request or getter reads the store. The
	 * APDU services start only when appInForeground is true, while the hourly send job is
	 * scheduled in every case.
	 */
	private RailPlusHce(Context context) {
		this.context = context;

		mgrController = new ManagerController(context);
		DBManager dbManager = (DBManager) mgrController.getManager("IDX_MGR_DB");
		dbManager.createTable(context.getResources().getStringArray(R.array.CREATE_TABLE));
		cmdManager = (CommandManager) mgrController
				.getManager("IDX_MGR_COMMAND");
		// From Android 8.0 the platform rejects startService from an app in the background by
		// throwing IllegalStateException. This check lets both services start only while this
		// app's own process reports foreground importance.
		if(appInForeground(context)){
			Intent intent = new Intent(context, ApduService.class);
			context.startService(intent);

			Intent intent1 = new Intent(context, SendApduService.class);
			context.startService(intent1);
		}
		// Runs on every construction, outside the foreground test. Because construction happens
		// once per process, the job is scheduled again each time the process starts.
		startSendScheduler(context);
	}

	/**
	 * Double-checked locking: the unsynchronized null test keeps later calls free of the lock, and
	 * the second test inside the lock stops two threads that both saw null from building two
	 * instances. Only the first caller's Context is used; the argument is ignored on every later
	 * call.
	 */
	static public RailPlusHce getInstance(Context context) {
		if (railPlusHce == null) {
			//Thread-safe
			synchronized (RailPlusHce.class) {
				if (railPlusHce == null) {
					railPlusHce = new RailPlusHce(context);
				}
			}
		}
		return railPlusHce;
	}

    /**
     * Schedules SendJobService under job id 1 to run about once an hour (60 * 60 * 1000 =
     * 3,600,000 ms) whenever any network is available. setPersisted keeps it across reboots.
     * JobScheduler replaces an existing job with the same id, so calling this again reschedules
     * the job rather than adding a second one.
     */
    public void startSendScheduler(Context context){
		Logger.v(TAG, ">> startSendScheduler");

		JobInfo jobInfo = new JobInfo.Builder(1, new ComponentName(context, SendJobService.class))
				.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
				.setPersisted(true)
				.setRequiresCharging(false)
				.setRequiresDeviceIdle(false)
				.setPeriodic(60 * 60 * 1000)
				.build();

		JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		// The result code is only logged; a failed schedule is not reported to the caller and is
		// not retried here.
		int resultCode = jobScheduler.schedule(jobInfo);
		if(resultCode == JobScheduler.RESULT_SUCCESS){
			Logger.v(TAG, "Job scheduled successfully!");
		}else{
			Logger.v(TAG, "Job scheduled NOT successfully!");
		}
	}

	/**
	 * Acts only when the PRE auto-charge preference is "Y" and the decrypted card balance is below
	 * the stored minimum. If the APDU service time was saved less than 4 whole seconds ago, it
	 * defers the charge to a one-shot SendAutoChargeJobService job; otherwise it sends MH108 at
	 * once through reqMH108. Example: a saved time 2,500 ms ago gives 2 seconds and takes the job
	 * path, while 10,000 ms ago gives 10 and sends MH108.
	 */
	public void checkPREAutoCharge(Context context){
		Logger.v(TAG, ">> checkPREAutoCharge");
		// Elapsed milliseconds since the time saved under the APDU service time key. It is
		// compared against System.currentTimeMillis, so that key must hold a millisecond timestamp
		// for the division below to give seconds.
		long SendDiffTime =  System.currentTimeMillis()-PreferenceManager.getKeyApduServiceTime(context);
		long diffTime = 1;
		try{
			// Integer division truncates, so 3,999 ms becomes 3 and still counts as under 4
			// seconds, while 4,000 ms becomes 4 and takes the immediate MH108 path.
			diffTime =  SendDiffTime/1000;
		}catch(ParseException e){
			Logger.d(TAG, "ParseException =["+e.getMessage()+"]");
			diffTime = 10;
		}

		// Only the exact string "Y" enables the check. Any other stored value, including "N" as
		// written by reqMH108, skips the whole method.
		if(PreferenceManager.getKeyPREAutoCharge(context).equals("Y")) {
			// The minimum is stored as a string and parsed on each call; Integer.parseInt throws
			// NumberFormatException if it is empty or not a number. A card with no balance row
			// reads as 0, so it counts as below any positive minimum.
			if (getCardBalance() < Integer.parseInt(PreferenceManager.getKeyPREMinimunBalance(context))) {
			    if(diffTime <4) {
					// The stored auto-charge time is treated as seconds and multiplied by 1000 for
					// both the minimum latency and the override deadline, so the job runs as close
					// to that delay as the scheduler allows. Example: a stored 30 gives 30,000 ms
					// for both bounds.
					long earliestRunTime = PreferenceManager.getKeyAutoChargeTime(context);

					// Job id 2 differs from the hourly job's id 1, so scheduling it does not
					// replace the send job. It is not persisted, so a reboot before it runs drops
					// it.
					JobInfo jobInfo = new JobInfo.Builder(2, new ComponentName(context, SendAutoChargeJobService.class))
							.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
							.setPersisted(false)
							.setRequiresCharging(false)
							.setRequiresDeviceIdle(false)
							.setMinimumLatency(earliestRunTime*1000)
							.setOverrideDeadline(earliestRunTime*1000)
							.build();

					JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
					int resultCode = jobScheduler.schedule(jobInfo);
					if (resultCode == JobScheduler.RESULT_SUCCESS) {
						Logger.v(TAG, "AutoChargejobScheduler Job scheduled successfully!");
					} else {
						Logger.v(TAG, "AutoChargejobScheduler Job scheduled NOT successfully!");
					}
				}else{
					// Here enough time has passed since the last APDU service time, so the
					// auto-charge request goes out now instead of through the deferred job.
					reqMH108();
				}
			}
		}

	}
    /**
     * Sends MH108 for the card id from the last status row. On success it broadcasts
     * INTENT_KEY_REFRESH_CARD_VIEW, and by then requestMH108 has already written the balance,
     * charge and counter data, so receivers read updated values. An AUTO_CHARGE of "D" in the
     * reply sets the PRE auto-charge preference to "N", and later checkPREAutoCharge calls then do
     * nothing. Failures are dropped silently.
     */
    private void reqMH108(){
		String cardId = getCardId();
		requestMH108(cardId, new OnRequestListener() {
			@Override
			public void onSuccess(Object object) {
				// The broadcast is sent before the type check, so any success object triggers a
				// view refresh, whether or not it is a ResponseMH108Msg.
				Intent intent = new Intent("INTENT_KEY_REFRESH_CARD_VIEW");
				context.sendBroadcast(intent);

				if(object instanceof ResponseMH108Msg){
					if(((ResponseMH108Msg) object).getAUTO_CHARGE().equals("D")){
						PreferenceManager.setKeyPREAutoCharge(context, "N");
					}
				}
			}

			@Override
			public void onFail(Object object) {}
		});
	}

	public CommandManager getCmdManager() {
		return cmdManager;
	}

	/**
	 * 전송 대기 중인 APDU 트랜잭션 수를 리턴한다.
	 * @return	APDU 트랜잭션 목록 크기, 목록이 없으면 0
	 */
	public int getSendApduCount() {
		// Reads the pending APDU transactions from the card profile store on each call; nothing is
		// cached, so the count reflects the table at the moment of the call.
		CardProfileManager cpm = (CardProfileManager) mgrController
				.getManager("IDX_MGR_CARD_PROF");
        ArrayList<TransactionApdu> list = cpm.selectApduTransation();
        int count = 0;
        if(list == null){
            count = 0;
        }else{
        	count = list.size();
        }
        return count;
    }

	/**
	 * 카드 인증 1. 인증 정보를 Server 로 보내면 인증 요청을 한다.
	 *
	 * @param CH_CELLNO1      국번
	 * @param CH_CELLNO2      앞 4자리
	 * @param CH_CELLNO3      뒤 4자리
	 * @param onRequestListener 동작 수행 후 callback listener
	 */
	public void requestMH01(final String CH_CELLNO1, final String CH_CELLNO2, String CH_CELLNO3,
			final OnRequestListener onRequestListener) {
		// Makes sure a card status row exists before reading it. On an empty table a default row
		// is inserted, so the get(0) below has a row to read on first run.
		this.onRequestListener = onRequestListener;
		CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
		ArrayList<CardStatus> cardStatusList = cpm.selectCardStatus();

		if(cardStatusList.size() == 0){
			// The eight positional values give the status row its starting state, and requestMH11
			// and requestMH35 later test "03" as CARD_ST before chaining into requestMH16. The
			// parameter order is defined by CardProfileManager.insertCardStatus.
			cpm.insertCardStatus("0","03","Y","0","0","0","0","0");
		}


		// The status table is queried again after the possible insert so that a newly created row
		// is the one read. APP_INIT is captured as final for use inside the callback.
		final String APP_INIT = cpm.selectCardStatus().get(0).getAPP_INIT();
		final ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH01(APP_INIT,CH_CELLNO1,CH_CELLNO2,CH_CELLNO3,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
				// Uses the APP_INIT value captured when the request was built, not a fresh read.
				// The flag is cleared to "N" only if it was "Y" when this call began, and this
				// happens whatever RET_CODE the server returned.
				if (APP_INIT.equals("Y")) {
					cpm.updateCardStatus("", "", "N", "", "", "", "", "");
				}
				// Reports the whole response as a string without checking RET_CODE. The caller has
				// to inspect it. This goes to the listener passed to this call.
				onRequestListener.onSuccess(responseVo.toString());
			}

			@Override
			public void onFailed(Exception e) {
				// A transport exception is wrapped in RailPlusException, and only its message
				// string reaches the caller; every other request in this class follows the same
				// pattern.
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	/**
	 * 카드 인증 2. 인증 정보를 Server 로 보내면 인증 요청을 한다.
	 *
	 * @param onRequestListener 동작 수행 후 callback listener
	 */
	public void requestMH42(final OnRequestListener onRequestListener)
	{
		// Sends the transaction key saved by requestMH41 or requestMH41Pre as TR_ID, so one of
		// those has to have succeeded earlier for the value to be current. On success the
		// CERT_SESSION goes to preferences for later calls such as requestMH16 and requestMH11,
		// and the returned CARD_ID and CUST_ID are written into the card status row.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		String TR_ID = PreferenceManager.getKeyReqNm(context);
		apiManager.requestMH42(TR_ID, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				// Every callback in this class casts the header to ResponseHeader before reading
				// RET_CODE. Here a null response is not checked, unlike requestMH41.
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH42Msg msg = (ResponseMH42Msg) responseVo
							.getBody();
					PreferenceManager.setKeyCertSession(context, msg.getCERT_SESSION());
					CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
					// Only the CARD_ID and CUST_ID positions get values; the other six are passed
					// as empty strings to updateCardStatus.
					cpm.updateCardStatus(msg.getCARD_ID(), "", "", msg.getCUST_ID(), "", "", "", "");
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}

		});
	}

	/**
	 * 카드 신청 또는 재발행 요청을 한다.
	 *
	 * @param onRequestListener 동작 수행 후 callback listener
	 */
	public void requestMH16(final OnRequestListener onRequestListener)
	{
		// Sends the CARD_ID of the last status row together with the CERT_SESSION saved by
		// requestMH42, passing false where requestMH16_Deferred passes true. On success only the
		// returned CARD_ST is written back, and the caller receives the RET_CODE string rather
		// than the message body.
		this.onRequestListener = onRequestListener;
		String CARD_ID = getCardId();
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH16(CARD_ID,PreferenceManager.getKeyCertSession(context),false,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH16Msg msg = (ResponseMH16Msg) responseVo.getBody();
					CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
					cpm.updateCardStatus("",msg.getCARD_ST(), "", "", "", "", "", "");
					onRequestListener.onSuccess(((ResponseHeader) responseVo.getHeader()).getRET_CODE());
				}
			}
			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}

	/**
	 * 카드 신청 또는 재발행 요청을 한다.
	 *
	 * @param cardNumber		카드 번호
	 * @param onRequestListener 동작 수행 후 callback listener
	 */
	public void requestMH16_Deferred(String cardNumber, final OnRequestListener onRequestListener)
	{
		// Takes the card number from the caller instead of the store, and sends the fixed session
		// value "11111111" with the flag true in place of the stored CERT_SESSION. On success it
		// updates CARD_ST and returns RET_CODE, exactly as requestMH16 does.
		this.onRequestListener = onRequestListener;
		String CARD_ID = cardNumber;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH16(CARD_ID,"11111111",true,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH16Msg msg = (ResponseMH16Msg) responseVo.getBody();
					CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
					cpm.updateCardStatus("",msg.getCARD_ST(), "", "", "", "", "", "");
					onRequestListener.onSuccess(((ResponseHeader) responseVo.getHeader()).getRET_CODE());
				}
			}
			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}


	/**
	 * 카드 정지 요청을 한다.
	 *
	 * @param onRequestListener 동작 수행 후 callback listener
	 */
	public void requestMH17(final OnRequestListener onRequestListener)
	{
		// Sends no arguments of its own. On success the card status row takes the CARD_ST the
		// server reports, and the listener receives the whole ResponseMH17Msg.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH17(new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH17Msg msg = (ResponseMH17Msg) responseVo.getBody();
					CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
					cpm.updateCardStatus("",msg.getCARD_ST(), "", "", "", "", "", "");
					onRequestListener.onSuccess(msg);
				}
			}
			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}

	/**
	 * 카드 일시 정지 해제 요청을 한다.
	 *
	 * @param onRequestListener 동작 수행 후 callback listener
	 */
	public void requestMH18(final OnRequestListener onRequestListener)
	{
		// Same pattern as requestMH17: on success the returned CARD_ST is written to the status
		// row and the ResponseMH18Msg goes to the listener, so the stored state always matches
		// what the server last reported.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH18(new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH18Msg msg = (ResponseMH18Msg) responseVo.getBody();
					CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
					cpm.updateCardStatus("",msg.getCARD_ST(), "", "", "", "", "", "");
					onRequestListener.onSuccess(msg);
				}
			}
			// On a transport error the listener receives onFail with the exception message.
			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}

	/**
	 * Transaction key 를 요청
	 *
	 * @param onRequestListener 동작 수행 후 callback listener
	 */
	public void requestMH41(final OnRequestListener onRequestListener)
	{
		// Asks the server for a transaction key and saves the returned REQ_NM in preferences,
		// where requestMH42 reads it as TR_ID. A null response is reported as onFail(null) before
		// the header is read.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH41(new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if(responseVo == null) {
					onRequestListener.onFail(null);
				} else {
					if(!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
						onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
					} else {
						ResponseMH41Msg msg = (ResponseMH41Msg) responseVo.getBody();
						// The key is saved before onSuccess runs, so a caller that starts
						// requestMH42 from its success callback already sees the new value.
						PreferenceManager.setKeyReqNm(context, msg.getREQ_NM());
						onRequestListener.onSuccess(msg);
					}
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	/**
	 * Transaction key 를 요청
	 *
	 * @param onRequestListener 동작 수행 후 callback listener
	 */
	public void requestMH41Pre(final OnRequestListener onRequestListener)
	{
		// Same handling as requestMH41 but through ApiManager.requestMH41Pre. Both write the same
		// REQ_NM preference, so if both run, the reply processed last decides the key requestMH42
		// sends.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH41Pre(new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if(responseVo == null) {
					onRequestListener.onFail(null);
				} else {
					if(!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
						onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
					} else {
						ResponseMH41Msg msg = (ResponseMH41Msg) responseVo.getBody();
						PreferenceManager.setKeyReqNm(context, msg.getREQ_NM());
						onRequestListener.onSuccess(msg);
					}
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	/**
	 * MobiPass 카드 정보 조회 요청
	 *
	 * @param onRequestListener 동작 수행 후 callback listener
	 */
	public void requestMH13(final OnRequestListener onRequestListener)
	{
		// Needs a status row with a non-empty CARD_ID. With no rows at all, the listener gets
		// onFail("null") with the four-letter string, not a null reference. With a null first row
		// or an empty CARD_ID, the method returns without calling the listener at all.
		this.onRequestListener = onRequestListener;
		CardProfileManager cpm = (CardProfileManager) getManagerController().getManager("IDX_MGR_CARD_PROF");
		ArrayList<CardStatus> list = cpm.selectCardStatus();
		String CARD_ID = null;
		if(list == null || list.size() == 0){
			onRequestListener.onFail("null");
			return;
		}else{
			CardStatus  status = list.get(0);
			if(status != null) {
				CARD_ID = status.getCARD_ID();

				if(TextUtils.isEmpty(CARD_ID)){
					return;
				}
			}else {
				return;
			}
		}
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		// Uses the same getDeviceUUID(context, true) call that the getters below pass to
		// LotsCrypto.DecryptDBData, so the server receives the same device value the local
		// decryption uses.
		String DEVICE_ID = DeviceUtil.getDeviceUUID(context, true);
		apiManager.requestMH13(CARD_ID, DEVICE_ID,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				// RET_CODE 000009 and 000010 hand the whole header object to onFail so the caller
				// can inspect the code. Every other failure hands over only RET_MSG as a string,
				// so callers must check the type of the failure object.
				if(!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					if("000009".equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE()) //암호 연속쓰기 오류
					|| "000010".equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(responseVo.getHeader());
					}else{
						onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
					}
				} else {
					ResponseMH13Msg msg = (ResponseMH13Msg) responseVo.getBody();
					CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
					// updateCard stores the whole MH13 reply; requestMH53 calls
					// updateCardExceptBal at this point instead.
					cpm.updateCard(msg);

					new PreferenceManager(context);
					// Ten server settings are copied into preferences one by one, overwriting any
					// earlier values each time the card info is fetched.
					PreferenceManager.setKeyMLG_AUTO_CHRG_FLG(context, msg.getMLG_AUTO_CHRG_FLG());
					PreferenceManager.setSHCARD_EVT(context, msg.getSHCARD_EVT());
					PreferenceManager.setCHARG_EVT(context, msg.getCHARG_EVT());
					PreferenceManager.setKeyREC_AUTO_CHRG_FLG(context, msg.getREC_AUTO_CHRG_FLG());
					PreferenceManager.setKeyAPDU_TIME_SET(context, msg.getAPDU_TIME_SET());
					PreferenceManager.setKeyMLG_AUTO_CHECK(context, msg.getMLG_AUTO_CHECK());
					PreferenceManager.setKeyLIMIT_INC(context, msg.getLIMIT_INC());
					PreferenceManager.setKeyVDT(context, msg.getVDT());
					PreferenceManager.setKeyCHANGE_TYPE_SET(context, msg.getCHANGE_TYPE_SET());
					PreferenceManager.setKeyREG_DISCOUNT_SET(context, msg.getREG_DISCOUNT_SET());

					// EXTRA_VAR is written only when non-empty, so a reply without it keeps the
					// value from an earlier reply.
					if(!TextUtils.isEmpty(msg.getEXTRA_VAR()))
					{
						PreferenceManager.setKeyExtraVar(context, msg.getEXTRA_VAR());
					}

					// Only delivery method code "2" runs the auto-charge check. It runs before
					// onSuccess, so any job scheduling or MH108 request has already started when
					// the caller hears of this reply.
					if(PreferenceManager.getKeyDlvrMtdCd(context).equals("2")){
						checkPREAutoCharge(context);
					}

					// The caller receives msg.toString(), not the message object, unlike
					// requestMH54 and requestMH55, which pass the message itself.
					onRequestListener.onSuccess(msg.toString());
				}
			}
			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}

	/**
	 * MobiPass(Memory Card) 카드 정보 조회 요청
	 *
	 * @param onRequestListener 동작 수행 후 callback listener
	 */
	public void requestMH53(final OnRequestListener onRequestListener)
	{
		// Same card id guard, device id and special handling of 000009 and 000010 as requestMH13.
		// On success it calls updateCardExceptBal instead of updateCard, and stores seven of the
		// ten preferences: VDT, CHANGE_TYPE_SET and REG_DISCOUNT_SET are not written here.
		this.onRequestListener = onRequestListener;
		CardProfileManager cpm = (CardProfileManager) getManagerController().getManager("IDX_MGR_CARD_PROF");
		ArrayList<CardStatus> list = cpm.selectCardStatus();
		String CARD_ID = null;
		if(list == null || list.size() == 0){
			onRequestListener.onFail("null");
			return;
		}else{
			CardStatus  status = list.get(0);
			if(status != null) {
				CARD_ID = status.getCARD_ID();

				if(TextUtils.isEmpty(CARD_ID)){
					return;
				}
			}else {
				return;
			}
		}
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		String DEVICE_ID = DeviceUtil.getDeviceUUID(context, true);
		apiManager.requestMH53(CARD_ID, DEVICE_ID,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if(!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					// As in requestMH13, these two codes pass the header object, while other
					// failures pass RET_MSG.
					if("000009".equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE()) //암호 연속쓰기 오류
							|| "000010".equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
						onRequestListener.onFail(responseVo.getHeader());
					}else{
						onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
					}
				} else {
					ResponseMH53Msg msg = (ResponseMH53Msg) responseVo.getBody();
					CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
					cpm.updateCardExceptBal(msg);

					new PreferenceManager(context);
					PreferenceManager.setKeyMLG_AUTO_CHRG_FLG(context, msg.getMLG_AUTO_CHRG_FLG());
					PreferenceManager.setSHCARD_EVT(context, msg.getSHCARD_EVT());
					PreferenceManager.setCHARG_EVT(context, msg.getCHARG_EVT());
					PreferenceManager.setKeyREC_AUTO_CHRG_FLG(context, msg.getREC_AUTO_CHRG_FLG());
					PreferenceManager.setKeyAPDU_TIME_SET(context, msg.getAPDU_TIME_SET());
					PreferenceManager.setKeyMLG_AUTO_CHECK(context, msg.getMLG_AUTO_CHECK());
					PreferenceManager.setKeyLIMIT_INC(context, msg.getLIMIT_INC());
					if(!TextUtils.isEmpty(msg.getEXTRA_VAR()))
					{
						PreferenceManager.setKeyExtraVar(context, msg.getEXTRA_VAR());
					}

					// The same delivery method "2" test as requestMH13 decides whether
					// checkPREAutoCharge runs, again before onSuccess.
					if(PreferenceManager.getKeyDlvrMtdCd(context).equals("2")){
						checkPREAutoCharge(context);
					}

					onRequestListener.onSuccess(msg.toString());
				}
			}
			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}


	/**
	 * MobiPass(Memory Card)마일리지 조회
	 *
	 * @param onRequestListener 동작 수행 후 callback listener
	 */
	public void requestMH54(final OnRequestListener onRequestListener)
	{
		// Same card id guard as requestMH13, including the silent return on an empty CARD_ID, but
		// no device id is sent. On success the mileage data goes to the store through
		// updateMileage and the ResponseMH54Msg object itself reaches the listener.
		this.onRequestListener = onRequestListener;
		CardProfileManager cpm = (CardProfileManager) getManagerController().getManager("IDX_MGR_CARD_PROF");
		ArrayList<CardStatus> list = cpm.selectCardStatus();
		String CARD_ID = null;
		if(list == null || list.size() == 0){
			onRequestListener.onFail("null");
			return;
		}else{
			CardStatus  status = list.get(0);
			if(status != null) {
				CARD_ID = status.getCARD_ID();

				if(TextUtils.isEmpty(CARD_ID)){
					return;
				}
			}else {
				return;
			}
		}
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH54(CARD_ID,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if(!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					if("000009".equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE()) //암호 연속쓰기 오류
							|| "000010".equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
						onRequestListener.onFail(responseVo.getHeader());
					}else{
						onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
					}
				} else {
					ResponseMH54Msg msg = (ResponseMH54Msg) responseVo.getBody();
					CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
					cpm.updateMileage(msg);

					onRequestListener.onSuccess(msg);
				}
			}
			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}

	/**
	 * MobiPass(Memory Card)카드 회복 요청
	 *
	 * @param onRequestListener 동작 수행 후 callback listener
	 */
	public void requestMH55(final OnRequestListener onRequestListener)
	{
		// Same guard and the same split of failure handling by RET_CODE as requestMH54. On success
		// the reply is stored with updateRecovery before the ResponseMH55Msg goes to the listener.
		this.onRequestListener = onRequestListener;
		CardProfileManager cpm = (CardProfileManager) getManagerController().getManager("IDX_MGR_CARD_PROF");
		ArrayList<CardStatus> list = cpm.selectCardStatus();
		String CARD_ID = null;
		if(list == null || list.size() == 0){
			onRequestListener.onFail("null");
			return;
		}else{
			CardStatus  status = list.get(0);
			if(status != null) {
				CARD_ID = status.getCARD_ID();

				if(TextUtils.isEmpty(CARD_ID)){
					return;
				}
			}else {
				return;
			}
		}

		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH55(CARD_ID,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if(!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					if("000009".equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE()) //암호 연속쓰기 오류
							|| "000010".equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
						onRequestListener.onFail(responseVo.getHeader());
					}else{
						onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
					}
				} else {
					ResponseMH55Msg msg = (ResponseMH55Msg) responseVo.getBody();
					CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
					cpm.updateRecovery(msg);
					onRequestListener.onSuccess(msg);
				}
			}
			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}


	/**
	 * 회원 신규 가입을 요청한다(Use Always)
	 *
	 * @param onRequestListener 동작 수행 후 callback listener
	 */
	public void requestMH11(String CH_INFO,final OnRequestListener onRequestListener)
	{
		// Sends the CUST_ID of the first status row, or an empty string when there is none, with
		// the CERT_SESSION saved by requestMH42 and the caller's CH_INFO. On success the reply is
		// inserted as the card record and the status row is read again to choose the next step.
		this.onRequestListener = onRequestListener;
		CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
		ArrayList<CardStatus> list = cpm.selectCardStatus();
		String CUST_ID = "";
		if(list.size() > 0){
			CUST_ID = list.get(0).getCUST_ID();
		}

		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH11(CUST_ID,PreferenceManager.getKeyCertSession(context),CH_INFO,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if(responseVo == null) {
					onRequestListener.onFail("null");
				} else {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
						onRequestListener.onFail(((ResponseHeader) responseVo
								.getHeader()).getRET_MSG());
					} else {
						ResponseMH11Msg msg = (ResponseMH11Msg) responseVo.getBody();
						CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
						// insertCard runs before the status check below, so the CARD_ST tested
						// next is the value this reply just stored.
						cpm.insertCard(msg);

						ArrayList<CardStatus> list = cpm.selectCardStatus();
						if(list.size() > 0) {
							CardStatus cardStatus = list.get(0);
							if ("03".equals(cardStatus.getCARD_ST())) { //03 = 신청
								// In this branch the flow continues into requestMH16 with the same
								// listener, so the caller's final callback comes from MH16 (its
								// RET_CODE or failure), not from MH11. In every other state the
								// listener gets RE_ISU_FLG.
								requestMH16(onRequestListener);//카드 신청 요청
							} else {
								onRequestListener.onSuccess(msg.getRE_ISU_FLG());
							}
						}else{
							onRequestListener.onFail("null");
						}
					}
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}

		});

	}

	/**
	 * 사용자 타입 변경 요청
	 *
	 * @param TYPE_HOLDER 사용자 타입
	 * @param onRequestListener 동작 수행 후 callback listener
	 */
	public void requestMH15(final String TYPE_HOLDER, final OnRequestListener onRequestListener)
	{
		// TYPE_HOLDER is final so that the callback can write the requested value into the store
		// once the server accepts it; the value is not taken from the reply. The caller receives
		// responseVo.toString().
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) getManagerController().getManager("IDX_MGR_API");
		apiManager.requestMH15(TYPE_HOLDER,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
					cpm.updateTypeHolder(TYPE_HOLDER);
					onRequestListener.onSuccess(responseVo.toString());
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}


	public void requestMH71(long CHARGE_AMT, String ChgMthd, String VactTermDate, final OnRequestListener onRequestListener)
	{
		// Sends the charge amount, ChgMthd and VactTermDate, with empty strings in the other five
		// text positions. The ResponseMH71Msg goes to the listener and nothing is stored locally.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) getManagerController().getManager("IDX_MGR_API");

		apiManager.requestMH71("",CHARGE_AMT,"","","","",ChgMthd,VactTermDate,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH71Msg msg = (ResponseMH71Msg) responseVo.getBody();
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH72(String CARD_ID_CUST, final OnRequestListener onRequestListener)
	{
		// On success the reply updates the local card data in a fixed order: F000E through
		// insertBalance, F0011 through insertCharge, then NT_EP through updateNTep. Each helper
		// skips an empty value, so a reply missing one field leaves that part of the store as it
		// was. The listener is called only after all three writes.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH72(CARD_ID_CUST,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH72Msg msg = (ResponseMH72Msg) responseVo.getBody();
					insertTransactionF000E(msg.getF000E());
					insertTransactionF0011(msg.getF0011());
					updateNTep(msg.getNT_EP());
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH73(String V_CODE_1ST, final OnRequestListener onRequestListener)
	{
		// Sends V_CODE_1ST and passes the MH73 body to the listener; nothing is written to the
		// store.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH73(V_CODE_1ST,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH73Msg msg = (ResponseMH73Msg) responseVo.getBody();
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH74(String V_CODE_1ST,int RCom,final OnRequestListener onRequestListener)
	{
		// Sends V_CODE_1ST and RCom. The success body goes to the listener unchanged, and no local
		// state is updated.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH74(V_CODE_1ST,RCom, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH71Msg msg = (ResponseMH71Msg) responseVo.getBody();
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH75(String V_CODE_2ND, String RBal, final OnRequestListener onRequestListener)
	{
		// On success the whole ResponseMessage, header included, goes to the listener instead of
		// the body alone.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH75(V_CODE_2ND,RBal, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					onRequestListener.onSuccess(responseVo);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH61(String CARD_ID, int YEAR, int MONTH,int SEQ, String V_CODE_1ST, String V_CODE_2ND, final OnRequestListener onRequestListener)
	{
		// Passes the card id, year, month, sequence and both V_CODE values straight to ApiManager.
		// The ResponseMH61Msg is returned unchanged.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH61(CARD_ID,YEAR,MONTH,SEQ,V_CODE_1ST,V_CODE_2ND, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH61Msg msg = (ResponseMH61Msg) responseVo.getBody();
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH81(String CARD_ID,String LOG_CONTENT, final OnRequestListener onRequestListener)
	{
		// Sends LOG_CONTENT for the given card. A non-empty EXTRA_VAR in the reply is saved under
		// its own MH81 preference key, separate from the key requestMH13 and requestMH53 write, so
		// the two values do not overwrite each other.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH81(CARD_ID,LOG_CONTENT, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH81Msg msg = (ResponseMH81Msg) responseVo.getBody();

					new PreferenceManager(context);
					if (!TextUtils.isEmpty(msg.getEXTRA_VAR())){
						PreferenceManager.setKeyMH81ExtraVar(context, msg.getEXTRA_VAR());
					}
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});

	}

	public void requestMH82(int PartCode, final OnRequestListener onRequestListener)
	{
		// On success the caller receives only the RET_CODE string; the body is never read.
		this.onRequestListener = onRequestListener;

		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH82(PartCode, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					onRequestListener.onSuccess(((ResponseHeader)responseVo.getHeader()).getRET_CODE());
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});


	}

	public void requestMH83(int PartCode, String CH_INFO, final OnRequestListener onRequestListener)
	{
		// Sends PartCode and CH_INFO and hands back the ResponseMH83Msg; nothing is stored.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH83(PartCode,CH_INFO, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH83Msg msg = (ResponseMH83Msg) responseVo.getBody();
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH84(final OnRequestListener onRequestListener)
	{
		// Sends no arguments and returns the ResponseMH84Msg without storing it.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH84(new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH84Msg msg = (ResponseMH84Msg) responseVo.getBody();
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH85(String CHANGECODE, String AFSTN, String BFSTN,int RCOM,long MOBILE_AMT,int REG_FLAG, final OnRequestListener onRequestListener)
	{
		// All six arguments are passed through in order, and the ResponseMH85Msg reaches the
		// listener without local side effects.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH85(CHANGECODE,AFSTN,BFSTN,RCOM,MOBILE_AMT,REG_FLAG, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH85Msg msg = (ResponseMH85Msg) responseVo.getBody();
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH86(String REG_CONT, final OnRequestListener onRequestListener)
	{
		// Sends REG_CONT and returns the ResponseMH86Msg unchanged.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH86(REG_CONT, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH86Msg msg = (ResponseMH86Msg) responseVo.getBody();
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public ArrayList<LogData> selectLog()
	{
		// Returns the stored log rows as selectLog gives them; requestMH87 reads the same list to
		// build its upload.
		CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
		ArrayList<LogData> list = cpm.selectLog();
		return list;
	}

	public void requestMH87(final OnRequestListener onRequestListener)
	{
		// Builds one ApduLogItem per stored log row, copying IDX and LOG, and sends the row count
		// with the items. Example: three stored rows give log_cnt 3 and three items in store
		// order. Rows are not deleted here after a successful upload, and the caller receives the
		// whole response.
		this.onRequestListener = onRequestListener;
		CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
		ArrayList<LogData> list = cpm.selectLog();
		// An empty log table still sends a request, with log_cnt 0 and an empty item list.
		int log_cnt = list.size();
		ArrayList<ApduLogItem> itemList = new ArrayList<ApduLogItem>();
		for(int i=0; i<log_cnt; i++) {
			LogData logData = list.get(i);
			ApduLogItem item = new ApduLogItem(logData.getIDX(), logData.getLOG());
			itemList.add(item);
		}
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH87(log_cnt, itemList, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					onRequestListener.onSuccess(responseVo);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH90(final String CARD_ID, final OnRequestListener onRequestListener) {
		// Sends the caller's CARD_ID and returns the ResponseMH90Msg; the store is not touched.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH90(CARD_ID, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH90Msg msg = (ResponseMH90Msg) responseVo.getBody();
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH91(final String CARD_ID, final int sIp, final String TCD, final OnRequestListener onRequestListener) {
		// Unlike requestMH72, the store is updated only when the body's own RET_CD is "00". The
		// listener still gets onSuccess for any RET_CD once the header reports success, so the
		// caller must check RET_CD itself.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH91(CARD_ID, sIp, TCD, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH91Msg msg = (ResponseMH91Msg) responseVo.getBody();
					if(msg.getRET_CD().equals("00")) {
						insertTransactionF000E(msg.getF000E());
						insertTransactionF0011(msg.getF0011());
						updateNTep(msg.getNT_EP());
					}
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH91Test(final String CARD_ID, final int sIp, final String TCD, final OnRequestListener onRequestListener) {
		// Goes through ApiManager.requestMH91Test and, when RET_CD is "00", updates only NT_EP; no
		// balance or charge record is inserted, unlike requestMH91.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH91Test(CARD_ID, sIp, TCD, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH91Msg msg = (ResponseMH91Msg) responseVo.getBody();
					if(msg.getRET_CD().equals("00")) {
						updateNTep(msg.getNT_EP());
					}
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH92(int PART_CODE,  int TRCOD,final OnRequestListener onRequestListener)
	{
		// Sends PART_CODE and TRCOD and returns the ResponseMH92Msg; no local writes.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH92(PART_CODE, TRCOD,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH92Msg msg = (ResponseMH92Msg) responseVo.getBody();
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH93(long Amt, int SubId,final OnRequestListener onRequestListener)
	{
		// Updates the store like requestMH72, but passes the reply's CSHMIL as the second value of
		// insertBalance instead of the fixed default the one-argument overload supplies.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH93(Amt, SubId,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH93Msg msg = (ResponseMH93Msg) responseVo.getBody();
					insertTransactionF000E(msg.getF000E(), msg.getCSHMIL());
					insertTransactionF0011(msg.getF0011());
					updateNTep(msg.getNT_EP());
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH96(String PASS_PW,final OnRequestListener onRequestListener)
	{
		// On success the caller receives only the header object; the body is not read.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH96(PASS_PW, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					onRequestListener.onSuccess(responseVo.getHeader());
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH94(String CI_NO,final OnRequestListener onRequestListener)
	{
		// Sends CI_NO and returns the ResponseMH94Msg as is.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH94(CI_NO, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH94Msg msg = (ResponseMH94Msg) responseVo.getBody();
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH95(String PASS_PW,final OnRequestListener onRequestListener)
	{
		// Same shape as requestMH96 but through ApiManager.requestMH95: PASS_PW is sent and the
		// header object is returned on success.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH95(PASS_PW, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					onRequestListener.onSuccess(responseVo.getHeader());
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH97(final OnRequestListener onRequestListener)
	{
		// Sends no arguments and returns the ResponseMH97Msg without touching the store.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH97(new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH97Msg msg = (ResponseMH97Msg) responseVo.getBody();
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}


	/**
	 * 카드 발급 요청
	 *
	 * @param epData			Initialize for Load 명령 실행 결과값
	 * @param maxBalance	최대 충전 가능 금액
	 * @param cardAlias	    카드 이름
	 * @param onRequestListener 동작 수행 후 callback listener
	 */
	public void requestMH22(final String epData, final long maxBalance, final String cardAlias, final OnRequestListener onRequestListener)
	{
		// Drops the last 4 characters of epData before InitializeEpResItem splits it into the
		// named fields sent to the server. Example: a 100-character string is parsed from its
		// first 96 characters. A string shorter than 4 characters makes substring throw before any
		// request is sent.
		this.onRequestListener = onRequestListener;
		InitializeEpResItem item = new InitializeEpResItem(epData.substring(0, epData.length() - 4));
		// maxBalance is cast to int, hex-encoded and brought to 8 characters by HexUtil.padding.
		// Example: 500000 is 7A120 in hex, five digits that padding fills out to eight. Values
		// above 2,147,483,647 wrap when cast.
		String BAL_MAX = HexUtil.padding(HexUtil.toHexString((int)maxBalance), 8);

		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH22(item.getValue("ALG_EP"),
				item.getValue("VK_EP"),
				item.getValue("BAL_EP"),
				item.getValue("ID_CENTER"),
				item.getValue("ID_EP"),
				item.getValue("NT_EP"),
				item.getValue("R_EP"),
				BAL_MAX,
				item.getValue("SIGN1"),
				cardAlias,
				new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				// The test is inverted compared with the other callbacks, but the outcome is the
				// same: the body on success, RET_MSG on failure.
				if(ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onSuccess(responseVo.getBody());
				} else {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	/**
	 * 카드 정보 변경 요청
	 *
	 * @param epData		    initialize for update 명령 실행 결과 값
	 * @param maxBalance	    최대 충전 가능 금액
	 * @param cardAlias	        카드 이름
	 * @param visibility        노출 여부
	 * @param onRequestListener callback listener
	 */
	public void requestMH23(String epData,
			long maxBalance,
			String cardAlias,
			String visibility,
			String dlvrMthCode,
			String personalInfo,
			final OnRequestListener onRequestListener) {

		// Same epData trimming and BAL_MAX encoding as requestMH22, but SIGN1 is not sent. The
		// alias, visibility, delivery method code and personal info follow BAL_MAX in that order.
		this.onRequestListener = onRequestListener;

		InitializeEpResItem item = new InitializeEpResItem(epData.substring(0, epData.length() - 4));
		String BAL_MAX = HexUtil.padding(HexUtil.toHexString((int)maxBalance), 8);

		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH23(item.getValue("ALG_EP"),
				item.getValue("VK_EP"),
				item.getValue("BAL_EP"),
				item.getValue("ID_CENTER"),
				item.getValue("ID_EP"),
				item.getValue("NT_EP"),
				item.getValue("R_EP"),
				BAL_MAX,
				cardAlias,
				visibility,
				dlvrMthCode,
				personalInfo,

				new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						// A non-success RET_CODE goes to onFail with RET_MSG; otherwise the body
						// reaches onSuccess.
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							onRequestListener.onSuccess(responseVo.getBody());
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}

	/**
	 * 고객 ID 조회
	 *
	 * @return CUST_ID
	 */
	public String getCustId()
	{
		// Reads the last status row, while getCardStatus and the CUST_ID lookups in requestMH11
		// and requestMH35 read the first; the results match while the table holds a single row.
		// Returns null when the list is null or empty.
		ArrayList<CardStatus>list = ((CardProfileManager) getManagerController()
				.getManager("IDX_MGR_CARD_PROF")).selectCardStatus();

		if(list != null && list.size() > 0) {
			return list.get(list.size() - 1).getCUST_ID();
		}
		return null;
	}

	/**
	 * 카드 ID 조회
	 *
	 * @return CARD_ID
	 */
	public String getCardId()
	{
		// Takes the CARD_ID of the last status row, or null when there is none. requestMH16 and
		// reqMH108 send that value as is, so a missing row sends null.
		ArrayList<CardStatus>list = ((CardProfileManager) getManagerController()
				.getManager("IDX_MGR_CARD_PROF")).selectCardStatus();
		if(list != null && list.size() > 0) {
			return list.get(list.size() - 1).getCARD_ID();
		}
		return null;
	}

	/**
	 * 카드 번호 조회
	 *
	 * @return ID_EP
	 */
	public String getCardNumber()
	{
		// Decrypts the INFO column of the first card info row with the device UUID, drops the
		// first 6 characters, and parses the rest with CardInfoFileItem to return its ID_EP field.
		// requestMH64, MH67, MH103 to MH106, MH108 and MH112 call this while building the request,
		// so the decryption runs on the caller's thread.
		ArrayList<CardInfoFile>infoFiles = ((CardProfileManager) getManagerController()
				.getManager("IDX_MGR_CARD_PROF")).selectCardInfo();

		if(infoFiles.size() > 0) {
			CardInfoFile infoFile = infoFiles.get(0);
			String rawInfo = LotsCrypto.DecryptDBData(infoFile.getINFO(), DeviceUtil.getDeviceUUID(context, true));
			// The first 6 characters of every decrypted record are skipped before parsing, here
			// and in each getter below; a decrypted string shorter than 6 characters makes
			// substring throw.
			CardInfoFileItem item = new CardInfoFileItem(rawInfo.substring(6));
			return item.getValue("ID_EP");
		}

		return null;
	}


	/**
	 * 카드 별칭 조회
	 *
	 * @return ID_TR
	 */
	public String getCardAlias()
	{
		// Same decrypt-and-parse path as getCardNumber, reading a different field from the same
		// first info row; null when no info row exists.
		ArrayList<CardInfoFile>infoFiles = ((CardProfileManager) getManagerController()
				.getManager("IDX_MGR_CARD_PROF")).selectCardInfo();

		if(infoFiles.size() > 0) {
			CardInfoFile infoFile = infoFiles.get(0);
			String rawInfo = LotsCrypto.DecryptDBData(infoFile.getINFO(), DeviceUtil.getDeviceUUID(context, true));
			CardInfoFileItem item = new CardInfoFileItem(rawInfo.substring(6));
			return item.getValue("ID_TR");
		}

		return null;
	}

	/**
	 * 카드 상태 조회
	 *
	 * @return CARD_ST
	 */
	public CardStatus getCardStatus()
	{
		// Unlike getCardId and getCustId, this returns the first status row, or null when the
		// table is empty.
		ArrayList<CardStatus>list = ((CardProfileManager) getManagerController()
				.getManager("IDX_MGR_CARD_PROF")).selectCardStatus();
		if(list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * 카드 잔액 조회
	 *
	 * @return BAL_EP
	 */
	public int getCardBalance()
	{
		// Decrypts both columns of the first balance row with the device UUID, trims 6 characters
		// from each, and builds a CardBalanceItem from the pair; BAL_EP is then converted with
		// HexUtil.toInt. With no balance row the result is 0, and checkPREAutoCharge compares that
		// value against the stored minimum.
		ArrayList<CardBalance>list = ((CardProfileManager) getManagerController()
				.getManager("IDX_MGR_CARD_PROF")).selectCardBalance();

		if(list.size() > 0) {
			CardBalance balance = list.get(0);

			String rawBalance = LotsCrypto.DecryptDBData(balance.getBALANCE(), DeviceUtil.getDeviceUUID(context, true));
			String rawCshMil = LotsCrypto.DecryptDBData(balance.getCSHMIL(), DeviceUtil.getDeviceUUID(context, true));

			// Both decrypted strings are needed even though only BAL_EP is returned, because
			// CardBalanceItem is built from the balance and CSHMIL parts together.
			CardBalanceItem item = new CardBalanceItem(rawBalance.substring(6), rawCshMil.substring(6));

			String BAL_EP = item.getData().get("BAL_EP");
			return HexUtil.toInt(BAL_EP);
		}
		return 0;
	}

	/**
	 * 카드 잔액 조회
	 *
	 * @return CSH_BAL_EP
	 */
	public int getCardCshBalance()
	{
		// Same decryption and parsing as getCardBalance, returning the CSH_BAL_EP field; 0 when no
		// balance row exists.
		ArrayList<CardBalance>list = ((CardProfileManager) getManagerController()
				.getManager("IDX_MGR_CARD_PROF")).selectCardBalance();

		if(list.size() > 0) {
			CardBalance balance = list.get(0);

			String rawBalance = LotsCrypto.DecryptDBData(balance.getBALANCE(), DeviceUtil.getDeviceUUID(context, true));
			String rawCshMil = LotsCrypto.DecryptDBData(balance.getCSHMIL(), DeviceUtil.getDeviceUUID(context, true));

			CardBalanceItem item = new CardBalanceItem(rawBalance.substring(6), rawCshMil.substring(6));

			String CSH_BAL_EP = item.getData().get("CSH_BAL_EP");
			return HexUtil.toInt(CSH_BAL_EP);
		}
		return 0;
	}

	/**
	 * 카드 잔액 조회
	 *
	 * @return MIL_BAL_EP
	 */
	public int getCardMilBalance()
	{
		// Same path again, returning MIL_BAL_EP; all three balance getters decrypt both columns on
		// every call.
		ArrayList<CardBalance>list = ((CardProfileManager) getManagerController()
				.getManager("IDX_MGR_CARD_PROF")).selectCardBalance();

		if(list.size() > 0) {
			CardBalance balance = list.get(0);

			String rawBalance = LotsCrypto.DecryptDBData(balance.getBALANCE(), DeviceUtil.getDeviceUUID(context, true));
			String rawCshMil = LotsCrypto.DecryptDBData(balance.getCSHMIL(), DeviceUtil.getDeviceUUID(context, true));

			CardBalanceItem item = new CardBalanceItem(rawBalance.substring(6), rawCshMil.substring(6));

			String MIL_BAL_EP = item.getData().get("MIL_BAL_EP");
			return HexUtil.toInt(MIL_BAL_EP);
		}
		return 0;
	}


	public ArrayList<CardBalance> getCardBalanceList()
	{
		// Returns the balance rows as stored, before the decryption that the balance getters above
		// apply.
		return ((CardProfileManager) getManagerController().getManager("IDX_MGR_CARD_PROF")).selectCardBalance();
	}

	public CardInfoFile getCardInfoFile()
	{
		// Returns the first info row as stored, without decrypting INFO, or null when the table is
		// empty.
		ArrayList<CardInfoFile>list = ((CardProfileManager) getManagerController().getManager("IDX_MGR_CARD_PROF")).selectCardInfo();

		if(list.size() > 0)
			return list.get(0);

		return null;
	}

	/**
	 * 카드 사용자 타입 조회
	 *
	 * @return TYPE_HOLDER
	 */
	public String getCardTypeHolder()
	{
		// Decrypts the first info row as getCardNumber does and returns its TYPE_HOLDER field,
		// which requestMH15 updates in the store after the server accepts a change.
		ArrayList<CardInfoFile>infoList = ((CardProfileManager) getManagerController()
				.getManager("IDX_MGR_CARD_PROF")).selectCardInfo();

		if(infoList.size() > 0) {
			CardInfoFile infoFile = infoList.get(0);
			String rawInfo = LotsCrypto.DecryptDBData(infoFile.getINFO(), DeviceUtil.getDeviceUUID(context, true));
			CardInfoFileItem item = new CardInfoFileItem(rawInfo.substring(6));
			return item.getValue("TYPE_HOLDER");
		}
		return null;
	}

	/**
	 * 카드 발행일자 조회
	 *
	 * @return 발행날자
	 */
	public String getCardIssueDate()
	{
		// Same decrypt-and-parse path, returning the DISS field of the first info row.
		ArrayList<CardInfoFile>infoList = ((CardProfileManager) getManagerController()
				.getManager("IDX_MGR_CARD_PROF")).selectCardInfo();

		if(infoList.size() > 0) {
			CardInfoFile infoFile = infoList.get(0);
			String rawInfo = LotsCrypto.DecryptDBData(infoFile.getINFO(), DeviceUtil.getDeviceUUID(context, true));
			CardInfoFileItem item = new CardInfoFileItem(rawInfo.substring(6));
			return item.getValue("DISS");
		}
		return null;
	}

	/**
	 * 최대 충전 금액 조회
	 *
	 * @return BAL_MAX
	 */
	public long getMaxBalance()
	{
		// Returns -1 for a missing info row, so callers can tell it apart from a real zero limit.
		// Otherwise BAL_MAX is read with HexUtil.toLong, the reverse of the hex encoding
		// requestMH22 and requestMH23 send.
		ArrayList<CardInfoFile>infoList = ((CardProfileManager) getManagerController()
				.getManager("IDX_MGR_CARD_PROF")).selectCardInfo();

		if(infoList.size() > 0) {
			CardInfoFile infoFile = infoList.get(0);
			String rawInfo = LotsCrypto.DecryptDBData(infoFile.getINFO(), DeviceUtil.getDeviceUUID(context, true));
			CardInfoFileItem item = new CardInfoFileItem(rawInfo.substring(6));
			return HexUtil.toLong(item.getValue("BAL_MAX"));
		}
		return -1;
	}

	/**
	 * 데이터 저장소 관리하는 ManageController 조회
	 *
	 * @return ManagerController
	 */
	public ManagerController getManagerController()
	{
		return mgrController;
	}


	/**
	 * Does nothing for a null or empty F0011, so a reply without charge data writes no charge
	 * record.
	 */
	private void insertTransactionF0011(String F0011)
	{
		if(TextUtils.isEmpty(F0011)){
			return;
		}

		((CardProfileManager) getManagerController().getManager("IDX_MGR_CARD_PROF")).insertCharge(F0011);
	}

    /**
     * Used by the MH72, MH91 and MH108 paths, which have no CSHMIL value, and fills F000F with a
     * fixed 32-character default. requestMH93 calls the two-argument form with the reply's CSHMIL
     * instead.
     */
    private void insertTransactionF000E(String F000E)
    {
    	insertTransactionF000E(F000E, "00000000000000000000000000000000");
    }

	/**
	 * Only F000E is tested for emptiness; F000F is passed to insertBalance as given.
	 */
	private void insertTransactionF000E(String F000E, String F000F)
	{
		if(TextUtils.isEmpty(F000E)){
			return;
		}

		((CardProfileManager) getManagerController().getManager("IDX_MGR_CARD_PROF")).insertBalance(F000E, F000F);
	}

	/**
	 * Writes NT_EP only when the reply carries a non-empty value, so replies without it keep the
	 * stored counter.
	 */
	private void updateNTep(String NT_EP)
	{
		if(TextUtils.isEmpty(NT_EP)){
			return;
		}

		((CardProfileManager) getManagerController().getManager("IDX_MGR_CARD_PROF")).updateNTep(NT_EP);
	}

	/**
	 * deleteAllData runs only when at least one status row exists. With no status row, the other
	 * tables are left as they are.
	 */
	public void initDBData(){
		CardProfileManager cpm = (CardProfileManager) getManagerController().getManager("IDX_MGR_CARD_PROF");
		ArrayList<CardStatus> cardStatusList = cpm.selectCardStatus();
		if(cardStatusList != null && cardStatusList.size() > 0) {
			cpm.deleteAllData();
		}
	}

	/**
	 * Passes group and value straight to CardProfileManager.insertNntuple; the select, delete and
	 * update methods below do the same for their operations.
	 */
	public void insertNntupleData(String group,String value){
		CardProfileManager cpm = (CardProfileManager) getManagerController()
				.getManager("IDX_MGR_CARD_PROF");
		cpm.insertNntuple(group,value);
	}

    public ArrayList<HashMap<String,String>> selectNntupleData(){
		CardProfileManager cpm = (CardProfileManager) getManagerController()
				.getManager("IDX_MGR_CARD_PROF");

		return cpm.selectNntupleData();
	}

	public void deleteNntupleData(String group){
		CardProfileManager cpm = (CardProfileManager) getManagerController()
				.getManager("IDX_MGR_CARD_PROF");
		cpm.deleteNntupleData(group);
	}

	public void updateNntupleData(String group,String value){
		CardProfileManager cpm = (CardProfileManager) getManagerController()
				.getManager("IDX_MGR_CARD_PROF");
		cpm.updateNntupleData(group,value);
	}


	/**
	 * Forwards the nine payment fields and the COM_YN flag unchanged. The callback logs RET_CODE
	 * before testing it and returns the body on success.
	 */
	public void requestMH31(String CUST_ID, String PMT_APVAL, String PMT_DT, String PMT_NO,String PMT_CD,String M_SEQ,String BSSN,boolean COM_YN, String CARD_CURM, final OnRequestListener onRequestListener)
	{
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH31(CUST_ID, PMT_APVAL, PMT_DT, PMT_NO, PMT_CD, M_SEQ, BSSN, COM_YN, CARD_CURM, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				Logger.d(TAG, "[31, getRET_CODE()] "+((ResponseHeader) responseVo.getHeader()).getRET_CODE());
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					onRequestListener.onSuccess(responseVo.getBody());
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH32(String CUST_ID, String AUTO_CHARGE, int AMT, final OnRequestListener onRequestListener)
{
		// When AUTO_CHARGE is "Y" and the reply has a body, today's date in the Asia/Seoul zone is
		// saved as the limit-amount day and the limit flag is set to true. The formatter carries
		// that zone, so the stored date does not depend on the device zone: at 23:30 UTC, Seoul
		// (UTC+9) is already 08:30 the next day, and that next date is stored.
		this.onRequestListener = onRequestListener;

		Logger.d(TAG, "[requestMH32] cardId -> " + CUST_ID);
		Logger.d(TAG, "[requestMH32] auto -> " + AUTO_CHARGE);
		Logger.d(TAG, "[requestMH32] AMT -> " + AMT);

		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH32(CUST_ID, AUTO_CHARGE, AMT, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				Logger.d(TAG, "[32, getRET_CODE()] "+((ResponseHeader) responseVo.getHeader()).getRET_CODE());

				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					// Preferences are written before onSuccess, so the caller's callback already
					// sees the new day and flag.
					if(responseVo.getBody() != null && AUTO_CHARGE.equals("Y")) {
						new PreferenceManager(context);

						TimeZone seoulTimeZone = TimeZone.getTimeZone("Asia/Seoul");
						Calendar calendar = Calendar.getInstance();
						calendar.setTimeZone(seoulTimeZone);
						// The pattern yyyyMMdd gives an 8-digit date string, for example 20240105
						// for the fifth of January of that year.
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
						simpleDateFormat.setTimeZone(seoulTimeZone);
						String strSeoulTime = simpleDateFormat.format(calendar.getTime());

						PreferenceManager.setKeyLimitAmountOfDay(context, strSeoulTime);
						PreferenceManager.setKeyLimitAmountFlag(context, true);
					}
					onRequestListener.onSuccess(responseVo.getBody());
				}
			}
			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH33(String DLVR_MTHD_CD, final OnRequestListener onRequestListener)
{
		// Sends DLVR_MTHD_CD and returns the body. The delivery method preference that requestMH13
		// tests is not written here.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH33(DLVR_MTHD_CD,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {

				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					onRequestListener.onSuccess(responseVo.getBody());
				}
			}
			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH34(String MBILE_E_MAIL_CERT, final OnRequestListener onRequestListener)
	{
		// Here onFail receives RET_CODE, not RET_MSG, so on failure the caller gets the code
		// string.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH34(MBILE_E_MAIL_CERT,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_CODE());
				} else {
					Logger.d(TAG, "onSuccess");
					onRequestListener.onSuccess(responseVo.getBody());
				}
			}
			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH35(String CH_INFO, String ADREM_FLG,String Holding, final OnRequestListener onRequestListener)
	{
		// Sends the first status row's CUST_ID, or an empty string when there is none. With
		// Holding "0", a successful reply is inserted as the card record and, as in requestMH11, a
		// CARD_ST of "03" chains into requestMH16 while any other state returns RE_ISU_FLG. Any
		// other Holding value returns the message without storing it.
		this.onRequestListener = onRequestListener;
		ArrayList<CardStatus> infoFiles = ((CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF")).selectCardStatus();
		String CUST_ID="";

		if(infoFiles.size() > 0) {
			CardStatus status = infoFiles.get(0);
			CUST_ID = status.getCUST_ID();
		}
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH35(CUST_ID,CH_INFO,ADREM_FLG,Holding,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if(responseVo == null) {
					onRequestListener.onFail("null");
				} else {
					if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
						onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
					} else {
						ResponseMH35Msg msg = ((ResponseMH35Msg) responseVo.getBody());

						// Holding is compared inside the callback, so its value is the one passed
						// when the request was built.
						if(Holding.equals("0")) {
							//추가 인증일 경우 DB Insert
							CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
							cpm.insertCardMH35(msg);
							ArrayList<CardStatus> list = cpm.selectCardStatus();
							if (list.size() > 0) {
								CardStatus cardStatus = list.get(0);
								if ("03".equals(cardStatus.getCARD_ST())) { //03 = 신청
									requestMH16(onRequestListener);//신청요청
								} else {
									onRequestListener.onSuccess(msg.getRE_ISU_FLG());
								}
							}else{
								onRequestListener.onFail("null");
							}
						}else{
							onRequestListener.onSuccess(msg);
						}
					}
				}
			}
			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}

	/**
	 * Stores an MH35 reply the caller already holds after setting its CARD_ST to "07", which
	 * changes the caller's message object too, then reports RE_ISU_FLG if a status row exists. It
	 * sends no request, leaves the onRequestListener field unchanged, and calls the listener on
	 * the caller's thread before returning.
	 */
	public void UpdaterequestMH35(ResponseMH35Msg msg,OnRequestListener listener)
	{
		CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
		msg.setCARD_ST("07");
		cpm.insertCardMH35(msg);

		ArrayList<CardStatus> list = cpm.selectCardStatus();
		if (list.size() > 0) {
			CardStatus cardStatus = list.get(0);
			listener.onSuccess(msg.getRE_ISU_FLG());
		}else{
			listener.onFail("null");
		}
	}
	public void requestMH36(String ADRESM_FLG, final OnRequestListener onRequestListener)
	{
		// Same CUST_ID lookup from the first status row as requestMH35, and the same null-response
		// guard reported as onFail("null"). The body is returned without being stored.
		this.onRequestListener = onRequestListener;
		ArrayList<CardStatus> infoFiles = ((CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF")).selectCardStatus();
		String CUST_ID="";

		if(infoFiles.size() > 0) {
			CardStatus status = infoFiles.get(0);
			CUST_ID = status.getCUST_ID();
		}

		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH36(CUST_ID,ADRESM_FLG,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if(responseVo == null) {
					onRequestListener.onFail("null");
				} else {
					if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
						onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
					} else {
						onRequestListener.onSuccess(responseVo.getBody());
					}
				}
			}
			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH37(String ADRESM_FLG, final OnRequestListener onRequestListener)
{
		// Sends ADRESM_FLG alone, without a CUST_ID lookup, and returns the body.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH37(ADRESM_FLG,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					onRequestListener.onSuccess(responseVo.getBody());
				}
			}
			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH38(String ADRESM_FLG,String ADRESM_VRF_NO, final OnRequestListener onRequestListener)
{
		// Looks up CUST_ID like requestMH35 and sends it with ADRESM_FLG and ADRESM_VRF_NO; the
		// body is returned and nothing is stored.
		this.onRequestListener = onRequestListener;
		ArrayList<CardStatus> infoFiles = ((CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF")).selectCardStatus();
		String CUST_ID="";

		if(infoFiles.size() > 0) {
			CardStatus status = infoFiles.get(0);
			CUST_ID = status.getCUST_ID();
		}
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH38(CUST_ID,ADRESM_FLG,ADRESM_VRF_NO,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					Logger.d(TAG, "onSuccess");
					onRequestListener.onSuccess(responseVo.getBody());
				}
			}
			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH39(String CERT_TYPE, final OnRequestListener onRequestListener)
{
		// On success the MH39 reply is written into the card store through updateCardMH39 before
		// the body reaches the listener, so a caller reading the store in its callback sees the
		// update.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH39(CERT_TYPE,new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					Logger.d(TAG, "onSuccess");
					ResponseMH39Msg msg = (ResponseMH39Msg) responseVo.getBody();

					CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
					cpm.updateCardMH39(msg);

					onRequestListener.onSuccess(responseVo.getBody());
				}
			}
			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH64(String CHARGE_AMT, String CHANNEL, final OnRequestListener onRequestListener)
{
		// getCardNumber is evaluated while the call is built, so the stored info is decrypted on
		// the calling thread and a missing info row sends null as the card number.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH64(CHARGE_AMT, CHANNEL, getCardNumber(),new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH64Msg msg = (ResponseMH64Msg) responseVo.getBody();
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}


	public void requestMH67(String CI_ID, final OnRequestListener onRequestListener)
	{
		// Sends the decrypted card number first and CI_ID second; on success only the header
		// object is returned.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");

		apiManager.requestMH67(getCardNumber(),CI_ID, new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					onRequestListener.onSuccess(responseVo.getHeader());
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH100(String CHARGE_AMOUNT,
								String ISSUE_PRICE,
								String CERTIFY_FACTOR,
								String TERMINAL_ID,
								String DELIVERY_METHOD,
								String CARD_ID,
								String CARD_ALIAS_NAME,
								String CARD_BRCD_NO,
								String CARDKEY_NO,
								String OPER_ID,
								String ISSUER_ID,
								String REGIST_ZIPCODE,
								String REGIST_ADRES_CONT,
								final OnRequestListener onRequestListener)
	{
		// All thirteen issue fields pass through in order without checks. Nothing from the MH100
		// reply is stored locally, so the caller must keep anything it needs from the
		// ResponseMH100Msg.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH100(CHARGE_AMOUNT,
				ISSUE_PRICE,
				CERTIFY_FACTOR,
				TERMINAL_ID,
				DELIVERY_METHOD,
				CARD_ID,
				CARD_ALIAS_NAME,
				CARD_BRCD_NO,
				CARDKEY_NO,
				OPER_ID,
				ISSUER_ID,
				REGIST_ZIPCODE,
				REGIST_ADRES_CONT,new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							ResponseMH100Msg msg = (ResponseMH100Msg) responseVo.getBody();
							onRequestListener.onSuccess(msg);
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}

	public void requestMH101(String CREDIT_AMT,
						String CREDIT_PHONE,
						String CREDIT_TYPE,
						final OnRequestListener onRequestListener)
	{
		// Sends the three credit fields and returns the ResponseMH101Msg unchanged.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH101(CREDIT_AMT,
				CREDIT_PHONE,
				CREDIT_TYPE,new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							ResponseMH101Msg msg = (ResponseMH101Msg) responseVo.getBody();
							onRequestListener.onSuccess(msg);
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}

	public void requestMH102(String CREDIT_VRF_NO, final OnRequestListener onRequestListener)
	{
		// Sends CREDIT_VRF_NO and returns the ResponseMH102Msg; no local state changes.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH102(CREDIT_VRF_NO,new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							ResponseMH102Msg msg = (ResponseMH102Msg) responseVo.getBody();
							onRequestListener.onSuccess(msg);
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}

	public void requestMH103(String CI_ID,
						String ADRESM_GUBN,
						String DELIVERY_MTHD,
						String UPDOWN_PRICE,
						final OnRequestListener onRequestListener)
	{
		// Puts the decrypted card number ahead of the caller's four arguments; success returns
		// only the header.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH103(getCardNumber(),CI_ID,
				ADRESM_GUBN,
				DELIVERY_MTHD,
				UPDOWN_PRICE,new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							onRequestListener.onSuccess(responseVo.getHeader());
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}

	public void requestMH104(String PAY_AMT,
						String CUST_PHONE,
						String CARD_COMPANY_ID,
						String PAY_TYPE,
						String PAY_VERI_NO,
						String PAY_VALID_DT,
						final OnRequestListener onRequestListener)
	{
		// Puts the card number ahead of the six payment fields; on success the header object is
		// returned.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH104(getCardNumber(),PAY_AMT,
				CUST_PHONE,
				CARD_COMPANY_ID,
				PAY_TYPE,
				PAY_VERI_NO,
				PAY_VALID_DT,new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							onRequestListener.onSuccess(responseVo.getHeader());
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}

	public void requestMH105(final OnRequestListener onRequestListener)
	{
		// Sends only the decrypted card number and returns the ResponseMH105Msg.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH105(getCardNumber(),new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
					onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
				} else {
					ResponseMH105Msg msg = (ResponseMH105Msg) responseVo.getBody();
					onRequestListener.onSuccess(msg);
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestMH106(String CH_CELLNO1,
				   				String CH_CELLNO2,
								String CH_CELLNO3,
							  final OnRequestListener onRequestListener)
	{
		// Sends the card number with the three phone parts and returns the header on success.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH106(getCardNumber(),CH_CELLNO1,
				CH_CELLNO2,
				CH_CELLNO3,
				new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							onRequestListener.onSuccess(responseVo.getHeader());
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}

	public void requestMH107(String MAX_LOAD_AMT,
									String DAY_MAX_LOAD_AMT,
									String MAX_IF_BAL,
									String MAX_PASS_BAL,
									String AUTO_CHARGE_FLAG,
									String AUTO_CHARGE_AMT,
									final OnRequestListener onRequestListener)

	{
		// The limit and auto-charge settings are sent as given and nothing is saved locally; the
		// PRE auto-charge preferences that checkPREAutoCharge reads are not touched here.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH107(MAX_LOAD_AMT,
				DAY_MAX_LOAD_AMT,
				MAX_IF_BAL,
				MAX_PASS_BAL,
				AUTO_CHARGE_FLAG,
				AUTO_CHARGE_AMT,
				new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							ResponseMH107Msg msg = (ResponseMH107Msg) responseVo.getBody();
							onRequestListener.onSuccess(msg);
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});

	}

	/**
	 * Called by reqMH108 with the last status row's CARD_ID, and can also be called from outside.
	 * The listener's onSuccess runs only after the store writes below.
	 */
	public void requestMH108(String CARD_ID,
							 final OnRequestListener onRequestListener)
	{
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		// The card number decrypted from the store goes as ID_EP and CARD_ID as CARD_ID. On
		// success the balance, charge and counter records are written as in
		// requestMH72.
		apiManager.requestMH108(getCardNumber(),CARD_ID,
				new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							ResponseMH108Msg msg = (ResponseMH108Msg) responseVo.getBody();
							insertTransactionF000E(msg.getF000E());
							insertTransactionF0011(msg.getF0011());
							updateNTep(msg.getNT_EP());
							onRequestListener.onSuccess(msg);
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}

	public void requestMH109(String CURRENCY_CODE,
								String REGPROD_KIND,
								String REPRINT_ISS_REQ,
								String DEVICE_ID,
								String CUST_PHONE,
								String CERTI_NO,
								String OLD_DRVLIC_DIV,
								String NEW_DRVLIC_DIV,
								String RROAD_ZIPNO,
								String RROAD_ADDR,
								String NROAD_ZIPNO,
								String NROAD_ADRMS,
								final OnRequestListener onRequestListener)
	{
		// The twelve fields pass through in order, including a caller-supplied DEVICE_ID, whereas
		// requestMH13 computes the device id itself. Success returns only the header.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH109(CURRENCY_CODE,
								REGPROD_KIND,
								REPRINT_ISS_REQ,
								DEVICE_ID,
								CUST_PHONE,
								CERTI_NO,
								OLD_DRVLIC_DIV,
								NEW_DRVLIC_DIV,
								RROAD_ZIPNO,
								RROAD_ADDR,
								NROAD_ZIPNO,
								NROAD_ADRMS,	new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							onRequestListener.onSuccess(responseVo.getHeader());
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});

	}



	public void requestMH111(String PAY_CHANNEL,
								String PAY_AMT,
								final OnRequestListener onRequestListener)
	{
		// Sends PAY_CHANNEL and PAY_AMT and returns the ResponseMH111Msg unchanged.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH111(
				PAY_CHANNEL,
				PAY_AMT,new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							ResponseMH111Msg msg = (ResponseMH111Msg)responseVo.getBody();
							onRequestListener.onSuccess(msg);
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}
	public void requestMH112(final OnRequestListener onRequestListener)
	{
		// Sends only the decrypted card number; success returns the header object.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH112(
				getCardNumber(),new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							onRequestListener.onSuccess(responseVo.getHeader());
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}


	public void requestMH110(String PAY_CHANNEL,
							 final OnRequestListener onRequestListener)
	{
		// Sends PAY_CHANNEL and returns the ResponseMH110Msg without storing it.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH110(
				PAY_CHANNEL,new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							ResponseMH110Msg msg = (ResponseMH110Msg)responseVo.getBody();
							onRequestListener.onSuccess(msg);
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}


	public void requestMH113(String CURRENCY_CODE,
							 String REGPROD_KIND,
							 final OnRequestListener onRequestListener)
	{
		// Sends the currency code and REGPROD_KIND and returns the ResponseMH113Msg.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH113(
				CURRENCY_CODE,
				REGPROD_KIND,new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							ResponseMH113Msg msg = (ResponseMH113Msg)responseVo.getBody();
							onRequestListener.onSuccess(msg);
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}

	public void requestMH114(String CURRENCY_CODE,
							 String QR_DATA,
							 String PAY_TYPE,
							 final OnRequestListener onRequestListener)
	{
		// Sends the currency code, QR_DATA and PAY_TYPE; the ResponseMH114Msg reaches the listener
		// unchanged.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH114(
				CURRENCY_CODE,
				QR_DATA,
				PAY_TYPE,
				new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							ResponseMH114Msg msg = (ResponseMH114Msg)responseVo.getBody();
							onRequestListener.onSuccess(msg);
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}


	public void requestMH115(String CURRENCY_CODE,
							 int OLD_NF_CNT,
							 int NEW_NF_CNT,
							 final OnRequestListener onRequestListener)
	{
		// Sends the currency code and both NF_CNT values and returns the ResponseMH115Msg.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH115(
				CURRENCY_CODE,
				OLD_NF_CNT,
				NEW_NF_CNT,new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							ResponseMH115Msg msg = (ResponseMH115Msg)responseVo.getBody();
							onRequestListener.onSuccess(msg);
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}

	/**
	 * Writes an MH21 reply the caller already holds into the card store; no request is sent and no
	 * listener is involved.
	 */
	public void updateCardMH21(ResponseMH21Msg msg){
		CardProfileManager cpm = (CardProfileManager) mgrController.getManager("IDX_MGR_CARD_PROF");
		cpm.updateCardMH21(msg);
	}

	public void requestMH116(String CURRENCY_CODE,
							  final OnRequestListener onRequestListener)
	{
		// Sends the currency code and returns the ResponseMH116Msg unchanged.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH116(
				CURRENCY_CODE,new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							ResponseMH116Msg msg = (ResponseMH116Msg)responseVo.getBody();
							onRequestListener.onSuccess(msg);
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}
	public void requestMH117(String CURRENCY_CODE,
							 String KTPASS_ID,
							 final OnRequestListener onRequestListener)
	{
		// Sends the currency code and KTPASS_ID; success returns only the header.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH117(
				CURRENCY_CODE,
				KTPASS_ID,new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							onRequestListener.onSuccess(responseVo.getHeader());
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}

	public void requestMH118(String CURRENCY_CODE,
							 String CARD_ID,
							 String ONLYCHK_FLAG,
							 String PAY_TYPE,
							 final OnRequestListener onRequestListener)
	{
		// The caller supplies CARD_ID directly instead of reading it from the store; the
		// ResponseMH118Msg is returned unchanged.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH118(
				CURRENCY_CODE,
				CARD_ID,
				ONLYCHK_FLAG,
				PAY_TYPE,
				new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							ResponseMH118Msg msg = (ResponseMH118Msg)responseVo.getBody();
							onRequestListener.onSuccess(msg);
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}

	public void requestMH119(String CURRENCY_CODE,
							 String REG_AMT,
							 String CUST_PHONE,
							 String PAY_TYPE,
							 int REPRINT_FALG,
							 final OnRequestListener onRequestListener)
	{
		// Sends the five registration fields, including the int REPRINT_FALG, and returns the
		// ResponseMH119Msg.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH119(
				CURRENCY_CODE,
				REG_AMT,
				CUST_PHONE,
				PAY_TYPE,
				REPRINT_FALG,
				new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							ResponseMH119Msg msg = (ResponseMH119Msg)responseVo.getBody();
							onRequestListener.onSuccess(msg);
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}

	public void requestMH120(String CURRENCY_CODE,
								final OnRequestListener onRequestListener)
	{
		// Sends the currency code and returns the ResponseMH120Msg without local writes.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH120(
				CURRENCY_CODE,new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							ResponseMH120Msg msg = (ResponseMH120Msg)responseVo.getBody();
							onRequestListener.onSuccess(msg);
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}

	public void requestMH121(String CURRENCY_CODE,
							 String QR_JOIN_FLAG,
							 final OnRequestListener onRequestListener)
	{
		// Sends the currency code and QR_JOIN_FLAG; success returns the header object.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH121(
				CURRENCY_CODE,
				QR_JOIN_FLAG,new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							onRequestListener.onSuccess(responseVo.getHeader());
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});

	}
	public void requestMH122(String CURRENCY_CODE,
							 String CH_INFO_TYPE,
							 String CERTI_IF ,final OnRequestListener onRequestListener)
	{
		// Sends the currency code, CH_INFO_TYPE and CERTI_IF and returns the ResponseMH122Msg.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH122(
				CURRENCY_CODE,
				CH_INFO_TYPE,
				CERTI_IF,new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							ResponseMH122Msg msg = (ResponseMH122Msg)responseVo.getBody();
							onRequestListener.onSuccess(msg);
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});


	}
	public void requestMH123(String CURRENCY_CODE,
							 String PROCESS_TYPE,
							 String PAY_TYPE,
							 String REG_AMT,
							 int REG_YN ,final OnRequestListener onRequestListener)
	{
		// Sends the five registration fields, REG_YN as an int, and returns the ResponseMH123Msg
		// unchanged.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestMH123(
				CURRENCY_CODE,
				PROCESS_TYPE,
				PAY_TYPE,
				REG_AMT,
				REG_YN,new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
							onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
						} else {
							ResponseMH123Msg msg = (ResponseMH123Msg)responseVo.getBody();
							onRequestListener.onSuccess(msg);
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}

					@Override
					public void onCancelled() {
					}
				});
	}


	public void requestZP08(final OnRequestListener onRequestListener)
{
		// Sends no arguments. A null response is reported as onFail(null) before the header is
		// read; otherwise the usual RET_CODE split applies.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestZP08(new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (responseVo == null) {
					onRequestListener.onFail(null);
				} else {
					if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
						onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
					} else {
						ResponseZP08Msg msg = (ResponseZP08Msg) responseVo.getBody();
						onRequestListener.onSuccess(msg);
					}
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}


	public void requestUB01(final OnRequestListener onRequestListener)
	{
		// Same null guard and RET_CODE handling as requestZP08; the ResponseUB01Msg goes to the
		// listener on success.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestUB01(new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (responseVo == null) {
					onRequestListener.onFail(null);
				} else {
					if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
						onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
					} else {
						ResponseUB01Msg msg = (ResponseUB01Msg) responseVo.getBody();
						onRequestListener.onSuccess(msg);
					}
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestUB02(String PAY_AMT,
								String CUST_PHONE,
								String CARD_COMPANY_ID,
								String PAY_TYPE,
								String PAY_VERI_NO,
								String PAY_VALID_DT,
								String CARD_ID,
								String IF_TYPE,final OnRequestListener onRequestListener)

	{
		// Sends the eight payment fields in order, with the same null guard as requestUB01, and
		// returns the ResponseUB02Msg on success.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestUB02(PAY_AMT,
				CUST_PHONE,
				CARD_COMPANY_ID,
				PAY_TYPE,
				PAY_VERI_NO,
				PAY_VALID_DT,
				CARD_ID,
				IF_TYPE, new OnStatusListener<ResponseMessage>() {
					@Override
					public void onReceived(ResponseMessage responseVo) {
						if (responseVo == null) {
							onRequestListener.onFail(null);
						} else {
							if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
								onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
							} else {
								ResponseUB02Msg msg = (ResponseUB02Msg) responseVo.getBody();
								onRequestListener.onSuccess(msg);
							}
						}
					}

					@Override
					public void onFailed(Exception e) {
						onRequestListener.onFail(new RailPlusException(e).getMessage());
					}
					@Override
					public void onCancelled() {
					}
				});
	}

	public void requestUB10(final OnRequestListener onRequestListener)
	{
		// Sends no arguments and follows the same null-guarded handling, returning the
		// ResponseUB10Msg.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestUB10(new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (responseVo == null) {
					onRequestListener.onFail(null);
				} else {
					if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
						onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
					} else {
						ResponseUB10Msg msg = (ResponseUB10Msg) responseVo.getBody();
						onRequestListener.onSuccess(msg);
					}
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}

	public void requestUB11(final OnRequestListener onRequestListener)
	{
		// Same null-guarded pattern, returning the ResponseUB11Msg on success.
		this.onRequestListener = onRequestListener;
		ApiManager apiManager = (ApiManager) mgrController.getManager("IDX_MGR_API");
		apiManager.requestUB11(new OnStatusListener<ResponseMessage>() {
			@Override
			public void onReceived(ResponseMessage responseVo) {
				if (responseVo == null) {
					onRequestListener.onFail(null);
				} else {
					if (!ResultCode.SUCCESS.equals(((ResponseHeader) responseVo.getHeader()).getRET_CODE())) {
						onRequestListener.onFail(((ResponseHeader) responseVo.getHeader()).getRET_MSG());
					} else {
						ResponseUB11Msg msg = (ResponseUB11Msg) responseVo.getBody();
						onRequestListener.onSuccess(msg);
					}
				}
			}

			@Override
			public void onFailed(Exception e) {
				onRequestListener.onFail(new RailPlusException(e).getMessage());
			}
			@Override
			public void onCancelled() {
			}
		});
	}

	/**
	 * True only when a running process whose name equals this package name has
	 * IMPORTANCE_FOREGROUND. A null process list counts as not in the foreground. A separate
	 * process named with a suffix, such as the package name followed by ":remote", fails the
	 * equals test.
	 */
	private boolean appInForeground(Context context) {
		List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
		if (runningAppProcesses == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
			if (runningAppProcess.processName.equals(context.getPackageName())&&runningAppProcess.importance== ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Starts from true and sets false when the package is found. Above API 20 it scans the package
	 * lists of foreground processes; on API 20 and below it checks the top activity of the most
	 * recent task.
	 */
	private boolean isAppIsInBackground(Context context) {
		boolean isInBackground = true;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if(Build.VERSION.SDK_INT > 20) {
			List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
			for(ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
				if(processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					for(String activeProcess : processInfo.pkgList) {
						if(activeProcess.equals(context.getPackageName())) {
							isInBackground = false;
						}
					}
				}
			}
		} else {
			// getRunningTasks is deprecated from API 21, and the branch above limits this call to
			// older releases. It asks for one task, and get(0) reads the most recent one.
			List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
			ComponentName componentInfo = taskInfo.get(0).topActivity;
			String pkgName = componentInfo.getPackageName();
			if(pkgName.equals(context.getPackageName())) {
				isInBackground = false;
			}
		}

		return isInBackground;
	}
}
