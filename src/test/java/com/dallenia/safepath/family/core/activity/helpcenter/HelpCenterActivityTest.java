package com.dallenia.safepath.family.core.activity.helpcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;
import com.dallenia.safepath.family.core.activity.WebViewActivity;
import com.dallenia.safepath.family.core.data.model.WhiteListUrl;
import testsupport.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drawer's help center item: its FAQ row opens the white-listed FAQ page in the in-app web view. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {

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
    public void faqRowOpensTheFaqPage() {
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(help.isFinishing());

        help.getBinding().layoutFaq.performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(WhiteListUrl.FAQ, next.getSerializableExtra("EXTRA_URL"));
    }
}
