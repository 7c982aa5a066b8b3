/*
 * Runs the browser's download path end to end under Robolectric against a local HttpServer: a
 * page's DownloadListener call raises a confirm dialog, storage permission is granted, and the two
 * service starts the activity sends are played into DownloadNotificationService by hand, after
 * which files appear in the downloads folder and rows in DownloadActivity's list. setUp resets the
 * download database singleton and installs the content providers and free space the service needs.
 * downloadFromPage must run before deliverDownloadInformation, and the activity and service it
 * creates are reused by later downloads in the same test. waitFor bridges the server's and
 * downloader's threads and the paused main looper.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MainActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService.DownloadNotificationService;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.database.DownloadDatabase;
import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.google.android.material.snackbar.Snackbar;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J30-J31: a page's download link through the confirm dialog, the storage permission and the
 * download service to a file in the downloads folder, served by this test's own server on
 * 127.0.0.1; the downloads screen reached from the snackbar's "Open"; the notification's actions.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * The 24-byte body served for notes.txt, page.html and report.bin.
     */
    private static final byte[] NOTES = "notes saved from a page\n".getBytes();
    /**
     * 48 KB, so slow.zip goes out in twelve 4096-byte pieces, the first four before the gate.
     */
    private static final byte[] SLOW = new byte[48 * 1024];
    /** big.zip's length, past 2 GB; its answers end after their headers. */
    private static final long BIG = 3_000_000_000L;
    /** a 1x1 PNG */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";
    static {
        // The fixed seed gives slow.zip the same bytes every run, so the file can be compared
        // whole after resuming.
        new java.util.Random(7).nextBytes(SLOW);
    }
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tests look for finished files here by name.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "IndianBrowserDownloads");
    /** slow.zip stops after its first 16 KB until this opens. */
    private final CountDownLatch gate = new CountDownLatch(1);
    /**
     * Every Range header the server got, prefixed with the file name; server threads append while
     * the test thread reads, hence a copy-on-write list.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    private HttpServer server;
    /**
     * Created by the first downloadFromPage of a test and reused by the rest.
     */
    private MainActivity main;
    /**
     * Built on the first download's plain start; null until then.
     */
    private ServiceController<DownloadNotificationService> service;
    /**
     * The latest "download information" start, kept for deliverDownloadInformation.
     */
    private Intent downloadInformation;

    @Before
    public void setUp() throws Exception {
        // each test's app starts with its own database, not the one an earlier test's app opened
        Field database = DownloadDatabase.class.getDeclaredField("INSTANCE");
        database.setAccessible(true);
        // INSTANCE is static, so the target object passed is null.
        database.set(null, null);
        // the device has free space, and Android creates the app's content providers at start
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        Robolectric.setupContentProvider(OkDownloadProvider.class, app.getPackageName() + ".com.liulishuo.okdownload");
        Robolectric.setupContentProvider(EmptyMediaStore.class, MediaStore.AUTHORITY);
        // Port 0 picks a free port; url() reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/", this::serve);
        // A thread pool, not the default single dispatch thread, so slow.zip waiting on the gate
        // does not hold up other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    @After
    public void tearDown() {
        // The gate opens before the server stops, so a handler still waiting on slow.zip returns
        // instead of holding a thread for up to 60 s.
        gate.countDown();
        server.stop(0);
    }

    /** The device's media store, which has indexed none of these files: a delete removes nothing. */
    public static class EmptyMediaStore extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Serves notes.txt, page.html, report.bin (named report.pdf), slow.zip and big.zip with HTTP ranges; anything else is 404. */
    private void serve(HttpExchange ex) throws IOException {
        // The path after /files/ is the file name: /files/notes.txt gives notes.txt.
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        if (name.equals("big.zip")) {
            // For "bytes=0-" the split gives "0" and "", so to becomes BIG - 1 = 2999999999 and
            // the declared length is the full 3000000000.
            String[] span = ex.getRequestHeaders().getFirst("Range").substring("bytes=".length()).split("-", -1);
            long from = Long.parseLong(span[0]), to = span[1].isEmpty() ? BIG - 1 : Long.parseLong(span[1]);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + BIG);
            ex.sendResponseHeaders(206, to + 1 - from);
            ex.close();
            return;
        }
        // Any other name gets no body and is answered 404 below, as gone.txt is.
        byte[] body = name.equals("slow.zip") ? SLOW : name.equals("notes.txt") || name.equals("page.html") || name.equals("report.bin") ? NOTES : null;
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        // The name in this header, report.pdf, is the one the download takes.
        if (name.equals("report.bin")) ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=report.pdf");
        String range = ex.getRequestHeaders().getFirst("Range");
        // No Range header counts as bytes 0 to the end; the -1 split limit keeps the empty string
        // after an open-ended "bytes=16384-", so span[1] exists.
        String[] span = range == null ? new String[]{"0", ""} : range.substring("bytes=".length()).split("-", -1);
        int from = Integer.parseInt(span[0]), to = span[1].isEmpty() ? body.length - 1 : Integer.parseInt(span[1]);
        // Only ranged requests are logged and answered 206 with Content-Range; a plain request
        // gets 200 and the whole body.
        if (range != null) {
            ranges.add(name + " " + range);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        }
        // For "bytes=16384-" on slow.zip: to = 49151 and the length is 49151 + 1 - 16384 = 32768.
        ex.sendResponseHeaders(range == null ? 200 : 206, to + 1 - from);
        try {
            for (int i = from; i <= to; i += 4096) {
                // Waits when a step lands exactly on 16384, which a transfer from 0 reaches after
                // four 4096-byte writes; once the gate is open a resume passes straight through.
                if (body == SLOW && i == 16 * 1024) gate.await(60, TimeUnit.SECONDS);
                // Math.min trims the last piece to what remains up to to.
                ex.getResponseBody().write(body, i, Math.min(4096, to + 1 - i));
                ex.getResponseBody().flush();
            }
        } catch (IOException | InterruptedException gone) {
            // the download was paused or cancelled
        }
        ex.close();
    }

    private String url(String name) {
        // The port is known only after start, so the URL is built per call.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + name;
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 50 ms, about 20 s, each first running the main looper's queued work,
        // since Robolectric's paused looper runs nothing posted from other threads by itself.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle and check, so a condition met on the final round still passes and one never
        // met fails with the given message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * The browser's page reports a download link: the dialog names the file, OK asks for storage,
     * the user allows it, and the system runs the service for the two starts the browser sends.
     */
    private void downloadFromPage(String name, String mimeType, long length) throws InterruptedException {
        downloadFromPage(url(name), name, mimeType, length);
    }

    /** The same for a link of any scheme; a null name: the page names no file. */
    private void downloadFromPage(String link, String name, String mimeType, long length) throws InterruptedException {
        // Built once per test, so a later download reaches the same MainActivity with its granted
        // permission and running service.
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = main.findViewById(R.id.webView);
        // onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength); a null
        // name sends an empty Content-Disposition.
        shadowOf(web).getDownloadListener().onDownloadStart(link, "Mozilla/5.0", name == null ? "" : "attachment; filename=" + name, mimeType, length);
        // Idling runs the posted work that shows the confirm dialog, taken as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's message is the file name; data links have none to check.
        if (name != null) assertEquals(name, ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        // Handled only on the first download: after the grant isReadWriteStorageAllowed is true,
        // and the earlier request still returned is skipped.
        if (ask != null && !main.isReadWriteStorageAllowed()) {
            assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, ask.requestedPermissions);
            shadowOf(app).grantPermissions(ask.requestedPermissions);
            // 0 is PackageManager.PERMISSION_GRANTED, one for each permission asked.
            main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{0, 0});
            shadowOf(Looper.getMainLooper()).idle();
        }

        // a plain start while the service is not running yet, and "download information" once the
        // file's name is found
        waitFor("download information sent", () -> shadowOf(app).getAllStartedServices().stream()
                .anyMatch(s -> "download information".equals(s.getAction())));
        Intent started, plain = null, info = null;
        // Drains the started-service queue, keeping the last "download information" start and the
        // first start without that action; an empty queue means the next download's waitFor sees
        // only its own starts.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if ("download information".equals(started.getAction())) info = started;
            else if (plain == null) plain = started;
        }
        // info is set here, since waitFor has seen that action.
        assertEquals(link, info.getStringExtra("download url"));
        downloadInformation = info;
        // With the service already running, only the new information start is left to deliver.
        if (service != null) return;
        service = Robolectric.buildService(DownloadNotificationService.class, plain).create();
        // Registers the service's binder for its component, so a bindService to
        // DownloadNotificationService connects to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadNotificationService.class), service.get().onBind(plain));
        // Start id 1 for the plain start; deliverDownloadInformation uses id 2.
        service.withIntent(plain).startCommand(0, 1);
    }

    /** The system delivers the browser's second start, the one that carries the download. */
    private void deliverDownloadInformation() {
        // Kept apart from downloadFromPage so a test can open the downloads screen before the
        // service takes the download.
        service.withIntent(downloadInformation).startCommand(0, 2);
    }

    /** The snackbar's "Open" leads to the downloads screen. */
    private DownloadActivity openDownloadsScreen() {
        // snackbar_text sits two levels inside the SnackbarLayout, whose action button is "Open".
        Snackbar.SnackbarLayout bar = (Snackbar.SnackbarLayout) main.findViewById(com.google.android.material.R.id.snackbar_text).getParent().getParent();
        bar.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        return startedDownloadsScreen();
    }

    /** The activity just started is the downloads screen; it opens. */
    private DownloadActivity startedDownloadsScreen() {
        // getNextStartedActivity consumes the start, so each screen is read once.
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), screen.getComponent().getClassName());
        // Built from the started intent so the screen gets the same extras.
        return Robolectric.buildActivity(DownloadActivity.class, screen).setup().get();
    }

    /** The user waits until the "file saved" snackbar left untapped is gone, so the next test's shows at once. */
    private static void snackbarTimesOut() {
        // idleFor moves the main looper's clock 10 s ahead, running the snackbar's timed
        // dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    private static View row(RecyclerView list, String name) {
        // Only attached child views are searched, so a row not laid out gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(text(row, R.id.name))) return row;
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean shown(RecyclerView list, String name, int id) {
        View row = row(list, name);
        // A missing row counts as not shown; isShown also needs every parent visible.
        return row != null && row.findViewById(id).isShown();
    }

    private Notification notification() {
        // The notification posted under id 95, or null if none is.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(95);
    }

    @Test
    public void j30_pageDownloadLandsInTheDownloadsFolder() throws Exception {
        downloadFromPage("notes.txt", "text/plain", NOTES.length);
        deliverDownloadInformation();
        TextView snack = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("notes.txt file saved", snack.getText().toString());

        File file = new File(folder, "notes.txt");
        // Checked by length first, since the file exists while half written; the content is
        // compared after.
        waitFor("notes.txt downloaded", () -> file.length() == NOTES.length);
        assertArrayEquals(NOTES, Files.readAllBytes(file.toPath()));
        Notification shown = notification();
        // Later tests send actions[0], [1] and [2] by index, relying on this order.
        assertEquals("StartAll", shown.actions[0].title);
        assertEquals("StopAll", shown.actions[1].title);
        assertEquals("Exit", shown.actions[2].title);

        // a second file from the same page lands too; asking again for the first adds no row
        downloadFromPage("page.html", "text/html", NOTES.length);
        deliverDownloadInformation();
        File page = new File(folder, "page.html");
        waitFor("page.html downloaded", () -> page.length() == NOTES.length);
        assertArrayEquals(NOTES, Files.readAllBytes(page.toPath()));
        // Asking for notes.txt again goes through the same dialog and start.
        downloadFromPage("notes.txt", "text/plain", NOTES.length);
        deliverDownloadInformation();
        CountDownLatch stored = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks in submission order, so when this one counts down every
        // earlier task on it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(stored::countDown);
        assertTrue(stored.await(20, TimeUnit.SECONDS));
        // the service's notification leads to the downloads screen
        notification().contentIntent.send();
        RecyclerView list = startedDownloadsScreen().recyclist;
        waitFor("two completed rows", () -> shown(list, "notes.txt", R.id.open) && shown(list, "page.html", R.id.open));
        // Two rows for three downloads: the repeat of notes.txt added none.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("COMPLETED", text(row(list, "notes.txt"), R.id.status));
        assertEquals("COMPLETED", text(row(list, "page.html"), R.id.status));
    }

    @Test
    public void j31_downloadsScreenListsOpensAndRemoves_notificationExits() throws Exception {
        downloadFromPage("notes.txt", "text/plain", NOTES.length);
        // the screen opens before the service has taken the download: empty at first
        DownloadActivity screen = openDownloadsScreen();
        RecyclerView list = screen.recyclist;
        // img_no_data is the empty state shown while no row exists.
        waitFor("empty state", () -> screen.img_no_data.isShown());
        deliverDownloadInformation();
        // Waits on the remove button, which shows once the row has finished.
        waitFor("row completed", () -> shown(list, "notes.txt", R.id.remove));
        assertTrue(!screen.img_no_data.isShown());
        View row = row(list, "notes.txt");
        assertEquals("COMPLETED", text(row, R.id.status));
        // 24 bytes / 1024 = 0.0234, shown to two places as "0.02 kb".
        assertEquals("0.02 kb", text(row, R.id.download_size));
        assertTrue(row.findViewById(R.id.open).isShown());
        assertTrue(!row.findViewById(R.id.cancel).isShown());

        row.findViewById(R.id.open).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The open click starts a chooser that wraps the real ACTION_VIEW intent in EXTRA_INTENT.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is handed out through the app provider's content URI, not a file path.
        assertEquals(Uri.parse("content://com.fennolor.browser.webbrowser.ucbrowser.provider/downloads/notes.txt"), view.getData());
        assertEquals("text/plain", view.getType());

        row.findViewById(R.id.remove).performClick();
        // Remove takes the row off the list and brings back the empty state, but the file on disk
        // stays.
        waitFor("row removed, list empty again", () -> screen.img_no_data.isShown() && !list.isShown());
        assertTrue(new File(folder, "notes.txt").exists());

        // actions[1] is StopAll, confirmed by its "Stop All" toast.
        notification().actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stop All", ShadowToast.getTextOfLatestToast());
        // actions[2] is Exit: the service stops itself and leaves the foreground.
        notification().actions[2].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    @Test
    public void pausedDownloadResumesFromWhereItStoppedOnStartAll() throws Exception {
        downloadFromPage("slow.zip", "application/zip", SLOW.length);
        deliverDownloadInformation();
        RecyclerView list = openDownloadsScreen().recyclist;
        // The file existing means the first pieces arrived; the server then holds at 16 KB, so the
        // download stays running long enough to pause.
        waitFor("running, pause offered", () -> shown(list, "slow.zip", R.id.pause) && new File(folder, "slow.zip").exists());
        assertTrue(shown(list, "slow.zip", R.id.cancel));

        row(list, "slow.zip").findViewById(R.id.pause).performClick();
        // Pausing swaps the pause button for resume.
        waitFor("paused, resume offered", () -> shown(list, "slow.zip", R.id.resume) && !shown(list, "slow.zip", R.id.pause));

        // StartAll takes up the paused download again, asking only for the part not yet written
        gate.countDown();
        // actions[0] is StartAll; its toast reads "Start All".
        notification().actions[0].actionIntent.send();
        waitFor("resumed and completed", () -> shown(list, "slow.zip", R.id.open));
        assertEquals("Start All", ShadowToast.getTextOfLatestToast());
        // A ranged request for slow.zip from a nonzero offset to the end, such as "slow.zip
        // bytes=16384-", shows the resume asked only for the rest; the logged list is the failure
        // message.
        assertTrue(ranges.toString(), ranges.stream().anyMatch(r -> r.matches("slow.zip bytes=[1-9][0-9]*-")));
        // The whole file equals SLOW, so the resumed part joined the first with no gap or overlap.
        assertArrayEquals(SLOW, Files.readAllBytes(new File(folder, "slow.zip").toPath()));
    }

    @Test
    public void cancelDeletesTheFileAndTheRow() throws Exception {
        downloadFromPage("slow.zip", "application/zip", SLOW.length);
        deliverDownloadInformation();
        DownloadActivity screen = openDownloadsScreen();
        RecyclerView list = screen.recyclist;
        // The server holds the transfer at 16 KB, so it is still running when cancelled.
        waitFor("running", () -> shown(list, "slow.zip", R.id.cancel) && new File(folder, "slow.zip").exists());
        row(list, "slow.zip").findViewById(R.id.cancel).performClick();
        // Cancel deletes the partial file as well as the row, leaving the empty state.
        waitFor("file and row gone", () -> !new File(folder, "slow.zip").exists() && screen.img_no_data.isShown());
    }

    @Test
    public void binDownloadTakesTheNameItsServerSends() throws Exception {
        downloadFromPage("report.bin", "application/octet-stream", NOTES.length);
        // The page named report.bin, but the name sent to the service is the server's; only the
        // start intent is checked, so nothing is delivered.
        assertEquals("report.pdf", downloadInformation.getStringExtra("download filename"));
    }

    @Test
    public void failedDownloadOffersRetry() throws Exception {
        // gone.txt is not served, so the server answers 404.
        downloadFromPage("gone.txt", "text/plain", 10);
        deliverDownloadInformation();
        DownloadActivity screen = openDownloadsScreen();
        RecyclerView list = screen.recyclist;
        waitFor("retry offered", () -> shown(list, "gone.txt", R.id.retry));
        // A failed row offers retry and no open.
        assertTrue(!shown(list, "gone.txt", R.id.open));

        // cancel removes the row though no file was ever written
        assertTrue(shown(list, "gone.txt", R.id.cancel) && !new File(folder, "gone.txt").exists());
        row(list, "gone.txt").findViewById(R.id.cancel).performClick();
        waitFor("row gone", () -> screen.img_no_data.isShown());
    }

    @Test
    public void fileOverTwoGigabytesShowsItsSize() throws Exception {
        // 3000000000 is past Integer.MAX_VALUE (2147483647).
        downloadFromPage("big.zip", "application/zip", BIG);
        deliverDownloadInformation();
        notification().contentIntent.send();
        RecyclerView list = startedDownloadsScreen().recyclist;
        waitFor("size shown", () -> row(list, "big.zip") != null && !text(row(list, "big.zip"), R.id.download_size).isEmpty());
        // 3000000000 / 1024³ = 2.794, shown as "2.79 gb".
        assertEquals("2.79 gb", text(row(list, "big.zip"), R.id.download_size));
        // 3000000000 / 1024 = 2929687.5, which comes to 2929688.
        assertEquals(2929688, ((ProgressBar) row(list, "big.zip").findViewById(R.id.downloadProgressBar)).getMax());
        snackbarTimesOut();
    }

    @Test
    public void dataImageIsSavedAsJpeg_svgDataImageIsSkipped() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions from any thread, the downloader's included, are collected instead of
        // ending the run; the old handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // A base64 PNG data link with no file name and length 0.
            downloadFromPage("data:image/png;base64," + PNG, null, "image/png", 0);
            deliverDownloadInformation();
            // An SVG data link, which should be skipped without a crash.
            downloadFromPage("data:image/svg+xml,<svg xmlns='http://www.w3.org/2000/svg'/>", null, "image/svg+xml", 0);
            deliverDownloadInformation();
            CountDownLatch stored = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(stored::countDown);
            assertTrue(stored.await(20, TimeUnit.SECONDS));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // No thread threw an uncaught exception.
        assertEquals("[]", crashes.toString());
        String[] saved = folder.list();
        assertEquals(1, saved.length);
        // Exactly one file, ending .jpg: the PNG was saved as a JPEG and the SVG left out.
        assertTrue(saved[0], saved[0].endsWith(".jpg"));
        snackbarTimesOut();
    }
}
