package di.provider2;

import es.a_2;

// Wraps a provider so that its first result is cached and returned on every later call.
// The value is created at most once, using double-checked locking.
public final class ScopedProvider<T> implements a_2<T>
{
    /**
     * Sentinel that no provider result can equal, so a null result is cached like any other and is
     * not re-created.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile a_2<T> provider;
    public volatile Object value;
    public ScopedProvider(a_2<T> provider) {
        this.value = UNINITIALIZED;
        this.provider = provider;
    }
    /**
     * An existing ScopedProvider is returned as is, so wrapping twice never nests caches.
     */
    public static <P extends a_2<T>, T> a_2<T> wrap(P provider) {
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
