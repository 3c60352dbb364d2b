// Stand-in for Material's clear-text end icon delegate: its editText, and refreshIconState() that
// redraws it.
package com.google.android.material.textfield;

import android.widget.EditText;

public final class ClearTextEndIconDelegate {
    public EditText editText;

    public void refreshIconState() {
        editText.invalidate();
    }
}
