// Stand-in for AndroidX's API 28 notification helpers.
package androidx.appcompat.widget;

import android.app.Notification;
import android.app.Person;

public final class g0_2 {
    public static void m(Notification.Action.Builder builder) {
        builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
    }

    public static void n(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }
}
