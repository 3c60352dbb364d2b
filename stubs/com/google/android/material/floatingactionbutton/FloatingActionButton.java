// Stand-in for Material's FloatingActionButton: a plain button; show(...) shows it, hide(...) hides
// it.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(Object listener, boolean fromUser) {
        // Ignores the listener, which Material's button would call back.
        setVisibility(VISIBLE);
    }

    public void hide(Object listener, boolean fromUser) {
        setVisibility(GONE);
    }
}
