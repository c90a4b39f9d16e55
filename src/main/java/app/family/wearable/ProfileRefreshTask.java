/*
 * Rx action for EditWearableDeviceFragment, chosen by type. Type 0 clears the loading state. Any
 * other value ends a swipe refresh by stopping the spinner, fetching the device again from
 * devicePresenter by udid and binding it to the screen.
 */
package app.family.wearable;

import com.dallenia.safepath.family.core.data.model.Device;

import io.reactivex.rxjava3.functions.Action;

public final class ProfileRefreshTask implements Action {
    public final int type;
    public final EditWearableDeviceFragment fragment;

    public ProfileRefreshTask(EditWearableDeviceFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                EditWearableDeviceFragment target = fragment;
                target.setLoading(false);
                break;
            default:
                target = fragment;
                target.binding.swipeRefreshLayout.setRefreshing(false);
                Device localDevice = target.devicePresenter.getDevice(target.deviceUdid);
                target.bindDevice(localDevice);
        }
    }
}
