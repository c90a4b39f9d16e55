/*
 * Keeps the app's localized strings and its language value in SharedPreferences and starts
 * fetching localizations. loadLocalizations decodes the stored JSON string map. fetchLocalization
 * wraps the fetch in a Completable and attaches dispatch callbacks for completion and error.
 * getLanguage reads the stored language value.
 */
package com.dallenia.safepath.family.core.data.service;

import timber.log.Timber;

import android.content.SharedPreferences;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import app.dispatch.DispatchingCallback;
import app.profile.devices.DispatchRunnable;
import app.ui.callbacks.UiTask;
import app.utils.ActivityUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class LocalizationServiceImpl implements LocalizationService {

    public final org.greenrobot.eventbus.EventBus client;
    public final SharedPreferences preferences;

    public LocalizationServiceImpl(org.greenrobot.eventbus.EventBus client,
                                   SharedPreferences preferences) {
        this.client = client;
        this.preferences = preferences;
    }

    @Override
    public Map<String, String> loadLocalizations() {
        TypeToken<Map<String, String>> typeToken = new TypeToken<Map<String, String>>() {};
        Map<String, String> localizationMap = new HashMap<>();
        // When nothing is stored, or Gson cannot parse the stored JSON, the empty HashMap created
        // above is returned, not null.
        String json = preferences.getString("safepath-localization", null);
        if (json != null) {
            try {
                localizationMap = ActivityUtils.getGson().fromJson(json, typeToken.getType());
            } catch (JsonParseException e) {
                Timber.e(e, "getLocalization: json parsing error");
            }
        }

        return localizationMap;
    }

    @Override
    public io.reactivex.rxjava3.core.Completable fetchLocalization(Locale locale) {
        // Nothing runs until subscription. UiTask does the work with the locale, DispatchRunnable
        // runs after it completes, and DispatchingCallback receives any error.
        return io.reactivex.rxjava3.core.Completable.fromAction(new UiTask(this, locale, 9))
                .doOnComplete(new DispatchRunnable(this, 9))
                .doOnError(new DispatchingCallback(this, 7));
    }

    @Override
    public String getLanguage() {
        // Returns an empty string when no language has been stored.
        return preferences.getString("safepath-language", "");
    }
}
