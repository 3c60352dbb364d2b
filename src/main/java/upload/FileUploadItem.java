/*
 * One shared file: the name shown and sent as the download name, the size in bytes shown on the
 * Home list, and the content URI the server opens to stream it.
 */
package upload;

import android.net.Uri;

public final class FileUploadItem {
    public final String name;
    public final long size;
    public final Uri uri;

    public FileUploadItem(String name, long size, Uri uri) {
        this.name = name;
        this.size = size;
        this.uri = uri;
    }
}
