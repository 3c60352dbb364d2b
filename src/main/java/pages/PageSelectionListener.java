/*
 * Holds the selected position and pushes it to the pager, the tabs and the activity. viewPager and
 * tabLayout are set from outside, and attached tells when they are ready. Before that, select only
 * stores the position, so another select call is needed later to apply it.
 */
package pages;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.MainActivityHolder;
import bca.sendit.filetransfer.MainActivity;

import java.util.List;

/**
 * Keeps the pager, the tabs and MainActivity.updateForTab on one position, whichever of them moved.
 */
public final class PageSelectionListener {
    public final MainActivity activity;
    public final List<Page> pages;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public boolean attached;
    public int position;

    public PageSelectionListener(MainActivity activity, List<Page> pages, MainActivityHolder holder) {
        this.activity = activity;
        this.pages = pages;
    }

    /**
     * Makes the tabs from the page titles on the first call, then selects the position.
     */
    public void selectTab(int index) {
        // An empty tab strip means the tabs are not built yet, so they are added once, in the
        // order of pages.
        if (tabLayout.getTabCount() == 0) {
            for (Page page : pages) {
                tabLayout.addTab(tabLayout.newTab().setText(page.title));
            }
        }
        select(index);
    }

    public void select(int index) {
        position = index;
        if (!attached) {
            return;
        }
        // Calling setCurrentItem only when the pager sits elsewhere avoids moving it again when
        // the pager itself started the change.
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
        tabLayout.selectTab(tabLayout.getTabAt(index));
        // Runs on every applied select, even when the position has not changed.
        activity.updateForTab(index);
    }
}
