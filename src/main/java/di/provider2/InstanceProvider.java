package di.provider2;

import es.a_2;

// Provider that always returns the instance it was created with.
public final class InstanceProvider<T> implements a_2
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
