/*
 * Implementers get the broadcast's Intent as it was sent, and the saved file's name is in its
 * "name" extra.
 */
package components;

import android.content.Intent;

/**
 * Hears of each file that the server received: the "download_success" broadcast.
 */
public interface DownloadCallback {
    void onDownloadSuccess(Intent intent);
}
