/*
 * Dagger factory whose get returns a new DefaultSchedulerProvider on every call; Holder keeps one
 * shared factory instance.
 */
package app.device;

public final class SchedulerProviderFactory implements dagger.internal.Factory {

    @Override
    public SchedulerProvider get() {
        return new DefaultSchedulerProvider();
    }

    public static final class Holder {
        public static final SchedulerProviderFactory INSTANCE = new SchedulerProviderFactory();
    }
}
