/*
 * Serves as two Rx mapping steps chosen by mode. A nonzero mode turns a Retrofit response into a
 * Maybe of a list. Mode 0 takes an already-fetched list and returns a Completable that saves it
 * under the stored timestamp. Both paths use the same RenleTraServiceImpl and timestamp, so the
 * value that keys the saved data also tags any ProfileDeletedEvent.
 */
package com.dallenia.safepath.family.core.data.service;

import timber.log.Timber;

import com.dallenia.safepath.family.core.exception.RepositoryException;

import api.error.ErrorMapper;
import app.events.ProfileDeletedEvent;

import java.util.List;

public final class RenleTraResponseMapper implements io.reactivex.rxjava3.functions.Function {
    public final int mode;
    public final RenleTraServiceImpl service;
    /**
     * Sent in the ProfileDeletedEvent on a 404, and passed to SaveRenleTraTask as the storage key
     * suffix.
     */
    public final long timestamp;

    public RenleTraResponseMapper(RenleTraServiceImpl service, long timestamp, int mode) {
        this.mode = mode;
        this.service = service;
        this.timestamp = timestamp;
    }

    @Override
    public final Object apply(Object obj) {
        if (this.mode != 0) {
            retrofit2.Response response = (retrofit2.Response) obj;
            io.reactivex.rxjava3.core.Maybe result;
            if (response.isSuccessful()) {
                List body = (List) response.body();
                // A successful response with no body gives io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE, not an error.
                result = body != null ? io.reactivex.rxjava3.core.Maybe.just(body) : io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE;
            } else {
                // The RepositoryException is built from the response's error type before the 404
                // check, so every failure status produces one.
                RepositoryException exception = new RepositoryException(ErrorMapper.errorTypeFromResponse(response));
                // A 404 also posts a ProfileDeletedEvent on the service's event bus, and the error
                // Maybe is still returned afterwards.
                if (response.code() == 404) {
                    this.service.eventBus.post(new ProfileDeletedEvent(this.timestamp));
                }
                Timber.w(exception);
                result = io.reactivex.rxjava3.core.Maybe.error(exception);
            }
            return result;
        }
        // In mode 0, obj must be the List itself, not a Response.
        SaveRenleTraTask task = new SaveRenleTraTask(this.service, this.timestamp, (List) obj);
        // CompletableFromAction runs the task only when the Completable is subscribed, and
        // completes once the write call returns.
        return new io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction(task);
    }
}
