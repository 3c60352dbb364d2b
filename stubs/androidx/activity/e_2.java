// Stand-in for AndroidX's RequestPermission contract; its result is whether it was granted.
package androidx.activity;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public final class e_2 extends ActivityResultContract {
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    @Override
    public Intent createIntent(Context context, Object input) {
        return new Intent().putExtra(EXTRA_PERMISSIONS, new String[] {(String) input});
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        int[] results = intent == null ? null : intent.getIntArrayExtra(EXTRA_GRANT_RESULTS);
        return results != null && results.length > 0 && results[0] == 0;
    }
}
