/*
 * Rx error handler for EditWearableDeviceFragment, with type choosing which screen state to reset
 * before the ErrorMapper error type is passed to queryWithParams. Type 0 clears the loading state;
 * any other value stops the swipe-refresh spinner.
 */
package app.family.wearable;

import api.error.ErrorMapper;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileErrorHandler implements Consumer {

    public final int type;
    public final EditWearableDeviceFragment fragment;

    public ProfileErrorHandler(EditWearableDeviceFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object arg) {
        switch (type) {
            case 0:
                EditWearableDeviceFragment target = fragment;
                Throwable localThrowable = (Throwable) arg;
                target.setLoading(false);
                target.queryWithParams(ErrorMapper.errorTypeOf(localThrowable));
                break;
            default:
                target = fragment;
                Throwable localThrowable2 = (Throwable) arg;
                // Stopping the spinner here keeps a failed refresh from leaving it spinning.
                target.binding.swipeRefreshLayout.setRefreshing(false);
                target.queryWithParams(ErrorMapper.errorTypeOf(localThrowable2));
        }
    }
}
