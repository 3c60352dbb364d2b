/*
 * Wraps a DownloadCallback in a BroadcastReceiver that passes every intent it receives to the
 * callback. No action is checked here, so the filter used when broadcastReceiver is registered on
 * context decides what arrives.
 */
package components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class DownloadReceiver {
    public final Context context;
    public final BroadcastReceiver broadcastReceiver;

    public DownloadReceiver(Context context, DownloadCallback callback) {
        this.context = context;
        this.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                callback.onDownloadSuccess(intent);
            }
        };
    }
}
