// Stand-in for AndroidX's ResourcesCompat: drawables by id.
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceCompat {
    public static final class Drawables {
        public static Drawable getDrawable(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}
