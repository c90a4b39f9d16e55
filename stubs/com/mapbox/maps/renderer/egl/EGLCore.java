// Stand-in for the Mapbox Maps SDK v10 EGL core (com.mapbox.maps:android), which no registry
// serves: no EGL here, only the minified listener helpers the app runs on its render tasks:
// a(list, listener) registers a renderer-setup error listener, b(set, error) tells each one.
package com.mapbox.maps.renderer.egl;

import com.mapbox.maps.renderer.RendererError;
import com.mapbox.maps.renderer.RendererSetupErrorListener;

import java.util.HashSet;
import java.util.LinkedList;

public final class EGLCore {
    private EGLCore() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(LinkedList listeners, RendererSetupErrorListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @SuppressWarnings("rawtypes")
    public static void b(HashSet listeners, RendererError error) {
        for (Object listener : new java.util.ArrayList<Object>(listeners)) {
            ((RendererSetupErrorListener) listener).onError(error);
        }
    }
}
