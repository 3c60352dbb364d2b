// Stand-in for AndroidX's ViewPager2: shows the current page's fragment view and tells the page
// change callbacks in pageChangeCallbacks.callbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    public final Callbacks pageChangeCallbacks = new Callbacks();
    private FragmentStateAdapter adapter;
    private int current;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        show();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // Callbacks hear of every call, even for the same page, and a null adapter throws here.
        // ViewPager2 returns early in both cases.
        current = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        show();
        for (OnPageChangeCallback callback : pageChangeCallbacks.callbacks) {
            callback.onPageSelected(current);
        }
    }

    private void show() {
        removeAllViews();
        addView(adapter.createFragment(current).onCreateView(LayoutInflater.from(getContext()), this, null));
    }

    public static final class Callbacks {
        public final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    }

    public abstract static class OnPageChangeCallback {
        public abstract void onPageSelected(int position);
    }
}
