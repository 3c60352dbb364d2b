/*
 * Shows the files of FileUploadSession.instance as lines of name and size. The first time its view
 * is made, the fragment adds itself to the session's listeners. From then on, onListChanged
 * rebuilds the adapter's contents from the session's items.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import upload.FileUploadItem;
import upload.FileUploadSession;
import upload.ListListener;

/**
 * The files of the upload session, shared with the browser.
 */
public final class HomeFragment extends Fragment implements ListListener {
    public ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // adapter is null only before the first onCreateView, so the fragment joins the listeners
        // once, even when its view is made again.
        if (adapter == null) {
            FileUploadSession.instance.listeners.add(this);
        }
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        // Fills the new adapter at once, because files may have been picked before this view
        // existed.
        onListChanged();
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onItemAdded() {
    }

    @Override
    public void onListChanged() {
        adapter.clear();
        for (FileUploadItem item : FileUploadSession.instance.items) {
            // An item named a.txt of 12 bytes shows as "a.txt (12 bytes)".
            adapter.add(item.name + " (" + item.size + " bytes)");
        }
    }
}
