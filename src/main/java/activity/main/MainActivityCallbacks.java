package activity.main;

import com.dallenia.safepath.family.core.activity.main.MainActivity;

import app.locationdialog.LocationPermissionDialogFragment;
import dialogs.Completion;

public final class MainActivityCallbacks
implements LocationPermissionDialogFragment.DismissListener,
Completion {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onComplete() {
        // Continues the same path onDismissed takes when the accessibility checker is off.
        this.activity.subscriptions.showSettingsPrompt();
    }

    /**
     * The permissions flow runs only when the accessibility checker reports enabled. Otherwise the
     * pending chain continues directly.
     */
    @Override
    public final void onDismissed() {
        MainActivity mainActivity = this.activity;
        if (mainActivity.accessibilityChecker.isEnabled()) {
            mainActivity.permissionsFlow.start();
        } else {
            mainActivity.subscriptions.showSettingsPrompt();
        }
    }
}
