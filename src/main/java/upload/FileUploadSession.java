/*
 * instance starts as null and must be assigned before HomeFragment or the server reads it. Both
 * lists are copy-on-write, so server threads can loop over them while the UI thread changes them.
 */
package upload;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The file-upload session: instance is the one session, items the files picked to share,
 * listeners who listen for changes to items.
 */
public final class FileUploadSession {
    public static FileUploadSession instance;
    public final List<FileUploadItem> items = new CopyOnWriteArrayList<>();
    public final List<ListListener> listeners = new CopyOnWriteArrayList<>();
}
