/*
 * A Glide bitmap transformation that draws a circle bitmap on top of the decoded bitmap, with the
 * circle built from the instance's width and height and a one-dp pixel value. The circle's radius
 * comes from the source bitmap's height. If no circle bitmap is produced, the source is returned
 * unchanged.
 */
package app.glide;

import android.graphics.Bitmap;

import app.device.DimensionsKt;
import app.device.MapBitmapsKt;
import app.map.GeodesicUtils;
import app.resources4.BaseApplication;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Objects;

/**
 * Two instances are equal only when width and height match. updateDiskCacheKey writes those same fields, so equal
 * instances feed the same bytes to the digest.
 */
public final class OverlayTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    public static final byte[] idBytes = OverlayTransformation.class.getName().getBytes(StandardCharsets.UTF_8);
    public int width, height;

    public OverlayTransformation(int w, int h){
        width = w;
        height = h;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        messageDigest.update(ByteBuffer.allocate(4).putInt(width).array());
        messageDigest.update(ByteBuffer.allocate(4).putInt(height).array());
    }

    private static int calculate_inner_circle_radius(int r)
    {
        // half the bitmap height, less 17.5% of the full height
        double cropFractionO = 0.175;
        // Integer division and the truncating cast both round down; a height of 100 gives 50 - 17
        // = 33.
        return (r / 2 - (int)(r * cropFractionO));
    }

    @Override
    protected final Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap r, int width2, int height2)
    {
        // The radius uses the incoming bitmap's height, not the width2 and height2 Glide passes
        // in, while the circle's size comes from the width and height fields.
        final int r2 = r.getHeight();
        final int h2 = calculate_inner_circle_radius(r2);
        Bitmap crCircle = GeodesicUtils.createCircleBitmap(h2, width, height, DimensionsKt.dpToPx(BaseApplication.instance, 1.0F));
        if(null != crCircle){
            return MapBitmapsKt.overlayBitmap(r, crCircle);
        }
        return r;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OverlayTransformation other = (OverlayTransformation) o;
        if (width != other.width || height != other.height) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant string adds only a fixed term, so equal instances still get equal hashes.
        return Objects.hash("rn.i", width, height);
    }
}
