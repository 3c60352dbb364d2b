/*
 * Adapts three callback interfaces to app actions, choosing behaviour by what the host is cast to.
 * Keyboard-committed content is wrapped as ContentInfoCompat and handed to the view. Picked Uris
 * are resolved to a name and size, added to the shared FileUploadSession, and announced to its
 * listeners. A finished download shows a toast and redisplays the current page.
 */
package app.ui;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import bca.sendit.filetransfer.MainActivity;

import components.DownloadCallback;

import upload.FileUploadItem;
import upload.FileUploadSession;
import upload.ListListener;

import views.ViewHelper;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Host depends on the callback: a View for onCommitContent, a MainActivityHolder for
 * onActivityResult, a MainActivity for onDownloadSuccess.
 */
public final class ContentCallbacks implements DownloadCallback, InputConnectionCompat.OnCommitContentListener, ActivityResultCallback {
    public final Object host;

    public ContentCallbacks(Object host) {
        this.host = host;
    }

    /**
     * Returns true only when the view accepts everything, because performReceiveContent returns
     * the part it did not consume, and null means none is left.
     */
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        View view = (View) this.host;
        // On API 25+ with the read permission flag set, permission is requested first. If that
        // fails, the content is rejected.
        if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContentInfo.impl.getInputContentInfo();
            // The caller's extras are copied rather than changed before the InputContentInfo is
            // added under the androidx key.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // The committed content becomes a single-item ClipData built from its description and
        // content Uri.
        ClipData clipData = new ClipData(inputContentInfo.impl.getDescription(), new ClipData.Item(inputContentInfo.impl.getContentUri()));
        ContentInfoCompat.BuilderCompat builder;
        // API 31 and up use the builder backed by the platform ContentInfo.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentInfoCompat.BuilderCompat31Impl(clipData, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            builder = new ContentInfoCompat.BuilderCompatImpl(clipData, ContentInfo.SOURCE_INPUT_METHOD);
        }
        builder.setLinkUri(inputContentInfo.impl.getLinkUri());
        // Extras can still be null here when the permission branch was skipped and no opts were
        // given.
        builder.setExtras(opts);
        return ViewHelper.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public void onActivityResult(Object result) {
        MainActivityHolder mainActivityHolder = (MainActivityHolder) this.host;
        // The result is expected to be a List whose elements are Uris.
        List list = (List) result;
        Context context = mainActivityHolder.activity;
        try {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Uri uri = (Uri) it.next();
                // A null cursor leaves the name null and the size 0, and the item is still added
                // with those values.
                String name = null;
                long size = 0;
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    if (!cursor.moveToFirst()) {
                        // An empty cursor is closed and ends the whole loop. Uris after it in the
                        // list are not added.
                        cursor.close();
                        throw new IOException();
                    }
                    int nameIndex = cursor.getColumnIndex("_display_name");
                    int sizeIndex = cursor.getColumnIndex("_size");
                    name = cursor.getString(nameIndex);
                    size = cursor.getLong(sizeIndex);
                    cursor.close();
                }
                FileUploadItem item = new FileUploadItem(name, size, uri);
                Log.i("MainActivity", "Adding file to FileUploadSession: " + uri.toString());
                FileUploadSession.instance.items.add(item);
                // Each listener gets onItemAdded then onListChanged for every item, so three Uris
                // give each listener three pairs of calls.
                for (ListListener listener : FileUploadSession.instance.listeners) {
                    listener.onItemAdded();
                    listener.onListChanged();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadSuccess(Intent intent) {
        MainActivity activity = (MainActivity) this.host;
        Toast.makeText(activity, intent.getStringExtra("name") + " received", Toast.LENGTH_SHORT).show();
        // Shows the current page again, so an open Downloads page lists the new file.
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem());
    }
}
