package di.provider2;

import javax.inject.Provider;

// Provider that always returns the instance it was created with.
public final class InstanceProvider<T> implements Provider
{
    /**
     * The same reference is returned on every call, including null.
     */
    public final T instance;
    public InstanceProvider(T instance) {
        this.instance = instance;
    }
    @Override
    public final T get() {
        return instance;
    }
}
