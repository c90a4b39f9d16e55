package com.dallenia.safepath.family.core.data.repository;

import android.content.SharedPreferences;

import app.analytics.user.UserProperties;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import api.error.ErrorType;

import java.util.List;

public final class UserPropertiesRepository implements Repository {
    public Gson gson;
    public SharedPreferences preferences;

    public UserPropertiesRepository(Gson gson,
                                    SharedPreferences preferences) {
        this.gson = gson;
        this.preferences = preferences;
    }

    @Override
    public final dr.k_2 save(Object userProperties) {
        String userPropertiesJson = userProperties != null ? this.gson.toJson(userProperties) : null;
        this.preferences.edit().putString("X-user-properties", userPropertiesJson).apply();
        return this.load();
    }

    @Override
    public final dr.b_2 delete(Object object) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final dr.k_2 replace(Object object) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final dr.h_2<UserProperties> get(Object id) {
        return this.load().v();
    }

    @Override
    public final dr.h_2<List<UserProperties>> getAll() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final dr.b_2 refresh() {
        throw new UnsupportedOperationException("Not implemented");
    }

    public final dr.k_2<UserProperties> load() {
        String json = this.preferences.getString("X-user-properties", null);
        try {
            UserProperties userProperties = gson.fromJson(json, UserProperties.class);
            if (userProperties != null) {
                return dr.k_2.n(userProperties);
            }
        } catch (JsonSyntaxException exception) {
            vu.a_2.b(exception);
            return dr.k_2.h(
                    new RepositoryException(ErrorType.UNKNOWN_ERROR));
        }
        return (dr.k_2<UserProperties>) (dr.k_2) mr.g_2.a;
    }
}
