// Stand-in for the Mapbox Maps SDK v10 renderer error (com.mapbox.maps:android), which no registry serves:
// the reasons a renderer setup can fail, told to each RendererSetupErrorListener.
package com.mapbox.maps.renderer;

public enum RendererError {
    OUT_OF_MEMORY,
    EGL_CONTEXT_CREATE_FAILED,
    SURFACE_LOST,
}
