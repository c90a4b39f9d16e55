/*
 * Click listener for two bottom-sheet buttons about a parental-control category, with the kind
 * choosing which one. Each branch dismisses the dialog, logs an event with the category name
 * through the tracker, and then calls the tracker's categoryListener if one is set. Kind 0 logs
 * SetAppAsAllowedBtn and calls onCategoryOn. Any other kind logs SetAppAsUnmanagedBtn and calls
 * onCategoryEdited.
 */
package dialogs;

import android.view.View;

import app.delta.UtilHelpers;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;

public final class AllowedToggleListener implements View.OnClickListener {
    /**
     * 0 selects the allowed action; any other value selects the unmanaged action.
     */
    public final int kind;
    public final BottomSheetDialog dialog;
    public final ProfileAnalyticsTracker tracker;
    public final ParentalControlCategory category;

    public AllowedToggleListener(BottomSheetDialog bottomSheetDialog, ProfileAnalyticsTracker profileAnalyticsTracker, ParentalControlCategory parentalControlCategory, int kind) {
        this.kind = kind;
        this.dialog = bottomSheetDialog;
        this.tracker = profileAnalyticsTracker;
        this.category = parentalControlCategory;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AppCompatDialog dialog = this.dialog;
                ProfileAnalyticsTracker profileAnalyticsTracker = this.tracker;
                ParentalControlCategory parentalControlCategory = this.category;
                UtilHelpers.checkParameterNotNull(dialog, "$dialog");
                UtilHelpers.checkParameterNotNull(profileAnalyticsTracker, "this$0");
                // The dialog is dismissed first, so it closes even when no listener is set.
                dialog.dismiss();
                profileAnalyticsTracker.trackEvent("SetAppAsAllowedBtn", parentalControlCategory.getName());
                // The listener is read at click time, not at construction, so one set on the
                // tracker after the dialog was built is still reached. When it is null, only the
                // event is logged.
                ProfileAnalyticsTracker.CategoryListener categoryListener = profileAnalyticsTracker.categoryListener;
                if (categoryListener != null) {
                    categoryListener.onCategoryOn(parentalControlCategory);
                }
                return;
            }
            default: {
                AppCompatDialog dialog = this.dialog;
                ProfileAnalyticsTracker profileAnalyticsTracker = this.tracker;
                ParentalControlCategory parentalControlCategory = this.category;
                UtilHelpers.checkParameterNotNull(dialog, "$dialog");
                UtilHelpers.checkParameterNotNull(profileAnalyticsTracker, "this$0");
                dialog.dismiss();
                // The same steps as kind 0, with a different event name and onCategoryEdited
                // instead of onCategoryOn.
                profileAnalyticsTracker.trackEvent("SetAppAsUnmanagedBtn", parentalControlCategory.getName());
                ProfileAnalyticsTracker.CategoryListener categoryListener = profileAnalyticsTracker.categoryListener;
                if (categoryListener != null) {
                    categoryListener.onCategoryEdited(parentalControlCategory);
                }
                return;
            }
        }
    }
}
