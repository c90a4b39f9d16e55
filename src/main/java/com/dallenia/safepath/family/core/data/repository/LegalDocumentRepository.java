package com.dallenia.safepath.family.core.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallenia.safepath.family.core.data.model.LegalDocument;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import api.service.LegalDocumentApi;
import callable.Consumer2;
import capture.CapturingFunction;
import mapping.ResponseMapper;
import support.ResultMapper;

public final class LegalDocumentRepository implements DataRepository {
    /**
     * Type token for List<LegalDocument> so Gson keeps the element type.
     */
    public static final Type legalDocumentListType = new TypeToken<List<LegalDocument>>() {}.getType();

    public final LegalDocumentApi api;
    public final SharedPreferences preferences;
    public final Gson gson;

    public LegalDocumentRepository(LegalDocumentApi api, SharedPreferences preferences, Gson gson) {
        this.api = api;
        this.preferences = preferences;
        this.gson = gson;
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe add(Object item) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Completable delete(Object item) {
        // The item argument is ignored. apply() updates the in-memory preferences at once and
        // writes to disk asynchronously, so the following loadDocuments already sees the entry
        // removed.
        preferences.edit().remove("prefs_legal_document").apply();
        return new mr.p_2<>(loadDocuments());
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe update(Object item) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Completable refresh() {
        // Documents are requested for the default locale as a language tag, for example "en-US". A
        // different device locale fetches a different set.
        io.reactivex.rxjava3.core.Single request = api.getLegalDocuments(Locale.getDefault().toLanguageTag())
                .l(new CapturingFunction(this, 6))
                .u(ResultMapper.LEGAL_DOCUMENT_REFRESH_ERROR);
        return new kr.i_2<>(request);
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<LegalDocument> get(Object id) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<List<LegalDocument>> getAll() {
        return new mr.r_2<>(loadDocuments(), ResponseMapper.LEGAL_DOCUMENT_LIST_MAPPER)
                .v();
    }

    public io.reactivex.rxjava3.core.Maybe<List<LegalDocument>> loadDocuments() {
        return io.reactivex.rxjava3.core.Maybe.m(new Consumer2(this, 10));
    }
}
