package com.dallenia.safepath.family.core.glide

import android.content.Context

import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.c_2
import com.bumptech.glide.integration.okhttp3.b_2
import com.dallenia.safepath.family.core.data.model.UIGeofence

import app.resources4.BaseApplication
import app.common2.ViewportBoundsInterceptor

import java.io.InputStream

import a9.a_2

import mt.y_2

@GlideModule
class CustomGlideModule : a_2() {

    override fun b(context: Context, glide: c_2, registry: Registry) {
        val configuration = BaseApplication.instance.component.clientConfiguration()
        // The interceptor-backed InputStream loader is registered only when allowsCustomMarkers is
        // false.
        if (!configuration.allowsCustomMarkers) {
            val builder = y_2.a_2()
            builder.a(ViewportBoundsInterceptor(configuration))
            val client = y_2(builder)
            registry.j(InputStream::class.java, b_2.a_2(client))
        }
        // Registered whatever allowsCustomMarkers holds.
        registry.b(UIGeofence::class.java, InputStream::class.java, GeofenceModelLoader.GeofenceStreamLoaderFactory())
    }
}
