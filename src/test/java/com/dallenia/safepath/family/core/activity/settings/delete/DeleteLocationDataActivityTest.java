package com.dallenia.safepath.family.core.activity.settings.delete;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;
import com.dallenia.safepath.family.core.component.PasswordView;
import testsupport.SignedIn;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Deleting location data: the account password is checked again, then the app asks to confirm. */
@RunWith(RobolectricTestRunner.class)
public class DeleteLocationDataActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void theRightPasswordLeadsToTheConfirmation() {
        DeleteLocationDataActivity delete = Robolectric.buildActivity(DeleteLocationDataActivity.class).setup().get();
        Button proceed = delete.findViewById(ViewIds.continue_button);
        ((PasswordView) delete.findViewById(ViewIds.password_view)).setPassword(SignedIn.PASSWORD);
        assertTrue(proceed.isEnabled());
        proceed.performClick();

        awaitTrue(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation after the password check", confirm);
        assertFalse(delete.isFinishing());
    }

    private static void awaitTrue(BooleanSupplier condition) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
