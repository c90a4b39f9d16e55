package measurement

import android.content.Context
import com.google.android.gms.common.util.Clock

/** What the parts of the measurement runtime get from it: context, clock, scheduler, session state and log. */
interface RuntimeServices {
    fun context(): Context
    fun dataSource(): Clock
    fun telemetry(): TelemetryScheduler
    fun sessionStore(): SessionStore
    fun repositoryModule(): LogRegistry
}
