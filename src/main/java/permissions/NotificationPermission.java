package permissions;

import android.util.Log;

import androidx.activity.result.b_2;

/**
 * Hears the answer to the POST_NOTIFICATIONS request.
 */
public final class NotificationPermission implements b_2 {
    @Override
    public void onActivityResult(Object granted) {
        Log.i("NotificationPermission", "POST_NOTIFICATIONS granted: " + granted);
    }
}
