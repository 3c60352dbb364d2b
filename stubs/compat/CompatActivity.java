// Stand-in for AndroidX's AppCompatActivity: the compat delegate, and activity results registered
// with registerForActivityResult(contract, callback) and started through the returned launcher's
// launch(input).
package compat;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;

import java.util.ArrayList;
import java.util.List;

public class CompatActivity extends Activity {
    private CompatDelegate delegate;
    private final List<ActivityResultContract> contracts = new ArrayList<>();
    private final List<ActivityResultCallback> callbacks = new ArrayList<>();

    public CompatDelegate getCompatDelegate() {
        if (delegate == null) {
            delegate = new CompatDelegate(this);
        }
        return delegate;
    }

    /**
     * Registration has no lifecycle check here, unlike AndroidX, which throws once the activity is
     * started, and the request code is just the registration index.
     */
    public final ActivityResultLauncher registerForActivityResult(ActivityResultContract contract,
            ActivityResultCallback callback) {
        int requestCode = contracts.size();
        contracts.add(contract);
        callbacks.add(callback);
        return input -> {
            Intent intent = contract.createIntent(this, input);
            if (contract instanceof RequestPermission) {
                requestPermissions(intent.getStringArrayExtra(RequestPermission.EXTRA_PERMISSIONS), requestCode);
            } else {
                startActivityForResult(intent, requestCode);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode < callbacks.size()) {
            callbacks.get(requestCode).onActivityResult(contracts.get(requestCode).parseResult(resultCode, data));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        onActivityResult(requestCode, RESULT_OK, new Intent().putExtra(RequestPermission.EXTRA_GRANT_RESULTS, grantResults));
    }
}
