/*
 * Robolectric test of the Home Base assign-devices help, run with no back end or sign-in. It reads
 * the dashboard base URL from the activity's own clientConfigurationService, then checks that the
 * third paragraph contains it and that the toolbar shows the shared help title.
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
public class HomeBaseAssignDevicesHelpActivityTest {

    /** The assign-devices help names the parental control dashboard address in its third paragraph. */
    @Test
    public void namesTheDashboardAddress() {
        HomeBaseAssignDevicesHelpActivity activity = Robolectric.buildActivity(HomeBaseAssignDevicesHelpActivity.class).setup().get();
        String dashboard = activity.clientConfigurationService.getParentalControlConfiguration().getDashboardBaseUrl();
        TextView description3 = activity.findViewById(R.id.description_3_text_view);
        // String.valueOf turns a null URL into "null", so contains is never passed null.
        assertTrue(description3.getText().toString().contains(String.valueOf(dashboard)));
        assertEquals(activity.getString(R.string.home_base_help_toolbar_title), activity.getSupportActionBar().getTitle().toString());
    }
}
