/*
 * Signs a parent in against a local back end, shows WhatIsNewActivity on a fixed 411 by 891 dp
 * screen and waits for its adapter to receive slides. It then looks up the first slide's
 * description text on screen and checks that the text ends within the window's height.
 */
package com.dallenia.safepath.family.core.activity.carousel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import api.client.ApiUrls;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import testsupport.Wait;

/** The what's-new carousel shows its slides to a signed-in parent. */
@RunWith(RobolectricTestRunner.class)
public class WhatIsNewActivityTest {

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
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void showsTheSlides() throws Exception {
        WhatIsNewActivity whatsNew = Robolectric.buildActivity(WhatIsNewActivity.class).setup().visible().get();
        // The wait's result is not asserted; the count check below fails instead when no slides
        // arrive.
        Wait.until(() -> whatsNew.adapter.getItemCount() > 0);
        assertFalse(whatsNew.isFinishing());
        assertTrue("no slides", whatsNew.adapter.getItemCount() >= 4);
        // The first slide shows its description, drawn inside the window.
        carousel.CarouselSlide first = whatsNew.adapter.getCurrentList().get(0);
        // A slide gives its description either as a string or, when that is null, as a string
        // resource.
        String description = first.getDescription() != null ? first.getDescription() : whatsNew.getString(first.getDescriptionRes());
        // The one-element array lets the polling lambda hand the found view back to the checks
        // after it.
        android.widget.TextView[] shown = {null};
        assertTrue("the first slide shows no description", Wait.until(() -> (shown[0] = testsupport.Screens.findText(whatsNew, description)) != null
                && shown[0].isShown() && shown[0].getHeight() > 0));
        int[] at = new int[2];
        shown[0].getLocationInWindow(at);
        // at[1] is the view's top in window coordinates; for example, a top of 1500 px plus a
        // height of 80 px must not pass the root view's height.
        assertTrue("the description is below the window", at[1] + shown[0].getHeight() <= shown[0].getRootView().getHeight());
    }
}
