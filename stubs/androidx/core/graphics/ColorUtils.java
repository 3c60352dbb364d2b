// Stand-in for AndroidX's ColorUtils: alpha and source-over compositing of ARGB colours.
package androidx.core.graphics;

import android.graphics.Color;

public final class ColorUtils {
    public static int setAlphaComponent(int color, int alpha) {
        // No range check here, unlike AndroidX, which throws for alpha outside 0 to 255.
        return (color & 0x00ffffff) | (alpha << 24);
    }

    public static int compositeColors(int foreground, int background) {
        int fa = Color.alpha(foreground);
        int ba = Color.alpha(background);
        int a = 255 - (255 - fa) * (255 - ba) / 255;
        return Color.argb(a, channel(Color.red(foreground), fa, Color.red(background), ba, a),
                channel(Color.green(foreground), fa, Color.green(background), ba, a),
                channel(Color.blue(foreground), fa, Color.blue(background), ba, a));
    }

    private static int channel(int f, int fa, int b, int ba, int a) {
        return a == 0 ? 0 : (255 * f * fa + b * ba * (255 - fa)) / (a * 255);
    }
}
