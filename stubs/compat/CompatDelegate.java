// Stand-in for AndroidX's AppCompatDelegate: installs the window decor and wraps the platform
// action bar.
package compat;

import android.app.Activity;

import androidx.appcompat.widget.ActionBarContainer;

public final class CompatDelegate {
    public final Activity activity;
    public DecorActionBar actionBar;

    public CompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only forces the platform decor view, unlike AndroidX, which also builds its own subdecor.
     */
    public void installDecor() {
        activity.getWindow().getDecorView();
        if (activity.getActionBar() != null) {
            actionBar = new DecorActionBar(new ActionBarContainer(activity));
        }
    }
}
