/*
 * Signs in a parent, adds two child devices, and opens the consent screen as the notification
 * would. It then declines, builds the screen that the decline starts, and waits for its list to
 * fill from the back end.
 */
package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dallenia.safepath.family.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.Wait;

/**
 * The consent screen opened from the parental-consent notification: declining opens the consent-required screen,
 * which lists the family's child profiles.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentalConsentRequiredActivityTest {

    /**
     * Runs after each test, whether it passed or failed, so the back-end server these helpers use
     * is stopped.
     */
    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void decliningFromTheNotificationListsTheChildren() {
        Screens.signedInParent();
        // The two children are added with ids 501 and 502; each appears as one row in the list.
        ChildDevices.child(501, "Zoe");
        ChildDevices.child(502, "Adam");
        Intent consent = new Intent(RuntimeEnvironment.getApplication(), ParentalConsentActivity.class)
                .putExtra("EXTRA_PARENTAL_CONSENT_NOTIFICATION", true);
        ParentalConsentActivity activity = Robolectric.buildActivity(ParentalConsentActivity.class, consent).setup().get();
        activity.findViewById(R.id.parental_consent_decline_button).performClick();

        // The next screen is matched by class name, then built from that same intent so that it
        // gets its extras.
        Intent next = Screens.assertOpens("ParentalConsentRequiredActivity", Screens.next(activity));
        ParentalConsentRequiredActivity required = Robolectric.buildActivity(ParentalConsentRequiredActivity.class, next).setup().visible().get();
        RecyclerView list = required.findViewById(R.id.profilesRecyclerView);
        // The list fills after setup returns, so the test polls until both rows are laid out.
        Wait.until(() -> list.getChildCount() == 2);
        // The adapter count is checked as well as the laid-out rows, which rules out extra items
        // that are not drawn.
        assertEquals(2, list.getAdapter().getItemCount());
        // The test only needs the name to be present; the order of the rows is not checked.
        TextView first = Screens.findText(required, "Adam");
        assertNotNull("the children are listed by name", first);
    }
}
