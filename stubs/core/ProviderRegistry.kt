// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// the SDK's dependency registry. Each factory interface (engagement context, message manager,
// Message Center model) is registered with the provider that supplies it; a view model looks its
// dependencies up by interface and fails when one is not registered.
package core

import java.util.concurrent.ConcurrentHashMap

object ProviderRegistry {
    /** Supplies one registered dependency. */
    fun interface Provider<T> {
        fun get(): T
    }

    @JvmField
    val providers: MutableMap<Class<*>, Provider<*>> = ConcurrentHashMap()

    /** Registers (or replaces) the provider of type. */
    @JvmStatic
    fun <T : Any> register(type: Class<T>, provider: Provider<out T>) {
        providers[type] = provider
    }

    @JvmStatic
    fun <T : Any> unregister(type: Class<T>) {
        providers.remove(type)
    }
}
