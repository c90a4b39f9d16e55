/*
 * Drives the location permission onboarding screen for a signed-in parent. One test starts it from
 * the tampered-permissions list and expects set later to finish it with result code 10. The other
 * follows allow now through the disclosure dialog and a simulated system grant to the next
 * onboarding screen. Each test stops the test back end when done.
 */
package com.dallenia.safepath.family.core.activity.permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.Manifest;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import java.util.Arrays;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LocationPermissionActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Opened from the tampered-permissions list, set later returns there with result 10 instead of going on. */
    @Test
    public void setLaterFromTheTamperedListReturnsThere() {
        // This boolean extra is the only difference from the plain start in the other test, so it
        // is what selects the finish-with-result path.
        Intent start = new Intent().putExtra("EXTRA_FROM_TAMPERED_PERMISSIONS", true);
        LocationPermissionActivity activity = Robolectric.buildActivity(LocationPermissionActivity.class, start).setup().get();
        activity.findViewById(R.id.location_permission_set_later_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(10, shadowOf(activity).getResultCode());
    }

    /**
     * Allow now shows the location disclosure; its Allow asks Android for the location permission, and once the
     * system answers with a grant the onboarding goes on to its next screen.
     */
    @Test
    public void allowNowAsksForTheLocationPermissionAndGoesOnWhenGranted() {
        LocationPermissionActivity activity = Robolectric.buildActivity(LocationPermissionActivity.class).setup().get();
        activity.findViewById(R.id.location_permission_allow_now_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both asserts run before the dialog is answered, showing that the permission request and
        // the navigation wait for the disclosure's Allow.
        assertNull("nothing is asked before the disclosure is answered", shadowOf(activity).getLastRequestedPermission());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // The latest dialog is cast to MaterialDialog and its positive action button, the
        // disclosure's Allow, is clicked.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("the location permission is requested", request);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The system's answer: every permission asked for is granted.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so two
        // requested permissions give {0, 0}, both granted. The application shadow is granted the
        // same permissions first, so any permission check the app makes agrees with this result.
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the onboarding goes on", activity.isFinishing());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
