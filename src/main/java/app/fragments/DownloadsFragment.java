/*
 * Builds a list of the names of the files in the app's external Downloads folder each time the
 * view is created. The adapter is local to that call, so the list is a snapshot and doesn't follow
 * files that arrive later.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * The files received from browsers, in the app's Downloads folder.
 */
public final class DownloadsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        // listFiles returns null when the folder can't be read or isn't a directory, and the loop
        // below then treats it as holding no files.
        File[] files = inflater.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        for (File file : files == null ? new File[0] : files) {
            adapter.add(file.getName());
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        return list;
    }
}
