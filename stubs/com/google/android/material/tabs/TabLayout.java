// Stand-in for Material's TabLayout: a row of tabs; tapping one selects it, and the listeners in
// selectedListeners hear of it.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        return new Tab(new TextView(getContext()));
    }

    public void addTab(Tab tab) {
        // Adding a tab does not select it here, unlike Material, where the first tab added becomes
        // selected.
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setPadding(8, 24, 8, 24);
        tab.view.setOnClickListener(v -> selectTab(tab));
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        paint(tab);
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void selectTab(Tab tab) {
        Tab previous = selected;
        if (tab == previous) {
            // Listeners get no tab on reselect or unselect, unlike Material, which passes the tab
            // to both.
            for (OnTabSelectedListener listener : selectedListeners) {
                listener.onTabReselected();
            }
            return;
        }
        selected = tab;
        if (previous != null) {
            paint(previous);
            for (OnTabSelectedListener listener : selectedListeners) {
                listener.onTabUnselected();
            }
        }
        paint(tab);
        for (OnTabSelectedListener listener : selectedListeners) {
            listener.onTabSelected(tab);
        }
    }

    private void paint(Tab tab) {
        boolean isSelected = tab == selected;
        tab.view.setSelected(isSelected);
        // Fixed colours here, unlike Material, which takes tab colours from its theme.
        tab.view.setBackgroundColor(isSelected ? Color.rgb(48, 63, 159) : Color.rgb(232, 234, 246));
        tab.view.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
    }

    public interface OnTabSelectedListener {
        void onTabReselected();

        void onTabUnselected();

        void onTabSelected(Tab tab);
    }

    public static final class Tab {
        public int position = -1;
        public final TextView view;

        Tab(TextView view) {
            this.view = view;
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }
    }
}
