/*
 * A Gson TypeAdapterFactory that wraps four model types, BuildVersion, Account, Device and
 * PricePlan, in their migration-aware BaseTypeAdapter subclasses. For each such type it takes the
 * adapter Gson would otherwise use as the delegate, attaches any migrations registered for that
 * class, and exposes the wrapper through TreeTypeAdapter. For every other type it returns null, so
 * Gson keeps looking elsewhere.
 */
package com.dallenia.safepath.family.core.gson;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.BuildVersion;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.PricePlan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.migration.BuildMigration;
import app.migration.MigrationRunner;
import app.resources4.StringIds;

public class CustomAdapterFactory implements TypeAdapterFactory {

    /**
     * The constructor does not set this; whatever value it holds when create runs is handed to
     * each wrapper.
     */
    public MigrationRunner versionSource;
    /**
     * Migrations keyed by raw model class. The lists are handed to adapters by reference.
     */
    public Map<Class, List<BuildMigration>> fixesByType = new HashMap<>();
    public final Context context;

    public CustomAdapterFactory(final Context context) {
        this.context = context;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        // getDelegateAdapter skips this factory, so the delegate is the adapter that would have
        // been used without it, and the wrapper cannot end up delegating to itself.
        TypeAdapter delegate = gson.getDelegateAdapter(this, type);
        List<BuildMigration> fixes = fixesByType.get(type.getRawType());

        BaseTypeAdapter taCompat = null;
        // These checks are separate ifs, but the raw types are distinct, so at most one matches.
        if (type.getRawType() == BuildVersion.class) {
            taCompat = new BuildVersionCompatibilityTypeAdapter(versionSource, delegate);
        }
        if (type.getRawType() == Account.class) {
            taCompat = new AccountTypeAdapter(versionSource, delegate);
        }
        if (type.getRawType() == Device.class) {
            taCompat = new DeviceTypeAdapter(versionSource, delegate);
        }
        if (type.getRawType() == PricePlan.class) {
            // The price plan adapter also receives a string resource read from the Android context
            // at the moment the adapter is created.
            taCompat = new PricePlanTypeAdapter(versionSource, delegate, context.getString(StringIds.PricePlanData));
        }

        if (taCompat != null) {
            if (fixes != null) {
                // Without a registered list, the adapter keeps the empty list from its constructor
                // and runs no migrations.
                taCompat.fixes = fixes;
            }
            // TreeTypeAdapter routes reads and writes through the wrapper's JsonDeserializer and
            // JsonSerializer methods on JSON trees.
            return new TreeTypeAdapter(taCompat, taCompat, gson, type, this);
        }
        // Returning null tells Gson that this factory does not handle the type.
        return null;
    }
}
