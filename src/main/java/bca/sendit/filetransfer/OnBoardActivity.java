/*
 * Shows three onboarding pages in a ViewPager2 with skip, back and next buttons. BoardPageListener
 * receives page changes. completeOnboarding stores first_launch as false in the default
 * preferences, which stops MainActivity from redirecting here, and then opens MainActivity.
 */
package bca.sendit.filetransfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import compat.CompatActivity;

import onboarding.OnboardAdapter;
import onboarding.OnboardPageOne;
import onboarding.OnboardPageThree;
import onboarding.OnboardPageTwo;

import preferences.Prefs;

import app.ui.BoardNavigationClick;
import app.ui.BoardPageListener;
import app.ui.ClickHandler;

import java.util.Arrays;
import java.util.List;

public class OnBoardActivity extends CompatActivity {
    public static final int START_PAGE = 0;
    public ViewPager2 viewPager;
    public List<Fragment> pages;
    public Button backButton;
    public Button skipButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboard);

        pages = Arrays.asList(
                new OnboardPageOne(),
                new OnboardPageTwo(),
                new OnboardPageThree()
        );

        skipButton = findViewById(R.id.onboard_skip);
        skipButton.setOnClickListener(new BoardNavigationClick(this, 0));

        backButton = findViewById(R.id.onboard_back);
        // The back button starts hidden because the pager opens on the first page.
        backButton.setVisibility(View.GONE);

        Button finishButton = findViewById(R.id.onboard_next);
        finishButton.setOnClickListener(new ClickHandler(2, this));

        backButton.setOnClickListener(new BoardNavigationClick(this, 1));

        viewPager = findViewById(R.id.onboard_view_pager);
        OnboardAdapter pagerAdapter = new OnboardAdapter(this, pages);
        viewPager.setAdapter(pagerAdapter);
        viewPager.pageChangeCallbacks.callbacks.add(new BoardPageListener(this));
    }

    public final void completeOnboarding() {
        // Mark first launch as complete
        Prefs.getDefault(this).edit().putBoolean("first_launch", false).apply();

        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes onboarding from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

}
