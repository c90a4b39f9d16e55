package com.dallenia.safepath.family.core.data.service;

import java.util.Locale;
import java.util.Map;

/**
 * The back end's texts for the user's language: fetched for a locale, kept in the preferences and
 * read back as a key to text map.
 */
public interface LocalizationService extends ServiceMarker {

    /** The stored texts, by key; empty when none are stored. */
    Map<String, String> loadLocalizations();

    /** The same stored texts, under the name the invite screens use. */
    default Map<String, String> getLocalization() {
        return loadLocalizations();
    }

    /** Fetches the texts for the locale and stores them. */
    io.reactivex.rxjava3.core.Completable fetchLocalization(Locale locale);

    /** The language of the stored texts. */
    String getLanguage();
}
