// Stand-in for Material's clear-text end icon delegate: its field i, and q() that redraws it.
package v2;

import android.widget.EditText;

public final class f_2 {
    public EditText i;

    public void q() {
        i.invalidate();
    }
}
