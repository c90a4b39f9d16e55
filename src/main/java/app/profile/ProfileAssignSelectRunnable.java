/*
 * Moves accessibility focus to the selection radio button of one row in the profile assign list,
 * as a Runnable that can be posted to run later. It looks up the view holder at the stored adapter
 * position in the binding's RecyclerView. If that row is laid out, it asks the row's radio button
 * to take accessibility focus.
 */
package app.profile;

import android.widget.RadioButton;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.delta.UtilHelpers;
import app.family.ui.ProfileAssignAdapter;
import app.ui.binding2.FrameBinding;

import com.dallenia.safepath.family.core.activity.profile.ProfileAssignActivity;

public final class ProfileAssignSelectRunnable implements Runnable {
    public final ProfileAssignActivity activity;
    /**
     * Adapter position of the row whose radio button should receive focus.
     */
    public final int position;

    @Override
    public final void run() {
        ProfileAssignActivity profileAssignActivity = this.activity;
        int i = this.position;
        UtilHelpers.checkParameterNotNull(profileAssignActivity, "this$0");
        FrameBinding binding = profileAssignActivity.binding;
        // The binding must be initialised before this runs; otherwise throwUninitialized reports
        // it.
        if (binding == null) {
            UtilHelpers.throwUninitialized("binding");
            throw null;
        }
        // findViewHolderForAdapterPosition returns null when the row is not currently laid out,
        // for example when it has scrolled away or the position is out of range.
        RecyclerView.ViewHolder viewHolder = ((RecyclerView) binding.frameHolder).findViewHolderForAdapterPosition(i);
        // With no holder the runnable does nothing, so a stale position is harmless.
        if (viewHolder != null) {
            // The cast assumes every holder in this RecyclerView is a ProfileAssignViewHolder.
            ProfileAssignAdapter.ProfileAssignViewHolder profileAssignViewHolder = (ProfileAssignAdapter.ProfileAssignViewHolder) viewHolder;
            RadioButton radioButton = (RadioButton) profileAssignViewHolder.binding.radioProfileSelected;
            UtilHelpers.throwNpeWithFormattedMessage(radioButton, "it as ProfileAssignAdapt\u2026ding.radioProfileSelected");
            // ACTION_ACCESSIBILITY_FOCUS moves the screen reader's focus to the button; it does
            // not check the button or change the selection.
            radioButton.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null);
        }
    }

    public ProfileAssignSelectRunnable(ProfileAssignActivity profileAssignActivity, int i) {
        this.activity = profileAssignActivity;
        this.position = i;
    }
}
