package app.ui;

import com.google.android.material.tabs.TabLayout;

import pages.PageSelectionListener;

/**
 * Only selection events are forwarded. The other two callbacks do nothing.
 */
public final class TabSelectionListener implements TabLayout.d_2 {
    public final PageSelectionListener listener;

    public TabSelectionListener(PageSelectionListener pageSelectionListener) {
        this.listener = pageSelectionListener;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void c(TabLayout.f_2 tab) {
        this.listener.select(tab.d);
    }

    @Override
    public final void b() {
    }
}
