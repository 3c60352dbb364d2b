// Stand-in for Material's password toggle end icon delegate: its editText, and refreshIconState() that
// redraws it.
package com.google.android.material.textfield;

import android.widget.EditText;

public final class PasswordToggleEndIconDelegate {
    public EditText editText;

    public void refreshIconState() {
        editText.invalidate();
    }
}
