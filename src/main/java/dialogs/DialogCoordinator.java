/*
 * Runs a fixed sequence of prompts: location settings, mobile data, running apps, then auto-start.
 * Each prompt is created lazily and started by the previous step's callback. The result launcher
 * is registered in the constructor and shared with every location controller.
 */
package dialogs;

import androidx.appcompat.app.AppCompatActivity;

import app.bootstrap.AppPermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;

public final class DialogCoordinator {
    public final AppCompatActivity activity;
    public final AppPermissions config;
    public Completion completion;
    public HuaweiRunningAppsPrompt huaweiPrompt;
    public MobileDataPrompt mobileDataPrompt;
    public XiaomiAutoStartPrompt permissionPrompt;
    public final androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest> resultLauncher;
    public LocationSettingsController settingsPrompt;

    public DialogCoordinator(AppCompatActivity appCompatActivity, AppPermissions appPermissions) {
        this.activity = appCompatActivity;
        this.config = appPermissions;
        LocationSettingsController controller = new LocationSettingsController(appCompatActivity, new DialogStep(this, 0), appPermissions.getLocationPermission());
        this.settingsPrompt = controller;
        // registerForActivityResult has to be called before the activity is started, so the
        // launcher is made here once and reused by showSettingsPrompt.
        this.resultLauncher = appCompatActivity.registerForActivityResult(new StartIntentSenderForResult(), new DialogCallback(this, 0));
        this.settingsPrompt.settingsLauncher = this.resultLauncher;
    }

    /**
     * Static entry used by DialogStep kinds 0 and 1; it reuses an existing mobile-data prompt.
     */
    public static void showMobileDataPrompt(DialogCoordinator coordinator) {
        if (coordinator.mobileDataPrompt == null) {
            coordinator.mobileDataPrompt = new MobileDataPrompt(coordinator.activity, new DialogCallback(coordinator, 1));
        }
        coordinator.mobileDataPrompt.dispatchResult();
    }

    /**
     * After a clean-up, the controller is rebuilt with DialogStep kind 1, which leads into the
     * same mobile-data step as the constructor's kind 0.
     */
    public final void showSettingsPrompt() {
        if (this.settingsPrompt == null) {
            this.settingsPrompt = new LocationSettingsController(this.activity, new DialogStep(this, 1), this.config.getLocationPermission());
            this.settingsPrompt.settingsLauncher = this.resultLauncher;
        }
        this.settingsPrompt.dispatchResult();
    }

}
