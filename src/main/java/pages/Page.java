/*
 * Pairs a fragment with the title that PageSelectionListener puts on that fragment's tab.
 */
package pages;

import androidx.fragment.app.Fragment;

public final class Page {
    public final Fragment fragment;
    public final String title;

    public Page(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }
}
