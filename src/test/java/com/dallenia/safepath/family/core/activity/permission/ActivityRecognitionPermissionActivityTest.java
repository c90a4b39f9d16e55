/*
 * Exercises the activity recognition permission step of the parent's onboarding on Robolectric.
 * Each test starts from the helper's signed-in parent state, builds the screen and taps one of its
 * two buttons. Set later shows a confirmation dialog whose answer leads to the main screen, and
 * allow now requests a single Android permission. The middle test first prepares location,
 * notifications and battery settings, then opens the main screen twice.
 */
package com.dallenia.safepath.family.core.activity.permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.Taps;
import testsupport.Wait;
import android.Manifest;
import android.content.Context;
import android.os.PowerManager;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.component.MapViewPager;
import org.robolectric.RuntimeEnvironment;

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
        // Drains the main looper so that anything the click posted has run before the dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Set later, then Yes on its dialog: the parent goes on to the main screen, which does not bring the step back
     * (the steps before it are passed), each time.
     */
    @Test
    public void setLaterYesGoesToMainWhichDoesNotReopenTheStep() {
        ChildDevices.parent(1, "Pat");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The grants and the battery exemption are set through Robolectric shadows so that the
        // main screen's checks for those earlier steps pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        ActivityRecognitionPermissionActivity activity = Robolectric.buildActivity(ActivityRecognitionPermissionActivity.class).setup().get();
        activity.getOnboardingRouter().setAutoResetEnabled(false);
        Taps.drawn(activity.findViewById(R.id.activity_recognition_permission_set_later_button));
        // The latest dialog is cast to MaterialDialog; a dialog of another type would fail here
        // with a ClassCastException.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.NEGATIVE).performClick();
        Screens.assertOpens("MainActivity", Screens.next(activity));
        // A second build shows that the choice outlasts the first main screen rather than being
        // used up by it.
        for (int i = 0; i < 2; i++) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // A set adapter on the view pager marks the main screen as loaded; only after that
            // does the absence of a started activity mean anything.
            assertTrue("no reroute", Wait.until(() -> ((MapViewPager) main.binding.mainViewPager).getAdapter() != null));
            // getNextStartedActivity returns only starts made by this main instance, so null means
            // it sent the parent nowhere.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    /** Allow now (its text the screen's string) asks Android for the activity recognition permission. */
    @Test
    public void allowNowAsksForThePermission() {
        ActivityRecognitionPermissionActivity activity = Robolectric.buildActivity(ActivityRecognitionPermissionActivity.class).setup().get();
        assertNotNull(Screens.findText(activity, activity.getString(R.string.activity_recognition_permission_set_later_button)));
        assertEquals(activity.getString(R.string.activity_recognition_permission_allow_now_button),
                ((android.widget.TextView) activity.findViewById(R.id.activity_recognition_permission_allow_now_button)).getText().toString());
        activity.findViewById(R.id.activity_recognition_permission_allow_now_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The arrays must be exactly equal, so asking for any further permission in the same
        // request fails the test.
        assertArrayEquals(new String[] {android.Manifest.permission.ACTIVITY_RECOGNITION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
