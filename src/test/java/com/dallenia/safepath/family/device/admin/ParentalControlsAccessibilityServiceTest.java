/*
 * Checks that the accessibility service covers the system's device-admin screen for this app with
 * BlockSettingsViewActivity while the app is an active admin. The test takes the admin component
 * from the manager's own enable intent and marks it active in the shadow policy manager. It then
 * feeds the service one window-state event from Settings' DeviceAdminAdd, whose sealed,
 * full-screen source node shows the app's name, and expects the blocking activity to be the next
 * one started.
 */
package com.dallenia.safepath.family.device.admin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import admin.AdminPermissionManagerProvider;

import com.dallenia.safepath.family.device.admin.api.AdminPermissionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The accessibility guard: while the app is an active device admin, the system's device-admin
 * screen opened for this app is covered by the blocking screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlsAccessibilityServiceTest {

    @Test
    public void deviceAdminScreenForTheAppIsBlocked() {
        Context app = RuntimeEnvironment.getApplication();
        // The manager comes from the provider's factory, the same route used to obtain it outside
        // this test.
        AdminPermissionManager manager = AdminPermissionManagerProvider.INSTANCE.getFactory().createManager();
        // Takes the admin ComponentName from the manager's enable intent, so the admin made active
        // below is the one the app itself requests.
        ComponentName admin = manager.getIntent(app).getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
        // The shadow policy manager then reports that admin as active, which is the precondition
        // for the guard.
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
        ParentalControlsAccessibilityService service = Robolectric.setupService(ParentalControlsAccessibilityService.class);

        AccessibilityNodeInfo screen = AccessibilityNodeInfo.obtain();
        // The node carries the app name as reported by the manager.
        screen.setText(manager.getAppName());
        // The settings screen fills the display, and the system hands services sealed nodes.
        screen.setBoundsInScreen(((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getCurrentWindowMetrics().getBounds());
        // setSealed is hidden from apps, so ReflectionHelpers calls it with a boolean parameter.
        ReflectionHelpers.callInstanceMethod(screen, "setSealed", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        // Package and class together name the Settings device-admin screen the event comes from.
        event.setPackageName("com.android.settings");
        event.setClassName("com.android.settings.DeviceAdminAdd");
        // The event shadow attaches the source node that the service reads from the event.
        shadowOf(event).setSourceNode(screen);
        // The event is handed straight to the service on the test thread.
        service.onAccessibilityEvent(event);

        // Read from the service's shadow, because the service itself starts the blocking activity.
        Intent next = shadowOf(service).getNextStartedActivity();
        assertEquals(BlockSettingsViewActivity.class.getName(), next.getComponent().getClassName());
    }
}
