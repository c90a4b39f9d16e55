/*
 * Base class for Gson adapters that delegate the real conversion to another TypeAdapter but patch
 * the raw JSON with versioned migrations first. Subclasses call applyFixes on the incoming tree
 * before handing it to the delegate, while serialize writes through the delegate directly. The fix
 * list starts empty and is replaced from outside; CustomAdapterFactory assigns the list it holds
 * for the type.
 */
package com.dallenia.safepath.family.core.gson;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.dallenia.safepath.family.core.data.model.BuildVersion;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.migration.BuildMigration;
import app.migration.MigrationRunner;

public abstract class BaseTypeAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T> {

    public MigrationRunner versionSource;
    public TypeAdapter<T> delegate;
    /**
     * These are the migrations checked on each read. CustomAdapterFactory can assign its own list
     * object here instead of a copy.
     */
    public List<BuildMigration> fixes;

    public BaseTypeAdapter(MigrationRunner versionSource, TypeAdapter<T> delegate) {
        this.versionSource = versionSource;
        this.delegate = delegate;
        this.fixes = new ArrayList<>();
    }

    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        // Clearing this list also empties any list shared with CustomAdapterFactory's map, so
        // after one serialization no migrations run on later reads through that list.
        fixes.clear();
        return delegate.toJsonTree(src);
    }

    // Runs every migration that is not older than the stored build version on the raw JSON.
    public final void applyFixes(JsonElement json) {
        for (BuildMigration fix : fixes) {
            BuildVersion current = versionSource.loadAppliedVersion();
            // A fix is skipped only when its version is strictly older than the stored one. With
            // stored 2.3, a 2.3 fix runs and a 2.2 fix is skipped; with no stored version, every
            // fix runs.
            boolean upToDate = current != null && fix.getVersion().compareTo(current) < 0;
            if (!upToDate) {
                final String tag = fix.tag;
                final timber.log.Timber.Forest l = timber.log.Timber.Forest;
                l.tag(tag);
                l.d("PRE: %s,", json);
                fix.migrate(json);
                l.tag(fix.tag);
                l.d("POST: %s,", json);
            }
        }
    }
}
