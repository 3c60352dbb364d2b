// Stand-in for AndroidX's InputContentInfoCompat: impl wraps the platform InputContentInfo.
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    public final Impl impl;

    /**
     * Unlike AndroidX, whose public constructor takes a content Uri, description and link Uri,
     * this stub's constructor wraps a platform InputContentInfo.
     */
    public InputContentInfoCompat(InputContentInfo info) {
        impl = new Impl(info);
    }

    public static final class Impl {
        private final InputContentInfo info;

        Impl(InputContentInfo info) {
            this.info = info;
        }

        public ClipDescription getDescription() {
            return info.getDescription();
        }

        public Object getInputContentInfo() {
            return info;
        }

        public Uri getContentUri() {
            return info.getContentUri();
        }

        public void requestPermission() {
            info.requestPermission();
        }

        public Uri getLinkUri() {
            return info.getLinkUri();
        }
    }
}
