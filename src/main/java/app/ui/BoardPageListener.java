package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import bca.sendit.filetransfer.OnBoardActivity;

public final class BoardPageListener extends ViewPager2.OnPageChangeCallback {
    public final OnBoardActivity activity;

    public BoardPageListener(OnBoardActivity onBoardActivity) {
        this.activity = onBoardActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        // 8 is View.GONE and 0 is View.VISIBLE. Back is hidden on the first page.
        this.activity.backButton.setVisibility(position == 0 ? 8 : 0);
        OnBoardActivity onBoardActivity = this.activity;
        // Skip is hidden on the last page, and on any index past it.
        onBoardActivity.skipButton.setVisibility(position >= onBoardActivity.pages.size() + (-1) ? 8 : 0);
    }
}
