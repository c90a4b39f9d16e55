package com.dallenia.safepath.family.core.activity.permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityRecognitionPermissionActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Set later asks for confirmation in a dialog before going on without the permission. */
    @Test
    public void setLaterAsksForConfirmation() {
        ActivityRecognitionPermissionActivity activity = Robolectric.buildActivity(ActivityRecognitionPermissionActivity.class).setup().get();
        activity.findViewById(R.id.activity_recognition_permission_set_later_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Allow now asks Android for the activity recognition permission. */
    @Test
    public void allowNowAsksForThePermission() {
        ActivityRecognitionPermissionActivity activity = Robolectric.buildActivity(ActivityRecognitionPermissionActivity.class).setup().get();
        activity.findViewById(R.id.activity_recognition_permission_allow_now_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[] {android.Manifest.permission.ACTIVITY_RECOGNITION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
