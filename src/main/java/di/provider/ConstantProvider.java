/*
 * Provider that returns the single instance given at construction on every get call.
 */
package di.provider;

import javax.inject.Provider;

public final class ConstantProvider<T> implements Provider {

	public final T instance;

	public ConstantProvider(T instance) {
		this.instance = instance;
	}

	@Override
	public T get() {
		return instance;
	}
}
