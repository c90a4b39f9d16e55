/*
 * Reads two viewport headers from each HTTP response. When both parse, it caches a map bounds box
 * for the request URL through the map client. The response is returned as received.
 */
package app.common2

import app.map2.MapProvider2
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * An interceptor that catches the map bounds
 * included in http responses in the headers:
 * Viewport-Bottom-Left
 * Viewport-Top-Right
 * and saves them in the cache of the map client
 */
class ViewportBoundsInterceptor(val mapClient: MapProvider2) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val response = realChain.proceed(realChain.request())

        val viewportTopRight = response.header(VIEWPORT_TOP_RIGHT, null)
        // Splitting on ", " and ": " gives label/value parts, so "lat: 40.1, lng: -3.2" becomes
        // [lat, 40.1, lng, -3.2], with indexes 1 and 3 holding the two coordinates. A missing
        // header gives an empty list.
        val topRightParams = viewportTopRight?.split(", ", ": ") ?: listOf()
        val viewportBottomLeft = response.header(VIEWPORT_BOTTOM_LEFT, null)
        val bottomLeftParams = viewportBottomLeft?.split(", ", ": ") ?: listOf()

        // If either header is missing or has fewer than four parts, nothing is cached.
        if (topRightParams.size >= 4 && bottomLeftParams.size >= 4) {
            val latLngBounds = mapClient.newLatLngBoundsBuilder().include(
                listOf(
                    mapClient.newLatLng(
                        topRightParams[1].toDouble(),
                        topRightParams[3].toDouble()
                    ),
                    mapClient.newLatLng(
                        bottomLeftParams[1].toDouble(),
                        bottomLeftParams[3].toDouble()
                    )
                )
            ).build()

            // The cache key is the full request URL string, so each distinct URL keeps its own
            // bounds.
            val url = response.request.url.toUrl().toString()
            mapClient.saveBoundsInCache(latLngBounds, url)
        }
        return response
    }

    companion object {
        const val VIEWPORT_TOP_RIGHT = "Viewport-Top-Right"
        const val VIEWPORT_BOTTOM_LEFT = "Viewport-Bottom-Left"
    }
}
