package bca.sendit.filetransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.ListView;


import bca.sendit.filetransfer.service.WebService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import preferences.Prefs;

import upload.FileUploadSession;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FileServerTest {
    /**
     * Written to preferences before the activity starts. The switch must pass this port to the
     * service, and every client URL targets it.
     */
    private static final int PORT = 18080;
    /**
     * Robolectric's application. Its cache directory backs PickedFiles, and its shadow records the
     * services that are started and stopped.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    /**
     * Set only by switchServerOn and null otherwise; stopServer checks it before destroying.
     */
    private ServiceController<WebService> service;

    /** Files that a document provider offers to the picker: name and size by query, bytes by openFile. */
    public static final class PickedFiles extends ContentProvider {
        private File file(Uri uri) {
            return new File(getContext().getCacheDir(), uri.getLastPathSegment());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name", "_size"});
            // Returns one row under the OpenableColumns names, whatever projection or selection is
            // asked for. For example, a.txt holding "bytes of a.txt" gives ("a.txt", 14).
            cursor.addRow(new Object[] {uri.getLastPathSegment(), file(uri).length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Read-only descriptor; a file that was never written raises FileNotFoundException.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void startMain() {
        // The field is static, so an upload session from an earlier test would otherwise carry
        // over.
        FileUploadSession.instance = null;
        Robolectric.setupContentProvider(PickedFiles.class, "picked");
        // commit writes synchronously, so the port is stored before the activity or the switch can
        // read it.
        Prefs.getDefault(app).edit().putInt("port", PORT).commit();
        // Also stores first_launch=false, so the activity shows its tabs instead of onboarding.
        main = MainScreenTest.startMain();
    }

    @After
    public void stopServer() {
        if (service != null) {
            service.destroy();
        }
    }

    private void switchServerOn() {
        // The click must start WebService with start=true and port=PORT. Robolectric only records
        // started services, so the service is built from that same intent and its create and
        // startCommand steps are run here.
        main.serverSwitch.performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertTrue(start.getBooleanExtra("start", false));
        assertEquals(PORT, start.getIntExtra("port", 0));
        service = Robolectric.buildService(WebService.class, start).create().startCommand(0, 1);
    }

    /** Picks files through the upload button, answering as the system picker would. */
    private void pick(String... names) throws Exception {
        main.uploadButton.performClick();
        // The upload button must open a GET_CONTENT chooser for any type with multiple selection
        // allowed.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("*/*", picker.intent.getType());
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        ClipData clip = null;
        for (String name : names) {
            Files.write(new File(app.getCacheDir(), name).toPath(), ("bytes of " + name).getBytes(StandardCharsets.UTF_8));
            ClipData.Item item = new ClipData.Item(Uri.parse("content://picked/" + name));
            if (clip == null) {
                clip = new ClipData("files", new String[] {"*/*"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        // Delivers RESULT_OK with the clip, as the system picker would, to the request the button
        // launched.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, answer);
    }

    /**
     * openConnection does not send anything yet, so callers can still set output or headers before
     * the first read sends the request.
     */
    private static HttpURLConnection get(String path) throws Exception {
        return (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + path).openConnection();
    }

    /**
     * getInputStream throws for error statuses such as 404, so check those with getResponseCode
     * instead.
     */
    private static String body(HttpURLConnection connection) throws Exception {
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void switchStartsAndStopsTheServer() throws Exception {
        switchServerOn();
        // The service must have entered the foreground with this text, and while it runs the root
        // page must answer 200.
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("File sharing is turned on...", notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals(200, get("/").getResponseCode());

        // The shadow ActivityManager is told that WebService runs in the foreground; from that
        // state, the second switch click must stop the service.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, WebService.class);
        running.foreground = true;
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        main.serverSwitch.performClick();
        assertEquals(WebService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Robolectric only records the stop, so the service is destroyed here and nulled so
        // stopServer does not destroy it twice.
        service.destroy();
        service = null;
        // Binding PORT again throws BindException if the server still listens, so this proves the
        // destroy released the port.
        new ServerSocket(PORT).close();
    }

    @Test
    public void pickedFilesAreListedOnHome() throws Exception {
        pick("a.txt", "photo.jpg");
        // Page 0 is the home tab's ListView; no server is needed for listing.
        ListView home = (ListView) main.viewPager.getChildAt(0);
        assertEquals(2, home.getAdapter().getCount());
        // Each entry reads "<name> (<size> bytes)". "bytes of a.txt" is 14 bytes and "bytes of
        // photo.jpg" is 18.
        assertEquals("a.txt (14 bytes)", home.getAdapter().getItem(0));
        assertEquals("photo.jpg (18 bytes)", home.getAdapter().getItem(1));
    }

    @Test
    public void browserDownloadsAPickedFile() throws Exception {
        switchServerOn();
        pick("a.txt");
        // Picked files are indexed from 0 in pick order, and the root page links each one at
        // /files/<index>.
        assertTrue(body(get("/")).contains("<a href=\"/files/0\">a.txt</a>"));
        HttpURLConnection download = get("/files/0");
        assertEquals("bytes of a.txt", body(download));
        // Served as an attachment named after the provider's display name.
        assertEquals("attachment; filename=\"a.txt\"", download.getHeaderField("Content-Disposition"));
        // Only one file was picked, so index 1 is out of range and must give 404.
        assertEquals(404, get("/files/1").getResponseCode());
    }

    @Test
    public void browserUploadIsSavedAnnouncedAndListed() throws Exception {
        switchServerOn();
        HttpURLConnection upload = get("/upload");
        // Setting doOutput and then writing the body makes HttpURLConnection send a POST.
        upload.setDoOutput(true);
        upload.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        try (OutputStream out = upload.getOutputStream()) {
            // One multipart part with boundary XyZ: part headers, a blank line, the content, then
            // the closing --XyZ--. Every line ends in CRLF.
            out.write(("--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"note.txt\"\r\n"
                    + "Content-Type: text/plain\r\n\r\nsent from a browser\r\n--XyZ--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, upload.getResponseCode());
        // The part's filename names the saved file in the app's external Downloads directory.
        File saved = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "note.txt");
        assertEquals("sent from a browser", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        // The toast and the Downloads list update only show once the main looper has been idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("note.txt received", ShadowToast.getTextOfLatestToast());
        // Tab 1 is Downloads, and its first entry must be the received file.
        main.tabLayout.getTabAt(1).view.performClick();
        assertEquals("note.txt", ((ListView) main.viewPager.getChildAt(0)).getAdapter().getItem(0));
    }

    @Test
    public void browserShowsUpAsAnOnlineDeviceAndIsPinged() throws Exception {
        switchServerOn();
        // The root page must carry the script that opens the WebSocket back to the server.
        assertTrue(body(get("/")).contains("new WebSocket("));
        // The latch opens on the first ping from the server. onPing still calls the default, which
        // requests the next message so delivery keeps going.
        CountDownLatch pinged = new CountDownLatch(1);
        WebSocket socket = HttpClient.newHttpClient().newWebSocketBuilder()
                .buildAsync(URI.create("ws://127.0.0.1:" + PORT + "/socket"), new WebSocket.Listener() {
                    @Override
                    public CompletionStage<?> onPing(WebSocket webSocket, ByteBuffer message) {
                        pinged.countDown();
                        return WebSocket.Listener.super.onPing(webSocket, message);
                    }
                }).get(5, TimeUnit.SECONDS);
        // Opens Online Devices first, so page 0 holds its ListView before the name is sent.
        main.tabLayout.getTabAt(2).view.performClick();
        ListView list = (ListView) main.viewPager.getChildAt(0);
        // The text sent here is the name the device list and toast must show.
        socket.sendText("Pixel 7", true).get(5, TimeUnit.SECONDS);

        // Waits up to 100 × 50 ms for the server to queue work on the main looper, after which the
        // looper is no longer idle.
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(50);
        }
        // Until the main looper gets to the device, the shown list and its adapter agree.
        assertEquals(list.getCount(), list.getAdapter().getCount());
        // Then runs the main looper every 50 ms, up to 100 times, until a toast appears.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Pixel 7 is online", ShadowToast.getTextOfLatestToast());
        assertEquals("Pixel 7", list.getAdapter().getItem(0).toString());
        // The server must ping the open socket; up to 10 s are allowed.
        assertTrue(pinged.await(10, TimeUnit.SECONDS));
        // abort drops the connection at once, without a closing handshake.
        socket.abort();
    }
}
