/*
 * Redraws a DevicesFragment's list after its devices changed, by calling notifyDataSetChanged on
 * the fragment's adapter.
 */
package app.fragments;

/**
 * Posted to the main looper: refreshes the devices list of a DevicesFragment (kind 8).
 */
public final class DevicesRefresh implements Runnable {
    public final int kind;
    public final DevicesFragment fragment;

    public DevicesRefresh(int kind, DevicesFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The adapter stays null until the fragment's onCreateView has run, and until then there
        // is no list to redraw.
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
