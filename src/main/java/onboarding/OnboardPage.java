/*
 * Base of the onboarding pages. Subclasses pass a fixed title and line to the constructor, and
 * onCreateView builds a padded vertical layout with the title in large text above the line.
 */
package onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * An onboarding page: a short title and a line on how the app is used.
 */
public class OnboardPage extends Fragment {
    public final String title;
    public final String line;

    public OnboardPage(String title, String line) {
        this.title = title;
        this.line = line;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        TextView titleView = new TextView(context);
        titleView.setText(title);
        // With a single argument, setTextSize takes scaled pixels, so 24 follows the user's font
        // size setting.
        titleView.setTextSize(24);
        TextView lineView = new TextView(context);
        lineView.setText(line);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes raw pixels, so 48 looks smaller on denser screens.
        layout.setPadding(48, 48, 48, 48);
        layout.addView(titleView);
        layout.addView(lineView);
        return layout;
    }
}
