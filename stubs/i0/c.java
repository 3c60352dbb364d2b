// Stand-in for AndroidX's ContentInfoCompat and its builders; it wraps the platform ContentInfo.
package i0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class c {
    public final ContentInfo info;

    public c(ContentInfo info) {
        this.info = info;
    }

    public interface b_2 {
        void a(Uri linkUri);

        void setExtras(Bundle extras);

        c build();
    }

    public static class a_2 implements b_2 {
        private final ContentInfo.Builder builder;

        public a_2(ClipData clip, int source) {
            builder = new ContentInfo.Builder(clip, source);
        }

        @Override
        public void a(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public c build() {
            return new c(builder.build());
        }
    }

    public static final class c_2 extends a_2 {
        public c_2(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
