package com.dallenia.safepath.family.core.glide;

import com.dallenia.safepath.family.core.data.model.UIGeofence;

import java.io.InputStream;

import r8.g_2;
import r8.o_2;
import r8.p_2;
import r8.s_2;

/**
 * Glide loader for UIGeofence that hands its work to the registry's g_2 to InputStream loader.
 */
public final class GeofenceStreamLoader extends s8.a_2<UIGeofence> {

    public static final class GeofenceStreamLoaderFactory implements p_2<UIGeofence, InputStream> {

        @Override
        public o_2<UIGeofence, InputStream> d(s_2 registry) {
            // The wrapped loader is looked up in the registry each time the factory is asked.
            return new GeofenceStreamLoader(registry.c(g_2.class, InputStream.class));
        }

        /**
         * Nothing is held by the factory, so there is nothing to release.
         */
        @Override
        public void teardown() {
        }
    }


    private GeofenceStreamLoader(o_2<g_2, InputStream> urlLoader) {
        super(urlLoader);
    }

    @Override
    public boolean a(UIGeofence geofence) {
        return true;
    }
}
