/*
 * Dagger factory that returns a new ProfilesGeofencesMigration on every get(). InstanceHolder
 * holds one shared factory instance.
 */
package app.migration;

public final class DeviceMigrationProvider implements dagger.internal.Factory {

    @Override
    public final Object get() {
        BuildMigration instance = new ProfilesGeofencesMigration();
        return instance;
    }

    public static final class InstanceHolder {
        public static final DeviceMigrationProvider INSTANCE = new DeviceMigrationProvider();
    }
}
