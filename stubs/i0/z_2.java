// Stand-in for AndroidX's ViewCompat.performReceiveContent: what the view leaves, or null.
package i0;

import android.view.ContentInfo;
import android.view.View;

public final class z_2 {
    public static c l(View view, c payload) {
        ContentInfo remaining = view.performReceiveContent(payload.info);
        return remaining == null ? null : new c(remaining);
    }
}
