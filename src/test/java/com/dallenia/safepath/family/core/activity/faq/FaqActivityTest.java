/*
 * One Robolectric test follows the FAQ from the screen that opens it.
 * SecuritySettingsActivity.openFaq is given the trusted-contacts FAQ, the intent it starts is
 * captured through its shadow, and FaqActivity is then built from that same intent. The list's
 * item count checks that the builder's items reached the FAQ screen through the intent.
 */
package com.dallenia.safepath.family.core.activity.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ContactType;
import app.contacts.ContactsListFragment;
import app.resources4.ViewIds;
import com.dallenia.safepath.family.core.activity.settings.SecuritySettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen's help opens the FAQ with the builder's items: the trusted-contacts help lists its five items. */
@RunWith(RobolectricTestRunner.class)
public class FaqActivityTest {

    @Test
    public void showsTheItemsTheOpeningScreenGave() {
        SecuritySettingsActivity from = Robolectric.buildActivity(SecuritySettingsActivity.class).setup().get();
        from.openFaq(ContactsListFragment.FaqContentFactory.createFaq(ContactType.TRUSTED, "Ann"));
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow and replayed into FaqActivity below.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), intent.getComponent().getClassName());

        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class, intent).setup().get();
        // Lets the posted work finish so that the list's adapter is in place before its count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(faq.isFinishing());
        RecyclerView list = faq.findViewById(ViewIds.faq_recycler_view);
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
