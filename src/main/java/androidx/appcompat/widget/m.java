package androidx.appcompat.widget;

import i1.FileUploadItem;
import i1.ListListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The file-upload session: c is the instance, a the files picked to share, b who listens for
 * changes to a.
 */
public final class m {
    public static m c;
    public final List<FileUploadItem> a = new CopyOnWriteArrayList<>();
    public final List<ListListener> b = new CopyOnWriteArrayList<>();
}
