package androidx.activity;

import app.fragments.DevicesFragment;

/**
 * Posted to the main looper: refreshes the devices list of a DevicesFragment (kind 8).
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final DevicesFragment fragment;

    public b_2(int kind, DevicesFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
