package com.dallenia.safepath.family.core.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.model.Account;

import java.util.List;

import api.service.AccountApi;
import callable.Consumer2;
import capture.CapturingFunction;
import storage.AccountResultMapper;
import support.ResultMapper;

public final class AccountRepository implements DataRepository {

    public final AccountApi api;
    public final Gson gson;
    public final SharedPreferences preferences;
    /**
     * Held so refresh can save the account's geofences; see AccountRefreshMapper.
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
    public dr.k_2 add(Object o) {
        Account account = (Account) o;
        // Uses AccountResultMapper with kind 4, the same step refresh uses to store a fetched
        // account.
        return dr.k_2.m(
                new AccountResultMapper(this, account, 4));
    }

    @Override
    public dr.b_2 delete(Object item) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public dr.k_2 update(Object o) {
        Account item = (Account) o;
        // update goes through createAccount, and the sent account is captured for the mapping
        // step.
        return api.createAccount(item)
                .n(new CapturingFunction(item, 2))
                .q(ResultMapper.ACCOUNT_UPDATE_ERROR);
    }

    @Override
    public dr.b_2 refresh() {
        vu.a_2.a.a("ACCOUNT_REFRESH -> refresh account", new Object[0]);
        // get ignores its argument, so passing null is fine. Refresh always starts from the
        // locally stored account.
        dr.u_2<Account> storedAccount = get(null).k();
        return new pr.k_2<>(storedAccount,
                new AccountRefreshMapper(this, 0));
    }

    @Override
    public dr.h_2<Account> get(Object ignoreId) {
        // Failures reading the stored account are mapped through ACCOUNT_GET_ERROR.
        dr.h_2 storedAccount = new mr.m_2<>(new Consumer2(this, 5)).v();
        return new lr.n0_2<>(storedAccount, ResultMapper.ACCOUNT_GET_ERROR);
    }

    @Override
    public dr.h_2<List<Account>> getAll() {
        throw new UnsupportedOperationException("Not implemented");
    }
}
