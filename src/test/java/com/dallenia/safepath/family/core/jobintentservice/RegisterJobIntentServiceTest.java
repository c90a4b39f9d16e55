/*
 * Creates an account and signs in against a local back end, then runs the REGISTER work with the
 * device name "Ann's phone". The test checks two results: the "X-phonenear-login-completed" flag
 * in the "shared_configuration" preferences is true, and the device the device service returns
 * carries the given name.
 */
package com.dallenia.safepath.family.core.jobintentservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import api.client.ApiUrls;
import backend.BackendServer;

import app.resources4.BaseApplication;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.service.DeviceService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;

/** The REGISTER work a sign-in enqueues: this phone is registered as a device of the account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobIntentServiceTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        // The account must exist before the sign-in that follows, which uses the same email and
        // password.
        SignedIn.signUp(SignedIn.EMAIL, SignedIn.PASSWORD);
        SignedIn.signIn(SignedIn.EMAIL, SignedIn.PASSWORD);
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void registersThisPhoneAfterSignIn() {
        Context app = RuntimeEnvironment.getApplication();
        // As RegisterJobIntentService.enqueueRegistration builds it (LoginActivity passes the device name).
        Intent work = new Intent(app, RegisterJobIntentService.class).setAction("REGISTER").putExtra("EXTRA_NAME", "Ann's phone");
        RegisterJobIntentService service = Robolectric.setupService(RegisterJobIntentService.class);
        // The work runs through SignedIn.offMainThread, so registration has finished before the
        // flag and the device are read.
        SignedIn.offMainThread(() -> service.onHandleWork(work));

        // The default false means a missing flag fails the assertion, as an unset flag does.
        assertTrue(app.getSharedPreferences("shared_configuration", Context.MODE_PRIVATE)
                .getBoolean("X-phonenear-login-completed", false));
        // The provider's value is cast to DeviceService before get() is called on it.
        Device device = ((DeviceService) BaseApplication.getInstance().component.deviceServiceProvider.get()).get();
        assertEquals("Ann's phone", device.getName());
    }
}
