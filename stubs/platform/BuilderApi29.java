// Stand-in for AndroidX's API 29 notification builder helper.
package platform;

import android.app.Notification;

public final class BuilderApi29 {
    public static void setFlag(Notification.Builder builder, boolean allow) {
        builder.setAllowSystemGeneratedContextualActions(allow);
    }
}
