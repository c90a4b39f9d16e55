package requests

/** A client that answers last-location requests through a callback. */
interface LocationClient {
    fun fetchLastLocation(query: LastLocationQuery, callback: TaskResultCallback)
}
