// Stand-in for AndroidX's ContentInfoCompat and its builders; it wraps the platform ContentInfo.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoCompat {
    public final ContentInfo info;

    public ContentInfoCompat(ContentInfo info) {
        this.info = info;
    }

    public interface BuilderCompat {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentInfoCompat build();
    }

    public static class BuilderCompat31Impl implements BuilderCompat {
        private final ContentInfo.Builder builder;

        public BuilderCompat31Impl(ClipData clip, int source) {
            builder = new ContentInfo.Builder(clip, source);
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public ContentInfoCompat build() {
            return new ContentInfoCompat(builder.build());
        }
    }

    /**
     * Builds through the platform ContentInfo, unlike AndroidX, whose pre-31 builder keeps the
     * fields itself.
     */
    public static final class BuilderCompatImpl extends BuilderCompat31Impl {
        public BuilderCompatImpl(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
