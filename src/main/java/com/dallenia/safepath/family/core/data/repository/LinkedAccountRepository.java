/*
 * Reads linked-account details from LinkedAccountApi by id and supports only get; every other
 * Repository method throws UnsupportedOperationException. get casts the id to String, maps the API
 * result through ResultMapper.LINKED_ACCOUNT_RESULT, and replaces any error with
 * ResultMapper.ACCOUNT_GET_ERROR. Nothing is cached, so each call goes to the API.
 */
package com.dallenia.safepath.family.core.data.repository;

import api.service.LinkedAccountApi;
import com.dallenia.safepath.family.core.data.model.LinkedAccountDetails;
import support.ResultMapper;

import java.util.List;

public final class LinkedAccountRepository implements Repository {
    public LinkedAccountApi linkedAccountApi;
    public retrofit2.Retrofit session;

    public LinkedAccountRepository(LinkedAccountApi linkedAccountService,
                                   retrofit2.Retrofit session) {
        this.linkedAccountApi = linkedAccountService;
        this.session = session;
    }

    @Override
    public final io.reactivex.rxjava3.core.Maybe save(Object object) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable delete(Object object) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final io.reactivex.rxjava3.core.Maybe replace(Object object) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final io.reactivex.rxjava3.core.Flowable get(Object id) {
        // A non-String id throws ClassCastException here, before any stream exists, so the caller
        // gets the exception directly instead of a stream error.
        return this.linkedAccountApi.getLinkedAccountDetails((String) id)
                .map(ResultMapper.LINKED_ACCOUNT_RESULT).toFlowable()
                .onErrorResumeNext(ResultMapper.ACCOUNT_GET_ERROR);
    }

    @Override
    public final io.reactivex.rxjava3.core.Flowable<List<LinkedAccountDetails>> getAll() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable refresh() {
        throw new UnsupportedOperationException("Not implemented");
    }
}
