/*
 * Supplies the two steps of the account refresh as one RxJava Function, with kind selecting the
 * step. Kind 0 takes the locally read Account and requests it from the api by its uaid. It maps
 * the response with ResultMapper.ACCOUNT_FROM_RESPONSE and hands the mapped account to a new
 * mapper of kind 1. Every other kind stores the fetched account together with its geofences and
 * completes without a value. AccountRepository.refresh starts the chain with kind 0.
 */
package com.dallenia.safepath.family.core.data.repository;

import timber.log.Timber;

import com.dallenia.safepath.family.core.data.model.Account;

import storage.AccountResultMapper;
import support.ResultMapper;

public final class AccountRefreshMapper implements io.reactivex.rxjava3.functions.Function {

    /**
     * Selects the branch in apply: 0 runs the remote fetch, and any other value runs the local
     * store.
     */
    public final int kind;
    public final AccountRepository repository;

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0: {
                AccountRepository accountRepository = repository;
                Account account = (Account) value;
                io.reactivex.rxjava3.core.Single accountRequest = accountRepository.api.getAccount(account.getUaid());
                io.reactivex.rxjava3.internal.operators.single.SingleMap mappedAccount = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(accountRequest, ResultMapper.ACCOUNT_FROM_RESPONSE);
                // The fetch step chains into the store step by building a kind-1 mapper on the
                // same repository, so a failed request or mapping never reaches the store step.
                return new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(mappedAccount, new AccountRefreshMapper(accountRepository, 1));
            }
            default: {
                AccountRepository accountRepository = repository;
                Account account = (Account) value;
                Timber.d("ACCOUNT_REFRESH -> refresh account| update locally", new Object[0]);
                // geofences are saved before the account itself is stored
                io.reactivex.rxjava3.core.Completable saveGeofences =
                        accountRepository.geofenceRepository.saveGeofences(account.getGeofences());
                io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable storeAccount = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable<>(
                        new AccountResultMapper(accountRepository, account, 4));
                // MaybeDelayWithCompletable runs the account callable only after saveGeofences
                // completes, so a geofence save failure means the account is not stored; the
                // stored value is then ignored so the step ends as a Completable.
                return new io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable<>(
                        new io.reactivex.rxjava3.internal.operators.maybe.MaybeDelayWithCompletable<>(storeAccount, saveGeofences));
            }
        }
    }

    public AccountRefreshMapper(AccountRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

}
