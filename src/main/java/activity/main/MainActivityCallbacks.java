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
     * After the location dialog the battery optimization prompt comes next, as in setUpMainContent,
     * when it is due. Otherwise the pending chain continues directly.
     */
    @Override
    public final void onDismissed() {
        MainActivity mainActivity = this.activity;
        if (mainActivity.connectionChecker.shouldShowIgnoreDialog()) {
            mainActivity.dialogManager.showDialog();
        } else {
            mainActivity.subscriptions.showSettingsPrompt();
        }
    }
}
