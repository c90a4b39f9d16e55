/*
 * Routes clicks from several unrelated screens through one listener. The kind picks the branch,
 * and target and argument are cast to whatever types that branch expects, so each constructor call
 * must pair a kind with matching objects or the click fails with a ClassCastException. Kinds 0 to
 * 4 each have their own branch, and every other value falls to the default banner branch.
 */
package dialogs;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.StatusToolbarBinding;
import app.delta.UtilHelpers;
import com.avast.android.ui.view.Banner;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.core.content.ContextCompat;
import app.dashboard2.ChildDashboardFragment;
import app.ui.binding2.PhoneNumberBinding;
import io.reactivex.rxjava3.functions.Action;
import app.common2.KeyboardUtilsKt;
import quietmode.QuietModeDetailsFragment;
import app.reminders.ReminderEditFragment;
import app.resources4.ColorIds;
import app.resources4.StringIds;
import selection.ImportanceSelectionListener;
import textutils.StringUtils3;
import app.dashboard4.WhatsNewBannerViewHolder;

import java.util.Objects;
import java.util.TreeMap;

public final class DialogClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Nothing checks kind against the object types here; the casts happen only when a click
     * arrives.
     */
    public DialogClickHandler(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        Fragment targetFragment;
        switch (this.kind) {
            case 0:
                ChangeProfileNameDialog changeProfileNameDialog = (ChangeProfileNameDialog) this.target;
                PhoneNumberBinding phoneNumberBinding = (PhoneNumberBinding) this.argument;
                UtilHelpers.checkParameterNotNull(changeProfileNameDialog, "this$0");
                UtilHelpers.checkParameterNotNull(phoneNumberBinding, "$binding");
                // The edited name is trimmed before it is sent, so surrounding spaces never reach
                // the receiver.
                String trimText = StringUtils3.trimText(((EditText) phoneNumberBinding.profileNameEditText).getText().toString()).toString();
                targetFragment = changeProfileNameDialog.getTargetFragment();
                // The name goes back to the target fragment as a simulated activity result, with
                // -1 (RESULT_OK) and the EXTRA_PROFILE_NAME extra; without a target fragment
                // nothing is delivered, but the dialog is still dismissed.
                if (targetFragment != null) {
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_PROFILE_NAME", trimText);
                    targetFragment.onActivityResult(changeProfileNameDialog.getTargetRequestCode(), -1, intent);
                }
                changeProfileNameDialog.dismiss();
                return;
            case 1:
                // This is the cancel button of the rating feedback dialog: the argument is the
                // comment field, whose keyboard is hidden before the presenter's feedbackDialog
                // closes.
                RateAppDialogPresenter rateAppDialogPresenter = (RateAppDialogPresenter) this.target;
                EditText editText = (EditText) this.argument;
                Objects.requireNonNull(rateAppDialogPresenter);
                KeyboardUtilsKt.hideKeyboardFromView(editText);
                rateAppDialogPresenter.feedbackDialog.dismiss();
                return;
            case 2:
                BottomSheetDialog dialog = (BottomSheetDialog) this.target;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.argument;
                UtilHelpers.checkParameterNotNull(dialog, "$dialog");
                // The bottom sheet is dismissed first and the optional action runs afterwards;
                // with a null action the click only dismisses.
                dialog.dismiss();
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            case 3:
                QuietModeDetailsFragment quietModeDetailsFragment = (QuietModeDetailsFragment) this.target;
                TextView textView = (TextView) this.argument;
                UtilHelpers.checkParameterNotNull(quietModeDetailsFragment, "this$0");
                UtilHelpers.checkParameterNotNull(textView, "$day");
                // Toggles a day: an unselected day is highlighted by the fragment, while a
                // selected one is cleared here and recolored with the unselected text color; the
                // save button is refreshed after either path.
                if (!textView.isSelected()) {
                    quietModeDetailsFragment.highlightDay(textView);
                } else {
                    textView.setSelected(false);
                    int color = ColorIds.day_unselected_text;
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), color));
                }
                quietModeDetailsFragment.updateSaveButton();
                return;
            case 4:
                ReminderEditFragment reminderEditFragment = (ReminderEditFragment) this.target;
                String str = (String) this.argument;
                Objects.requireNonNull(reminderEditFragment);
                // Maps each of the four importance levels to its localized label in a TreeMap,
                // sorted by the keys' natural order.
                TreeMap treeMap = new TreeMap();
                Resources resources = reminderEditFragment.getActivity().getResources();
                treeMap.put(com.dallenia.safepath.family.core.data.model.Importance.Low, resources.getString(StringIds.reminders_importance_low));
                treeMap.put(com.dallenia.safepath.family.core.data.model.Importance.Medium, resources.getString(StringIds.reminders_importance_medium));
                treeMap.put(com.dallenia.safepath.family.core.data.model.Importance.High, resources.getString(StringIds.reminders_importance_high));
                treeMap.put(com.dallenia.safepath.family.core.data.model.Importance.Urgent, resources.getString(StringIds.reminders_importance_urgent));
                // The reminder's current importance is passed as the preselected choice, and the
                // listener gets the same map plus the string argument to handle the pick.
                reminderEditFragment.showRadioDialog(reminderEditFragment.getActivity(), treeMap, reminderEditFragment.reminder.getImportance(), new ImportanceSelectionListener(reminderEditFragment, treeMap, str));
                return;
            default:
                WhatsNewBannerViewHolder whatsNewBannerViewHolder = (WhatsNewBannerViewHolder) this.target;
                WhatsNewBannerViewHolder.WhatsNewBannerListener whatsNewBannerListener = (WhatsNewBannerViewHolder.WhatsNewBannerListener) this.argument;
                UtilHelpers.checkParameterNotNull(whatsNewBannerViewHolder, "this$0");
                // The default branch hides the banner view. Only when a listener was given does it
                // record the tutorial-start event and open the what's-new screen; the listener is
                // cast to ChildDashboardFragment, so any other implementation fails here.
                Banner banner = (Banner) ((StatusToolbarBinding) whatsNewBannerViewHolder.binding.frameLayout).statusSwitch;
                UtilHelpers.throwNpeWithFormattedMessage(banner, "this.binding.whatsNewBannerContainer.bannerLayout");
                banner.setVisibility(View.GONE);
                if (whatsNewBannerListener != null) {
                    ChildDashboardFragment childDashboardFragment = (ChildDashboardFragment) whatsNewBannerListener;
                    childDashboardFragment.filterHelper.trackEvent("TutorialTourStartBtn");
                    childDashboardFragment.startActivityWithExtras(StringIds.WhatIsNewActivity, null);
                    return;
                }
                return;
        }
    }
}
