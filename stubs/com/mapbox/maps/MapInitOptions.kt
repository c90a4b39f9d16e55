// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps:android), which no registry serves:
// the options a MapView is created with.
package com.mapbox.maps

import android.content.Context

data class MapInitOptions @JvmOverloads constructor(
    val context: Context,
    val resourceOptions: ResourceOptions = ResourceOptions.Builder().build(),
    val cameraOptions: CameraOptions? = null,
    val textureView: Boolean = false,
    val styleUri: String? = Style.MAPBOX_STREETS,
)
