/*
 * Checks that continue on the Wi-Fi credentials update screen, with the phone online, opens the
 * search for the Home Base and hands on the device id. No parent is signed in and no back end is
 * started here.
 */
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
public class HomeBaseUpdateWiFiCredentialsActivityTest {

    /** Continue opens the search for the Home Base, handing on the extras. */
    @Test
    public void continueOpensTheHomeBaseSearch() {
        // The phone is online (the click shows the offline dialog otherwise).
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)
                org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // The start Intent names the activity explicitly and carries device id 7, which the next
        // screen must receive unchanged.
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeBaseUpdateWiFiCredentialsActivity.class).putExtra("EXTRA_DEVICE_ID", 7L);
        HomeBaseUpdateWiFiCredentialsActivity activity = Robolectric.buildActivity(HomeBaseUpdateWiFiCredentialsActivity.class, start).setup().get();
        activity.findViewById(R.id.continue_button).performClick();
        // Idling the main looper runs any work the click posted, so the started activity is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // Comparing against the class's own name keeps the check tied to the real class, so a
        // rename stays in step.
        assertEquals(HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7L, next.getLongExtra("EXTRA_DEVICE_ID", 0));
    }
}
