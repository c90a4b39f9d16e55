/*
 * Starts the change-price-plan screen with a device group named Smartwatch in its extras. It
 * checks that the name reaches both the action bar title and the formatted bottom description. It
 * then taps the learn-more button where it is drawn and checks that a view intent with a web
 * address was started. No back end is started here.
 */
package com.dallenia.safepath.family.core.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class ChangePricePlanActivityTest {

    /** The device group a plan change is needed for names the screen; "learn more" opens the price plan page. */
    @Test
    public void namesTheGroupAndOpensThePricePlanPage() {
        DeviceProvisionGroup group = new DeviceProvisionGroup();
        group.setName("Smartwatch");
        // The group goes in as an intent extra, so its type must be one putExtra accepts,
        // Parcelable or Serializable.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChangePricePlanActivity.class).putExtra("EXTRA_DEVICE_GROUP", group);
        ChangePricePlanActivity activity = Robolectric.buildActivity(ChangePricePlanActivity.class, start).setup().get();

        assertEquals("Smartwatch", activity.getSupportActionBar().getTitle().toString());
        TextView description = activity.findViewById(R.id.change_price_plan_bottom_description_text_view);
        // The expected text is built from the same format string and group name, so the check does
        // not depend on the translation in use.
        assertEquals(activity.getString(R.string.change_price_plan_bottom_description, "Smartwatch"), description.getText().toString());

        testsupport.Taps.drawn(activity.findViewById(R.id.change_price_plan_learn_more_button));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // Only the scheme prefix is checked, and startsWith http also accepts https.
        assertTrue(next.getDataString().startsWith("http"));
    }
}
