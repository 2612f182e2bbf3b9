/*
 * Reacts to a broadcast by asking the server for MH53 card information, unless the stored card
 * status is null or "03", and refreshes the card view on success. onReceive saves the context in
 * mContext, which checkCardStatus and then reqMH53 read.
 */
package kr.co.teltetor.hce.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kr.co.teltetor.hce.RailPlusHce;
import kr.co.teltetor.hce.db.vo.CardStatus;
import kr.co.teltetor.hce.listener.OnRequestListener;
import kr.co.teltetor.hce.manager.PreferenceManager;
import kr.co.teltetor.hce.util.log.Logger;

public class SyncReceiver extends BroadcastReceiver {
    private static final String TAG = "SyncReceiver";
    Context mContext;
    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;

        Logger.d(TAG, "syncReceive : start");

        checkCardStatus();
    }

    /**
     * 카드 정보 응답 상태 정보를 받기 위해서 사용하는 메소드
     */
    private void checkCardStatus() {
        if (mContext == null) return;
        CardStatus cardStatus = RailPlusHce.getInstance(mContext).getCardStatus();
        // With no status or no CARD_ST nothing is requested.
        if (cardStatus == null || cardStatus.getCARD_ST() == null) return;
        if ("03".equals(cardStatus.getCARD_ST())) return;
        //카드 정보 요청
        reqMH53();
    }

    private void reqMH53() {
        if (mContext == null) return;
        // Stamping the sync time makes the job services' elapsed-time checks skip work for the
        // next 5 seconds.
        PreferenceManager.setKeyScheduleSynchronizedTime(mContext,System.currentTimeMillis());
        RailPlusHce.getInstance(mContext).requestMH53(new OnRequestListener() {
            @Override
            public void onSuccess(Object object) {
                mContext.sendBroadcast(new Intent("INTENT_KEY_REFRESH_CARD_VIEW"));
            }

            @Override
            public void onFail(Object object) {

            }
        });
    }
}
