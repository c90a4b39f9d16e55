/*
 * Prompt presenter that asks the user to allow the app in the device's protected running-apps
 * screen. It reports itself as available unless the user ticked don't-show-again. It is required
 * only when the PowerSaveHelper flag is set and that screen resolves, and it is never enabled.
 * onAccept builds the dialog, whose two buttons receive this presenter and the view binding.
 */
package dialogs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding2.FilterCategoryStateBinding;
import app.ui.callbacks.DialogConfigurer;
import app.device.PowerSaveHelper;
import app.invite.ProfileActionFunction;
import com.afollestad.materialdialogs.MaterialDialog;
import app.resources4.BaseApplication;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class HuaweiRunningAppsPrompt extends BaseDialogPresenter {
    public HuaweiRunningAppsPrompt(Activity activity, BaseDialogPresenter.Callback2 callback) {
        super(activity, callback);
    }

    @Override
    public final boolean isEnabled() {
        // Always false, whatever the device state.
        return false;
    }

    @Override
    public final boolean isAvailable() {
        // True until the don't-show-again preference is stored as true; unlike MobileDataPrompt,
        // there is no time window.
        return !BaseApplication.instance.component.getPreferences().getBoolean("PREFS_HUAWEI_RUNNING_APPS_PERMISSION_UNCHECKED", false);
    }

    @Override
    public final boolean isRequired() {
        // The flag is checked first, so the package query only runs when it is set.
        boolean isRequired = PowerSaveHelper.isHuawei;
        if (isRequired) {
            Context context = this.activity;
            Intent intent = new Intent();
            // Explicit component for the system manager's protect activity; MATCH_DEFAULT_ONLY
            // counts only activities that accept default-category intents.
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"));
            // only needed when the protected-apps screen exists on this device
            if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onAccept() {
        Activity activity = this.activity;
        if (activity != null) {
            // Inflated without a parent; the view becomes the dialog's custom view.
            View view = LayoutInflater.from(activity).inflate(LayoutIds.dialog_huawei_popup, null, false);
            // id tracks the view being looked up, so the exception below names the first view that
            // is missing.
            int id = ViewIds.descriptionTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if(textView != null) {
                id = ViewIds.dont_show_warning_check_box;
                CheckBox dontShowAgainCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
                if(dontShowAgainCheckBox != null) {
                    id = ViewIds.warning_container;
                    LinearLayout warningContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (warningContainer != null) {
                        FilterCategoryStateBinding binding = new FilterCategoryStateBinding((LinearLayout) view, textView, dontShowAgainCheckBox, (LinearLayout) view, warningContainer, 6);
                        MaterialDialog dialogBuilder = createDialog(activity, (LinearLayout) view);
                        // Only the buttons close the dialog, not a touch outside it.
                        dialogBuilder.cancelOnTouchOutside(false);
                        dialogBuilder.title(StringIds.service_dialog_huawei_running_apps_permission_title, null);
                        // The settings-labelled positive button goes to ProfileActionFunction kind
                        // 4 and the dismiss button to DialogConfigurer kind 6; both receive the
                        // binding.
                        dialogBuilder.positiveButton(StringIds.service_dialog_settings, null, new ProfileActionFunction(this, binding, 4));
                        dialogBuilder.negativeButton(StringIds.dismiss, null, new DialogConfigurer(this, binding, 6));
                        showDialog(dialogBuilder);
                        return;
                    }
                }
            }
            // Reached only when a lookup failed; id names the missing view.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Stored with apply, so the write happens in the background; isAvailable reads the same key.
     */
    public static void setHuaweiPermissionUnchecked(boolean unchecked) {
        BaseApplication.instance.component.getPreferences().edit().putBoolean("PREFS_HUAWEI_RUNNING_APPS_PERMISSION_UNCHECKED", unchecked).apply();
    }

    /** The dialog's "don't show again" box, under the name ProfileActionFunction calls. */
    public static void setDoNotShowAgain(boolean doNotShowAgain) {
        setHuaweiPermissionUnchecked(doNotShowAgain);
    }
}
