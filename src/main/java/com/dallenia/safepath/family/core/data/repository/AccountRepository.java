/*
 * Keeps the single account and syncs it with AccountApi. Reads and writes go through callables
 * that hold this repository. refresh reads the stored account, fetches a fresh copy by its uaid
 * and stores it through AccountRefreshMapper, which also saves the account's geofences through the
 * shared GeofenceRepository. update sends the account to createAccount and replaces failures using
 * ResultMapper.ACCOUNT_UPDATE_ERROR. delete and getAll throw.
 */
package com.dallenia.safepath.family.core.data.repository;

import timber.log.Timber;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.model.Account;

import java.util.List;

import api.service.AccountApi;
import app.system.ReadCallable;
import storage.AccountResultMapper;
import support.ResultMapper;

public final class AccountRepository implements DataRepository {

    public final AccountApi api;
    public final Gson gson;
    public final SharedPreferences preferences;
    /**
     * Shared with AccountRefreshMapper, whose store step saves the fetched account's geofences
     * through it.
     */
    public final GeofenceRepository geofenceRepository;

    public AccountRepository(Gson gson,
            AccountApi api,
            SharedPreferences preferences,
            GeofenceRepository geofenceRepository) {
        this.gson = gson;
        this.api = api;
        this.preferences = preferences;
        this.geofenceRepository = geofenceRepository;
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe add(Object o) {
        Account account = (Account) o;
        // Maybe.fromCallable runs the kind-4 callable on each subscription; if it returns null the
        // Maybe completes empty instead of emitting.
        return io.reactivex.rxjava3.core.Maybe.fromCallable(
                new AccountResultMapper(this, account, 4));
    }

    @Override
    public io.reactivex.rxjava3.core.Completable delete(Object item) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe update(Object o) {
        Account item = (Account) o;
        return api.createAccount(item)
                .flatMapMaybe(new data.mapping.ResultMapper(item, 2))
                .onErrorResumeNext(ResultMapper.ACCOUNT_UPDATE_ERROR);
    }

    @Override
    public io.reactivex.rxjava3.core.Completable refresh() {
        Timber.d("ACCOUNT_REFRESH -> refresh account", new Object[0]);
        // firstOrError turns an empty read, with no stored account, into NoSuchElementException,
        // so refresh fails before any network call when nothing is stored.
        io.reactivex.rxjava3.core.Single<Account> storedAccount = get(null).firstOrError();
        return new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(storedAccount,
                new AccountRefreshMapper(this, 0));
    }

    /** The stored account, read now; throws NoSuchElementException when none is stored. */
    public Account current() {
        return get(null).blockingFirst();
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<Account> get(Object ignoreId) {
        // The read is deferred until subscription and emits at most one account, since it comes
        // from a Maybe.
        io.reactivex.rxjava3.core.Flowable storedAccount = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable<>(new ReadCallable(this, 5)).toFlowable();
        // Errors from the read are replaced by the publisher that ResultMapper.ACCOUNT_GET_ERROR
        // returns; the argument plays no part in the read.
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableOnErrorNext<>(storedAccount, ResultMapper.ACCOUNT_GET_ERROR);
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<List<Account>> getAll() {
        throw new UnsupportedOperationException("Not implemented");
    }
}
