package phonenumber;

import api.error.ErrorMapper;
import app.navigator.BaseFragment;

/**
 * A failed phone-number update: the loading state ends and the error's message is shown.
 */
public final class PhoneNumberErrorAction<T> implements io.reactivex.rxjava3.functions.Consumer<T> {
    public final BaseFragment fragment;

    public PhoneNumberErrorAction(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(T error) {
        timber.log.Timber.e((Throwable) error);
        fragment.setLoading(false);
        com.afollestad.materialdialogs.MaterialDialog dialog = fragment.queryWithParams(ErrorMapper.errorTypeOf((Throwable) error));
        if (dialog != null) {
            dialog.show();
        }
    }
}
