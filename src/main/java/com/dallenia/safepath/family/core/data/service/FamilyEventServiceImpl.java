/*
 * Serves family events to the app. It reads event lists through a keyed Repository and calls
 * FamilyEventApi for single-event reads and patches. The three fetch methods differ only in the
 * FamilyEventKey fields they fill and in the FamilyEventSource paired with the key, DEVICE,
 * PROFILE or ACCOUNT. observeEventsByTypes is fetchEventReport without an upper date. getEvent and
 * observeEvent pass API responses to FamilyEventResponseMapper, variant 0 and variant 1, which
 * receives this service.
 */
package com.dallenia.safepath.family.core.data.service;

import timber.log.Timber;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallenia.safepath.family.core.data.model.FamilyEvent;
import com.dallenia.safepath.family.core.data.model.FamilyEventKey;
import com.dallenia.safepath.family.core.data.model.FamilyEventSource;
import com.dallenia.safepath.family.core.data.model.notification.NotificationType;
import com.dallenia.safepath.family.core.data.repository.Repository;

import api.service.FamilyEventApi;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public final class FamilyEventServiceImpl implements FamilyEventRepository {
    /**
     * Gson type for a FamilyEvent with any payload. The anonymous TypeToken subclass keeps the
     * generic type at runtime despite erasure.
     */
    public static final Type familyEventType = new TypeToken<FamilyEvent<?>>() {}.getType();

    /**
     * Keyed by an event filter paired with its source; every list query reads through it rather
     * than through eventApi.
     */
    public Repository<androidx.core.util.Pair<FamilyEventKey, FamilyEventSource>, List<FamilyEvent<?>>> eventRepository;
    public FamilyEventApi eventApi;
    public retrofit2.Retrofit eventCache;
    public Gson gson;

    public FamilyEventServiceImpl(Repository<androidx.core.util.Pair<FamilyEventKey, FamilyEventSource>, List<FamilyEvent<?>>> eventRepository,
                                  FamilyEventApi eventApi,
                                  retrofit2.Retrofit eventCache,
                                  Gson gson) {
        this.eventRepository = eventRepository;
        this.eventApi = eventApi;
        this.eventCache = eventCache;
        this.gson = gson;
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<List<FamilyEvent<?>>> observeEventsByTypes(String accountId,
                                                             List<NotificationType> types,
                                                             Date lastSeenEventDate) {
        // No upper bound: maxSeenEventDate is passed as null, and the source is DEVICE.
        return fetchEventReport(accountId, types, lastSeenEventDate, null);
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe<FamilyEvent<?>> observeEvent(Long eventId, androidx.core.util.Pair<Boolean, String> changes) {
        // A patch is sent only when changes.first is TRUE and changes.second is non-null, and a
        // null first counts as false. Otherwise the API is not called.
        if (changes.first != null && changes.first) {
            if (changes.second != null) {
                // The body is sent as application/json-patch+json, so changes.second must be a JSON
                // Patch document.
                io.reactivex.rxjava3.core.Single request = eventApi.updateFamilyEvent(eventId, okhttp3.RequestBody.create(changes.second, okhttp3.MediaType.parse("application/json-patch+json")));
                // FamilyEventResponseMapper variant 1 maps the patch response.
                return new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe<>(request, new FamilyEventResponseMapper(this, 1));
            }
        }
        // Logged at debug level with the event id. The caller then receives an empty Maybe, which
        // completes without emitting.
        Timber.d("id:%s|patch doesn't have any differences.", eventId);
        // The double cast only adapts the raw MaybeEmpty singleton to the generic return type.
        return (io.reactivex.rxjava3.core.Maybe<FamilyEvent<?>>) (io.reactivex.rxjava3.core.Maybe) io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE;
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable fetchEventReport(String accountId, List types, Date lastSeenEventDate, Date maxSeenEventDate) {
        // The fifth key field is null in every key this class builds.
        FamilyEventKey key = new FamilyEventKey(accountId, types, lastSeenEventDate, maxSeenEventDate, null);
        androidx.core.util.Pair<FamilyEventKey, FamilyEventSource> config = new androidx.core.util.Pair<>(key, FamilyEventSource.DEVICE);
        return eventRepository.get(config);
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable fetchEventSummary(String accountId, List types, Date minSeenEventDate, Date maxSeenEventDate) {
        // The dates fill the same key positions as in fetchEventReport; only the PROFILE source
        // differs.
        FamilyEventKey key = new FamilyEventKey(accountId, types, minSeenEventDate, maxSeenEventDate, null);
        androidx.core.util.Pair<FamilyEventKey, FamilyEventSource> config = new androidx.core.util.Pair<>(key, FamilyEventSource.PROFILE);
        return eventRepository.get(config);
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable fetchNotifications(String accountId, List types) {
        // Both dates are null, so the key carries only the account and the types, with the ACCOUNT
        // source.
        FamilyEventKey key = new FamilyEventKey(accountId, types, null, null, null);
        androidx.core.util.Pair<FamilyEventKey, FamilyEventSource> config = new androidx.core.util.Pair<>(key, FamilyEventSource.ACCOUNT);
        return eventRepository.get(config);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<FamilyEvent<?>> getEvent(Long eventId) {
        // FamilyEventResponseMapper variant 0 maps the response, and
        // ResultMapper.repositoryErrorWrapper replaces failures of either the request or the
        // mapping.
        return eventApi.getFamilyEvent(eventId)
                .flatMap(new FamilyEventResponseMapper(this, 0))
                .onErrorResumeNext(ResultMapper.repositoryErrorWrapper);
    }
}
