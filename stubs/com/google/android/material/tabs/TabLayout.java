// Stand-in for Material's TabLayout: a row of tabs; tapping one selects it, and the listeners in M
// hear of it.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public final ArrayList<d_2> M = new ArrayList<>();
    private final ArrayList<f_2> tabs = new ArrayList<>();
    private f_2 selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public f_2 newTab() {
        return new f_2(new TextView(getContext()));
    }

    public void addTab(f_2 tab) {
        tab.d = tabs.size();
        tabs.add(tab);
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setPadding(8, 24, 8, 24);
        tab.view.setOnClickListener(v -> selectTab(tab));
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        paint(tab);
    }

    public f_2 getTabAt(int index) {
        return tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void selectTab(f_2 tab) {
        f_2 previous = selected;
        if (tab == previous) {
            for (d_2 listener : M) {
                listener.a();
            }
            return;
        }
        selected = tab;
        if (previous != null) {
            paint(previous);
            for (d_2 listener : M) {
                listener.b();
            }
        }
        paint(tab);
        for (d_2 listener : M) {
            listener.c(tab);
        }
    }

    private void paint(f_2 tab) {
        boolean isSelected = tab == selected;
        tab.view.setSelected(isSelected);
        tab.view.setBackgroundColor(isSelected ? Color.rgb(48, 63, 159) : Color.rgb(232, 234, 246));
        tab.view.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
    }

    public interface d_2 {
        void a();

        void b();

        void c(f_2 tab);
    }

    public static final class f_2 {
        public int d = -1;
        public final TextView view;

        f_2(TextView view) {
            this.view = view;
        }

        public f_2 setText(CharSequence text) {
            view.setText(text);
            return this;
        }
    }
}
