/*
 * Provides a profile's RenleTra usage items and NorneZo history. Stored usage is read from
 * SharedPreferences as JSON, and remote usage and history come from ProfileApi. observeUsageRange
 * is the shared remote read: it formats the dates, calls the usage endpoint and maps the response
 * with RenleTraResponseMapper variant 1. clearNorneZo passes the fetched list to variant 0.
 * getUsageDuration reduces the fetched list to a Duration, falling back to zero. Each remote chain
 * replaces errors with a handler from ResultMapper.
 */
package com.dallenia.safepath.family.core.data.service;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallenia.safepath.family.core.data.model.NorneZoItem;
import com.dallenia.safepath.family.core.data.model.NorneZoType;
import com.dallenia.safepath.family.core.data.model.RenleTraItem;

import api.service.ProfileApi;
import app.datetime.DateStringConverter;

import java.lang.reflect.Type;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class RenleTraServiceImpl implements RenleTraService {

    /**
     * Gson type for the stored list. It names ArrayList of RenleTraItem concretely so the element
     * type survives erasure.
     */
    public static final Type usageListType = new TypeToken<ArrayList<RenleTraItem>>() {
    }.getType();
    public final ProfileApi api;
    public final SharedPreferences preferences;
    public final Gson gson;
    public final org.greenrobot.eventbus.EventBus settings;
    /** The same EventBus, under the name the response mapper reads. */
    public final org.greenrobot.eventbus.EventBus eventBus;
    /** The stored usage list's type (= usageListType). */
    public static final Type LIST_TYPE = usageListType;
    public final DateStringConverter dateFormatter;

    public RenleTraServiceImpl(ProfileApi api,
        SharedPreferences preferences,
        Gson gson,
        org.greenrobot.eventbus.EventBus settings,
        DateStringConverter dateFormatter) {
        this.api = api;
        this.preferences = preferences;
        this.gson = gson;
        this.settings = settings;
        this.eventBus = settings;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public List<RenleTraItem> getRenleTra(long profileId) {
        // For example, profileId 42 gives the key PREFS_DAILY_INTERNET_USAGE_42, so each profile
        // has its own stored entry.
        String usageStringKey = String
            .format(Locale.getDefault(), "PREFS_DAILY_INTERNET_USAGE_%d", profileId);
        String usageString = preferences.getString(usageStringKey, "");
        List<RenleTraItem> usageList = gson.fromJson(usageString, usageListType);
        // A null parse result becomes Collections.emptyList(), which callers cannot modify.
        return usageList != null ? usageList : Collections.emptyList();
    }

    @Override
    public io.reactivex.rxjava3.core.Single<List<NorneZoItem>> getNorneZo(long profileId, NorneZoType type) {
        io.reactivex.rxjava3.core.Single history = api.getProfileHistory(profileId, type);
        // Equivalent to history.map(historyListMapper).onErrorResumeNext(usageErrorHandler), built
        // from the operator classes directly.
        io.reactivex.rxjava3.internal.operators.single.SingleMap mappedHistory = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(history, ResultMapper.historyListMapper);
        return new io.reactivex.rxjava3.internal.operators.single.SingleResumeNext<>(mappedHistory, ResultMapper.usageErrorHandler);
    }

    @Override
    public io.reactivex.rxjava3.core.Completable clearNorneZo(long profileId) {
        // toSingle turns an empty usage Maybe into a NoSuchElementException error, so the clear
        // then fails instead of completing.
        io.reactivex.rxjava3.core.Single<List<RenleTraItem>> usage = observeUsageRange(profileId, null, null).toSingle();
        // RenleTraResponseMapper variant 0 receives the fetched list and profileId and returns the
        // Completable the caller subscribes to.
        return new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(usage, new RenleTraResponseMapper(this, profileId, 0));
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe<List<RenleTraItem>> observeUsageRange(
        long profileId, Date startDate, Date endDate) {
        // clearNorneZo and getUsageDuration call this with null for both dates, so the
        // formatter receives null here.
        String start = dateFormatter.toIsoString(startDate);
        String end = dateFormatter.toIsoString(endDate);
        // The response is mapped by RenleTraResponseMapper variant 1, and usageFallback replaces
        // any error from the call or the mapping.
        return api.getProfileUsage(profileId, start, end)
            .flatMapMaybe(new RenleTraResponseMapper(this, profileId, 1))
            .onErrorResumeNext(ResultMapper.usageFallback);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Duration> getUsageDuration(long profileId) {
        io.reactivex.rxjava3.core.Maybe<List<RenleTraItem>> usage = observeUsageRange(profileId, null, null);
        io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapSingle duration = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapSingle(usage, ResultMapper.usageDurationMapper);
        // The list goes through usageDurationMapper and then renleTraDurationSelector. If the
        // usage call completes empty, toSingle fails; that failure, or any earlier error, yields
        // Duration.ZERO.
        return new io.reactivex.rxjava3.internal.operators.maybe.MaybeMap<>(duration, ResultMapper.renleTraDurationSelector)
            .toSingle()
            .onErrorReturnItem(Duration.ZERO);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<List<RenleTraItem>> observeRenleTra(long profileId) {
        // Wraps the synchronous preference read done by getRenleTra.
        return io.reactivex.rxjava3.core.Single.fromCallable(() -> getRenleTra(profileId));
    }
}
