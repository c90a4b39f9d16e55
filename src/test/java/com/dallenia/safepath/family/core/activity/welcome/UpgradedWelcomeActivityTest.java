/*
 * Robolectric tests of the welcome screen shown after an upgrade, against a local back end signed
 * in as a parent. One test checks that the title is formatted with the app's name and that the
 * what's-new button starts WhatIsNewActivity. It then builds that carousel and taps its toolbar
 * help, expecting WebViewActivity with the HELP_1 address. The other test checks that continue
 * starts the main screen and finishes the welcome screen.
 */
package com.dallenia.safepath.family.core.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;

import com.avast.android.ui.view.AnchoredButton;
import com.dallenia.safepath.family.core.activity.carousel.WhatIsNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

/** After an upgrade the welcome screen greets the user by the app's name and leads to what is new. */
@RunWith(RobolectricTestRunner.class)
public class UpgradedWelcomeActivityTest {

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
    public void whatsNewOpensTheWhatsNewCarousel() {
        UpgradedWelcomeActivity welcome = Robolectric.buildActivity(UpgradedWelcomeActivity.class).setup().get();
        // Drains the main looper so the title text is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(welcome.isFinishing());
        String appName = welcome.getString(app.resources4.StringIds.app_name);
        // The expected title is the title string formatted with the app name, so a title that does
        // not insert the name fails.
        assertEquals(welcome.getString(app.resources4.StringIds.upgraded_welcome_title, appName),
                ((TextView) welcome.findViewById(ViewIds.upgraded_title)).getText().toString());

        AnchoredButton buttons = welcome.findViewById(ViewIds.upgraded_welcome_buttons);
        assertEquals(welcome.getString(app.resources4.StringIds.upgraded_welcome_whats_new_button), buttons.secondaryTextButton.getText().toString());
        // What's new is the secondary text button of the anchored pair; continue is the primary
        // one.
        buttons.secondaryTextButton.performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WhatIsNewActivity.class.getName(), next.getComponent().getClassName());

        // The carousel's first slide has a help page: the toolbar's help item, tapped where drawn, opens it.
        WhatIsNewActivity whatsNew = Robolectric.buildActivity(WhatIsNewActivity.class, next).setup().visible().get();
        androidx.appcompat.widget.Toolbar toolbar = whatsNew.findViewById(ViewIds.toolbar);
        // The help item is polled for because the toolbar menu may be filled after setup; the
        // carousel was made visible so the tap where drawn can land on it.
        assertTrue("no help item", testsupport.Wait.until(() -> toolbar.findViewById(ViewIds.menu_what_is_new_help) != null));
        testsupport.Taps.drawn(toolbar.findViewById(ViewIds.menu_what_is_new_help));
        Intent help = testsupport.Screens.next(whatsNew);
        assertEquals(com.dallenia.safepath.family.core.activity.WebViewActivity.class.getName(), help.getComponent().getClassName());
        // The address is read back as a serializable extra and compared with the HELP_1 constant
        // by equals.
        assertEquals(com.dallenia.safepath.family.core.data.model.WhiteListUrl.HELP_1, help.getSerializableExtra("EXTRA_URL"));
    }

    @Test
    public void continueOpensTheMainScreen() {
        // Unlike the other test, this one neither drains the looper nor sets screen qualifiers
        // before pressing continue.
        UpgradedWelcomeActivity welcome = Robolectric.buildActivity(UpgradedWelcomeActivity.class).setup().get();
        AnchoredButton buttons = welcome.findViewById(ViewIds.upgraded_welcome_buttons);
        assertEquals(welcome.getString(app.resources4.StringIds.upgraded_welcome_continue_button), buttons.primaryButton.getText().toString());
        buttons.primaryButton.performClick();
        // Screens.assertOpens matches the started intent against the main screen by its name.
        testsupport.Screens.assertOpens("MainActivity", testsupport.Screens.next(welcome));
        // Pressing continue also finishes the welcome screen.
        assertTrue(welcome.isFinishing());
    }
}
