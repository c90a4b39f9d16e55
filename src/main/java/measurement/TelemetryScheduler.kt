package measurement

/** The measurement runtime's upload scheduler; start() begins and stop() ends the scheduled uploads. */
interface TelemetryScheduler {
    fun start()
    fun stop()
}
