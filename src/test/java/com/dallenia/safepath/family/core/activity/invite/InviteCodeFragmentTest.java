/*
 * Checks the invite code tab of InviteSmartphoneActivity, which the add-child flow reaches by
 * choosing all features on SmartPhoneOrFeaturePhoneActivity. Each test builds the choice screen,
 * captures the intent that its button starts, and waits for the activity's otpCode before it
 * touches the tab. One test opens the contact list, one checks that Send hands the code and number
 * to the back end and shows the success dialog, and one stops the back end so that Send composes
 * an SMS on the phone instead.
 */
package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import backend.BackendServer;

import invite.InviteCodeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowDialog;

import testsupport.Wait;

/**
 * The invite's first tab as the add-member flow opens it for a new child: once the invite code is made, a phone
 * number and Send hand the invitation to the back end, which sends it by SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeFragmentTest {

    @Before
    public void signIn() throws Exception {
        // The provision groups and profile that addChild relies on must exist before any choice
        // screen is built.
        AddMemberProfileActivityTest.signInWithProvisionGroups();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** The phone field's contacts button shows its image and, tapped where drawn, opens the contact list. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theContactsButtonOpensTheContactList() {
        SmartPhoneOrFeaturePhoneActivity choice = Robolectric.buildActivity(SmartPhoneOrFeaturePhoneActivity.class,
                AddMemberProfileActivityTest.addChild()).setup().get();
        // Clicking all features starts InviteSmartphoneActivity, whose intent waitForStart then
        // captures.
        choice.findViewById(app.resources.R.id.all_features_button).performClick();
        InviteSmartphoneActivity activity = Robolectric.buildActivity(InviteSmartphoneActivity.class,
                AddMemberProfileActivityTest.waitForStart(choice)).setup().get();
        // Waits for otpCode first, since every later step uses the invite code.
        assertTrue("the invite code is made", Wait.until(() -> activity.otpCode != null));
        // Granted before the tap, so opening contacts runs with permission already given.
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        android.widget.ImageView contacts = activity.findViewById(app.resources4.ViewIds.open_contacts_phone);
        // A missing drawable fails here, since a button without an image would still accept a
        // click.
        assertNotNull(contacts.getDrawable());
        testsupport.Taps.drawn(contacts);
        // Only the class of the next started intent is checked.
        assertEquals(InviteContactsListActivity.class.getName(), testsupport.Screens.next(activity).getComponent().getClassName());
    }

    @Test
    public void sendHandsTheCodeAndNumberToTheBackEnd() {
        SmartPhoneOrFeaturePhoneActivity choice = Robolectric.buildActivity(SmartPhoneOrFeaturePhoneActivity.class,
                AddMemberProfileActivityTest.addChild()).setup().get();
        choice.findViewById(app.resources.R.id.all_features_button).performClick();
        Intent invite = AddMemberProfileActivityTest.waitForStart(choice);
        InviteSmartphoneActivity activity = Robolectric.buildActivity(InviteSmartphoneActivity.class, invite).setup().get();
        assertTrue("the invite code is made", Wait.until(() -> activity.otpCode != null));
        InviteCodeFragment tab = null;
        // The last InviteCodeFragment listed is the one used, and the null check below fails the
        // test if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InviteCodeFragment) tab = (InviteCodeFragment) f;
        }
        assertNotNull(tab);
        // Tapped and typed where the tab draws the phone field and Send, as a finger does.
        testsupport.Taps.drawn(tab.phoneInputHelper.numberField);
        ((android.widget.EditText) activity.getWindow().getDecorView().findFocus()).setText("2015550123");
        // The number is typed as 2015550123 and the back end is expected to store it as
        // +12015550123.
        testsupport.Taps.drawn(tab.binding.sendInviteButton);

        // Copied into a local so the lambda captures the code in use when Send was tapped.
        String code = activity.otpCode;
        // Matches the invitation message by its prefix, by the code as udid, and by the full
        // number, so another message can't satisfy the wait.
        assertTrue("the back end sends the invitation", Wait.until(() -> BackendServer.sentMessages().stream()
                .anyMatch(m -> m.startsWith("invitation ") && m.contains("\"udid\":\"" + code + "\"") && m.contains("+12015550123"))));
        // The expected text is built from the child's name and the child app name, just as the
        // activity builds it.
        com.dallenia.safepath.family.core.data.model.Profile child = activity.profileService.getProfileByIdSync(activity.profileId);
        String sent = activity.getString(app.resources4.StringIds.invite_response_send_success, child.getName(),
                activity.getString(app.resources4.StringIds.app_name_child));
        assertTrue("the screen says it was sent", Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sent)));
    }

    /** When the back end cannot send the invitation, Send composes it on the phone: an SMS to the number with the operator's child template filled in. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void unsentInvitationIsComposedAsAnSms() {
        // Refreshes the language before the screens are built, so the strings in the SMS body come
        // from it.
        AddMemberProfileActivityTest.refreshLanguage();
        SmartPhoneOrFeaturePhoneActivity choice = Robolectric.buildActivity(SmartPhoneOrFeaturePhoneActivity.class,
                AddMemberProfileActivityTest.addChild()).setup().visible().get();
        testsupport.Taps.drawn(choice.findViewById(app.resources.R.id.all_features_button));
        InviteSmartphoneActivity activity = Robolectric.buildActivity(InviteSmartphoneActivity.class,
                AddMemberProfileActivityTest.waitForStart(choice)).setup().visible().get();
        assertTrue("the invite code is made", Wait.until(() -> activity.otpCode != null));
        testsupport.Taps.drawn(activity.findViewById(app.resources4.ViewIds.view_phone_number_phone_number_edit_text));
        ((EditText) activity.getWindow().getDecorView().findFocus()).setText("2015550123");
        // Stopping the back end just before Send makes the invitation fail to send, which leads to
        // the SMS path.
        BackendServer.stop();
        testsupport.Taps.drawn(activity.findViewById(app.resources4.ViewIds.send_invite_button));

        Intent sms = testsupport.Screens.next(activity);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The smsto URI's scheme-specific part is the number, so this compares it with its +1
        // country prefix added.
        assertEquals("smsto:+12015550123", "smsto:" + sms.getData().getSchemeSpecificPart());
        // the parent's own profile, named at sign-up (SignedIn signs up with the e-mail as the name)
        assertEquals(testsupport.SignedIn.EMAIL + " invites you to " + activity.getString(app.resources4.StringIds.app_name) + ". Your invitation code: " + activity.otpCode,
                sms.getStringExtra("sms_body"));
    }

    private static boolean shows(android.view.View view, String text) {
        // contentEquals compares the characters, so styled CharSequence text still matches the
        // plain string.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        // Searches the whole view tree depth first, since the dialog's text view can be nested at
        // any depth.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
