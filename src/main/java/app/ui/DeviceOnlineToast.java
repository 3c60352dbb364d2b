/*
 * Carries an activity and a device name to a short toast. For the name Laptop the toast reads
 * "Laptop is online".
 */
package app.ui;

import android.app.Activity;
import android.widget.Toast;

/**
 * Run on the UI thread: tells the user that the device with this name is online.
 */
public final class DeviceOnlineToast implements Runnable {
    public final Activity activity;
    public final int kind;
    public final String name;

    public DeviceOnlineToast(Activity activity, int kind, String name) {
        this.activity = activity;
        this.kind = kind;
        this.name = name;
    }

    @Override
    public void run() {
        Toast.makeText(activity, name + " is online", Toast.LENGTH_SHORT).show();
    }
}
