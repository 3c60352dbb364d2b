// Stand-in for AndroidX's API 29 notification helpers.
package notification;

import android.app.Notification;

public final class PlatformApi29 {
    public static void applyToAction(Notification.Action.Builder builder) {
        // Always false here, and the bubble metadata below is always null, where AndroidX passes
        // the real values.
        builder.setContextual(false);
    }

    public static void applyToBuilder(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }
}
