/*
 * Static helpers shared across the app: a FileServer built on demand for the current port, a
 * HashMap capacity sum, a theme color lookup, and color layering.
 */
package common;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

import fileserver.FileServer;

public class DrawerBase {
    /**
     * getServer compares this with the port the cached server was built for, so changing it makes
     * the next call build a new server.
     */
    public static int port = 8080;
    private static FileServer server;
    private static int serverPort;

    /**
     * One FileServer a port: the service starts and stops the same instance while the port stays.
     */
    public static FileServer getServer() {
        if (server == null || serverPort != port) {
            server = new FileServer(port);
            serverPort = port;
        }
        return server;
    }

    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            // Small sizes get one slot more, for example 2 gives 3.
            return expectedSize + 1;
        }
        // For 12 entries, 12 / 0.75 + 1 gives 17, enough to hold 12 under the default 0.75 load
        // factor without a resize. From 1 << 30 up, the result is capped at Integer.MAX_VALUE.
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE;
    }

    public static int getThemeColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        // The type check rejects attributes that resolve to something other than a color int, and
        // defaultColor is returned then.
        boolean isColor = context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
        return isColor ? value.data : defaultColor;
    }

    /**
     * Lays overlayColor, its alpha scaled by overlayAlpha, over backgroundColor.
     */
    public static int layer(float overlayAlpha, int backgroundColor, int overlayColor) {
        // For an overlay alpha of 200 and overlayAlpha 0.5, the overlay is composited at alpha
        // 100.
        int alpha = Math.round(Color.alpha(overlayColor) * overlayAlpha);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, alpha), backgroundColor);
    }
}
