/*
 * Tints surface-coloured backgrounds according to elevation for Material theming. The constructor
 * reads the theme's overlay switch, the overlay, accent and surface colours, and the screen
 * density once. compositeOverlay then blends a colour by elevation only when the switch is on and
 * the colour is the surface colour; otherwise it returns the colour unchanged.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import bca.sendit.filetransfer.R;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

import common.DrawerBase;

public final class ElevationOverlay {
    /**
     * Rounds to 5, so the accent tint is drawn at an alpha of 5 out of 255.
     */
    public static final int ACCENT_OVERLAY_ALPHA = (int) Math.round(5.1000000000000005d);

    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlay(Context context) {
        boolean enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = DrawerBase.getThemeColor(context, R.attr.elevationOverlayColor, 0);
        int accentColor = DrawerBase.getThemeColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = DrawerBase.getThemeColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.overlayEnabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    public final int compositeOverlay(int color, float elevation) {
        // Alpha is forced to 255 before the comparison, so a translucent version of the surface
        // colour still matches.
        if (this.overlayEnabled && ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor) {
            float density = this.density;
            // Alpha grows with the log of elevation in density-independent units. For example,
            // elevation 8 at density 2 gives ln(5)*4.5+2 = 9.24, so 0.0924. A zero density or
            // elevation gives 0, and the result is capped at 1.
            float overlayAlpha = (density <= 0.0f || elevation <= 0.0f) ? 0.0f : Math.min(((((float) Math.log1p(elevation / density)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
            int alpha = Color.alpha(color);
            int layered = DrawerBase.layer(overlayAlpha, ColorUtils.setAlphaComponent(color, 255), this.overlayColor);
            if (overlayAlpha > 0.0f) {
                // A zero accent colour skips the accent tint, and zero is also the default passed
                // when reading it.
                if (this.accentColor != 0) {
                    layered = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, ACCENT_OVERLAY_ALPHA), layered);
                }
            }
            // The blended colour takes back the alpha the input had.
            color = ColorUtils.setAlphaComponent(layered, alpha);
        }
        return color;
    }
}
