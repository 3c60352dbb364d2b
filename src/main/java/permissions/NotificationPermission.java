/*
 * Only logs the answer. granted is whatever the launcher's contract delivers, and nothing else
 * here reacts to it.
 */
package permissions;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/**
 * Hears the answer to the POST_NOTIFICATIONS request.
 */
public final class NotificationPermission implements ActivityResultCallback {
    @Override
    public void onActivityResult(Object granted) {
        Log.i("NotificationPermission", "POST_NOTIFICATIONS granted: " + granted);
    }
}
