/*
 * Turns a request for a profile's activity events between two instants into a Single of the event
 * list. fetchEvents calls CarrierActivityService, maps the retrofit Response through
 * CarrierActivityResultMapper into toResult, and routes any error to ResultMapper.ERROR_RESULT_A.
 * toResult emits the body of a successful response, fails with UNKNOWN_ERROR when that body is
 * null, and otherwise fails with the error parsed from the error body using this repository's
 * Gson. The other Repository methods return null or throw.
 */
package com.dallenia.safepath.family.core.data.repository;

import timber.log.Timber;

import api.service.CarrierActivityService;
import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.model.syvitix.CarrierActivityEvent;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import api.error.ErrorType;
import support.ResultMapper;
import api.error.ErrorMapper;

import java.time.Instant;
import java.util.List;

public final class CarrierActivityRepository implements Repository {
    public final CarrierActivityService service;
    public final Gson gson;

    public CarrierActivityRepository(CarrierActivityService service, Gson gson) {
        this.service = service;
        this.gson = gson;
    }

    @Override
    public final io.reactivex.rxjava3.core.Maybe save(Object object) {
        return null;
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable delete(Object object) {
        return null;
    }

    @Override
    public final io.reactivex.rxjava3.core.Maybe replace(Object object) {
        return null;
    }

    @Override
    public final io.reactivex.rxjava3.core.Flowable get(Object id) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final io.reactivex.rxjava3.core.Flowable<List<List<CarrierActivityEvent>>> getAll() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable refresh() {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Arguments go to the service unchanged; no state is kept between calls.
     */
    public final io.reactivex.rxjava3.core.Single<List<CarrierActivityEvent>> fetchEvents(String profileId, Instant start, Instant end, String trace) {
        io.reactivex.rxjava3.core.Single request = this.service.getActivities(profileId, start, end, trace);
        // Mapper kind 0; CarrierActivityResultMapper forwards every Response to toResult.
        io.reactivex.rxjava3.internal.operators.single.SingleFlatMap mapped = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<>(request, new CarrierActivityResultMapper(this, 0));
        // Errors from the request and from toResult both reach ERROR_RESULT_A.
        return new io.reactivex.rxjava3.internal.operators.single.SingleResumeNext<>(mapped, ResultMapper.ERROR_RESULT_A);
    }

    /**
     * Static so the mapper can call it with the repository it holds; the repository is only read
     * for its Gson.
     */
    public static io.reactivex.rxjava3.core.Single toResult(CarrierActivityRepository repository, retrofit2.Response response) {
        // Retrofit counts any HTTP status from 200 to 299 as successful.
        if (response.isSuccessful()) {
            // The events list, or the aggregates container for the histogram call.
            Object carrierActivities = response.body();
            // A 2xx with no body, such as a 204, fails rather than emitting null, which RxJava
            // does not allow.
            if (carrierActivities != null) {
                return io.reactivex.rxjava3.core.Single.just(carrierActivities);
            }

            Exception exception = new RepositoryException(ErrorType.UNKNOWN_ERROR);
            Timber.e(exception);
            return io.reactivex.rxjava3.core.Single.error(exception);
        } else {
            // Non-2xx: the error body is parsed with the same Gson instance into the emitted
            // error.
            return io.reactivex.rxjava3.core.Single.error(ErrorMapper.parseRequestError(response.errorBody(), repository.gson));
        }
    }
}
