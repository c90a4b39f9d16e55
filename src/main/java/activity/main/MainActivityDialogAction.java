/*
 * Kotlin Function1 callbacks for MainActivity dialogs, chosen by variant. Variant 0 fills in the
 * VPN setup dialog and wires its buttons, and variant 1 starts the VPN install. Any other value
 * logs a declined location consent.
 */
package activity.main;

import com.dallenia.safepath.family.core.activity.main.MainActivity;

import app.resources4.StringIds;

public final class MainActivityDialogAction
implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final MainActivity activity;

    public MainActivityDialogAction(MainActivity mainActivity, int n) {
        this.variant = n;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.variant) {
            case 0: {
                // Builds the VPN setup dialog and keeps it on the activity
                MainActivity mainActivity = this.activity;
                com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) object;
                // The dialog is kept on the activity as pendingDialog before it is configured.
                mainActivity.pendingDialog = dialog;
                dialog.title(StringIds.vpn_setup_dialog_title, null);
                dialog.message(StringIds.vpn_setup_dialog_message, null, null);
                dialog.positiveButton(StringIds.install_now, null, new MainActivityDialogAction(mainActivity, 1));
                // Declining goes through DialogDismissAction variant 0, which marks the VPN dialog
                // key done and then dismisses. The install path shown here does not mark the key.
                dialog.negativeButton(StringIds.decline, null, new DialogDismissAction(dialog, 0));
                return dialog;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                mainActivity.vpnManager.install(mainActivity);
                return null;
            }
            default: {
                this.activity.analytics.logEvent("ProfileLocationConsentDeclined");
                return null;
            }
        }
    }
}
