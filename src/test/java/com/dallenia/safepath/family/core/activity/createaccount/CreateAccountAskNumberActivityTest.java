package com.dallenia.safepath.family.core.activity.createaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import api.client.ApiUrls;
import backend.BackendServer;

import app.resources4.ViewIds;

import com.google.i18n.phonenumbers.Phonenumber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import testsupport.Wait;

/** Sign-up by phone number, first step: the typed number gets a texted code and the confirm screen opens with it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class CreateAccountAskNumberActivityTest {

    @Before
    public void signUp() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void continueTextsACodeAndOpensTheConfirmScreen() throws Exception {
        CreateAccountAskNumberActivity screen = Robolectric.buildActivity(CreateAccountAskNumberActivity.class).setup().get();
        Button next = screen.findViewById(ViewIds.register_user_ask_number_continue_button);
        assertFalse(next.isEnabled());
        testsupport.Texts.shown(screen, ViewIds.register_ask_number_title_text_view, com.dallenia.safepath.family.R.string.register_ask_number_title, ViewIds.register_user_ask_number_continue_button, com.dallenia.safepath.family.R.string.register_ask_number_continue_button);

        // The number typed where its row is drawn (inside the container the screen shows), Continue tapped where drawn.
        com.dallenia.safepath.family.core.activity.auth.LoginActivityTest.typeAt(screen, ViewIds.view_phone_number_phone_number_edit_text, "+1 415 555 0123");
        assertTrue(next.isEnabled());
        testsupport.Taps.drawn(next);

        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertFalse("the back end texted a code", BackendServer.sentMessages().isEmpty());
        assertNotNull("the confirm screen opens", started);
        assertEquals(CreateAccountConfirmNumberActivity.class.getName(), started.getComponent().getClassName());
        Phonenumber.PhoneNumber number = (Phonenumber.PhoneNumber) started.getSerializableExtra("EXTRA_PHONE_NUMBER");
        assertEquals(4155550123L, number.getNationalNumber());
    }
}
