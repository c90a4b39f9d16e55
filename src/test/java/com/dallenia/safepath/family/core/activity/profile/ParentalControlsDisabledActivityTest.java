/*
 * Runs the screen through Robolectric's activity lifecycle with an Intent that carries no extras,
 * then compares its two text views against the app's string resources.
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

/** The parental-controls-disabled info, opened by its plain Intent: title and description are shown. */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlsDisabledActivityTest {

    @Test
    public void showsTheInformation() {
        Context app = RuntimeEnvironment.getApplication();
        // setup() drives create, start and resume, so the layout is inflated before any view
        // lookups.
        ParentalControlsDisabledActivity info = Robolectric.buildActivity(ParentalControlsDisabledActivity.class,
                new Intent(app, ParentalControlsDisabledActivity.class)).setup().get();

        // The screen must stay open even though the Intent carries no extras.
        assertFalse(info.isFinishing());
        // The view's text is a CharSequence, so toString() lets it equal the resource String; if
        // the id is absent, findViewById gives null and the test fails with an exception.
        assertEquals(app.getString(StringIds.parental_controls_disabled_title), ((TextView) info.findViewById(ViewIds.title)).getText().toString());
        assertEquals(app.getString(StringIds.parental_controls_disabled_description),
                ((TextView) info.findViewById(ViewIds.description)).getText().toString());
    }
}
