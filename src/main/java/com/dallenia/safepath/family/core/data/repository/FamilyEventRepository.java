/*
 * Fetches family events from FamilyEventApi for an account, a profile or a device and delivers
 * them as Flowables of lists. get takes a Pair of a FamilyEventKey and a FamilyEventSource. It
 * formats the key's dates as ISO strings and picks the api call by source. The response goes to
 * FamilyEventAddressEnricher and errors to FamilyEventErrorMapper, both built with the same kind
 * per source. parseEvents reads a response body into events and maps each through the enricher,
 * while toErrorResult and wrapError turn a bad response or a throwable into a logged
 * RepositoryException. add, delete, update, refresh and getAll throw.
 */
package com.dallenia.safepath.family.core.data.repository;

import timber.log.Timber;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallenia.safepath.family.core.data.model.FamilyEvent;
import com.dallenia.safepath.family.core.data.model.FamilyEventKey;
import com.dallenia.safepath.family.core.data.model.FamilyEventSource;
import com.dallenia.safepath.family.core.exception.RepositoryException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import api.service.FamilyEventApi;
import api.error.ErrorMapper;
import geocoding.Geocoder2;
import app.datetime.DateStringConverter;

public final class FamilyEventRepository implements DataRepository {

    /**
     * Gson target type for the event list; the TypeToken subclass keeps the wildcard element type
     * FamilyEvent<?> that erasure would drop.
     */
    public static final Type eventListType = new TypeToken<List<FamilyEvent<?>>>() {
    }.getType();

    public final FamilyEventApi api;
    public final Gson gson;
    /**
     * Turns the key's after and before dates into the ISO strings passed to the event requests.
     */
    public final DateStringConverter timeFormatter;
    public final Geocoder2 converter;

    public FamilyEventRepository(
            FamilyEventApi api,
            Gson gson,
            Geocoder2 converter,
            DateStringConverter timeFormatter) {
        this.api = api;
        this.gson = gson;
        this.converter = converter;
        this.timeFormatter = timeFormatter;
    }

    /**
     * Static helper that takes the repository explicitly; any throwable becomes a
     * RepositoryException typed by ErrorMapper.errorTypeOf, is passed to Timber.w, then returned
     * through io.reactivex.rxjava3.core.Flowable.error.
     */
    public static org.reactivestreams.Publisher wrapError(FamilyEventRepository repository, Throwable e) {
        RepositoryException repositoryException =
                new RepositoryException(ErrorMapper.errorTypeOf(e));
        Timber.w(repositoryException);
        return io.reactivex.rxjava3.core.Flowable.error(repositoryException);
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe add(Object item) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Completable delete(Object item) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe update(Object item) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Completable refresh() {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * A response with a null body yields io.reactivex.rxjava3.internal.operators.flowable.FlowableEmpty.INSTANCE rather than an error; a present body is parsed
     * as a list and run through FamilyEventAddressEnricher with kind 3.
     */
    public io.reactivex.rxjava3.core.Flowable<List<FamilyEvent<?>>> parseEvents(retrofit2.Response response)
            throws IOException {
        // body.string() reads the whole body into memory and consumes it, so a response can be
        // parsed this way only once.
        okhttp3.ResponseBody body = (okhttp3.ResponseBody) response.body();
        if (body != null) {
            // Gson returns null for empty body text; the result goes to WearSync.requireParsedList
            // before any element is mapped.
            final List<FamilyEvent<?>> events =
                    gson.fromJson(body.string(), eventListType);
            com.bumptech.glide.WearSync.requireParsedList(events);

            // Each event is mapped in order through the kind-3 enricher and collected back into
            // one list, so the Flowable emits exactly one list or one error.
            return new io.reactivex.rxjava3.internal.operators.flowable.FlowableToListSingle<>(
                    new io.reactivex.rxjava3.internal.operators.flowable.FlowableMap<>(io.reactivex.rxjava3.core.Flowable.fromIterable(events), new FamilyEventAddressEnricher(this, 3))).toFlowable();
        }
        // The double cast through the raw io.reactivex.rxjava3.core.Flowable lets the shared io.reactivex.rxjava3.internal.operators.flowable.FlowableEmpty.INSTANCE be returned as the typed
        // result; the cast is unchecked.
        return (io.reactivex.rxjava3.core.Flowable<List<FamilyEvent<?>>>) (io.reactivex.rxjava3.core.Flowable) io.reactivex.rxjava3.internal.operators.flowable.FlowableEmpty.INSTANCE;
    }

    /**
     * Takes the error type from the response itself through ErrorMapper.errorTypeFromResponse
     * rather than from a throwable. It logs the exception as a warning and returns a failing
     * publisher typed for any element.
     */
    public <V> org.reactivestreams.Publisher<V> toErrorResult(retrofit2.Response response) {
        RepositoryException repositoryException =
                new RepositoryException(
                        ErrorMapper.errorTypeFromResponse(response));
        Timber.w(repositoryException);
        return io.reactivex.rxjava3.core.Flowable.error(repositoryException);
    }

    /**
     * The query's b holds the FamilyEventSource and a holds the FamilyEventKey; if either is null,
     * io.reactivex.rxjava3.internal.operators.flowable.FlowableEmpty.INSTANCE is returned and no request is made.
     */
    @Override
    public io.reactivex.rxjava3.core.Flowable get(Object o) {
        androidx.core.util.Pair query = (androidx.core.util.Pair) o;
        // Both halves are checked before the switch; switching on a null enum would throw
        // NullPointerException.
        if (query.second != null && query.first != null) {
            io.reactivex.rxjava3.core.Single handler;
            switch ((FamilyEventSource) query.second) {
                case ACCOUNT:
                    // A null after or before date is passed as null rather than formatted, and the
                    // size goes through exactly as the key holds it.
                    handler =
                            api.getAccountEvents(((FamilyEventKey) query.first).getId(),
                                    ((FamilyEventKey) query.first).getTypes(),
                                    ((FamilyEventKey) query.first).getAfter() != null ?
                                    timeFormatter.toIsoString(((FamilyEventKey) query.first).getAfter()) :
                                    null,
                                    ((FamilyEventKey) query.first).getBefore() != null ?
                                    timeFormatter.toIsoString(((FamilyEventKey) query.first).getBefore()) :
                                    null,
                                    ((FamilyEventKey) query.first).getSize());
                    // Account events use kind 2 for both the enricher and the error mapper;
                    // FlowableOnErrorNext replaces errors from the request and from the enricher
                    // alike.
                    return new io.reactivex.rxjava3.internal.operators.flowable.FlowableOnErrorNext<>(
                            new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapPublisher<>(handler, new FamilyEventAddressEnricher(this, 2)),
                            new FamilyEventErrorMapper(this, 2));
                case PROFILE:
                    // Profile events use kind 1 for both the enricher and the error mapper, with
                    // the key fields passed as in the account branch.
                    handler =
                            api.getProfileEvents(((FamilyEventKey) query.first).getId(),
                                    ((FamilyEventKey) query.first).getTypes(),
                                    ((FamilyEventKey) query.first).getAfter() != null ?
                                    timeFormatter.toIsoString(((FamilyEventKey) query.first).getAfter()) :
                                    null,
                                    ((FamilyEventKey) query.first).getBefore() != null ?
                                    timeFormatter.toIsoString(((FamilyEventKey) query.first).getBefore()) :
                                    null,
                                    ((FamilyEventKey) query.first).getSize());
                    return new io.reactivex.rxjava3.internal.operators.flowable.FlowableOnErrorNext<>(
                            new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapPublisher<>(handler, new FamilyEventAddressEnricher(this, 1)),
                            new FamilyEventErrorMapper(this, 1));
                case DEVICE:
                    // Device events, the source fetchEventReport asks for, use kind 0 for both the
                    // enricher and the error mapper.
                    handler =
                            api.getDeviceEvents(((FamilyEventKey) query.first).getId(),
                                    ((FamilyEventKey) query.first).getTypes(),
                                    ((FamilyEventKey) query.first).getAfter() != null ?
                                    timeFormatter.toIsoString(((FamilyEventKey) query.first).getAfter()) :
                                    null,
                                    ((FamilyEventKey) query.first).getBefore() != null ?
                                    timeFormatter.toIsoString(((FamilyEventKey) query.first).getBefore()) :
                                    null,
                                    ((FamilyEventKey) query.first).getSize());
                    return new io.reactivex.rxjava3.internal.operators.flowable.FlowableOnErrorNext<>(
                            new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapPublisher<>(handler, new FamilyEventAddressEnricher(this, 0)),
                            new FamilyEventErrorMapper(this, 0));
                // Any other source value gets io.reactivex.rxjava3.internal.operators.flowable.FlowableEmpty.INSTANCE, the same as a query with a missing part.
                default:
                    return io.reactivex.rxjava3.internal.operators.flowable.FlowableEmpty.INSTANCE;
            }
        }
        return io.reactivex.rxjava3.internal.operators.flowable.FlowableEmpty.INSTANCE;
    }

    /**
     * One device's events of the given types between the two dates (a report, source DEVICE), as
     * FamilyEventServiceImpl.fetchEventReport builds the key.
     */
    public io.reactivex.rxjava3.core.Flowable<List<FamilyEvent<?>>> fetchEventReport(String udid, List<com.dallenia.safepath.family.core.data.model.notification.NotificationType> types, java.util.Date after, java.util.Date before) {
        // The key is built with a null size, which get forwards unchanged to getDeviceEvents; the
        // udid becomes the key's id.
        FamilyEventKey key = new FamilyEventKey(udid, types, after, before, null);
        // The Pair puts the key first and the source second, the order in which get reads them.
        return get(new androidx.core.util.Pair<>(key, FamilyEventSource.DEVICE));
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<List<List<FamilyEvent<?>>>> getAll() {
        throw new UnsupportedOperationException("Not implemented");
    }
}
