package app.callback;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import callback.ResultConsumer;

/**
 * The screens' result and error callback under the name their Rx chains use; the work for each
 * {@code kind} lives in {@link ResultConsumer}, which receives the same target and kind. As an
 * Action (a chain's finally step) it runs its kind with no value.
 */
public final class UiResultConsumer implements Consumer<Object>, Action {

    public final ResultConsumer delegate;

    public UiResultConsumer(Object target, int kind) {
        this.delegate = new ResultConsumer(target, kind);
    }

    @Override
    public void accept(Object value) {
        delegate.accept(value);
    }

    @Override
    public void run() {
        delegate.accept(null);
    }
}
