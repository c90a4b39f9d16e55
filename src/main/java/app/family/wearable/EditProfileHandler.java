/*
 * Rx consumer used by BaseDeviceFragment.updateDeviceAvatar, with type choosing the job. Type 0 is
 * the subscribe hook that turns loading on; any other value is the error handler.
 */
package app.family.wearable;

import io.reactivex.rxjava3.disposables.Disposable;

import api.error.ErrorMapper;



public final class EditProfileHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final int type;
    public final BaseDeviceFragment fragment;

    public EditProfileHandler(BaseDeviceFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object arg) {
        switch (type) {
            case 0:
                BaseDeviceFragment target = fragment;
                Disposable it = (Disposable) arg;
                target.setLoading(true);
                break;
            default:
                target = fragment;
                Throwable e = (Throwable) arg;
                // Every error is logged to analytics under the same fixed name, whatever its type;
                // ErrorMapper decides what the screen is told.
                target.analytics.notifyFailure("EditProfileError");
                target.setLoading(false);
                target.queryWithParams(ErrorMapper.errorTypeOf(e));
        }
    }
}
