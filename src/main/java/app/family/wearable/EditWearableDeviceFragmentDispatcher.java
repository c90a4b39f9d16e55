package app.family.wearable;

import app.alarmedit.ClickDispatcher;

/**
 * The actions of the wearable edit screen's views: pull-to-refresh re-syncs the device, and the
 * quiet-mode, avatar and location-update rows open their screens. The fragment's component is
 * passed along by the callers but not needed here.
 */
public final class EditWearableDeviceFragmentDispatcher {

    private EditWearableDeviceFragmentDispatcher() {
    }

    /** Re-syncs the device; loading and the refresh spinner end when the sync ends either way. */
    public static void dispatchRefreshAction(Object component, EditWearableDeviceFragment fragment) {
        fragment.setLoading(true);
        fragment.disposables.add(fragment.devicePresenter.syncDevice(fragment.deviceUdid)
                .subscribe(() -> endRefresh(fragment), throwable -> endRefresh(fragment)));
    }

    private static void endRefresh(EditWearableDeviceFragment fragment) {
        fragment.setLoading(false);
        if (fragment.binding != null) {
            fragment.binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /** Opens the device's quiet mode screen. */
    public static void dispatchEditQuietModeAction(Object component, EditWearableDeviceFragment fragment) {
        new SettingsClickListener(fragment, 0).onClick(fragment.getView());
    }

    /** Opens the avatar chooser for the device. */
    public static void dispatchEditAvatarAction(Object component, EditWearableDeviceFragment fragment) {
        new ClickDispatcher(fragment, 7).onClick(fragment.getView());
    }

    /** Opens location-update editing with the device's current periods. */
    public static void dispatchEditLocationUpdatesAction(Object component, EditWearableDeviceFragment fragment) {
        new SettingsClickListener(fragment, 1).onClick(fragment.getView());
    }
}
