/*
 * Acts as one Kotlin Function1 callback that switches on kind to do one of nine jobs for a
 * MaterialDialog. Kinds 0, 1, 2, 3 and 5 fill in the builder's title, message and buttons and
 * return it. Kinds 4, 6, 7 and every other value run a button's side effects and return null. The
 * caller picks the kind and passes the two objects that kind casts first and second to; a wrong
 * type fails with ClassCastException only when invoke runs. The buttons wired here hand off to
 * further callbacks such as DismissHandler, HubAction, FilterDialogAction and
 * ProfileActionFunction, which receive the same captured objects.
 */
package app.ui.callbacks;

import android.content.ComponentName;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CheckBox;

import com.dallenia.safepath.family.core.activity.auth.ResetPasswordActivity;
import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.main.TimeLimitsActivity;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;
import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.model.Profile;

import app.callback.ClickActionHandler;
import app.callback.DismissHandler;
import app.invite.ProfileActionFunction;
import app.resources4.StringIds;
import app.ui.binding2.CheckBoxRowBinding;
import app.ui.binding2.FilterCategoryStateBinding;

import dialogs.BaseDialogPresenter;
import dialogs.HuaweiRunningAppsPrompt;
import dialogs.MobileDataPrompt;
import dialogs.XiaomiAutoStartPrompt;

import hub.HubAction;

import java.util.List;
import java.util.Objects;

import parentalcontrol.FilterDialogAction;

import kotlin.jvm.functions.Function1;

import com.afollestad.materialdialogs.MaterialDialog;

// Builds dialog content or handles a dialog button; kind selects which, first and second are the captured values.
public final class DialogConfigurer implements Function1 {
    /**
     * Chooses the branch in invoke: 0 to 7 each have their own case, and every other value,
     * negative ones included, falls to the last branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The two captured values come before the kind, so new DialogConfigurer(activity, profile, 4)
     * stores activity as first and profile as second.
     */
    public DialogConfigurer(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast before the switch, so every kind needs a MaterialDialog or null
        // here, even the kinds that never touch the dialog.
        MaterialDialog dialogBuilder = (MaterialDialog) obj;
        switch (this.kind) {
            case 0: {
                ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity) this.first;
                SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) this.second;
                // requireNonNull throws before any builder call, so a null activity never leaves a
                // half-configured dialog; kinds 2, 3, 5, 6, 7 and the last branch check their
                // first value the same way.
                Objects.requireNonNull(resetPasswordActivity);
                dialogBuilder.title(StringIds.forgot_password_reset_success_title, null);
                // The message is passed in the second slot as the already styled
                // SpannableStringBuilder rather than as a string resource id.
                dialogBuilder.message(null, spannableStringBuilder, null);
                dialogBuilder.positiveButton(StringIds.ok, null, null);
                dialogBuilder.setOnDismissListener(new DismissHandler(resetPasswordActivity, 3));
                return dialogBuilder;
            }
            case 1: {
                Function1 onTryAgain = (Function1) this.first;
                // Neither callback is checked; the negative button gets the try-again callback and
                // the positive button gets the ok callback, each handed to the builder as given.
                Function1 onOk = (Function1) this.second;
                dialogBuilder.message(StringIds.invite_smartphone_activity_cannot_invite, null, null);
                dialogBuilder.negativeButton(StringIds.invite_smartphone_activity_try_again, null, onTryAgain);
                dialogBuilder.positiveButton(StringIds.ok, null, onOk);
                return dialogBuilder;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) this.first;
                View view = (View) this.second;
                Objects.requireNonNull(mainActivity);
                dialogBuilder.title(StringIds.view_family_hub_dialog_turn_off_internet_title, null);
                dialogBuilder.message(StringIds.view_family_hub_dialog_turn_off_internet_description, null, null);
                // cancelable(false) keeps the dialog up on back press or outside touch, so it
                // closes only through one of the two buttons below.
                dialogBuilder.cancelable(false);
                dialogBuilder.positiveButton(StringIds.turn_off, null, new HubAction(mainActivity, 1));
                // The view captured in second goes only to the cancel handler; the turn-off
                // handler receives just the activity.
                dialogBuilder.negativeButton(StringIds.cancel, null, new ClickActionHandler(view, 2));
                return dialogBuilder;
            }
            case 3: {
                FiltersActivity filtersActivity = (FiltersActivity) this.first;
                List list = (List) this.second;
                Objects.requireNonNull(filtersActivity);
                dialogBuilder.title(StringIds.filters_facebook_instagram_title, null);
                dialogBuilder.message(StringIds.filters_facebook_instagram_message, null, null);
                // The list from second is passed with the activity to FilterDialogAction, so the
                // work on that list runs only when ok is pressed; cancel has no handler.
                dialogBuilder.positiveButton(StringIds.menu_ok, null, new FilterDialogAction(filtersActivity, list, 0));
                dialogBuilder.negativeButton(StringIds.cancel, null, null);
                return dialogBuilder;
            }
            case 4: {
                TimeLimitsActivity timeLimitsActivity = (TimeLimitsActivity) this.first;
                Profile profile = (Profile) this.second;
                // The don't-remind flag is written before continueWithProfile; apply() updates the
                // in-memory preferences at once and writes to disk in the background, so later
                // reads already see true.
                timeLimitsActivity.viewModel.sharedPreferences.edit().putBoolean("PREFS_REWARD_ONLY_DONT_REMIND_AGAIN_KEY", true).apply();
                timeLimitsActivity.continueWithProfile(profile);
                return null;
            }
            case 5: {
                SafeZoneManagementActivity safeZoneManagementActivity = (SafeZoneManagementActivity) this.first;
                Geofence geofence = (Geofence) this.second;
                Objects.requireNonNull(safeZoneManagementActivity);
                dialogBuilder.title(StringIds.area_management_delete_area_dialog_title, null);
                dialogBuilder.message(StringIds.area_management_delete_area_dialog_message, null, null);
                // The delete handler, built from the activity and the geofence, sits on the button
                // labelled yes, which takes the negative slot; the no button gets no handler.
                dialogBuilder.negativeButton(StringIds.yes, null, new ProfileActionFunction(safeZoneManagementActivity, geofence, 3));
                dialogBuilder.positiveButton(StringIds.no, null, null);
                return dialogBuilder;
            }
            case 6: {
                BaseDialogPresenter huaweiRunningAppsPrompt = (HuaweiRunningAppsPrompt) this.first;
                FilterCategoryStateBinding filterCategoryStateBinding = (FilterCategoryStateBinding) this.second;
                Objects.requireNonNull(huaweiRunningAppsPrompt);
                // filterDescriptionTextView holds the don't-show-again CheckBox (HuaweiRunningAppsPrompt
                // builds the binding so). Its checked state is stored before notifyComplete().
                HuaweiRunningAppsPrompt.setHuaweiPermissionUnchecked(((CheckBox) filterCategoryStateBinding.filterDescriptionTextView).isChecked());
                huaweiRunningAppsPrompt.notifyComplete();
                return null;
            }
            case 7: {
                BaseDialogPresenter mobileDataPrompt = (MobileDataPrompt) this.first;
                CheckBoxRowBinding viewBinding = (CheckBoxRowBinding) this.second;
                Objects.requireNonNull(mobileDataPrompt);
                Intent intent = new Intent();
                // The target is an explicit component in the platform settings package, and
                // startActivity runs before the checkbox state is stored, so if that activity is
                // absent the thrown exception skips the store.
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
                mobileDataPrompt.activity.startActivity(intent);
                MobileDataPrompt.setMobileDataUnchecked(viewBinding.checkBox.isChecked());
                return null;
            }
            default: {
                BaseDialogPresenter xiaomiAutoStartPrompt = (XiaomiAutoStartPrompt) this.first;
                CheckBoxRowBinding checkBoxRowBinding = (CheckBoxRowBinding) this.second;
                Objects.requireNonNull(xiaomiAutoStartPrompt);
                // The checkbox state is stored before notifyComplete(), the same order as kind 6.
                XiaomiAutoStartPrompt.setXiaomiPromptDismissed(checkBoxRowBinding.checkBox.isChecked());
                xiaomiAutoStartPrompt.notifyComplete();
                return null;
            }
        }
    }
}
