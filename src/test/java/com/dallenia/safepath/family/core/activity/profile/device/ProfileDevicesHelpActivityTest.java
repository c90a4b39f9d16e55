/*
 * Checks that the devices screen's toolbar help item starts the profile devices help screen, and
 * that this screen fills its question, description and iOS restriction texts. The test signs in a
 * parent, seeds a child profile, builds the devices screen for that profile and fires the help
 * menu item. It then builds the help screen itself from the intent the devices screen started, and
 * reads the texts from it.
 */
package com.dallenia.safepath.family.core.activity.profile.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.resources4.ViewIds;
import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.Screens;

/**
 * The profile devices help, opened as the devices screen opens it (the toolbar's help item, the
 * UnknownDevicesInfoActivity route): its sections are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileDevicesHelpActivityTest {

    /**
     * Runs after every test, whether it passes or fails.
     */
    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheHelpSections() {
        Screens.signedInParent();
        ChildDevices.child(101, "Emma");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileDevicesActivity.class).putExtra("EXTRA_PROFILE_ID", 101L);
        ProfileDevicesActivity devices = Robolectric.buildActivity(ProfileDevicesActivity.class, intent).setup().visible().get();
        Toolbar toolbar = Screens.find(devices.getWindow().getDecorView(), Toolbar.class);
        // performIdentifierAction returns true only when an item with that id was found and
        // handled, so the assert fails if the toolbar has no help item.
        assertTrue(toolbar.getMenu().performIdentifierAction(ViewIds.menu_help, 0));

        // The help screen is built from the very intent the devices screen started, so it gets
        // whatever extras that screen put on it.
        Intent opened = Screens.assertOpens("ProfileDevicesHelpActivity", Screens.next(devices));
        ProfileDevicesHelpActivity help = Robolectric.buildActivity(ProfileDevicesHelpActivity.class, opened).setup().get();
        // The help screen must not finish itself while it is created, started and resumed.
        assertFalse(help.isFinishing());
        // A length above zero only shows the text was set; its wording is not checked.
        assertTrue(((TextView) help.findViewById(ViewIds.question)).getText().length() > 0);
        assertTrue(((TextView) help.findViewById(ViewIds.description_2)).getText().length() > 0);
        testsupport.Texts.shown(help, ViewIds.ios_app_deletion_title, app.resources4.StringIds.ios_restriction_title);
    }
}
