package com.dallenia.safepath.family.core.activity.detail.contactlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import app.resources4.ViewIds;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The contact picker shows its two tabs; adding manually opens an empty contact form for the same device. */
@RunWith(RobolectricTestRunner.class)
public class AddContactActivityTest {

    @Test
    public void showsTwoTabsAndAddsManuallyForTheSameDevice() {
        // What ContactListActivity.addContact passes once the contacts permission is granted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddContactActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "watch-1");
        AddContactActivity picker = Robolectric.buildActivity(AddContactActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = picker.findViewById(ViewIds.view_contacts_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((TabLayout) picker.findViewById(ViewIds.view_contacts_tabs)).getTabCount());

        picker.findViewById(ViewIds.invite_contact_add_manually_button).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("watch-1", next.getStringExtra("EXTRA_DEVICE_UDID"));
        assertNull(next.getParcelableExtra("EXTRA_CONTACT"));
    }
}
