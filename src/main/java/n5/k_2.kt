package n5

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Provider

/**
 * Own code that R8 moved into package n5: the registry of providers, keyed by the type each one
 * provides. A type with no registered provider has no entry.
 */
object k_2 {
    @JvmField
    val b: MutableMap<Class<*>, Provider<*>> = ConcurrentHashMap()
}
