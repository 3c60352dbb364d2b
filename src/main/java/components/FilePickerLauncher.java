/*
 * Registers a multiple-content picker on the activity, and the content URIs the user chooses go to
 * a ContentCallbacks built on the holder. registerForActivityResult must run before the activity
 * is started, so this object has to be made early.
 */
package components;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ui.ContentCallbacks;
import app.ui.MainActivityHolder;
import compat.CompatActivity;

public final class FilePickerLauncher {
    public final ActivityResultLauncher launcher;

    public FilePickerLauncher(CompatActivity activity, MainActivityHolder holder) {
        launcher = activity.registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), new ContentCallbacks(holder));
    }
}
