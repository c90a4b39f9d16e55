/*
 * Builds the Retrofit Gson converter from a copy of the injected Gson, made with newBuilder so the
 * given instance keeps its own settings. The copy gets three extra type adapters: one for
 * String-keyed Device maps, one for String-keyed Geofence maps, and one for ApiErrorCode.
 */
package com.dallenia.safepath.family.core.di.module;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.gson.DeviceListDeserializer;
import com.dallenia.safepath.family.core.gson.RequestErrorDeserializer;
import com.dallenia.safepath.family.core.gson.SafeZoneListDeserializer;

import api.error.ApiErrorCode;

import java.util.Map;

public abstract class NetworkModule {

    public static retrofit2.converter.gson.GsonConverterFactory provideConverterFactory(final Gson gson) {
        // The anonymous TypeToken subclasses capture the full parameterized Map types, so these
        // two adapters apply where exactly Map<String, Device> or Map<String, Geofence> is
        // requested.
        return retrofit2.converter.gson.GsonConverterFactory.create(gson.newBuilder()
                .registerTypeAdapter(new TypeToken<Map<String, Device>>() {
                }.getType(), new DeviceListDeserializer())
                .registerTypeAdapter(new TypeToken<Map<String, Geofence>>() {
                }.getType(), new SafeZoneListDeserializer())
                .registerTypeAdapter(ApiErrorCode.class, new RequestErrorDeserializer())
                .create());
    }
}
