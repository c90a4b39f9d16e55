/*
 * Dialog presenter that asks users of Xiaomi devices to allow auto-start in MIUI's security
 * center. isRequired checks that the device is a Xiaomi and that the auto-start management
 * activity resolves. isAvailable reads a preference flag that setXiaomiPromptDismissed writes,
 * also reached through setDoNotShowAgain. onAccept inflates a popup with a checkbox, checks its
 * required views, and shows a non-cancelable dialog whose two buttons get this presenter and the
 * checkbox binding.
 */
package dialogs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import app.ui.binding2.CheckBoxRowBinding;
import app.ui.callbacks.DialogConfigurer;
import app.device.PowerSaveHelper;
import app.invite.ProfileActionFunction;
import timber.log.Timber;
import app.resources4.BaseApplication;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class XiaomiAutoStartPrompt extends BaseDialogPresenter {
    /**
     * apply writes to disk in the background but updates the in-memory preferences at once, so
     * isAvailable sees the new value right away.
     */
    public static void setXiaomiPromptDismissed(final boolean b) {
        BaseApplication.instance.component.getPreferences().edit().putBoolean("PREFS_XIAOMI_RUNNING_APPS_PERMISSION_UNCHECKED", b).apply();
    }

    /** The dialog's "don't show again" box, under the name ProfileActionFunction calls. */
    public static void setDoNotShowAgain(boolean doNotShowAgain) {
        setXiaomiPromptDismissed(doNotShowAgain);
    }

    @Override
    public final boolean isAvailable() {
        // The flag defaults to false when it was never written, so the prompt counts as available
        // until the flag is stored as true.
        return !BaseApplication.instance.component.getPreferences().getBoolean("PREFS_XIAOMI_RUNNING_APPS_PERMISSION_UNCHECKED", false);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean isRequired() {
        // this.activity must be non-null here, since its package manager is used without a check.
        if (PowerSaveHelper.isXiaomi) {
            final Context context = this.activity;
            // MIUI's auto-start manager has to be resolvable on this device
            final Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            // MATCH_DEFAULT_ONLY keeps only activities that accept the default category. An empty
            // result, such as when the security center or that activity is absent, gives false.
            if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onAccept() {
        // With no activity onAccept does nothing and shows no dialog.
        if (this.activity != null) {
            Timber.d("showDialog", new Object[0]);
            final View view = this.activity.getLayoutInflater().inflate(LayoutIds.dialog_xiaomi_popup, null, false);
            // missingId is set before each lookup, so the exception below names the view that was
            // missing.
            int missingId = ViewIds.descriptionTextView;
            if (ViewBindings.findChildViewById(view, missingId) != null) {
                missingId = ViewIds.dont_show_warning_check_box;
                final CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, missingId);
                if (checkBox != null) {
                    final LinearLayout root = (LinearLayout) view;
                    missingId = ViewIds.warning_container;
                    if (ViewBindings.findChildViewById(view, missingId) != null) {
                        final CheckBoxRowBinding checkBoxRowBinding = new CheckBoxRowBinding(root, checkBox, 1);
                        final MaterialDialog dialogBuilder = this.createDialog(this.activity, checkBoxRowBinding.getRoot());
                        // Without cancel, back and taps outside do not close the dialog, so it
                        // closes only through its buttons.
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.title(StringIds.service_dialog_xiaomi_running_apps_permission_title, null);
                        // Each button callback gets this presenter and the checkbox binding, so it
                        // can act on the checkbox state when pressed.
                        dialogBuilder.positiveButton(StringIds.service_dialog_settings, null, new ProfileActionFunction(this, checkBoxRowBinding, 6));
                        dialogBuilder.negativeButton(StringIds.dismiss, null, new DialogConfigurer(this, checkBoxRowBinding, 8));
                        this.showDialog(dialogBuilder);
                        return;
                    }
                }
            }
            // a view the popup layout requires is missing
            final String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public XiaomiAutoStartPrompt(final Activity activity, final BaseDialogPresenter.Callback2 listener) {
        super(activity, listener);
    }
}
