package com.dallenia.safepath.family.core.glide;

import com.dallenia.safepath.family.core.data.model.UIGeofence;

import java.io.InputStream;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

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
}
