/*
 * Checks MainActivity's screen under Robolectric with onboarding turned off. The tests cover the
 * four tabs, the page each tab selects, and which of the upload button and server switch show on
 * each page. They also cover the flat transparent action bar, the notification-permission callback
 * and the port field on the Settings page. startMain, also used by FileServerTest, stores
 * first_launch=false before building the activity. The Settings helpers find the port field and
 * its save button by position in the page's LinearLayout, so changing that child order breaks
 * these tests.
 */
package bca.sendit.filetransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import preferences.Prefs;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static MainActivity startMain() {
        // commit writes synchronously, so the flag is stored before setup runs the activity's
        // creation.
        Prefs.getDefault(RuntimeEnvironment.getApplication()).edit().putBoolean("first_launch", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String title(TabLayout tabs, int index) {
        return tabs.getTabAt(index).view.getText().toString();
    }

    @Test
    public void startShowsTabsHomePageAndUploadButton() {
        MainActivity main = startMain();
        assertEquals(null, AppLauncher.started(main, OnBoardActivity.class));
        assertEquals(4, main.tabLayout.getTabCount());
        assertEquals("File Transfer", title(main.tabLayout, 0));
        assertEquals("Downloads", title(main.tabLayout, 1));
        // trim allows whitespace around this title.
        assertEquals("Online Devices", title(main.tabLayout, 2).trim());
        assertEquals("Settings", title(main.tabLayout, 3));
        assertTrue(main.tabLayout.getTabAt(0).view.isSelected());
        // The pager holds only the current page's view, so child 0 is always the selected page.
        assertTrue(main.viewPager.getChildAt(0) instanceof ListView);
        assertEquals(View.VISIBLE, main.uploadButton.getVisibility());
        assertEquals("Upload", main.uploadButton.getText().toString());
    }

    @Test
    public void tabsPagerAndHomeControlsStayInStep() {
        MainActivity main = startMain();
        assertEquals(View.VISIBLE, main.serverSwitch.getVisibility());
        // Leaving the home tab must hide both home controls.
        main.tabLayout.getTabAt(2).view.performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(View.GONE, main.uploadButton.getVisibility());
        assertEquals(View.GONE, main.serverSwitch.getVisibility());

        // Rebuilding the options menu must not bring the switch back while another page is shown.
        main.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.serverSwitch.getVisibility());

        // Moving the pager directly must select the matching tab and show both controls again, so
        // the link works in both directions.
        main.viewPager.setCurrentItem(0);
        assertTrue(main.tabLayout.getTabAt(0).view.isSelected());
        assertEquals(View.VISIBLE, main.uploadButton.getVisibility());
        assertEquals(View.VISIBLE, main.serverSwitch.getVisibility());
    }

    @Test
    public void actionBarIsTransparentAndFlat() {
        MainActivity main = startMain();
        // Expects elevation 0 and a background colour of 0, which is fully transparent, on the
        // platform action_bar_container, read through its mBackground field.
        assertEquals(0f, main.getActionBar().getElevation(), 0f);
        View container = main.getWindow().getDecorView().findViewById(
                main.getResources().getIdentifier("action_bar_container", "id", "android"));
        ColorDrawable background = ReflectionHelpers.getField(container, "mBackground");
        assertEquals(0, background.getColor());
    }

    @Test
    public void notificationPermissionAnswerReachesItsCallback() {
        MainActivity main = startMain();
        // The activity asks for POST_NOTIFICATIONS on start. Answering with 0 (PERMISSION_GRANTED)
        // must reach the callback, which logs under NotificationPermission.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        assertEquals("POST_NOTIFICATIONS granted: true", ShadowLog.getLogsForTag("NotificationPermission").get(0).msg);
    }

    /**
     * Opens Settings (tab 3); child 0 of its layout is the port field.
     */
    private static EditText settingsField(MainActivity main) {
        main.tabLayout.getTabAt(3).view.performClick();
        return (EditText) ((LinearLayout) main.viewPager.getChildAt(0)).getChildAt(0);
    }

    /**
     * The save button is child 1 of the field's parent.
     */
    private static void savePort(EditText field, String text) {
        field.setText(text);
        ((LinearLayout) field.getParent()).getChildAt(1).performClick();
    }

    @Test
    public void settingsSavesAValidPort() {
        MainActivity main = startMain();
        EditText field = settingsField(main);
        // With no port stored, the field shows 8080.
        assertEquals("8080", field.getText().toString());
        savePort(field, "9000");
        assertEquals(9000, Prefs.getDefault(main).getInt("port", 0));
    }

    @Test
    public void settingsRefusesEmptyOrOutOfRangePorts() {
        MainActivity main = startMain();
        EditText field = settingsField(main);
        // Empty text, 0 and 65536 each fall outside 1 to 65535. Each must be refused with the
        // toast and leave no port stored.
        for (String text : new String[] {"", "0", "65536"}) {
            savePort(field, text);
            assertEquals("Enter a port from 1 to 65535", ShadowToast.getTextOfLatestToast());
            assertFalse(Prefs.getDefault(main).contains("port"));
        }
    }
}
