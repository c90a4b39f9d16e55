/*
 * Runs the phone-number change screen for a seeded child profile under Robolectric. A parent is
 * signed in before each test and the back-end server is stopped after it. The screen is built with
 * profile id 101 and becomes visible, a number is typed into its input row and the change button
 * is clicked. The test then reads the stored profile back from the back end until its phoneNumber
 * holds the typed digits.
 */
package com.dallenia.safepath.family.core.activity.phonenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/** A profile's phone number, as the profile settings open its change screen (EXTRA_PROFILE_ID): the new number reaches the back end. */
@RunWith(RobolectricTestRunner.class)
public class ChangeProfilePhoneNumberActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void savesTheNewNumber() {
        // Seeds profile 101 named Emma, the same id the intent passes, so the screen has a profile
        // to load.
        ChildDevices.child(101, "Emma");
        // The id extra is the long literal 101L, matching the seeded profile 101.
        ChangeProfilePhoneNumberActivity screen = Robolectric.buildActivity(ChangeProfilePhoneNumberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeProfilePhoneNumberActivity.class).putExtra("EXTRA_PROFILE_ID", 101L))
                .setup().visible().get();
        // The button appears only once the screen has built its content, so the test waits for it
        // before looking up the input row.
        assertTrue(Wait.until(() -> screen.findViewById(app.resources4.R.id.change_phone_number_button) != null));

        EditText number = screen.findViewById(app.resources4.R.id.change_phone_number_view_phone_number).findViewById(app.resources4.ViewIds.view_phone_number_phone_number_edit_text);
        assertNotNull(number);
        // The row's icon shows only when a caller gives one (PhoneNumberInput); this screen gives none, so no empty square.
        assertEquals(View.GONE, screen.findViewById(app.resources4.R.id.change_phone_number_view_phone_number)
                .findViewById(app.resources4.ViewIds.view_phone_number_icon_image_view).getVisibility());
        number.setText("+44 7700 900123");
        screen.findViewById(app.resources4.R.id.change_phone_number_button).performClick();
        // The match is on digits only. Typing "+44 7700 900123" passes when the stored value's
        // JSON text contains "7700900123", so the stored form may drop the spaces and change the
        // prefix.
        assertTrue(Wait.until(() -> {
            try {
                JsonElement phone = SignedIn.backEnd("api/profile/101").get("phoneNumber");
                return phone != null && phone.toString().contains("7700900123");
            } catch (java.io.IOException e) {
                return false;
            }
        }));
    }
}
