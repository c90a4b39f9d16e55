package com.dallenia.safepath.family.core.activity.carousel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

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
        for (long deadline = System.nanoTime() + 10_000_000_000L;
                whatsNew.adapter.getItemCount() == 0 && System.nanoTime() < deadline; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(whatsNew.isFinishing());
        assertTrue("no slides", whatsNew.adapter.getItemCount() >= 4);
    }
}
