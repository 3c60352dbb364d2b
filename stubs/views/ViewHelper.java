// Stand-in for AndroidX's ViewCompat: the animator map, setElevation, and performReceiveContent,
// which returns what the view leaves, or null.
package views;

import android.view.ContentInfo;
import android.view.View;

import androidx.core.view.ContentInfoCompat;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap<View, ViewAnimator> animators = new WeakHashMap<>();

    public static final class Elevation {
        public static void set(View view, float elevation) {
            view.setElevation(elevation);
        }
    }

    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        ContentInfo remaining = view.performReceiveContent(payload.info);
        return remaining == null ? null : new ContentInfoCompat(remaining);
    }
}
