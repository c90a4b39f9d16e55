package app.provision.ui;

import api.error.ErrorMapper;

import consumer.Consumer2;

import disposable.DisposableHandle;

/**
 * Kind 0 receives the subscription and turns loading on. Any other kind receives the Throwable,
 * turns loading off and shows the dialog for its mapped ErrorType.
 */
public final class ProvisionResultConsumer
    implements Consumer2 {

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
                final DisposableHandle d = (DisposableHandle) any;
                fragment.setLoading(true);
                return;
            }
            default: {
                final UsernamePasswordProvisionFragment fragment = this.fragment;
                final Throwable error = (Throwable) any;
                fragment.setLoading(false);
                fragment.queryWithParams(ErrorMapper.errorTypeOf(error));
            }
        }
    }
}
