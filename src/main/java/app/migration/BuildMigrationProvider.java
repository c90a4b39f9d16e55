/*
 * Dagger factory that returns a new DevicesPrefsMigration on every get(). InstanceHolder holds one
 * shared factory instance.
 */
package app.migration;

public final class BuildMigrationProvider implements dagger.internal.Factory {

    @Override
    public final Object get() {
        BuildMigration instance = new DevicesPrefsMigration();
        return instance;
    }

    public static final class InstanceHolder {
        public static final BuildMigrationProvider INSTANCE = new BuildMigrationProvider();
    }
}
