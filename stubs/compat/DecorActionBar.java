// Stand-in for AndroidX's window decor action bar: holds its container.
package compat;

import androidx.appcompat.widget.ActionBarContainer;

public final class DecorActionBar {
    public final ActionBarContainer container;

    public DecorActionBar(ActionBarContainer container) {
        this.container = container;
    }
}
