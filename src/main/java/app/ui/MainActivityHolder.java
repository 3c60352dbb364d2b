/*
 * Holds a MainActivity; ContentCallbacks casts its host to this type for picker results.
 */
package app.ui;

import bca.sendit.filetransfer.MainActivity;

public final class MainActivityHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
