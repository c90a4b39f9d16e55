package requests

/** A request for the last known location: no older than maxUpdateAgeMillis, at granularity, optionally bypassing settings. */
data class LastLocationQuery(
    val maxUpdateAgeMillis: Long,
    val granularity: Int,
    val bypass: Boolean
)
