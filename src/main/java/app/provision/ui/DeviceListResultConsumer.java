package app.provision.ui;

import api.error.ErrorMapper;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Callbacks of the linked-account load in DeviceListProvisionFragment: kind 0 runs on subscribe and
 * shows the loading state, kind 1 receives the error, hides the loading state and shows the error
 * the error type maps to.
 */
public final class DeviceListResultConsumer implements Consumer<Object> {
    public final DeviceListProvisionFragment fragment;
    public final int kind;

    public DeviceListResultConsumer(DeviceListProvisionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        if (kind == 0) {
            fragment.showLoading(true);
            return;
        }
        Throwable error = (Throwable) value;
        timber.log.Timber.e(error);
        fragment.showLoading(false);
        fragment.queryWithParams(ErrorMapper.errorTypeOf(error));
    }
}
