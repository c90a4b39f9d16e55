/*
 * Opens the device location help screen for a child profile and checks its two option texts and
 * their place in the scroll view. Each text is compared with its string resource formatted with
 * the child app's name. The other-issues text's parent must be the scroll view's first child.
 */
package com.dallenia.safepath.family.core.activity.profile;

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

import com.dallenia.safepath.family.core.data.model.ProfileType;

/** Device location help for a child profile names the child app in its options text. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLocationHelpActivityTest {

    @Test
    public void namesTheChildAppForAChildProfile() {
        Context app = RuntimeEnvironment.getApplication();
        // The profile type goes in as the enum value ProfileType.Child under EXTRA_PROFILE_TYPE.
        Intent intent = new Intent(app, DeviceLocationHelpActivity.class).putExtra("EXTRA_PROFILE_TYPE", ProfileType.Child);
        DeviceLocationHelpActivity help = Robolectric.buildActivity(DeviceLocationHelpActivity.class, intent).setup().get();

        // With this extra the screen must stay open rather than finish.
        assertFalse(help.isFinishing());
        // Each text is expected to be the format string filled with the child app's name, compared
        // as plain strings so that styling is ignored.
        assertEquals(app.getString(StringIds.device_location_help_description_child_device_options, app.getString(StringIds.app_name_child)),
                ((TextView) help.findViewById(ViewIds.description_child_options_text_view)).getText().toString());
        TextView otherIssues = help.findViewById(ViewIds.description_other_issues_options_text_view);
        assertEquals(app.getString(StringIds.device_location_help_description_other_issues_options, app.getString(StringIds.app_name_child)),
                otherIssues.getText().toString());
        // The texts are the scroll view's content, so the last one can be scrolled to.
        assertTrue(((android.view.ViewGroup) help.findViewById(ViewIds.about_scrollview)).indexOfChild((android.view.View) otherIssues.getParent()) == 0);
    }
}
