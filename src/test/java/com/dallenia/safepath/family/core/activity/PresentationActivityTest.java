package com.dallenia.safepath.family.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.resources4.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The intro carousel shown when no one is signed in: four slides, and "get started" opens create-or-join. */
@RunWith(RobolectricTestRunner.class)
public class PresentationActivityTest {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void getStartedOpensCreateOrJoin() {
        testsupport.Texts.shown(getStarted(), ViewIds.sign_in, com.dallenia.safepath.family.R.string.presentation_sign_in_button);
    }

    /** The carousel as the launcher shows it to a new user, and its "get started" tapped where drawn: the create-or-join screen. */
    public static CreateOrJoinAccountActivity getStarted() {
        PresentationActivity presentation = Robolectric.buildActivity(PresentationActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, presentation.viewPager.getAdapter().getItemCount());
        testsupport.Texts.shown(presentation, ViewIds.poweredBySafePath, com.dallenia.safepath.family.R.string.welcome_powered_by_safepath);

        testsupport.Taps.drawn(presentation.findViewById(ViewIds.get_started_button));
        Intent next = shadowOf(presentation).getNextStartedActivity();
        assertNotNull("get started opened nothing", next);
        assertEquals(CreateOrJoinAccountActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CreateOrJoinAccountActivity.class, next).setup().visible().get();
    }
}
