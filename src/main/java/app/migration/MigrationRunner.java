/*
 * Brings stored data up to the current build by re-saving it through Gson adapters that apply
 * selected migrations. migrate() compares the last recorded build version with the release
 * version. When they differ, it picks the migrations in between, hands them and itself to the
 * shared CustomAdapterFactory, and switches VPN setup off. It then re-reads and re-saves each
 * repository and records the release version in SharedPreferences. appliedVersion caches the
 * stored value, and both migrate() and loadAppliedVersion() lock on this instance.
 */
package app.migration;

import android.content.SharedPreferences;

import androidx.compose.ui.platform.RxHelpers;

import app.sorting.RecordComparator;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.BuildVersion;
import com.dallenia.safepath.family.core.data.repository.Repository;
import com.dallenia.safepath.family.core.gson.CustomAdapterFactory;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager;


import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import timber.log.Timber;



public final class MigrationRunner {

    public final CustomAdapterFactory adapterFactory;
    public final SharedPreferences prefs;
    public final Gson gson;
    public final List<Repository> repositories;
    public final VpnManager vpnManager;
    public BuildVersion appliedVersion;

    public final List<BuildMigration> migrations;

    /**
     * Migrations are sorted by this comparator once, at construction, and collectMigrations keeps
     * that order.
     */
    public static final RecordComparator ORDER = RecordComparator.byRank;

    public MigrationRunner(CustomAdapterFactory adapterFactory,
            SharedPreferences prefs,
            Gson gson,
            Repository<Object, Account> accountRepository,
            VpnManager vpnManager,
            OldUdidMigration oldUdidMigration,
            DevicesPrefsMigration devicesPrefsMigration,
            ProfilesGeofencesMigration profilesGeofencesMigration) {
        this.adapterFactory = adapterFactory;
        this.prefs = prefs;
        this.gson = gson;
        // Only the account repository is re-saved.
        this.repositories = Collections.singletonList(accountRepository);
        this.vpnManager = vpnManager;

        this.migrations = Arrays.asList(new BuildMigration[]{oldUdidMigration, devicesPrefsMigration, profilesGeofencesMigration});
        this.migrations.sort(ORDER);

    }

    public final void migrate(BuildVersion releaseVersion) {
        synchronized (this) {
            BuildVersion appliedVersion = loadAppliedVersion();
            // A missing or unreadable stored version is null, so a first run applies every
            // migration up to the release.
            if (!Objects.equals(appliedVersion, releaseVersion)) {
                Object[] args = {appliedVersion, releaseVersion};
                Timber.i("Applying migrations from %s to %s", args);
                // Set before the repositories are read and saved, so the chosen migrations and
                // version source are already in place during that pass.
                adapterFactory.fixesByType = collectMigrations(appliedVersion, releaseVersion);
                adapterFactory.versionSource = this;
                vpnManager.setVpnSetup(false);
                // Read each repository's data and save it back
                for (Repository repository : repositories) {
                    try {
                        Flowable flowable = repository.get(null);
                        Objects.requireNonNull(flowable);
                        // blockingFirst throws NoSuchElementException when the repository is empty.
                        Maybe save = repository.save(flowable.blockingFirst());
                        Objects.requireNonNull(save);
                        Throwable error = RxHelpers.g(save.ignoreElement());
                        if (error != null) {
                            Timber.e(error);
                        }
                    } catch (NoSuchElementException e) {
                        Timber.w(e);
                    }
                }
                Object[] args2 = {appliedVersion, releaseVersion};
                Timber.i("Applied migrations from %s to %s", args2);
                synchronized (this) {
                    // The version is recorded even when a save reported an error, so the same
                    // migrations are not tried again for this release.
                    this.appliedVersion = releaseVersion;
                    String version = gson.toJson(releaseVersion);
                    prefs.edit().putString("PREFS_LAST_BUILD_VERSION_PRODUCT_MIGRATED", version).apply();
                }

            }
        }
    }

    /**
     * Selects migrations where from < version <= to, all under the Account.class key. Example:
     * from 1.0 and to 1.2 with migrations at 1.0, 1.1 and 1.2 selects 1.1 and 1.2, while a null
     * from admits all three. to must be non-null.
     */
    public final Map<Class, List<BuildMigration>> collectMigrations(BuildVersion from, BuildVersion to) {
        Map<Class, List<BuildMigration>> map = new HashMap<>();
        for (BuildMigration migration : migrations) {
            if ((from == null || from.compareTo(migration.getVersion()) < 0) && to.compareTo(migration.getVersion()) >= 0) {
                migration.apply2();
                List<BuildMigration> list = map.get(Account.class);
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(migration);
                migration.apply2();
                map.put(Account.class, list);
            }
        }
        return map;
    }

    /**
     * Reads the stored JSON only while nothing is cached. A parse error is logged and null is
     * returned, and the read is retried on the next call.
     */
    public final synchronized BuildVersion loadAppliedVersion() {
        if (appliedVersion == null) {
            String versionBlob = prefs.getString("PREFS_LAST_BUILD_VERSION_PRODUCT_MIGRATED", null);
            if (versionBlob != null) {
                try {
                    appliedVersion = gson.fromJson(versionBlob, BuildVersion.class);
                } catch (JsonParseException err) {
                    Timber.e(err);
                }
            }
        }
        return appliedVersion;
    }
}
