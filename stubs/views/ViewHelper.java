// Stand-in for AndroidX's ViewCompat: setElevation and performReceiveContent,
// which returns what the view leaves, or null.
package views;

import android.view.ContentInfo;
import android.view.View;

import androidx.core.view.ContentInfoCompat;

public final class ViewHelper {
    public static final class Elevation {
        public static void set(View view, float elevation) {
            view.setElevation(elevation);
        }
    }

    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        // Always takes the platform call, which AndroidX uses only from API 31.
        ContentInfo remaining = view.performReceiveContent(payload.info);
        return remaining == null ? null : new ContentInfoCompat(remaining);
    }
}
