/*
 * Handles the HTTP side of the server, while the superclass handles the WebSockets. Every request
 * first takes its Android Context from attributes, then goes by method and path. A POST saves
 * uploads, "/" gets the page, and any other path is read as a file index into
 * FileUploadSession.instance.items. attributes must therefore hold "context" before the first
 * request comes in.
 */
package fileserver;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import androidx.lifecycle.NamedValues;

import upload.FileUploadItem;
import upload.FileUploadSession;

import sockets.SocketHandler;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GET / is the page: the shared files as links, an upload form, and a script that opens the
 * WebSocket and sends the browser's device name. /files/N is the session's file N.
 */
public final class FileServer extends SocketHandler {
    /**
     * serveHttp reads the "context" entry from this on every request.
     */
    public NamedValues attributes;

    public FileServer(int port) {
        super(port);
    }

    @Override
    protected Response serveHttp(IHTTPSession session) {
        Context context = (Context) attributes.values.get("context");
        // Every POST is treated as an upload, whatever its path.
        if (session.getMethod() == Method.POST) {
            return upload(context, session);
        }
        if (session.getUri().equals("/")) {
            return newFixedLengthResponse(page());
        }
        try {
            // The "/files/" prefix is cut off by its length only. For /files/2 the index is 2 and
            // item 2 is sent. A path that is too short, not a number, or out of range throws, and
            // the catch below answers 404.
            FileUploadItem item = FileUploadSession.instance.items.get(Integer.parseInt(session.getUri().substring("/files/".length())));
            // A chunked response streams the content without knowing its length first. A URI that
            // can't be opened also throws into the 404 branch.
            Response response = newChunkedResponse(Response.Status.OK, "application/octet-stream",
                    context.getContentResolver().openInputStream(item.uri));
            // "attachment" makes the browser save the file under the item's name instead of
            // showing it.
            response.addHeader("Content-Disposition", "attachment; filename=\"" + item.name + "\"");
            return response;
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
        }
    }

    private static String page() {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>File Transfer</title></head><body><h1>Shared files</h1><ul>");
        List<FileUploadItem> items = FileUploadSession.instance.items;
        // Link i leads to /files/i, which serveHttp reads back as item i, so the links stay
        // correct only while the items keep their order.
        for (int i = 0; i < items.size(); i++) {
            html.append("<li><a href=\"/files/").append(i).append("\">")
                    .append(TextUtils.htmlEncode(String.valueOf(items.get(i).name))).append("</a></li>");
        }
        return html.append("</ul><h1>Send files</h1><form method=\"post\" action=\"/upload\" enctype=\"multipart/form-data\">"
                + "<input type=\"file\" name=\"file\" multiple> <input type=\"submit\" value=\"Upload\"></form>"
                + "<script>var socket = new WebSocket('ws://' + location.host + '/socket');"
                + "socket.onopen = function () { socket.send(navigator.platform || 'Browser'); };</script>"
                + "</body></html>").toString();
    }

    /**
     * Saves each uploaded file under its own name in the app's Downloads folder and announces it
     * with the "download_success" broadcast.
     */
    private static Response upload(Context context, IHTTPSession session) {
        try {
            Map<String, String> files = new HashMap<>();
            // parseBody writes each uploaded part to a temporary file and maps the part's key to
            // that file's path. getParameters holds the file name the browser sent under the same
            // key.
            session.parseBody(files);
            File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            int saved = 0;
            for (Map.Entry<String, String> file : files.entrySet()) {
                // getName keeps only the last path element of the sent name, so every upload lands
                // directly in folder.
                String name = new File(session.getParameters().get(file.getKey()).get(0)).getName();
                if (name.isEmpty()) {
                    // The form was sent with no file chosen.
                    continue;
                }
                saved++;
                // REPLACE_EXISTING makes a second upload with the same name overwrite the first
                // instead of throwing.
                Files.copy(Paths.get(file.getValue()), new File(folder, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
                context.sendBroadcast(new Intent("download_success").putExtra("name", name));
            }
            // saved counts only the parts that had a file name.
            return newFixedLengthResponse("<p>Received " + saved + " file(s).</p><a href=\"/\">Back</a>");
        } catch (Exception e) {
            // Any failure, while parsing or copying, gives a 500 reply, and files copied before
            // the failure stay saved and announced.
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, "Upload failed: " + e);
        }
    }
}
