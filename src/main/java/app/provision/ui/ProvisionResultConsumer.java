/*
 * Routes provision-request events back to the credential fragment: kind 0 is the subscribe hook
 * and switches loading on, while any other kind handles a failure.
 */
package app.provision.ui;

import api.error.ErrorMapper;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.disposables.Disposable;

public final class ProvisionResultConsumer
    implements Consumer {

    public final int kind;

    public final UsernamePasswordProvisionFragment fragment;

    public ProvisionResultConsumer(UsernamePasswordProvisionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object any) {
        switch (this.kind) {
            case 0: {
                final UsernamePasswordProvisionFragment fragment = this.fragment;
                final Disposable d = (Disposable) any;
                fragment.setLoading(true);
                return;
            }
            // Loading is switched off before the error is mapped to an ErrorType and handed to
            // queryWithParams.
            default: {
                final UsernamePasswordProvisionFragment fragment = this.fragment;
                final Throwable error = (Throwable) any;
                fragment.setLoading(false);
                fragment.queryWithParams(ErrorMapper.errorTypeOf(error));
            }
        }
    }
}
