// Stand-in for Material's password toggle end icon delegate: its field f, and q() that redraws it.
package v2;

import android.widget.EditText;

public final class u_2 {
    public EditText f;

    public void q() {
        f.invalidate();
    }
}
