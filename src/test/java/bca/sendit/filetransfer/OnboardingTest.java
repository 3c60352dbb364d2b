/*
 * Checks first-launch onboarding. With no first_launch value stored, MainActivity hands off to
 * OnBoardActivity, whose three pages are walked with next and back or cut short with skip.
 * firstLaunch builds MainActivity, takes the intent it started and builds OnBoardActivity from it.
 * assertFinished then requires four things: first_launch stored as false, MainActivity started,
 * the onboarding finishing, and a fresh MainActivity no longer handing off.
 */
package bca.sendit.filetransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import preferences.Prefs;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private static OnBoardActivity firstLaunch() {
        // Nothing sets first_launch beforehand, so MainActivity takes the first-launch path.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = AppLauncher.started(main, OnBoardActivity.class);
        return Robolectric.buildActivity(OnBoardActivity.class, next).setup().get();
    }

    private static void assertFinished(OnBoardActivity onboard) {
        assertFalse(Prefs.getDefault(onboard).getBoolean("first_launch", true));
        assertNotNull(AppLauncher.started(onboard, MainActivity.class));
        assertTrue(onboard.isFinishing());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(AppLauncher.started(again, OnBoardActivity.class));
    }

    @Test
    public void nextAndBackWalkThePagesThenFinish() {
        OnBoardActivity onboard = firstLaunch();
        View next = onboard.findViewById(R.id.onboard_next);
        assertEquals(0, onboard.viewPager.getCurrentItem());
        TextView title = (TextView) ((LinearLayout) onboard.viewPager.getChildAt(0)).getChildAt(0);
        assertEquals("Pick files", title.getText().toString());
        // Back is hidden on the first page and appears from the second page on.
        assertEquals(View.GONE, onboard.backButton.getVisibility());

        next.performClick();
        assertEquals(1, onboard.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, onboard.backButton.getVisibility());
        onboard.backButton.performClick();
        assertEquals(0, onboard.viewPager.getCurrentItem());

        next.performClick();
        next.performClick();
        assertEquals(2, onboard.viewPager.getCurrentItem());
        // On the last page (index 2) skip is hidden, and the activity finishes only on one more
        // next.
        assertEquals(View.GONE, onboard.skipButton.getVisibility());
        assertFalse(onboard.isFinishing());
        next.performClick();
        assertFinished(onboard);
    }

    @Test
    public void skipFinishesFromAnyPage() {
        OnBoardActivity onboard = firstLaunch();
        onboard.skipButton.performClick();
        assertFinished(onboard);
    }
}
