package com.dallenia.safepath.family.core.data.repository;

import android.content.SharedPreferences;

import api.service.AvatarApi;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallenia.safepath.family.core.data.model.Avatars;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import app.dispatch.DispatchingCallback;
import api.error.ErrorType;
import functions.RepositoryFunctions;
import mapping.ResultMapper;

import java.util.Collections;
import java.util.List;

public final class AvatarRepository implements Repository {
    public Gson gson;
    public AvatarApi avatarService;
    public SharedPreferences preferences;
    public Avatars avatars;
    public AppSettings service;

    public AvatarRepository(Gson gson, AppSettings service, AvatarApi avatarApi, SharedPreferences preferences) {
        this.gson = gson;
        this.avatarService = avatarApi;
        this.preferences = preferences;
        this.service = service;
    }

    @Override
    public final dr.k_2 save(Object object) {
        return this.store((Avatars) object);
    }

    @Override
    public final dr.b_2 delete(Object object) {
        this.preferences.edit().remove("prefs_avatars").apply();
        this.avatars = null;
        dr.k_2<Avatars> loaded = this.loadAvatars();
        return new mr.p_2<>(loaded);
    }

    @Override
    public final dr.k_2 replace(Object object) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final dr.h_2<Avatars> get(Object id) {
        return (this.avatars != null)
                ? dr.h_2.p(this.avatars)
                : this.loadAvatars().v();
    }

    @Override
    public final dr.h_2<List<Avatars>> getAll() {
        if (this.avatars != null) {
            return dr.h_2.p(Collections.singletonList(this.avatars));
        }
        return new nr.f_2<>(this.loadAvatars(), RepositoryFunctions.avatarsToList);
    }

    @Override
    public final dr.b_2 refresh() {
        dr.u_2 single = this.avatarService.getAvatars()
                .l(new DispatchingCallback(this, 3))
                .u(ResultMapper.REPOSITORY_ERROR_A);
        return new kr.i_2<>(single);
    }

    public final dr.k_2<Avatars> loadAvatars() {
        try {
            String json = this.preferences.getString("prefs_avatars", null);
            Avatars list = this.gson.fromJson(json, Avatars.class);
            if (list != null) {
                this.avatars = list;
                return dr.k_2.n(list);
            }
            return (dr.k_2<Avatars>) (dr.k_2) mr.g_2.a;
        } catch (JsonSyntaxException exception) {
            vu.a_2.b(exception);
            return dr.k_2.h(
                    new RepositoryException(ErrorType.UNKNOWN_ERROR));
        }
    }

    public final dr.k_2<Avatars> store(Avatars list) {
        String json = list != null ? this.gson.toJson(list) : null;
        this.preferences.edit().putString("prefs_avatars", json).apply();
        return this.loadAvatars();
    }
}
