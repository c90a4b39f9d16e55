// Stand-in for the Mapbox Maps SDK v10 renderer-setup listener (com.mapbox.maps:android), which no registry
// serves: told once per renderer setup failure.
package com.mapbox.maps.renderer;

public interface RendererSetupErrorListener {
    void onError(RendererError error);
}
