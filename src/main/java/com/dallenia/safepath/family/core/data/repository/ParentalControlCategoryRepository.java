package com.dallenia.safepath.family.core.data.repository;

import android.content.SharedPreferences;

import api.service.ParentalControlApi;
import callbacks.ResultCallback;
import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;
import functions.RepositoryFunctions;

import java.util.Arrays;
import java.util.List;

public final class ParentalControlCategoryRepository implements Repository {
    public Gson gson;
    public ParentalControlApi service;
    public SharedPreferences preferences;

    public ParentalControlCategoryRepository(Gson gson,
                                             ParentalControlApi parentalControlApi,
                                             SharedPreferences preferences) {
        this.gson = gson;
        this.service = parentalControlApi;
        this.preferences = preferences;
    }

    @Override
    public final dr.k_2 save(Object object) {
        throw new UnsupportedOperationException("Not implemented");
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
    public final dr.h_2<ParentalControlCategory> get(Object id) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final dr.h_2<List<ParentalControlCategory>> getAll() {
        String json = this.preferences.getString("prefs_parental_control_category_list", null);
        if (json != null) {
            return dr.h_2.p(Arrays.asList(
                    this.gson.fromJson(json, ParentalControlCategory[].class)));
        }
        return (dr.h_2<List<ParentalControlCategory>>) (dr.h_2) lr.o_2.b;
    }

    @Override
    public final dr.b_2 refresh() {
        return this.service.getBlockableCategories()
                .m(new ResultCallback(this, 7))
                .y(RepositoryFunctions.errorToMaybeFailure);
    }
}
