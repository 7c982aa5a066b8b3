/*
 * Checks that resources reported to the tab's WebViewClient are inspected over HTTP and that only
 * the one served as video/mp4 becomes the tab's d_Url. A local HttpServer answers every path with
 * headers only, choosing the Content-Type by file extension, so the CSS link is seen and passed
 * over.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.browser;

import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;

/** J22: each resource a page loads is inspected; a video's link becomes the tab's download link. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetectionTest {
    @Test
    public void videoResourceIsFound() throws Exception {
        // Port 0 lets the system pick a free loopback port, read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String type = exchange.getRequestURI().getPath().endsWith(".mp4") ? "video/mp4" : "text/css";
            exchange.getResponseHeaders().add("Content-Type", type);
            // A length of -1 sends no body; the headers alone carry the type.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String site = "http://127.0.0.1:" + server.getAddress().getPort();
            Browser b = new Browser();
            b.go(R.id.mFocusEditText, "example.com");
            b.client().onLoadResource(b.webView(), site + "/style.css");
            b.client().onLoadResource(b.webView(), site + "/clip.mp4");
            // d_Url is filled after onLoadResource returns, so the test polls for up to 100 × 50
            // ms, about 5 s.
            for (int i = 0; i < 100 && b.tab().d_Url.isEmpty(); i++) Thread.sleep(50);
            assertEquals(site + "/clip.mp4", b.tab().d_Url);
        } finally {
            // Stopping in finally frees the port even when the assertion fails.
            server.stop(0);
        }
    }
}
