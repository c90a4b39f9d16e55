package app.map

/**
 * Called once a map layer has finished loading its data, whether the load succeeded or failed, so
 * a caller waiting on it (for example to redraw the annotations) is released either way.
 */
fun interface Callback2 {
    fun onDone()
}
