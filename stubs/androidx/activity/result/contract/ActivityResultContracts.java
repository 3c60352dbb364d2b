// Stand-in for AndroidX's ActivityResultContracts: the get-multiple-contents contract, and the
// request-permission contract, whose result is whether it was granted.
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class ActivityResultContracts {
    public static final class GetMultipleContents extends ActivityResultContract {
        @Override
        public Intent createIntent(Context context, Object input) {
            return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType((String) input).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        @Override
        public Object parseResult(int resultCode, Intent intent) {
            List<Object> uris = new ArrayList<>();
            if (intent == null || resultCode != Activity.RESULT_OK) {
                return uris;
            }
            // When a clip is present only its URIs are returned, unlike AndroidX, which also adds
            // getData() and drops duplicates.
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
            return uris;
        }
    }

    public static final class RequestPermission extends ActivityResultContract {
        public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
        public static final String EXTRA_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

        @Override
        public Intent createIntent(Context context, Object input) {
            return new Intent().putExtra(EXTRA_PERMISSIONS, new String[] {(String) input});
        }

        @Override
        public Object parseResult(int resultCode, Intent intent) {
            // resultCode is ignored here, unlike AndroidX, which returns false unless it is
            // RESULT_OK.
            int[] results = intent == null ? null : intent.getIntArrayExtra(EXTRA_GRANT_RESULTS);
            return results != null && results.length > 0 && results[0] == 0;
        }
    }
}
