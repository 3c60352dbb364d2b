/*
 * Shared click listener whose type code selects one of five actions, with the target cast to the
 * object that action needs. Code 0 starts or stops WebService to match the server switch, 1 opens
 * a file picker, 2 advances or finishes onboarding, 3 clears a text field, and any other code
 * toggles password masking. The two end-icon branches refresh the delegate's icon after changing
 * the field.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import bca.sendit.filetransfer.MainActivity;
import bca.sendit.filetransfer.OnBoardActivity;
import bca.sendit.filetransfer.service.WebService;

import components.FilePickerLauncher;

import preferences.Prefs;

public final class ClickHandler implements View.OnClickListener {
    public final int type;

    /**
     * Must match type: MainActivity for 0, FilePickerLauncher for 1, OnBoardActivity for 2,
     * ClearTextEndIconDelegate for 3, and PasswordToggleEndIconDelegate otherwise. A wrong pairing
     * throws ClassCastException on the click.
     */
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Used only by the password branch, as a flag set to 1 when the text is currently masked.
        int i = 0;
        switch (this.type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // The switch state is read after the tap has changed it, so checked means the
                // server should be on.
                boolean checked = mainActivity.serverSwitch.isChecked();
                Intent intent = new Intent(mainActivity, WebService.class);
                if (checked) {
                    // Starts only when no foreground WebService is found, and passes the saved
                    // port, or 8080 if none is stored.
                    if (!ServiceChecker.isWebServiceRunning(mainActivity)) {
                        intent.putExtra("start", true);
                        intent.putExtra("port", Prefs.getDefault(mainActivity).getInt("port", 8080));
                        // Android 8.0 (API 26) and up use startForegroundService, while older
                        // releases only have startService.
                        if (Build.VERSION.SDK_INT >= 26) {
                            mainActivity.startForegroundService(intent);
                            break;
                        } else {
                            mainActivity.startService(intent);
                            break;
                        }
                    }
                } else if (ServiceChecker.isWebServiceRunning(mainActivity)) {
                    mainActivity.stopService(intent);
                    break;
                }
                break;
            case 1:
                FilePickerLauncher filePickerLauncher = (FilePickerLauncher) this.target;
                filePickerLauncher.launcher.launch("*/*");
                break;
            case 2:
                OnBoardActivity onBoardActivity = (OnBoardActivity) this.target;
                // The last page finishes onboarding, and any earlier page advances by one. With 4
                // pages, index 3 completes and index 1 moves to 2.
                if (onBoardActivity.viewPager.getCurrentItem() != onBoardActivity.pages.size() - 1) {
                    if (onBoardActivity.pages.size() > onBoardActivity.viewPager.getCurrentItem()) {
                        ViewPager2 viewPager2 = onBoardActivity.viewPager;
                        viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                        break;
                    }
                } else {
                    onBoardActivity.completeOnboarding();
                    break;
                }
                break;
            case 3:
                ClearTextEndIconDelegate clearTextDelegate = (ClearTextEndIconDelegate) this.target;
                EditText editText = clearTextDelegate.editText;
                // With no edit text attached, nothing is cleared and the icon is not refreshed.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.refreshIconState();
                    break;
                }
                break;
            default:
                PasswordToggleEndIconDelegate passwordDelegate = (PasswordToggleEndIconDelegate) this.target;
                TextView textView = passwordDelegate.editText;
                if (textView != null) {
                    // The cursor position is saved before swapping the transformation method and
                    // restored after, if it is not negative.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.editText;
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        i = 1;
                    }
                    // Masked text is shown in plain form by removing the method; otherwise the
                    // password mask is applied.
                    if (i != 0) {
                        passwordDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordDelegate.refreshIconState();
                    break;
                }
                break;
        }
    }
}
