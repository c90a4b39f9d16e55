package app.homebase;

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseDeviceListActivity;

import java.util.Collections;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A failed device list reload: the error is logged and the list is shown empty, as on the first load.
 */
public final class DeviceListErrorHandler<T extends Throwable> implements Consumer<T> {
    public final HomeBaseDeviceListActivity activity;

    public DeviceListErrorHandler(HomeBaseDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(T error) {
        timber.log.Timber.e(error);
        activity.showDevices(Collections.emptyList());
    }
}
