/*
 * Forwards each ViewPager2 page-selection position to a PageSelectionListener, the same interface
 * TabSelectionListener feeds from tab taps.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import pages.PageSelectionListener;

public final class MainPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PageSelectionListener listener;

    public MainPageChangeListener(PageSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPageSelected(int position) {
        this.listener.select(position);
    }
}
