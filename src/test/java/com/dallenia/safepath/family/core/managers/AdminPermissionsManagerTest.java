/*
 * Checks the device-admin wiring in one test that needs only the Robolectric application context.
 * The factory from AdminPermissionManagerProvider must yield an AdminPermissionManagerImpl. Its
 * intent must ask to add the AdminPermissionsManager receiver as device admin, with the app's
 * description as explanation. The receiver's onDisableRequested must return the app's disable
 * warning.
 */
package com.dallenia.safepath.family.core.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import admin.AdminPermissionManagerProvider;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.device.admin.AdminPermissionManagerImpl;
import com.dallenia.safepath.family.device.admin.api.AdminPermissionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Device admin as the app joins it: the manager named by the manifest's device_admin_factory_class
 * asks Android to activate the AdminPermissionsManager receiver, and that receiver answers a request
 * to disable it with the app's warning.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminPermissionsManagerTest {

    @Test
    public void activationNamesTheReceiverAndDisablingIsWarned() {
        Context app = RuntimeEnvironment.getApplication();
        // The instanceof check pins which implementation the provider's factory builds, so the
        // intent checks below are about that class.
        AdminPermissionManager manager = AdminPermissionManagerProvider.INSTANCE.getFactory().createManager();
        assertTrue(manager instanceof AdminPermissionManagerImpl);

        Intent activate = manager.getIntent(app);
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, activate.getAction());
        // Only the class name of the admin component is compared; its package part is not checked.
        ComponentName admin = activate.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
        assertEquals(AdminPermissionsManager.class.getName(), admin.getClassName());
        assertEquals(app.getString(R.string.device_admin_description), activate.getStringExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION));

        // The receiver is constructed directly and handed a disable-requested broadcast. Its
        // CharSequence answer is compared as a String with the resource text.
        CharSequence warning = new AdminPermissionsManager().onDisableRequested(app,
                new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLE_REQUESTED));
        assertEquals(app.getString(R.string.device_admin_disable_request_popup), warning.toString());
    }
}
