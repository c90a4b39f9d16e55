package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dallenia.safepath.family.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeBaseUpdateWiFiCredentialsFindHomeBaseActivityTest {

    /** On resume the screen starts searching for the Home Base and says so; leaving it ends the search cleanly. */
    @Test
    public void searchesForTheHomeBase() {
        java.util.List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        try {
            org.robolectric.android.controller.ActivityController<HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity> controller =
                    Robolectric.buildActivity(HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity.class).setup();
            HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity activity = controller.get();
            assertEquals(activity.getString(R.string.home_base_find_title), activity.getBinding().titleText.getText().toString());
            assertEquals(activity.getString(R.string.home_base_searching_description), activity.getBinding().descriptionText.getText().toString());

            // Leaving cancels the search; its end clears the search flag for this screen.
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.searchStarted);
            // The search's end runs this screen's kind (no ClassCastException); a search still pinging when the
            // screen left may end later with no router found, which Rx reports as undeliverable.
            for (Throwable e : errors) {
                assertTrue(String.valueOf(e), e.getCause() instanceof com.dallenia.safepath.homebase.data.exception.NoHWFoundException);
            }
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
        }
    }
}
