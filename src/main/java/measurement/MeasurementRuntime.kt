package measurement

import android.content.Context
import com.google.android.gms.common.util.Clock

/** The measurement runtime: one per process, reachable through current() once created. */
open class MeasurementRuntime(
    private val context: Context,
    private val clock: Clock,
    private val scheduler: TelemetryScheduler,
    private val sessions: SessionStore = SessionStore(),
    private val logs: LogRegistry = LogRegistry()
) : RuntimeServices {
    init {
        instance = this
    }

    override fun context(): Context = context
    override fun dataSource(): Clock = clock
    override fun telemetry(): TelemetryScheduler = scheduler
    override fun sessionStore(): SessionStore = sessions
    override fun repositoryModule(): LogRegistry = logs

    companion object {
        @Volatile
        private var instance: MeasurementRuntime? = null

        /** The runtime created last in this process, or null before any exists. */
        @JvmStatic
        fun current(): MeasurementRuntime? = instance
    }
}
