package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import backend.BackendServer;

import com.dallenia.safepath.family.core.R;
import com.dallenia.safepath.family.core.data.model.UIContact;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Inviting a feature phone for a new child, with the contact the contact list hands on: the form is
 * filled from the contact, and sending registers the phone on the back end and opens the code entry.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class FeaturePhoneInviteActivityTest {

    @Before
    public void signIn() throws Exception {
        AddMemberProfileActivityTest.signInWithProvisionGroups();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void sendingRegistersThePhoneAndOpensTheCodeEntry() {
        // The extras of the phone-setup choice, plus the contact InviteContactsListActivity.selectContact adds.
        Intent start = new Intent(AddMemberProfileActivityTest.addChild());
        UIContact contact = new UIContact();
        contact.setDisplayName("Tom");
        contact.setSelectedNumber("+14155550123");
        start.setClassName(start.getComponent().getPackageName(), FeaturePhoneInviteActivity.class.getName())
                .putExtra("EXTRA_CONTACT", contact);
        FeaturePhoneInviteActivity activity = Robolectric.buildActivity(FeaturePhoneInviteActivity.class, start).setup().get();
        assertFalse(activity.isFinishing());
        assertTrue(((EditText) activity.findViewById(R.id.feature_phone_name_edit_text)).getText().toString().contains("Tom"));

        testsupport.Taps.drawn(activity.findViewById(R.id.send_feature_phone_invite_button));
        Intent next = AddMemberProfileActivityTest.waitForStart(activity);
        assertEquals(FeaturePhoneConfirmCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("+14155550123", next.getStringExtra("EXTRA_DEVICE_UDID"));
        assertEquals(start.getLongExtra("EXTRA_PROFILE_ID", -1), next.getLongExtra("EXTRA_PROFILE_ID", -2));
    }
}
