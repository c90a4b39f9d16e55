package reactive;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.functions.Action;

/**
 * A Completable that runs its action once per subscription and completes, or fails with what the
 * action throws (Completable.fromAction). kind 1 is the only kind used (LocalVpnService.onCreate).
 */
public final class RxTask extends Completable {
    public final Action action;
    public final int kind;

    public RxTask(Action action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromAction(action).subscribe(observer);
    }
}
