package bca.sendit.filetransfer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import bca.sendit.filetransfer.service.WebService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The start: does the host's part. It builds MainActivity, starts what the app asks for
 * (OnBoardActivity on a first launch, WebService once the switch is on), turns the server switch
 * on through its click handler and runs the main looper for -Dsendit.seconds seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent onboarding = shadowOf(main).getNextStartedActivity();
        if (onboarding != null) {
            Robolectric.buildActivity(OnBoardActivity.class, onboarding).setup();
            System.out.println("First launch: onboarding started");
        }
        main.serverSwitch.performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<WebService> service = Robolectric.buildService(WebService.class, start).create()
                .startCommand(0, 1);
        System.out.println("Serving on http://127.0.0.1:" + start.getIntExtra("port", 0) + "/");
        long end = System.currentTimeMillis() + 1000L * Long.getLong("sendit.seconds", 60);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        service.destroy();
    }
}
