/*
 * Supplies a new Placeholder on every get call, through one shared instance held in Holder.
 */
package app.device;

import javax.inject.Provider;

public final class LazyObjectFactory implements Provider {

    public static final class Holder {
        public static final LazyObjectFactory INSTANCE = new LazyObjectFactory();
    }

    @Override
    public final Object get() {
        return new Placeholder();
    }
}
