package com.fennolor.browser.webbrowser.ucbrowser.AppContent;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the content stand-in (stubs/contentserver) and waits for its answers on the main looper. */
final class ContentServerSupport {
    static void startServer() throws Exception {
        ContentServer.start();
    }

    static void stopServer() {
        ContentServer.stop();
    }

    /** Runs the main looper until the condition holds (answers come from the server's threads). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, condition.getAsBoolean());
    }

    private ContentServerSupport() {
    }
}
