package di.provider2;

import javax.inject.Provider;

// Wraps a provider so that its first result is cached and returned on every later call.
// The value is created at most once, using double-checked locking.
public final class ScopedProvider<T> implements Provider<T>
{
    /**
     * Sentinel that no provider result can equal, so a null result is cached like any other and is
     * not re-created.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> provider;
    public volatile Object value;
    public ScopedProvider(Provider<T> provider) {
        this.value = UNINITIALIZED;
        this.provider = provider;
    }
    /**
     * An existing ScopedProvider is returned as is, so wrapping twice never nests caches.
     */
    public static <P extends Provider<T>, T> Provider<T> wrap(P provider) {
        if (provider instanceof ScopedProvider) { // already scoped
            return provider;
        }
        return new ScopedProvider<T>(provider);
    }
    @Override
    public final T get() {
        // The volatile field is read once; after the first value is stored, every call returns
        // without taking the lock.
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // A recursive get() on the same thread re-enters this lock and may already
                    // have stored a value; it passes only if it is the same object.
                    checkReentrantResult(value, result); // possibly set from inside provider call, only throw if results differ
                    value = result;
                    provider = null; // the wrapped provider is no longer needed
                }
            }
        }

        return (T) result;
    }
    public static Object checkReentrantResult(Object reentrant, Object result)
    {
        if (reentrant != UNINITIALIZED && reentrant != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
            + reentrant + " & " + result + ". This is likely due to a circular dependency.");
        }
        return result;
    }
}
