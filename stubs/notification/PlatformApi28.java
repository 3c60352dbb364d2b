// Stand-in for AndroidX's API 28 notification helpers.
package notification;

import android.app.Notification;
import android.app.Person;

public final class PlatformApi28 {
    public static void setSemanticAction(Notification.Action.Builder builder) {
        // Always sets none, where AndroidX passes the action's own semantic action.
        builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
    }

    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }
}
