package j0;

import android.content.Intent;

/**
 * Hears of each file that the server received: the "download_success" broadcast.
 */
public interface d_2 {
    void onDownloadSuccess(Intent intent);
}
