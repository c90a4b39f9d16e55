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
        // Continue is disabled before a number is typed and enabled after (checked below), so the
        // tap can act.
        assertFalse(next.isEnabled());
        testsupport.Texts.shown(screen, ViewIds.register_ask_number_title_text_view, com.dallenia.safepath.family.R.string.register_ask_number_title, ViewIds.register_user_ask_number_continue_button, com.dallenia.safepath.family.R.string.register_ask_number_continue_button);

        // The number typed where its row is drawn (inside the container the screen shows), Continue tapped where drawn.
        com.dallenia.safepath.family.core.activity.auth.LoginActivityTest.typeAt(screen, ViewIds.view_phone_number_phone_number_edit_text, "+1 415 555 0123");
        assertTrue(next.isEnabled());
        testsupport.Taps.drawn(next);

        // peek leaves the intent queued, so getNextStartedActivity on the next line still returns
        // it.
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertFalse("the back end texted a code", BackendServer.sentMessages().isEmpty());
        assertNotNull("the confirm screen opens", started);
        assertEquals(CreateAccountConfirmNumberActivity.class.getName(), started.getComponent().getClassName());
        Phonenumber.PhoneNumber number = (Phonenumber.PhoneNumber) started.getSerializableExtra("EXTRA_PHONE_NUMBER");
        // "+1 415 555 0123" parses to country code 1 and national number 4155550123; the +1 is not
        // part of the national number.
        assertEquals(4155550123L, number.getNationalNumber());
    }

    /** A tap on the calling code opens the country picker; a country tapped there (two in turn) sets the row's code, region and flag. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aCountryPickedFromTheListSetsTheNumbersCodeRegionAndFlag() {
        CreateAccountAskNumberActivity screen = Robolectric.buildActivity(CreateAccountAskNumberActivity.class).setup().get();
        android.widget.TextView code = screen.findViewById(ViewIds.view_phone_number_country_code_number_text_view);
        EditText region = screen.findViewById(ViewIds.view_phone_number_country_code_region_edit_text);
        android.widget.ImageView flag = screen.findViewById(ViewIds.view_phone_number_country_code_flag_image_view);
        // Holds each pick's flag pixel, index 0 for France and 1 for Japan, for the comparison
        // after the loop.
        int[] shown = new int[2];
        String[][] picks = {{"France", "+33", "FR"}, {"Japan", "+81", "JP"}};
        for (String[] pick : picks) {
            testsupport.Taps.drawn(code);
            androidx.recyclerview.widget.RecyclerView list = testsupport.Screens.find(
                    org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
            app.family.ui.CountryAdapter countries = (app.family.ui.CountryAdapter) list.getAdapter();
            assertTrue("every region the phone library knows is listed", countries.getItemCount() >= 240);
            // Linear search by display name; if a name were absent, get(at) would throw and fail
            // the test.
            int at = 0;
            while (!countries.getCurrentList().get(at).getName().equals(pick[0])) at++;
            // A row exists only after the list scrolls to it and the looper is idled;
            // findViewHolderForAdapterPosition returns null for rows not laid out.
            list.scrollToPosition(at);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            android.view.View row = list.findViewHolderForAdapterPosition(at).itemView;
            assertEquals(pick[1], ((android.widget.TextView) row.findViewById(ViewIds.cell_country_code_text_view)).getText().toString());
            // The row's flag is read before the tap so it can be compared with the field's flag
            // afterwards.
            int rowFlag = pixel((android.widget.ImageView) row.findViewById(ViewIds.cell_country_image_view));
            testsupport.Taps.drawn(row);

            assertEquals(pick[1], code.getText().toString());
            assertEquals(pick[2], region.getText().toString());
            assertEquals("the row's flag is drawn in the field", rowFlag, pixel(flag));
            // pick is compared with picks[0] by reference, which works because each pick is its
            // own array.
            shown[pick == picks[0] ? 0 : 1] = rowFlag;
        }
        // Two different flags show that the field follows the chosen country and does not keep one
        // image for every choice.
        assertTrue("two countries' flags differ", shown[0] != shown[1]);
    }

    private static int pixel(android.widget.ImageView image) {
        // Reads the top-left pixel as an ARGB int; the drawable must be a BitmapDrawable, or the
        // cast throws. The test's native graphics mode makes the bitmap hold real pixels.
        return ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
    }
}
