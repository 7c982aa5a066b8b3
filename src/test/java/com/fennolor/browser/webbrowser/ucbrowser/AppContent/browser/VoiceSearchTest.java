/*
 * Checks that the microphone button starts speech recognition and that the recognizer's answer is
 * loaded as a Google search, both with RECORD_AUDIO already granted and when it is first asked
 * for. The answer helper plays the recognizer's part by returning a result to the activity.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.browser;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.RecognizerIntent;

import com.fennolor.browser.webbrowser.ucbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J12: the recognizer's first result becomes the query. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest {
    @Test
    public void spokenTextIsSearched() {
        Browser b = new Browser();
        // Granting first lets the tap go straight to the recognizer with no permission request.
        shadowOf(b.activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        b.tap(R.id.miketospeech);
        answer(b, "weather today");
        // The spoken words are appended to the query as they are, space included.
        assertEquals("https://www.google.co.in/search?q=weather today", b.loaded());
    }

    @Test
    public void firstUseAsksForTheMicrophoneThenListens() {
        Browser b = new Browser();
        b.tap(R.id.miketospeech);
        ShadowActivity.PermissionsRequest asked = shadowOf(b.activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        shadowOf(b.activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The grant is recorded on the shadow application and the result handed to the activity,
        // as the user's answer would be; the recognizer starts after it.
        b.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        answer(b, "news");
        assertEquals("https://www.google.co.in/search?q=news", b.loaded());
    }

    private static void answer(Browser b, String spoken) {
        // peek leaves the request queued; it must be the intent started for a result, since
        // receiveResult matches on it.
        Intent listen = shadowOf(b.activity).peekNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList(spoken)));
        // receiveResult delivers RESULT_OK with the EXTRA_RESULTS list to the activity; idle then
        // runs posted work before the loaded URL is read.
        shadowOf(b.activity).receiveResult(listen, Activity.RESULT_OK, result);
        Browser.idle();
    }
}
