/*
 * Keeps the list of blockable parental-control categories as a JSON array in SharedPreferences
 * under "prefs_parental_control_category_list". refresh fetches from ParentalControlApi, hands the
 * result to data.mapping.ResultMapper(this, 7), and replaces errors through
 * ResultMapper.errorToMaybeFailure. getAll parses whatever is stored. Only getAll and refresh are
 * supported; the other methods throw UnsupportedOperationException.
 */
package com.dallenia.safepath.family.core.data.repository;

import android.content.SharedPreferences;

import api.service.ParentalControlApi;
import io.reactivex.rxjava3.core.Completable;
import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;
import support.ResultMapper;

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
    public final io.reactivex.rxjava3.core.Flowable<ParentalControlCategory> get(Object id) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final io.reactivex.rxjava3.core.Flowable<List<ParentalControlCategory>> getAll() {
        // Read and parsed when getAll is called, not on subscription, so a Flowable already
        // returned does not see a later refresh.
        String json = this.preferences.getString("prefs_parental_control_category_list", null);
        if (json != null) {
            // Arrays.asList gives a fixed-size list backed by the parsed array. A
            // JsonSyntaxException from parsing is thrown from getAll itself, not delivered through
            // the stream.
            return io.reactivex.rxjava3.core.Flowable.just(Arrays.asList(
                    this.gson.fromJson(json, ParentalControlCategory[].class)));
        }
        // No stored list: the Flowable completes without emitting, rather than emitting an empty
        // list.
        return (io.reactivex.rxjava3.core.Flowable<List<ParentalControlCategory>>) (io.reactivex.rxjava3.core.Flowable) io.reactivex.rxjava3.internal.operators.flowable.FlowableEmpty.INSTANCE;
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable refresh() {
        // Two different ResultMapper classes are used here: the fully qualified data.mapping one
        // builds the Completable and the imported support one handles errors.
        return this.service.getBlockableCategories()
                .flatMapCompletable(new data.mapping.ResultMapper(this, 7))
                .onErrorResumeNext(ResultMapper.errorToMaybeFailure);
    }
}
