/*
 * Checks the home screen's WhatsApp share image and the share strip under Robolectric, driving the
 * app through the Browser helper and reading the activities it starts from the activity's shadow.
 * Each test begins with no WhatsApp package known to the package manager, so sharing ends on a
 * store page; the first test then registers the package and shares again.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.browser;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.fennolor.browser.webbrowser.ucbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: the home screen's WhatsApp share, and the share strip over it, send the app's invitation, or offers to install WhatsApp. */
@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {
    @Test
    public void shareOnWhatsappOrInstallIt() {
        Browser b = new Browser();
        b.tap(R.id.watsappshareImg);
        b.ok();
        // With no WhatsApp installed, the tap and ok() end in a started activity whose data is the
        // store's market URI for com.whatsapp.
        assertEquals("market://details?id=com.whatsapp", shadowOf(b.activity).getNextStartedActivity().getDataString());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering a PackageInfo with the shadow package manager makes com.whatsapp count as
        // installed for the rest of the test, so the same tap now sends straight to it.
        shadowOf(b.activity.getPackageManager()).installPackage(whatsapp);
        b.tap(R.id.watsappshareImg);
        Intent send = shadowOf(b.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        // contains, not equals: the shared text need only include the invitation string.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(b.activity.getString(R.string.string_install_share)));
    }

    @Test
    public void shareStripOpensFacebooksStorePageAndHidesAfterAWhatsappShare() {
        Browser b = new Browser();
        View strip = b.activity.findViewById(R.id.premieum_feature_layout);
        assertTrue(strip.isShown());
        b.activity.findViewById(R.id.facebookGroups).performClick();
        assertEquals("market://details?id=com.facebook.katana", shadowOf(b.activity).getNextStartedActivity().getDataString());
        // The Facebook link leaves the strip showing.
        assertTrue(strip.isShown());

        b.activity.findViewById(R.id.whatsappGroups).performClick();
        // Idling runs the click's posted work before ok() is called.
        Browser.idle();
        b.ok();
        assertEquals("market://details?id=com.whatsapp", shadowOf(b.activity).getNextStartedActivity().getDataString());
        // After the WhatsApp link the strip is no longer shown.
        assertFalse(strip.isShown());
    }
}
