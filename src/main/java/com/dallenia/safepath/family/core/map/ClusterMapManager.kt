package com.dallenia.safepath.family.core.map

/** The notices of the map screens' marker layers. */
interface ClusterMapManager {

    /** Told when a load of markers has been placed on the map. */
    interface OnLoadFinishedListener {
        fun onLoadFinished()
    }
}
