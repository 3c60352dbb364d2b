package components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import j0.d_2;

public final class DownloadReceiver {
    public final Context context;
    public final BroadcastReceiver broadcastReceiver;

    public DownloadReceiver(Context context, d_2 callback) {
        this.context = context;
        this.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                callback.onDownloadSuccess(intent);
            }
        };
    }
}
