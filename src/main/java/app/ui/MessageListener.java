/*
 * Reacts to DeviceRegistry messages, with the kind code choosing the reaction. Kind 0 shows a
 * device-online toast on MainActivity, and any other kind appends the named device to
 * DevicesFragment's list and refreshes it.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import bca.sendit.filetransfer.MainActivity;

import registry.DeviceRegistry;

import app.fragments.DeviceAdapter;
import app.fragments.DevicesFragment;
import app.fragments.DevicesRefresh;

import java.util.ArrayList;

public final class MessageListener implements DeviceRegistry.DeviceListener {
    public final int kind;
    public final Object target;

    public MessageListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onMessage(String name, String id) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // runOnUiThread runs the toast at once when already on the UI thread and posts it
                // otherwise.
                mainActivity.runOnUiThread(new DeviceOnlineToast(mainActivity, 1, name));
                return;
            default:
                DevicesFragment devicesFragment = (DevicesFragment) this.target;
                ArrayList arrayList = devicesFragment.devices;
                // Only the name is copied into the item, and the id is not stored.
                DeviceAdapter.DeviceItem item = new DeviceAdapter.DeviceItem();
                item.name = name;
                // The list is shared with the adapter, so it is appended on the main looper too,
                // just before the refresh.
                new Handler(Looper.getMainLooper()).post(() -> arrayList.add(item));
                // Both posts go to the same looper queue and run in order, so DevicesRefresh sees
                // the added item.
                new Handler(Looper.getMainLooper()).post(new DevicesRefresh(8, devicesFragment));
                return;
        }
    }
}
