package kr.co.teltetor.hce.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kr.co.teltetor.hce.util.Utils;

// Registered for connectivity broadcasts; every broadcast is passed on with the current network type.
public class NetworkConnectReceiver extends BroadcastReceiver {

    public interface OnChangeNetworkStatusListener {
        void OnChanged(int networkStatus);
    }

    private OnChangeNetworkStatusListener onChangeNetworkStatusListener;

    public NetworkConnectReceiver(Context context) {
        super();
    }

    public void setOnChangeNetworkStatusListener(OnChangeNetworkStatusListener listener) {
        this.onChangeNetworkStatusListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // networkStatus is a Define.TYPE_* value (or TYPE_BLUETOOTH), as Utils.getConnectivityStatus gives.
        if (onChangeNetworkStatusListener != null) {
            onChangeNetworkStatusListener.OnChanged(Utils.getConnectivityStatus(context));
        }
    }
}
