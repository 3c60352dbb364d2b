/*
 * Passes each selected tab's position to a PageSelectionListener, while reselecting or leaving a
 * tab does nothing. It pairs with MainPageChangeListener, which feeds the same interface from
 * swipes.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;

import pages.PageSelectionListener;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final PageSelectionListener listener;

    public TabSelectionListener(PageSelectionListener pageSelectionListener) {
        this.listener = pageSelectionListener;
    }

    @Override
    public final void onTabReselected() {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        this.listener.select(tab.position);
    }

    @Override
    public final void onTabUnselected() {
    }
}
