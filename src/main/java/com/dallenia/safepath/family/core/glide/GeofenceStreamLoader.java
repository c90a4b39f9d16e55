package com.dallenia.safepath.family.core.glide;

import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.model.UIGeofence;

import java.io.InputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import app.resources4.BaseApplication;

/**
 * Glide loader for UIGeofence that hands its work to the registry's GlideUrl to InputStream loader.
 */
public final class GeofenceStreamLoader extends com.bumptech.glide.load.model.stream.BaseGlideUrlLoader<UIGeofence> {

    public static final class GeofenceStreamLoaderFactory implements ModelLoaderFactory<UIGeofence, InputStream> {

        @Override
        public ModelLoader<UIGeofence, InputStream> build(MultiModelLoaderFactory registry) {
            // The wrapped loader is looked up in the registry each time the factory is asked.
            return new GeofenceStreamLoader(registry.build(GlideUrl.class, InputStream.class));
        }

        /**
         * Nothing is held by the factory, so there is nothing to release.
         */
        @Override
        public void teardown() {
        }
    }


    private GeofenceStreamLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        super(urlLoader);
    }

    @Override
    public boolean handles(UIGeofence geofence) {
        return true;
    }

    /** Metres per pixel at zoom 0 on the equator (256-pixel Web Mercator tiles). */
    private static final double GROUND_RESOLUTION_AT_ZOOM_0 = 156543.03392;

    /**
     * The static map of the geofence: centred on it and zoomed so its circle, with half a radius
     * of margin on each side, fits the requested size. A geofence without coordinates, or a size
     * that is not known, has no map (null: Glide fails the load).
     */
    @Override
    protected String getUrl(UIGeofence model, int width, int height, Options options) {
        Geofence geofence = model.getGeofence();
        if (geofence == null || geofence.getLatitude() == null || geofence.getLongitude() == null || width <= 0 || height <= 0) {
            return null;
        }
        double latitude = geofence.getLatitude();
        double longitude = geofence.getLongitude();
        long radius = geofence.getRadius() != null ? geofence.getRadius() : 0L;
        double zoom = 15.0;
        if (radius > 0) {
            double metersPerPixel = radius * 3.0 / Math.min(width, height);
            zoom = Math.log(GROUND_RESOLUTION_AT_ZOOM_0 * Math.cos(Math.toRadians(latitude)) / metersPerPixel) / Math.log(2);
            zoom = Math.max(0.0, Math.min(20.0, zoom));
        }
        return BaseApplication.instance.component.mapUrlFactory().newStaticMapUrlBuilder()
                .setCenter(latitude, longitude)
                .setZoom(zoom)
                .setSize(width, height)
                .build();
    }
}
