/*
 * Covers the phone-setup choice for a new child added from the main screen. One test checks the
 * child wording and the all-features path to the smartphone invite. Another takes basic location
 * with contacts allowed to the contact list, and a third takes a plan without feature phones to
 * the upsell. Each test builds the activity from the intent that addChild returns, so the new
 * profile's id can be compared with the next screen's.
 */
package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import testsupport.Wait;
import testsupport.Texts;
import com.dallenia.safepath.family.R;

/**
 * The phone-setup choice as the add-member chooser opens it for a new child profile from the main
 * screen: it words the choice for a child, and "all features" goes on to the smartphone invite.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class SmartPhoneOrFeaturePhoneActivityTest {

    /**
     * Every test starts signed in with the provision groups that addChild relies on.
     */
    @Before
    public void signIn() throws Exception {
        AddMemberProfileActivityTest.signInWithProvisionGroups();
    }

    @After
    public void stopBackEnd() {
        // Stops the back-end server after each test, pass or fail.
        BackendServer.stop();
    }

    @Test
    public void allFeaturesOpensTheSmartphoneInviteForTheNewChild() {
        // The intent from addChild carries the new child's profile id and the other extras this
        // screen reads.
        Intent opened = AddMemberProfileActivityTest.addChild();
        SmartPhoneOrFeaturePhoneActivity activity = Robolectric.buildActivity(SmartPhoneOrFeaturePhoneActivity.class, opened).setup().get();
        assertFalse(activity.isFinishing());
        // The description must be the child's version of the install text.
        assertEquals(activity.getString(app.resources.R.string.invite_install_description_child),
                ((TextView) activity.findViewById(app.resources.R.id.all_features_description_text_view)).getText().toString());

        // The tap goes through the Taps helper on the laid-out button.
        testsupport.Taps.drawn(activity.findViewById(app.resources.R.id.all_features_button));
        Intent next = AddMemberProfileActivityTest.waitForStart(activity);
        assertEquals(InviteSmartphoneActivity.class.getName(), next.getComponent().getClassName());
        // The two defaults differ (-1 and -2), so if both intents lacked the id the check would
        // fail instead of passing.
        assertEquals(opened.getLongExtra("EXTRA_PROFILE_ID", -1), next.getLongExtra("EXTRA_PROFILE_ID", -2));
    }

    @Test
    public void basicLocationWithContactsAllowedOpensTheContactListForTheNewChild() {
        Intent opened = AddMemberProfileActivityTest.addChild();
        SmartPhoneOrFeaturePhoneActivity activity = Robolectric.buildActivity(SmartPhoneOrFeaturePhoneActivity.class, opened).setup().get();
        // READ_CONTACTS is granted before the tap, so the contact list can open with no permission
        // prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        testsupport.Taps.drawn(activity.findViewById(app.resources.R.id.basic_location_button));
        // Basic location first asks a question in a dialog, and the test waits for it to appear.
        assertTrue("the basic-location question", Wait.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog));
        // The POSITIVE button accepts basic location.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        Intent next = AddMemberProfileActivityTest.waitForStart(activity);
        assertEquals(InviteContactsListActivity.class.getName(), next.getComponent().getClassName());
        // The contact list must receive the same profile id.
        assertEquals(opened.getLongExtra("EXTRA_PROFILE_ID", -1), next.getLongExtra("EXTRA_PROFILE_ID", -2));
    }

    @Test
    public void basicLocationBeyondThePlansFeaturePhonesOpensTheUpsell() throws Exception {
        // The plan is set to allow no feature phones before the activity is built.
        InviteDevicesActivityTest.planAllowsNo("FeaturePhone");
        SmartPhoneOrFeaturePhoneActivity activity = Robolectric.buildActivity(SmartPhoneOrFeaturePhoneActivity.class,
                AddMemberProfileActivityTest.addChild()).setup().get();
        // Texts.shown pairs each view id with the string it must show: the heading, the
        // description and the button.
        Texts.shown(activity, R.id.smartphone_or_feature_phone_text_view, R.string.invite_choose_device,
                R.id.basic_location_description_text_view, R.string.invite_basic_location_only, R.id.basic_location_button, R.string.invite_basic_location_only_button);
        // On this plan, the test expects the basic-location tap to start the upsell directly, with
        // no dialog answered.
        testsupport.Taps.drawn(activity.findViewById(app.resources.R.id.basic_location_button));
        Intent upsell = AddMemberProfileActivityTest.waitForStart(activity);
        assertEquals(com.dallenia.safepath.family.core.activity.UpsellingActivity.class.getName(), upsell.getComponent().getClassName());
        // The upsell is built from the started intent, and its footer must show the upselling
        // button text.
        Texts.shown(Robolectric.buildActivity(com.dallenia.safepath.family.core.activity.UpsellingActivity.class, upsell).setup().get(),
                R.id.footer_button, R.string.upselling_button);
    }
}
