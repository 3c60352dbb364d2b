/*
 * Robolectric tests that build app helpers directly on the test application and check only their
 * visible results, so no activity is needed. The UI helpers are driven through ClickHandler, with
 * a number choosing the action. The map and array helpers are checked against worked inputs.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.view.ContentInfo;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.elevation.ElevationOverlay;
import app.exception.SuppressingStrategy;
import app.match.EqualsMatcher;
import app.ui.ClickHandler;
import app.ui.ContentCallbacks;
import app.ui.ServiceChecker;
import app.util.RectPair;
import bca.sendit.filetransfer.R;
import bca.sendit.filetransfer.service.WebService;

import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Pair;

import util.collections.EmptyMaps;
import util.collections.PairMapsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void elevationOverlayTintsOnlyTheSurfaceAtAPositiveElevation() {
        // The theme wrapper gives the overlay the AppTheme attributes; the bare application
        // context isn't used.
        ElevationOverlay overlay = new ElevationOverlay(new ContextThemeWrapper(app, R.style.AppTheme));
        int surface = 0xFF303030;
        int halfSurface = 0x80303030;
        // The surface color at half alpha, at elevation 8, keeps its alpha of 0x80 but gets a
        // higher red channel, so the tint changes the color and not its transparency.
        int tinted = overlay.compositeOverlay(halfSurface, 8f);
        assertEquals(0x80, Color.alpha(tinted));
        assertTrue(Color.red(tinted) > 0x30);
        // At elevation 0 the surface comes back unchanged, and a color other than the surface is
        // left alone even at 8.
        assertEquals(surface, overlay.compositeOverlay(surface, 0f));
        assertEquals(Color.RED, overlay.compositeOverlay(Color.RED, 8f));
    }

    @Test
    public void clearTextIconEmptiesTheField() {
        ClearTextEndIconDelegate clearText = new ClearTextEndIconDelegate();
        clearText.editText = new EditText(app);
        clearText.editText.setText("abc");
        // Kind 3 sends the click to the clear-text delegate. A null view is enough because the
        // delegate works on its editText field.
        new ClickHandler(3, clearText).onClick(null);
        assertEquals("", clearText.editText.getText().toString());
    }

    @Test
    public void passwordToggleSwapsMaskingAndKeepsTheCursor() {
        PasswordToggleEndIconDelegate toggle = new PasswordToggleEndIconDelegate();
        toggle.editText = new EditText(app);
        toggle.editText.setText("secret");
        toggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        toggle.editText.setSelection(3);
        // The first click with kind 4 removes the masking and keeps the cursor at 3, and the
        // second click puts a PasswordTransformationMethod back.
        new ClickHandler(4, toggle).onClick(null);
        assertEquals(null, toggle.editText.getTransformationMethod());
        assertEquals(3, toggle.editText.getSelectionEnd());
        new ClickHandler(4, toggle).onClick(null);
        assertTrue(toggle.editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void committedContentGoesToTheViewsReceiver() {
        Uri image = Uri.parse("content://keyboard/image.png");
        InputContentInfoCompat content = new InputContentInfoCompat(new InputContentInfo(image, new ClipDescription("image", new String[] {"image/png"})));
        View view = new View(app);
        List<ContentInfo> received = new ArrayList<>();
        // A receive listener that returns null has consumed all the content, so onCommitContent
        // reports true, and the clip's first URI is the committed image.
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        assertTrue(new ContentCallbacks(view).onCommitContent(content, 0, null));
        assertEquals(image, received.get(0).getClip().getItemAt(0).getUri());

        // Returning the payload unchanged means nothing was consumed, so the same call now reports
        // false.
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> payload);
        assertFalse(new ContentCallbacks(view).onCommitContent(content, 0, null));
    }

    @Test
    public void suppressingStrategyAddsTheSuppressedException() {
        Exception cause = new Exception("cause");
        Exception other = new Exception("other");
        // other becomes cause's only suppressed exception, and the test requires a
        // NullPointerException when the exception to add is null.
        new SuppressingStrategy().addSuppressed(cause, other);
        assertArrayEquals(new Throwable[] {other}, cause.getSuppressed());
        assertThrows(NullPointerException.class, () -> new SuppressingStrategy().addSuppressed(cause, null));
    }

    @Test
    public void equalsMatcherIsExactAndCaseSensitive() {
        // matches is true only for the very same string. A different letter case or null gives
        // false.
        EqualsMatcher matcher = new EqualsMatcher("Pixel", null);
        assertTrue(matcher.matches("Pixel"));
        assertFalse(matcher.matches("pixel"));
        assertFalse(matcher.matches(null));
    }

    @Test
    public void rectPairComparesBothRects() {
        // pair and same are separate objects with equal rects, so equals and hashCode must go by
        // content. Two null elements hash to 0, and a null element prints as null.
        RectPair<Rect, Rect> pair = new RectPair<>(new Rect(0, 0, 1, 1), new Rect(0, 0, 2, 2));
        RectPair<Rect, Rect> same = new RectPair<>(new Rect(0, 0, 1, 1), new Rect(0, 0, 2, 2));
        assertEquals(pair, same);
        assertEquals(pair.hashCode(), same.hashCode());
        assertNotEquals(pair, new RectPair<>(new Rect(0, 0, 1, 1), null));
        assertEquals(0, new RectPair<>(null, null).hashCode());
        assertEquals("Pair{Rect(0, 0 - 1, 1) null}", new RectPair<>(new Rect(0, 0, 1, 1), null).toString());
    }

    @Test
    public void pairsToMapBuildsByCount() {
        // No pairs return the EmptyMaps instance itself, and one pair gives a map equal to a
        // singleton map.
        assertSame(EmptyMaps.INSTANCE, PairMapsKt.pairsToMap(new ArrayList()));
        assertEquals(Collections.singletonMap("a", 1), PairMapsKt.pairsToMap(new ArrayList(Arrays.asList(new Pair("a", 1)))));
        // With the key a twice, the later value 3 wins, while the keys keep their first-insertion
        // order, a then b.
        Map map = PairMapsKt.pairsToMap(new ArrayList(Arrays.asList(
                new Pair("a", 1), new Pair("b", 2), new Pair("a", 3))));
        assertEquals(Arrays.asList("a", "b"), new ArrayList<>(map.keySet()));
        assertEquals(3, map.get("a"));
    }

    @Test
    public void copyArrayTakesDefaultsFromTheMask() {
        Object[] source = {1, 2, 3, 4, 5};
        Object[] destination = new Object[5];
        // As the assertion shows, 1, 2, 4 act as destination offset 1 and source range 2 to 4, so
        // the source values 3 and 4 land at destination 1 and 2, and mask 0 uses every argument.
        PairMapsKt.copyArray(source, destination, 1, 2, 4, 0);
        assertArrayEquals(new Object[] {null, 3, 4, null, null}, destination);
        // Mask bits 2, 4 and 8 make all three positions take their defaults, and the 3, 3, 0 are
        // ignored, so the whole source is copied.
        PairMapsKt.copyArray(source, destination, 3, 3, 0, 2 | 4 | 8);
        assertArrayEquals(source, destination);
        // A start of 3 after an end of 1 is rejected with IndexOutOfBoundsException.
        assertThrows(IndexOutOfBoundsException.class, () -> PairMapsKt.copyArray(source, destination, 0, 3, 1, 0));
    }

    @Test
    public void onlyAForegroundWebServiceCountsAsRunning() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, WebService.class);
        // The shadow ActivityManager lists one WebService entry. The check counts it as running
        // only once foreground is set.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(info));
        assertFalse(ServiceChecker.isWebServiceRunning(app));
        info.foreground = true;
        assertTrue(ServiceChecker.isWebServiceRunning(app));
    }
}
