package app.homebase

import com.dallenia.safepath.homebase.data.model.NetworkData

/**
 * Negated so that an ascending order puts higher signal values first.
 */
val NetworkSignalFunction: (NetworkData) -> Int = {
  -it.signal
}
