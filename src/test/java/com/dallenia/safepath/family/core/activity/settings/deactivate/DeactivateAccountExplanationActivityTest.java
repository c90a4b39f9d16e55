/*
 * Robolectric test of the account-deactivation explanation screen, run against a local back end
 * with a signed-in parent that is started before and stopped after each test. It checks that the
 * description has text and that the title carries the top margin from its dimension resource. It
 * then checks that continue starts DeactivateAccountPasswordActivity.
 */
package com.dallenia.safepath.family.core.activity.settings.deactivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import api.client.ApiUrls;
import app.resources4.AppDimenIds;
import app.resources4.ViewIds;
import backend.BackendServer;
import testsupport.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The deactivation explanation shows its description; continue asks for the password. */
@RunWith(RobolectricTestRunner.class)
public class DeactivateAccountExplanationActivityTest {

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
    public void explainsAndContinuesToThePasswordCheck() {
        DeactivateAccountExplanationActivity explanation =
                Robolectric.buildActivity(DeactivateAccountExplanationActivity.class).setup().get();
        // Drains the main looper so content set after setup is in place before the text is read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView description = explanation.findViewById(ViewIds.explanation_description_text_view);
        // Only checks that the description is not empty; its exact wording is not checked.
        assertTrue(description.getText().length() > 0);
        // ExplanationView styles its parts as its own ConstraintLayout children: the title gets its top margin.
        assertEquals(explanation.getResources().getDimensionPixelSize(AppDimenIds.explanation_view_title_top_margin),
                ((ViewGroup.MarginLayoutParams) explanation.findViewById(ViewIds.explanation_title_text_view).getLayoutParams()).topMargin);

        // performClick calls the click listener directly, not a tap at the drawn position; the
        // started intent is then read from the activity's shadow.
        explanation.findViewById(ViewIds.continueButton).performClick();
        Intent next = shadowOf(explanation).getNextStartedActivity();
        assertEquals(DeactivateAccountPasswordActivity.class.getName(), next.getComponent().getClassName());
    }
}
