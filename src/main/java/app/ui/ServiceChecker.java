/*
 * Reports whether WebService is running as a foreground service, by scanning every running service
 * that ActivityManager returns.
 */
package app.ui;

import android.app.ActivityManager;
import android.content.Context;

import bca.sendit.filetransfer.service.WebService;

import java.util.Iterator;

public final class ServiceChecker {
    public static boolean isWebServiceRunning(Context context) {
        Iterator<ActivityManager.RunningServiceInfo> it = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE).iterator();
        while (it.hasNext()) {
            ActivityManager.RunningServiceInfo info = it.next();
            // A WebService found without foreground status counts as not running, so ClickHandler
            // would start it again.
            if (WebService.class.getName().equals(info.service.getClassName()) && info.foreground) {
                return true;
            }
        }
        return false;
    }
}
