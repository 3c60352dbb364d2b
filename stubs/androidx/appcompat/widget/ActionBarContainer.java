// Stand-in for AndroidX's ActionBarContainer: acts on the activity's platform action bar.
package androidx.appcompat.widget;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ActionBarContainer extends View {
    public final ActionBar bar;

    public ActionBarContainer(Activity activity) {
        super(activity);
        bar = activity.getActionBar();
    }

    public void setPrimaryBackground(Drawable drawable) {
        // Forwards to the activity's ActionBar, whereas AndroidX's container draws the drawable
        // itself.
        bar.setBackgroundDrawable(drawable);
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        bar.setElevation(elevation);
    }
}
