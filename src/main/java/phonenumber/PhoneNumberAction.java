package phonenumber;

import app.navigator.BaseFragment;

/**
 * Start of a phone-number update on the phone-number screen: shows the loading state while the
 * request runs.
 */
public final class PhoneNumberAction<T> implements io.reactivex.rxjava3.functions.Consumer<T> {
    public final BaseFragment fragment;

    public PhoneNumberAction(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(T disposable) {
        fragment.setLoading(true);
    }
}
