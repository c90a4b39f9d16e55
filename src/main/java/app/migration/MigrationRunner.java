package app.migration;

import android.content.SharedPreferences;

import androidx.compose.ui.platform.e2_2;

import app.sorting.RecordComparator;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.BuildVersion;
import com.dallenia.safepath.family.core.data.repository.Repository;
import com.dallenia.safepath.family.core.gson.CustomAdapterFactory;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager;

import dr.h_2;
import dr.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import lr.n0_2;
import lr.o_2;

import mr.p_2;

public final class MigrationRunner {

    public final CustomAdapterFactory adapterFactory;
    public final SharedPreferences prefs;
    public final Gson gson;
    public final List<Repository> repositories;
    public final VpnManager vpnManager;
    public BuildVersion appliedVersion;

    public final List<BuildMigration> migrations;

    public static final RecordComparator ORDER = RecordComparator.INSTANCE;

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
        this.repositories = Collections.singletonList(accountRepository);
        this.vpnManager = vpnManager;

        this.migrations = Arrays.asList(new BuildMigration[]{oldUdidMigration, devicesPrefsMigration, profilesGeofencesMigration});
        // Runs of migrations follow ORDER. Arrays.asList gives a fixed-size list, which sort() may
        // reorder but nothing may add to.
        this.migrations.sort(ORDER);

    }

    /**
     * Nothing happens when the stored version equals the release version. With no stored version,
     * every migration up to the release is selected.
     */
    public final void migrate(BuildVersion releaseVersion) {
        synchronized (this) {
            BuildVersion appliedVersion = loadAppliedVersion();
            if (!Objects.equals(appliedVersion, releaseVersion)) {
                Object[] args = {appliedVersion, releaseVersion};
                vu.a_2.a.i("Applying migrations from %s to %s", args);
                // The selected migrations are handed to the adapter factory before any repository
                // is read and saved again.
                adapterFactory.fixesByType = collectMigrations(appliedVersion, releaseVersion);
                adapterFactory.versionSource = this;
                vpnManager.setVpnSetup(false);
                // Read each repository's data and save it back
                for (Repository repository : repositories) {
                    // A failure in one repository is only logged, so the remaining repositories
                    // are still processed.
                    try {
                        h_2 flowable = repository.get(null);
                        int bufferSize = h_2.a_5;
                        o_2 emptySource = o_2.b;
                        Objects.requireNonNull(flowable);
                        hr.a_2.o_2 maybeToSingle = new hr.a_2.o_2<>(emptySource);
                        k_2 save = repository.save(new n0_2<>(flowable, maybeToSingle).e());
                        Objects.requireNonNull(save);
                        Throwable error = e2_2.g(new p_2<>(save));
                        if (error != null) {
                            vu.a_2.b(error);
                        }
                    } catch (NoSuchElementException e) {
                        vu.a_2.d(e);
                    }
                }
                Object[] args2 = {appliedVersion, releaseVersion};
                vu.a_2.a.i("Applied migrations from %s to %s", args2);
                // The release version is stored even if some repository failed, so these
                // migrations are not run again on the next start.
                synchronized (this) {
                    this.appliedVersion = releaseVersion;
                    String version = gson.toJson(releaseVersion);
                    prefs.edit().putString("PREFS_LAST_BUILD_VERSION_PRODUCT_MIGRATED", version).apply();
                }

            }
        }
    }

    public final Map<Class, List<BuildMigration>> collectMigrations(BuildVersion from, BuildVersion to) {
        Map<Class, List<BuildMigration>> map = new HashMap<>();
        for (BuildMigration migration : migrations) {
            // A null "from" means nothing was applied yet. Example: from 1.0 to 2.0 selects
            // migrations at 1.5 and 2.0 but not at 1.0.
            if ((from == null || from.compareTo(migration.getVersion()) < 0) && to.compareTo(migration.getVersion()) >= 0) {
                migration.apply2();
                // Every selected migration is grouped under Account.class, in the sorted order.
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
     * Caches the stored version after the first read. An unreadable value is logged and yields
     * null, so all migrations up to the release are selected.
     */
    public final synchronized BuildVersion loadAppliedVersion() {
        if (appliedVersion == null) {
            String versionBlob = prefs.getString("PREFS_LAST_BUILD_VERSION_PRODUCT_MIGRATED", null);
            if (versionBlob != null) {
                try {
                    appliedVersion = gson.fromJson(versionBlob, BuildVersion.class);
                } catch (JsonParseException err) {
                    vu.a_2.b(err);
                }
            }
        }
        return appliedVersion;
    }
}
