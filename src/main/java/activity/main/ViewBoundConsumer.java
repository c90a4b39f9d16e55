package activity.main;

import android.view.View;

import com.dallenia.safepath.family.core.activity.main.MainActivity;

/**
 * Result of the internet-change check of the main screen (kind 1): true (a managed device can be
 * paused) toggles the pause; false shows the "no managed devices" info for the tapped view.
 */
public final class ViewBoundConsumer implements io.reactivex.rxjava3.functions.Consumer<Boolean> {
    public final MainActivity activity;
    public final View view;
    public final int kind;

    public ViewBoundConsumer(MainActivity activity, View view, int kind) {
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean hasManagedDevice) {
        activity.setLoadingVisible(false, null);
        if (Boolean.TRUE.equals(hasManagedDevice)) {
            activity.toggleInternetPause(false);
        } else {
            activity.showTurnOffInternetNoDevices(view);
        }
    }
}
