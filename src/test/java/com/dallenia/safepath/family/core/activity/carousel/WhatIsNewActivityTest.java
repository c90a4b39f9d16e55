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
    public void showsTheSlides() throws Exception {
        WhatIsNewActivity whatsNew = Robolectric.buildActivity(WhatIsNewActivity.class).setup().get();
        Wait.until(() -> whatsNew.adapter.getItemCount() > 0);
        assertFalse(whatsNew.isFinishing());
        assertTrue("no slides", whatsNew.adapter.getItemCount() >= 4);
    }
}
