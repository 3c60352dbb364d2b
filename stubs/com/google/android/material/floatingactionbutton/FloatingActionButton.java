// Stand-in for Material's FloatingActionButton: a plain button; m(...) shows it, h(...) hides it.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void m(Object listener, boolean fromUser) {
        setVisibility(VISIBLE);
    }

    public void h(Object listener, boolean fromUser) {
        setVisibility(GONE);
    }
}
