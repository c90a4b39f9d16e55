package app.dispatch2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * A stream of one-off events for whoever observes it at the time: emit hands an event to the
 * current observers, emitError ends the stream with an error.
 */
public final class EventSubject<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    public void emit(T event) {
        subject.onNext(event);
    }

    public void emitError(Throwable error) {
        subject.onError(error);
    }

    /** The events from now on. */
    public Observable<T> observe() {
        return subject.hide();
    }
}
