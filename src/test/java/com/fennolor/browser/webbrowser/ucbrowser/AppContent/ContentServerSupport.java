/*
 * JUnit base that starts ContentServer before each test class and stops it after. It also gives
 * subclasses waitFor, a polling helper for answers that arrive off the main thread.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the tests that use the content stand-in (stubs/contentserver): starts it around each test class. */
public abstract class ContentServerSupport {
    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ContentServer.stop();
    }

    /** Runs the main looper until the condition holds (answers come from the server's threads). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // At most 800 rounds of 25 ms, about 20 seconds, each draining the Robolectric main looper
        // so that posted callbacks run.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One last idle and check after the loop, so a timeout fails with the given message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, condition.getAsBoolean());
    }
}
