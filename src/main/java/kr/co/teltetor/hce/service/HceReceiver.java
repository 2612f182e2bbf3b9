/*
 * Reacts to a broadcast only when its "korail" string extra equals "removeAidsForService". It
 * first removes ApduService's dynamic AIDs in the "other" category. If the "mobilrailplus" extra
 * is true, it registers the four listed AIDs again. Otherwise it sends an MH39 request, and on
 * success the cancel-deferred preference flag is set. The context is kept in a static field so the
 * request callback can still reach it.
 */
package kr.co.teltetor.hce.service;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;

import java.util.Arrays;
import java.util.List;

import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.listener.OnRequestListener;
import kr.co.teltetor.hce.manager.PreferenceManager;
import kr.co.teltetor.hce.util.log.Logger;

public class HceReceiver extends BroadcastReceiver {
	private static final String 	TAG = HceReceiver.class.getSimpleName();
	NfcAdapter 						nfcAdapter;
	CardEmulation 					cardEmulation;
	ComponentName 					myComponentName;
	/**
	 * This is overwritten on every broadcast, so the callback in reqMH39 uses the context from the
	 * most recent onReceive.
	 */
	static Context 					context;
	boolean 						aidStat = false;
	/**
	 * Arrays.asList gives a fixed-size list; it is passed unchanged as the dynamic AID set.
	 */
	List<String> 					dynamicAIDList = Arrays.asList("A0000004520001",
			"D410000029000001", "D4100000030001", "D4100000140001");

	@Override
	public void onReceive(Context context, Intent intent) {
		HceReceiver.context = context;

		String retDtl							= intent.getStringExtra("korail");
		boolean isApplyOpenIncomeDeductionCard		= intent.getBooleanExtra("mobilrailplus", false);

		if("removeAidsForService".equals(retDtl)){
			myComponentName = new ComponentName(context, ApduService.class);
			nfcAdapter      = NfcAdapter.getDefaultAdapter(context);
			// On a device without NFC, the broadcast is ignored before card emulation is touched.
			if (nfcAdapter == null) {
				Logger.d(TAG, "NFC adapter not available");
				return;
			}
			cardEmulation   = CardEmulation.getInstance(nfcAdapter);
			// The result is only logged; registration or the MH39 request goes ahead even if
			// removal returned false.
			aidStat         = cardEmulation.removeAidsForService(myComponentName, "other");
			Logger.d(TAG, "removeAidsForService : " + aidStat);

			// A missing extra counts as false, so it leads to the MH39 path.
			if (isApplyOpenIncomeDeductionCard) {
				cardEmulation.registerAidsForService(myComponentName, "other", dynamicAIDList);
			} else {
				// 해지 예약 요청
				reqMH39();
			}
		}
	}

	/**
	 * MH39 요청, 성공 시 해지 예약 플래그 설정
	 */
	private void reqMH39() {
		RailPlusHce.getInstance(context).requestMH39(RailPlusHce.getInstance(context).getCardId(), new OnRequestListener() {
			@Override
			public void onSuccess(Object object) {
				new PreferenceManager(context);
				// The flag changes only on success; onFail does nothing, so a failed request
				// leaves the flag as it was.
				PreferenceManager.setKeyCANCEL_DEFERRED_FLG(context, true);
			}

			@Override
			public void onFail(Object object) {
			}
		});
	}
}
