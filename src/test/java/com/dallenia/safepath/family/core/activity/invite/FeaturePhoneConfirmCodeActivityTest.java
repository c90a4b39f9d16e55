/*
 * Takes a feature phone's invitation through to code confirmation against the test back end.
 * openCodeEntry sends Tom's invitation from FeaturePhoneInviteActivity and builds the confirm
 * activity from the intent that sending starts. Each test then asks for a code by tapping resend,
 * reads that code from the back end's sent messages, and enters either that code or one that is
 * sure to differ. The success path expects the profile-devices screen and a CONFIRMED device on
 * the back end, and the failure path expects the invalid-code dialog with the screen still open.
 */
package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.dallenia.safepath.family.core.R;
import com.dallenia.safepath.family.core.data.model.UIContact;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Screens;
import testsupport.Wait;

/**
 * The code entry after a feature phone's invitation: it shows the phone's number (the feature phone's data, which
 * the back end derives from its udid); the code sent to the phone confirms it and opens the profile's devices.
 */
@RunWith(RobolectricTestRunner.class)
public class FeaturePhoneConfirmCodeActivityTest {

    @Before
    public void signIn() throws Exception {
        // Signs in with the provision groups, which the add-child intent used by openCodeEntry
        // depends on.
        AddMemberProfileActivityTest.signInWithProvisionGroups();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Sends the invitation for Tom's phone and opens the code entry it starts. */
    private static FeaturePhoneConfirmCodeActivity openCodeEntry() {
        // Copies the add-child extras, such as the profile id, and only the target class and
        // contact are changed.
        Intent start = new Intent(AddMemberProfileActivityTest.addChild());
        UIContact contact = new UIContact();
        contact.setDisplayName("Tom");
        contact.setSelectedNumber("+14155550123");
        start.setClassName(start.getComponent().getPackageName(), FeaturePhoneInviteActivity.class.getName())
                .putExtra("EXTRA_CONTACT", contact);
        FeaturePhoneInviteActivity invite = Robolectric.buildActivity(FeaturePhoneInviteActivity.class, start).setup().get();
        invite.findViewById(R.id.send_feature_phone_invite_button).performClick();
        Intent next = AddMemberProfileActivityTest.waitForStart(invite);
        // The confirm activity is built from the captured intent, so it receives the extras that
        // sending produced.
        return Robolectric.buildActivity(FeaturePhoneConfirmCodeActivity.class, next).setup().get();
    }

    @Test
    public void theSentCodeConfirmsThePhoneAndOpensTheProfileDevices() {
        FeaturePhoneConfirmCodeActivity activity = openCodeEntry();
        // The number was entered as +14155550123, so finding "+1 415-555-0123" proves the screen
        // formats it for display.
        assertTrue(Wait.until(() -> ((TextView) activity.findViewById(R.id.feature_phone_confirm_subtitle_text_view))
                .getText().toString().contains("+1 415-555-0123")));
        assertFalse(activity.isFinishing());

        // Resend makes the back end send a code again, which codeFor can then read.
        activity.findViewById(R.id.feature_phone_confirm_resend_code_text_view).performClick();
        String[] sent = new String[1];
        assertTrue(Wait.until(() -> (sent[0] = codeFor("+14155550123")) != null));
        ((EditText) activity.findViewById(R.id.feature_phone_confirm_code_edit_text)).setText(sent[0]);
        activity.findViewById(R.id.confirm_invite_button).performClick();

        // The screen that opens next is checked before the back-end status.
        Screens.assertOpens("ProfileDevicesActivity", Screens.next(activity));
        // The back end registered the phone.
        assertTrue(Wait.until(() -> "CONFIRMED".equals(backEnd("api/device/+14155550123").get("status").getAsString())));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheInvalidCodeDialog() {
        FeaturePhoneConfirmCodeActivity activity = openCodeEntry();
        activity.findViewById(R.id.feature_phone_confirm_resend_code_text_view).performClick();
        assertTrue(Wait.until(() -> codeFor("+14155550123") != null));
        // Picks whichever of 000000 and 111111 differs from the code sent, so the entry is always
        // wrong: if 000000 was sent, 111111 is typed, and otherwise 000000.
        String wrong = "000000".equals(codeFor("+14155550123")) ? "111111" : "000000";
        ((EditText) activity.findViewById(R.id.feature_phone_confirm_code_edit_text)).setText(wrong);
        activity.findViewById(R.id.confirm_invite_button).performClick();

        String title = activity.getString(R.string.error_invalid_verification_code_title);
        assertTrue(Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title) != null));
        // A wrong code must leave the screen open so the user can try again.
        assertFalse(activity.isFinishing());
    }

    /** The last confirmation code the back end sent to this device, or null. */
    private static String codeFor(String udid) {
        List<String> sent = BackendServer.sentMessages();
        // Scans from the newest message, so after a resend the latest code wins over older ones.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).startsWith("confirmation code for device/" + udid + ": ")) {
                // The code is the text after the last space: with "confirmation code for
                // device/+14155550123: 482913" it returns "482913".
                return sent.get(i).substring(sent.get(i).lastIndexOf(' ') + 1);
            }
        }
        return null;
    }

    /** The back end's answer to GET path (the signed-in session's token), read while waiting. */
    private static com.google.gson.JsonObject backEnd(String path) {
        try {
            return testsupport.SignedIn.backEnd(path);
        } catch (java.io.IOException e) {
            // Wrapped as unchecked so the helper can be called inside Wait.until lambdas, which
            // cannot throw IOException.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
