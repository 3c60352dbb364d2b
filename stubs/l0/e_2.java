// Stand-in for AndroidX's InputContentInfoCompat: a wraps the platform InputContentInfo.
package l0;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class e_2 {
    public final Impl a;

    public e_2(InputContentInfo info) {
        a = new Impl(info);
    }

    public static final class Impl {
        private final InputContentInfo info;

        Impl(InputContentInfo info) {
            this.info = info;
        }

        public ClipDescription a() {
            return info.getDescription();
        }

        public Object b() {
            return info;
        }

        public Uri c() {
            return info.getContentUri();
        }

        public void d() {
            info.requestPermission();
        }

        public Uri e() {
            return info.getLinkUri();
        }
    }
}
