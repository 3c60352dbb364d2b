/*
 * Shows device entries in a one-line list: the adapter uses the platform's simple_list_item_1 row,
 * and ArrayAdapter fills each row from the item's toString, which returns the item's name.
 */
package app.fragments;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public final class DeviceAdapter extends ArrayAdapter<DeviceAdapter.DeviceItem> {
    public DeviceAdapter(Context context, List<DeviceItem> devices) {
        super(context, android.R.layout.simple_list_item_1, devices);
    }

    public static final class DeviceItem {
        public String name;

        @Override
        public String toString() {
            return name;
        }
    }
}
