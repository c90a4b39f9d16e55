/*
 * Callback shared by the prompt chain in DialogCoordinator. It forwards location-settings results
 * and, on completion, either starts the running-apps prompt or ends the chain.
 */
package dialogs;

import java.util.Objects;

import timber.log.Timber;

public final class DialogCallback implements androidx.activity.result.ActivityResultCallback, BaseDialogPresenter.Callback2 {
    public final int kind;
    public final DialogCoordinator owner;

    public DialogCallback(DialogCoordinator owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Forwards the settings resolution result to the current location controller. After clean-up
     * that field is null and the result is dropped.
     */
    @Override
    public final void onActivityResult(Object result) {
        DialogCoordinator coordinator = this.owner;
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        LocationSettingsController settingsController = coordinator.settingsPrompt;
        if (settingsController != null) {
            settingsController.handleSettingsResult(activityResult);
        }
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            // Kind 1 is handed to MobileDataPrompt, so the mobile-data step is followed by the
            // running-apps prompt, which is created once and then reused.
            case 1:
                DialogCoordinator coordinator = this.owner;
                if (coordinator.huaweiPrompt == null) {
                    coordinator.huaweiPrompt = new HuaweiRunningAppsPrompt(coordinator.activity, new DialogStep(coordinator, 2));
                }
                coordinator.huaweiPrompt.dispatchResult();
                return;
            // Kinds 0 and 2 end the chain. All prompts are released so the next run rebuilds them,
            // then completion runs if it is set.
            default:
                DialogCoordinator current = this.owner;
                Objects.requireNonNull(current);
                Object[] args = new Object[0];
                Timber.d("CleanUp", args);
                current.settingsPrompt = null;
                current.mobileDataPrompt = null;
                current.huaweiPrompt = null;
                current.permissionPrompt = null;
                Completion completion = current.completion;
                if (completion != null) {
                    completion.onComplete();
                    return;
                }
                return;
        }
    }
}
