package components

import android.content.Context
import app.resources4.BaseApplication
import crash.CrashReporter
import messaging.InAppMessages
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Stand-in for Firebase's component registry (FirebaseApp), which the code reaches under this renamed name.
 * The process-wide holder of the app's service components (crash reporting and in-app messages).
 * It is created on first use with the application context and creates each component on first
 * lookup.
 */
class ComponentHost private constructor(context: Context) {

    val applicationContext: Context = context.applicationContext ?: context

    private val deleted = AtomicBoolean(false)

    private val components = HashMap<Class<*>, Any>()

    private val factories: Map<Class<*>, (ComponentHost) -> Any> = mapOf(
        CrashReporter::class.java to { host: ComponentHost -> CrashReporter(host) },
        InAppMessages::class.java to { _: ComponentHost -> InAppMessages() },
    )

    /** Throws IllegalStateException once the host has been deleted. */
    fun ensureActive() {
        check(!deleted.get()) { "ComponentHost was deleted" }
    }

    fun delete() {
        deleted.set(true)
    }

    /**
     * Returns the component of the given type, created once. Throws IllegalArgumentException for
     * a type no component is registered for.
     */
    fun <T> get(type: Class<T>): T {
        ensureActive()
        synchronized(components) {
            val component = components.getOrPut(type) {
                val factory = factories[type]
                    ?: throw IllegalArgumentException("No component registered for ${type.name}")
                factory(this)
            }
            return type.cast(component)!!
        }
    }

    companion object {
        private val lock = Any()
        private var instance: ComponentHost? = null

        /** Called once per process; later calls keep the first host. */
        @JvmStatic
        fun initialize(context: Context): ComponentHost = synchronized(lock) {
            instance ?: ComponentHost(context).also { instance = it }
        }

        /**
         * Created with the running application on first use. BaseApplication.instance is set
         * first thing in onCreate, so this must not run before that.
         */
        @JvmStatic
        fun getInstance(): ComponentHost = synchronized(lock) {
            instance ?: initialize(BaseApplication.instance)
        }
    }
}
