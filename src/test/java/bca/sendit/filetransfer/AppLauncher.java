/*
 * Runs the app inside Robolectric as a hand-driven launcher. setup takes MainActivity through
 * create, start and resume. The intents the app asked for are then read back from the shadows and
 * started by hand. The main looper is idled in a loop so that posted work, such as toasts, runs.
 * Nothing is asserted, so the test passes unless something throws.
 */
package bca.sendit.filetransfer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import bca.sendit.filetransfer.service.WebService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: does the host's part. It builds MainActivity, starts what the app asks for
 * (OnBoardActivity on a first launch, WebService once the switch is on), turns the server switch
 * on through its click handler and runs the main looper for -Dsendit.seconds seconds, printing the
 * toasts that the user is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /** The activity of this type that the app asked the system to start, if any. */
    static Intent started(Activity activity, Class<?> type) {
        // getNextStartedActivity removes each intent it returns, so intents of other types skipped
        // here are gone for any later call.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent onboarding = started(main, OnBoardActivity.class);
        if (onboarding != null) {
            Robolectric.buildActivity(OnBoardActivity.class, onboarding).setup();
            System.out.println("First launch: onboarding started");
        }
        main.serverSwitch.performClick();
        // The switch click is expected to have asked for WebService. A null here means no service
        // was started, and building the service then fails.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service is built from the app's own intent and driven through onCreate and
        // onStartCommand, with flags 0 and start id 1.
        ServiceController<WebService> service = Robolectric.buildService(WebService.class, start).create()
                .startCommand(0, 1);
        // Prints port 0 when the intent carries no "port" extra.
        System.out.println("Serving on http://127.0.0.1:" + start.getIntExtra("port", 0) + "/");
        // sendit.seconds defaults to 60, so the loop runs for one minute unless the property is
        // set.
        long end = System.currentTimeMillis() + 1000L * Long.getLong("sendit.seconds", 60);
        Toast shown = null;
        while (System.currentTimeMillis() < end) {
            // idle runs everything posted to the main looper so far. Work posted from server
            // threads waits until this call.
            shadowOf(Looper.getMainLooper()).idle();
            // Comparing toasts by identity prints each new toast once, even when its text repeats
            // an earlier one.
            if (ShadowToast.getLatestToast() != shown) {
                shown = ShadowToast.getLatestToast();
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
            // The pause gives server threads time to work between idles without spinning the CPU.
            Thread.sleep(50);
        }
        // destroy runs the service's onDestroy, so whatever the service stops there is stopped
        // before the test ends.
        service.destroy();
    }
}
