/*
 * Wraps a map View and forwards activity or fragment lifecycle events to it.
 */
package app.map2

import android.os.Bundle
import android.view.View

/**
 * Host layer for the map view.
 */
abstract class MapViewHost(val view: View) {

  abstract fun onCreate(state: Bundle?)

  abstract fun onResume()

  abstract fun onStart()

  abstract fun onPause()

  abstract fun onDestroy()

  abstract fun onStop()

  abstract fun onLowMemory()

  abstract fun onSaveInstanceState(bundle: Bundle)

  /**
   * Callers use this flag to track whether the map was created; it starts false.
   */
  var hasMapCreated: Boolean = false
}
