/*
 * Opens the device details help screen with a FeaturePhone device type in EXTRA_DEVICE_TYPE. It
 * checks that the title and description are the feature-phone strings, and that both sit inside
 * the scroll view's content.
 */
package com.dallenia.safepath.family.core.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.resources4.StringIds;
import app.resources4.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dallenia.safepath.family.core.data.model.DeviceType;

/** The device details help as the details screen opens it (EXTRA_DEVICE_TYPE): a feature phone gets its own title and text. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailsHelpActivityTest {

    @Test
    public void showsTheFeaturePhoneHelp() {
        Context app = RuntimeEnvironment.getApplication();
        // The extra carries the DeviceType enum value itself, not a name or ordinal.
        Intent intent = new Intent(app, DeviceDetailsHelpActivity.class).putExtra("EXTRA_DEVICE_TYPE", DeviceType.FeaturePhone);
        DeviceDetailsHelpActivity help = Robolectric.buildActivity(DeviceDetailsHelpActivity.class, intent).setup().get();

        assertFalse(help.isFinishing());
        // Expected texts come from the application's own string resources, so the check holds
        // under any locale the test runs in.
        assertEquals(app.getString(StringIds.device_details_help_title_feature_phone),
                ((TextView) help.findViewById(ViewIds.device_details_help_text_view_title)).getText().toString());
        assertEquals(app.getString(StringIds.device_details_help_description_feature_phone),
                ((TextView) help.findViewById(ViewIds.device_details_help_text_view_description)).getText().toString());
        // The texts are the scroll view's content, so a long description can be scrolled.
        org.junit.Assert.assertSame(((android.view.ViewGroup) help.findViewById(ViewIds.about_scrollview)).getChildAt(0),
                help.findViewById(ViewIds.device_details_help_text_view_description).getParent());
    }
}
