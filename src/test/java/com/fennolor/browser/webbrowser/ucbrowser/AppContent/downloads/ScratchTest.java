package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService.DownloadNotificationService;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.database.DownloadDatabase;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void download() throws Exception {
        byte[] body = "hello downloads".getBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/f/hello.txt", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            ex.getResponseHeaders().set("Content-Type", "text/plain");
            if (range != null) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
            if (ex.getRequestMethod().equals("HEAD")) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length - from));
                ex.sendResponseHeaders(range == null ? 200 : 206, -1);
            } else {
                ex.sendResponseHeaders(range == null ? 200 : 206, body.length - from);
                ex.getResponseBody().write(body, from, body.length - from);
            }
            ex.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            org.robolectric.shadows.ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
            Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class, app.getPackageName() + ".com.liulishuo.okdownload");
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/f/hello.txt";
            Intent i = new Intent(app, DownloadNotificationService.class).setAction("download information")
                    .putExtra("download url", url).putExtra("download filename", "hello.txt").putExtra("download userAgent", "ua")
                    .putExtra("download contentDispo", "").putExtra("download mimetype", "text/plain").putExtra("download contentLength", (long) body.length);
            Robolectric.buildService(DownloadNotificationService.class, i).create().startCommand(0, 1);
            File f = new File(Environment.getExternalStorageDirectory(), "IndianBrowserDownloads/hello.txt");
            String st = null;
            for (int n = 0; n < 100; n++) {
                shadowOf(Looper.getMainLooper()).idle();
                android.database.Cursor c = DownloadDatabase.getINSTANCE(app).query("SELECT downloadStatus, downloadname, totalSize FROM DownloadUpdateEntity", null);
                st = c.moveToFirst() ? c.getString(0) + " " + c.getString(1) + " " + c.getString(2) : "none";
                c.close();
                if (st.startsWith("COMPLETED")) break;
                Thread.sleep(100);
            }
            System.out.println("row " + st);
            for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                if (!e.getKey().getName().contains("OkDownload") && !e.getKey().getName().contains("AsyncTask")) continue;
                System.out.println("THREAD " + e.getKey().getName());
                for (StackTraceElement el : e.getValue()) System.out.println("   " + el);
            }
            assertEquals("hello downloads", new String(Files.readAllBytes(f.toPath())));
        } finally {
            server.stop(0);
        }
    }
}
