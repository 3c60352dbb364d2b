/*
 * Gives the main ViewPager2 the fragments of the page list in order. Its count and positions line
 * up with PageSelectionListener's tabs when both are given the same list.
 */
package pages;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import bca.sendit.filetransfer.MainActivity;

import java.util.List;

public final class PagesAdapter extends FragmentStateAdapter {
    public final List<Page> pages;

    public PagesAdapter(MainActivity activity, List<Page> pages) {
        this.pages = pages;
    }

    @Override
    public Fragment createFragment(int position) {
        return pages.get(position).fragment;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
