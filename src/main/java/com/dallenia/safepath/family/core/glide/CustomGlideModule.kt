/*
 * Sets up Glide's loaders when Glide starts. It reads the app's client configuration and may route
 * every URL image fetch through an OkHttp client with a viewport-bounds interceptor. It also
 * registers a loader that turns UIGeofence models into image streams.
 */
package com.dallenia.safepath.family.core.glide

import android.content.Context

import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.dallenia.safepath.family.core.data.model.UIGeofence

import app.resources4.BaseApplication
import app.common2.ViewportBoundsInterceptor

import java.io.InputStream

import com.bumptech.glide.module.AppGlideModule

import okhttp3.OkHttpClient

@GlideModule
class CustomGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val configuration = BaseApplication.instance.component.clientConfiguration()
        // URL loads are rerouted only when custom markers are not allowed; otherwise the existing
        // URL loader stays in place.
        if (!configuration.allowsCustomMarkers) {
            val builder = OkHttpClient.Builder()
            builder.addInterceptor(ViewportBoundsInterceptor(configuration))
            val client = builder.build()
            registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
        }
        registry.append(UIGeofence::class.java, InputStream::class.java, GeofenceStreamLoader.GeofenceStreamLoaderFactory())
    }
}
