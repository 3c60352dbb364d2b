/*
 * Pager callback that updates the onboarding activity's Back and Skip button visibility each time
 * a page is selected.
 */
package app.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import bca.sendit.filetransfer.OnBoardActivity;

public final class BoardPageListener extends ViewPager2.OnPageChangeCallback {
    public final OnBoardActivity activity;

    public BoardPageListener(OnBoardActivity onBoardActivity) {
        this.activity = onBoardActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        // Back is hidden on the first page.
        this.activity.backButton.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Skip is gone on the last page. With 3 pages, position 2 gives 2 >= 2, so only positions
        // 0 and 1 show it.
        this.activity.skipButton.setVisibility(position >= this.activity.pages.size() - 1 ? View.GONE : View.VISIBLE);
    }
}
