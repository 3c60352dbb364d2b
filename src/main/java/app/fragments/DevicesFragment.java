/*
 * Shows the devices collected in the devices field. The constructor registers a MessageListener
 * with DeviceRegistry, and onCreateView wraps that same list in a DeviceAdapter inside a plain
 * ListView.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.ui.MessageListener;
import registry.DeviceRegistry;

import java.util.ArrayList;

/**
 * The browsers that showed up over the WebSocket.
 */
public final class DevicesFragment extends Fragment {
    public final ArrayList<DeviceAdapter.DeviceItem> devices = new ArrayList<>();
    public DeviceAdapter adapter;

    public DevicesFragment() {
        DeviceRegistry.listeners.add(new MessageListener(1, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ArrayAdapter keeps a reference to this list, so later changes to devices appear once
        // notifyDataSetChanged is called, as DevicesRefresh does.
        adapter = new DeviceAdapter(inflater.getContext(), devices);
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        return list;
    }
}
