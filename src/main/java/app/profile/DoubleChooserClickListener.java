/*
 * Routes two clicks on the double-chooser screen by kind. Kind 0 calls updateSelection with true
 * and false, and any other kind calls checkCanAddProfile.
 */
package app.profile;

import android.view.View;

import app.delta.UtilHelpers;

import com.dallenia.safepath.family.core.activity.profile.DoubleChooserActivity;

public final class DoubleChooserClickListener implements View.OnClickListener {
    public final DoubleChooserActivity activity;
    /**
     * 0 selects the selection update, and any other value selects the add-profile check.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DoubleChooserActivity doubleChooserActivity = this.activity;
                UtilHelpers.checkParameterNotNull(doubleChooserActivity, "this$0");
                // The flags are fixed at true, false for every kind 0 click; the click's view is
                // not consulted.
                doubleChooserActivity.updateSelection(true, false);
                return;
            default:
                DoubleChooserActivity doubleChooserActivity2 = this.activity;
                UtilHelpers.checkParameterNotNull(doubleChooserActivity2, "this$0");
                // The selection is not changed on this path; only the add-profile check runs.
                doubleChooserActivity2.checkCanAddProfile();
        }
    }

    public DoubleChooserClickListener(DoubleChooserActivity doubleChooserActivity, int i) {
        this.kind = i;
        this.activity = doubleChooserActivity;
    }
}
