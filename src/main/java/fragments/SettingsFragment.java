/*
 * Builds a number field above a Save button. The field starts with the saved port, or 8080 when
 * none is saved. Save stores the value only when it lies in 1 to 65535, and shows a toast either
 * way.
 */
package fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import preferences.Prefs;

/**
 * The server's port, saved as "port" and used at the next server start.
 */
public final class SettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        SharedPreferences prefs = Prefs.getDefault(context);
        EditText portField = new EditText(context);
        portField.setHint("Port");
        portField.setInputType(InputType.TYPE_CLASS_NUMBER);
        portField.setText(String.valueOf(prefs.getInt("port", 8080)));
        Button saveButton = new Button(context);
        saveButton.setText("Save");
        saveButton.setOnClickListener(view -> {
            int port;
            try {
                // Empty text, or a number too big for an int, throws NumberFormatException.
                // Turning that into 0 lets the range check reject it.
                port = Integer.parseInt(portField.getText().toString().trim());
            } catch (NumberFormatException e) {
                port = 0;
            }
            // For example, 70000 gives false, nothing is stored, and the user is asked for a value
            // in range.
            boolean valid = port >= 1 && port <= 65535;
            if (valid) {
                // apply writes in the background, so the toast doesn't wait for the disk.
                prefs.edit().putInt("port", port).apply();
            }
            Toast.makeText(context, valid ? "Port saved" : "Enter a port from 1 to 65535", Toast.LENGTH_SHORT).show();
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(portField);
        layout.addView(saveButton);
        return layout;
    }
}
