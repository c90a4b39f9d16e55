/*
 * Click listener for three bottom-sheet buttons about a parental-control category, with the kind
 * choosing which one. Each branch dismisses the dialog, logs an event named for the button with
 * the category name, and then calls the tracker's categoryListener if one is set. Kind 0 logs
 * SetTimeLimitBtn and calls onCategoryUnmanaged. Kind 1 logs SetAppAsNotAllowedBtn and calls
 * onCategoryOff. Any other kind logs AddToAppsBtn and calls onCategoryRemoved.
 */
package dialogs;

import android.view.View;

import app.delta.UtilHelpers;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;

public final class CategoryActionListener implements View.OnClickListener {
    /**
     * 0, 1 and any other value select the three buttons; unknown values land in the default branch
     * instead of failing.
     */
    public final int kind;
    public final BottomSheetDialog dialog;
    public final ProfileAnalyticsTracker tracker;
    public final ParentalControlCategory category;

    public CategoryActionListener(BottomSheetDialog bottomSheetDialog, ProfileAnalyticsTracker profileAnalyticsTracker, ParentalControlCategory parentalControlCategory, int kind) {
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
                // The dialog is dismissed before any callback, so it closes even when no listener
                // is set.
                dialog.dismiss();
                profileAnalyticsTracker.trackEvent("SetTimeLimitBtn", parentalControlCategory.getName());
                // The listener is read from the tracker at click time, so it can be set or
                // replaced after this listener was built. When it is null, the click only logs the
                // event.
                ProfileAnalyticsTracker.CategoryListener categoryListener = profileAnalyticsTracker.categoryListener;
                if (categoryListener != null) {
                    categoryListener.onCategoryUnmanaged(parentalControlCategory);
                }
                return;
            }
            case 1: {
                AppCompatDialog dialog = this.dialog;
                ProfileAnalyticsTracker profileAnalyticsTracker = this.tracker;
                ParentalControlCategory parentalControlCategory = this.category;
                UtilHelpers.checkParameterNotNull(dialog, "$dialog");
                UtilHelpers.checkParameterNotNull(profileAnalyticsTracker, "this$0");
                dialog.dismiss();
                // Same steps as kind 0, with this event name and onCategoryOff.
                profileAnalyticsTracker.trackEvent("SetAppAsNotAllowedBtn", parentalControlCategory.getName());
                ProfileAnalyticsTracker.CategoryListener categoryListener = profileAnalyticsTracker.categoryListener;
                if (categoryListener != null) {
                    categoryListener.onCategoryOff(parentalControlCategory);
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
                // The default branch takes every kind except 0 and 1.
                profileAnalyticsTracker.trackEvent("AddToAppsBtn", parentalControlCategory.getName());
                ProfileAnalyticsTracker.CategoryListener categoryListener = profileAnalyticsTracker.categoryListener;
                if (categoryListener != null) {
                    categoryListener.onCategoryRemoved(parentalControlCategory);
                }
                return;
            }
        }
    }
}
