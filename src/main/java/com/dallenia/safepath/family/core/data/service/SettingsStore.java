/*
 * Saves and loads the settings JSON as RxJava sources.
 */
package com.dallenia.safepath.family.core.data.service;

public interface SettingsStore {

    io.reactivex.rxjava3.core.Completable saveSettingsJson(String json);

    io.reactivex.rxjava3.core.Single<String> loadSettingsJson();
}
