/*
 * Click listener for onboarding navigation, where the action code given at construction decides
 * what a click does.
 */
package app.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import bca.sendit.filetransfer.OnBoardActivity;

public final class BoardNavigationClick implements View.OnClickListener {
    public final int action;
    public final OnBoardActivity activity;

    public BoardNavigationClick(OnBoardActivity onBoardActivity, int action) {
        this.action = action;
        this.activity = onBoardActivity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 finishes onboarding, and any other value moves the pager back by one page.
        switch (this.action) {
            case 0:
                this.activity.completeOnboarding();
                break;
            default:
                ViewPager2 pager = this.activity.viewPager;
                pager.setCurrentItem(pager.getCurrentItem() - 1);
                break;
        }
    }
}
