/*
 * Handles a click on one of two buttons of a ContactsLandingFragment: mode 0 opens a
 * ContactsListFragment of blocked contacts, and any other mode opens a ContactRankingsFragment.
 * Either branch logs an analytics event, then replaces the content of the activity's
 * fragment_container with a horizontal slide, passing the owner's profileId in the new fragment's
 * arguments. The owner must be attached to an activity when the click arrives.
 */
package app.contacts;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common2.FragmentNavigator;
import app.delta.UtilHelpers;
import app.resources4.ViewIds;

/**
 * The same class serves both buttons, and the mode fixed at construction picks which screen a
 * click opens.
 */
public final class ContactsClickListener implements View.OnClickListener {
    // 0 opens the blocked contacts list, any other value the contact rankings
    public final int mode;
    public final ContactsLandingFragment owner;


    public ContactsClickListener(ContactsLandingFragment contactsLandingFragment, int mode) {
        this.mode = mode;
        this.owner = contactsLandingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ContactsLandingFragment owner = this.owner;
                ContactsLandingFragment.Companion companion = ContactsLandingFragment.Companion;
                UtilHelpers.checkParameterNotNull(owner, "this$0");
                // The event is logged before requireActivity, so a click on a detached fragment
                // still records it and then fails in requireActivity.
                owner.getAnalytics().trackEvent("ContactsBlockedBtn");
                FragmentActivity activity = owner.requireActivity();
                UtilHelpers.throwNpeWithFormattedMessage(activity, "requireActivity()");
                int fragment_container = ViewIds.fragment_container;
                FragmentNavigator fragmentNavigator = new FragmentNavigator(activity, fragment_container);
                long profileId = owner.profileId;
                ContactType contactType = ContactType.BLOCKED;
                UtilHelpers.checkParameterNotNull(contactType, "type");
                Bundle bundle = new Bundle();
                bundle.putLong("EXTRA_PROFILE_ID", profileId);
                // The list type is stored as the enum constant's name, here the string BLOCKED,
                // because a Bundle holds strings but not this enum type.
                bundle.putString("EXTRA_CONTACTS_LIST_TYPE", contactType.name());
                Fragment fragment = new ContactsListFragment();
                fragment.setArguments(bundle);
                // A new navigator and a new fragment are built on every click, so each click
                // creates and shows a fresh fragment instance.
                fragmentNavigator.replaceWithAnimation(fragment, FragmentNavigator.TransitionType.SLIDE_HORIZONTAL);
                return;
            default:
                ContactsLandingFragment owner2 = this.owner;
                ContactsLandingFragment.Companion companion2 = ContactsLandingFragment.Companion;
                UtilHelpers.checkParameterNotNull(owner2, "this$0");
                owner2.getAnalytics().trackEvent("TopContactSelectedBtn");
                FragmentActivity activity2 = owner2.requireActivity();
                UtilHelpers.throwNpeWithFormattedMessage(activity2, "requireActivity()");
                int fragment_container2 = ViewIds.fragment_container;
                FragmentNavigator fragmentNavigator2 = new FragmentNavigator(activity2, fragment_container2);
                long profileId2 = owner2.profileId;
                // Only the profile id goes into these arguments; unlike the blocked branch, no
                // list type is set.
                Bundle bundle2 = new Bundle();
                bundle2.putLong("EXTRA_PROFILE_ID", profileId2);
                Fragment fragment2 = new ContactRankingsFragment();
                fragment2.setArguments(bundle2);
                fragmentNavigator2.replaceWithAnimation(fragment2, FragmentNavigator.TransitionType.SLIDE_HORIZONTAL);
                return;
        }
    }
}
