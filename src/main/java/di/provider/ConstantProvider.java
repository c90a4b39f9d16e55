package di.provider;

import di.DependencyProvider;

/**
 * get always returns the constructor's instance, null included.
 */
public final class ConstantProvider<T> implements DependencyProvider {

	public final T instance;

	public ConstantProvider(T instance) {
		this.instance = instance;
	}

	@Override
	public T get() {
		return instance;
	}
}
