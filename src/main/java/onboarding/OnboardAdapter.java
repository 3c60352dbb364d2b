/*
 * Gives a ViewPager2 the onboarding pages from the list it was given. The count is the list's
 * size, and position n returns the list's fragment n itself, so the list must not shrink or be
 * reordered while the pager shows it.
 */
package onboarding;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import bca.sendit.filetransfer.OnBoardActivity;

import java.util.List;

public final class OnboardAdapter extends FragmentStateAdapter {
    public final List<Fragment> pages;

    public OnboardAdapter(OnBoardActivity activity, List<Fragment> pages) {
        this.pages = pages;
    }

    @Override
    public Fragment createFragment(int position) {
        return pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
