// Stand-in for AndroidX's API 31 notification action helper.
package views;

import android.app.Notification;

public final class ActionBuilderApi31 {
    public static void configure(Notification.Action.Builder builder) {
        // Always false, where AndroidX passes the action's own flag.
        builder.setAuthenticationRequired(false);
    }
}
