/*
 * Caches legal documents as a JSON list under the single SharedPreferences key
 * prefs_legal_document. refresh downloads them for the default locale's language tag and
 * overwrites the cache only on a successful answer. getAll reads the cache back, and delete clears
 * it. Failures become RepositoryException through ErrorMapper. add, update and get throw.
 */
package com.dallenia.safepath.family.core.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallenia.safepath.family.core.data.model.LegalDocument;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import api.service.LegalDocumentApi;
import api.error.ErrorMapper;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import timber.log.Timber;

public final class LegalDocumentRepository implements DataRepository {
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
        // The key is removed as soon as delete is called, not on subscription; apply updates the
        // in-memory preferences at once and writes to disk in the background.
        preferences.edit().remove("prefs_legal_document").apply();
        // The returned Completable re-reads the now cleared key, which completes empty, and
        // ignores any value, so it simply completes.
        return new io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable<>(loadDocuments());
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe update(Object item) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Completable refresh() {
        // Locale.getDefault().toLanguageTag() yields a tag such as en-US and is read each time
        // refresh is called, so a locale change takes effect on the next refresh.
        io.reactivex.rxjava3.core.Single request = api.getLegalDocuments(Locale.getDefault().toLanguageTag())
                .flatMap(response -> {
                    // A successful answer replaces the stored documents; any other answer fails
                    // with the response's error type and keeps what is stored.
                    List<LegalDocument> documents = response.body();
                    if (response.isSuccessful() && documents != null) {
                        // The list is written with the same Type that loadDocuments reads with, so
                        // the stored JSON parses back into List<LegalDocument>.
                        preferences.edit().putString("prefs_legal_document", gson.toJson(documents, legalDocumentListType)).apply();
                        return io.reactivex.rxjava3.core.Single.just(documents);
                    }
                    RepositoryException exception = new RepositoryException(ErrorMapper.errorTypeFromResponse(response));
                    Timber.w(exception);
                    return io.reactivex.rxjava3.core.Single.<List<LegalDocument>>error(exception);
                })
                .onErrorResumeNext(error -> io.reactivex.rxjava3.core.Single.error(ErrorMapper.toRepositoryException(error)));
        // Errors from the request and the RepositoryException built above pass through
        // ErrorMapper.toRepositoryException; the result then drops the list and just completes.
        return new io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle<>(request);
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<LegalDocument> get(Object id) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<List<LegalDocument>> getAll() {
        // An empty cache gives an empty Flowable rather than an empty list.
        return loadDocuments()
                .toFlowable();
    }

    public io.reactivex.rxjava3.core.Maybe<List<LegalDocument>> loadDocuments() {
        // Nothing stored (or stored JSON null) completes empty.
        return io.reactivex.rxjava3.core.Maybe.fromCallable(() -> {
            String json = preferences.getString("prefs_legal_document", null);
            // Stored text that is not valid JSON makes Gson throw, and the Maybe fails with that
            // exception.
            return json != null ? gson.<List<LegalDocument>>fromJson(json, legalDocumentListType) : null;
        });
    }
}
