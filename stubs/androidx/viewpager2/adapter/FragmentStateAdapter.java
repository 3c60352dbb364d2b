// Stand-in for AndroidX's FragmentStateAdapter: the pages of a ViewPager2.
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;

public abstract class FragmentStateAdapter {
    public abstract Fragment createFragment(int position);

    public abstract int getItemCount();
}
