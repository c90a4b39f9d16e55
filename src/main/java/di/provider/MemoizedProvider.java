/*
 * Wraps a provider so that its get runs at most once and every later call returns the cached
 * result. Double-checked locking on volatile fields keeps the fast path free of locking. The first
 * result is cached even when it is null, because a private sentinel object marks the
 * not-yet-computed state.
 */
package di.provider;

import javax.inject.Provider;

public final class MemoizedProvider<T> implements Provider<T> {

	/**
	 * Sentinel that tells a missing value apart from a cached null.
	 */
	public static final Object UNINITIALIZED = new Object();

	public volatile Provider<T> provider;
	public volatile Object value = UNINITIALIZED;

	public MemoizedProvider(Provider<T> provider) {
		this.provider = provider;
	}

	public static <P extends Provider<T>, T> Provider<T> memoize(P provider) {
		// An already memoized provider is returned as it is, so wrapping twice adds no second
		// layer.
		if (provider instanceof MemoizedProvider) {
			return provider;
		}
		return new MemoizedProvider<>(provider);
	}

	public static Object assertSame(Object old, Object current) {
		// Throws only when an earlier value exists and is a different object from the new one;
		// identical or first results pass through.
		boolean hasOld = (old != MemoizedProvider.UNINITIALIZED);
		if (hasOld && old != current) {
			throw new IllegalStateException("Scoped provider was invoked recursively returning "
					+ "different results: " + old + " & " + current + ". This is likely due "
					+ "to a circular dependency.");
		}
		return current;
	}

	@Override
	public T get() {
		Object value = this.value;
		if (value == UNINITIALIZED) {
			synchronized (this) {
				value = this.value;
				if (value == UNINITIALIZED) {
					value = provider.get();
					// A recursive get from inside provider.get on the same thread can store a
					// value first, and this check rejects a different result.
					assertSame(this.value, value);
					this.value = value;
					// Drops the delegate after the first result so it can be garbage collected;
					// later calls never reach it.
					provider = null;
				}
			}
		}
		@SuppressWarnings("unchecked")
		T result = (T) value;
		return result;
	}
}
