package app.map;

import android.content.Context;

import app.map2.MapController;
import app.map2.MapProvider2;
import app.map2.LatLng;

import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * Base for one map overlay bound to data of type M. The evaluator uses the same factory that
 * creates every other point.
 */
public abstract class MapAnnotation<M> {

    public MapProvider2 mapFactory;
    public M data;
    public List<LatLng> locations;
    public Context context;
    public RequestManager glide;

    public MapController map;
    public LatLngEvaluator evaluator;

    /**
     * A model that waits to be drawn; cleared once a model is set through setAnnotationObject.
     */
    public M pendingModel;

    public MapAnnotation(Context context, RequestManager glide, MapProvider2 mapFactory, MapController map) {
        this.context = context;
        this.glide = glide;
        this.mapFactory = mapFactory;
        this.map = map;
        evaluator = new LatLngEvaluator(mapFactory);
    }

    /**
     * bind takes new data; unbind removes whatever this annotation drew on the map.
     */
    public abstract void bind(M data);

    public abstract void unbind();

    /** The model this annotation shows, under the name the info-box listeners read; the same as {@link #data}. */
    public M getModel() {
        return data;
    }

    /** The map this annotation draws on; the same as {@link #map}. */
    public MapController getMapController() {
        return map;
    }

    /**
     * Takes a newly loaded model for this annotation and draws it.
     */
    public void setAnnotationObject(M model) {
        bind(model);
    }
}
