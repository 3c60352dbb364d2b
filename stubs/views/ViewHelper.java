// Stand-in for AndroidX's ViewCompat: the animator map and setElevation.
package views;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap<View, ViewAnimator> animators = new WeakHashMap<>();

    public static final class Elevation {
        public static void set(View view, float elevation) {
            view.setElevation(elevation);
        }
    }
}
