/*
 * Draws a point list as one polyline on the map, replacing the line whenever bind sees a different
 * list.
 */
package app.map;

import android.content.Context;

import app.device.AppUtils;
import app.device.DimensionsKt;
import app.map2.MapController;
import app.map2.MapProvider2;
import app.map2.LatLng;
import app.map2.Polyline;
import app.resources4.ColorIds;

import com.bumptech.glide.RequestManager;

import java.util.List;
import java.util.Objects;

public final class PolylineAnnotation extends MapAnnotation<List<LatLng>> {

    public Polyline polyline;

    public PolylineAnnotation(Context context, RequestManager glide, MapProvider2 mapFactory, MapController map) {
        super(context, glide, mapFactory, map);
    }

    @Override
    public void bind(List<LatLng> data) {
        // Redraws when the point list differs by equals or no line is shown; otherwise an equal
        // list keeps the current line.
        boolean update = !Objects.equals(this.data, data) || (polyline == null && data != null);
        // Stored even when nothing is redrawn, so data and locations always reflect the latest
        // bind.
        this.data = data;
        this.locations = data;
        if (update) {
            // The old line is removed first, so the annotation never shows two lines.
            unbind();
            // The width is 3 dp converted to pixels, drawn in DEFAULT_COLOR.
            polyline = map.addPolyline(mapFactory.newPolylineOptions(AppUtils.randomUuid(),
                    this.data,
                    DimensionsKt.dpToPx(context, 3f),
                    androidx.core.content.ContextCompat.getColor(context, ColorIds.DEFAULT_COLOR),
                    0));
        }
    }

    @Override
    public void unbind() {
        if (polyline != null) {
            polyline.remove();
            // Nulling the field lets a later bind with the same list draw the line again.
            polyline = null;
        }
    }
}
