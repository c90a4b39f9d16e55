/*
 * Subclasses Glide's RequestOptions so that option chains return GlideRequestOptions;
 * GlideRequests depends on this type and wraps any other RequestOptions into a new instance
 * through applyOptions before passing it to its parent. Every method forwards to RequestOptions
 * and casts the result. The cast works because the parent returns this object or, once autoClone
 * is on, a clone, and clone keeps the runtime class.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions {

    /**
     * Forwards to apply, just as the apply override does; GlideRequests calls it on a fresh
     * instance to copy a foreign RequestOptions in.
     */
    public final GlideRequestOptions applyOptions(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public final GlideRequestOptions transform(Transformation<android.graphics.Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public final <Y> GlideRequestOptions set(com.bumptech.glide.load.Option<Y> option,
        Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public final GlideRequestOptions signature(com.bumptech.glide.load.Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public final GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public final GlideRequestOptions theme(Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @Override
    public final GlideRequestOptions useAnimationPool(boolean pool) {
        return (GlideRequestOptions) super.useAnimationPool(pool);
    }

    @Override
    public final GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        // Copies only the options that were set on other; options not set there keep their current
        // values here.
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    public final GlideRequestOptions autoClone() {
        // Locks this instance and makes each later option call work on a clone, so callers must
        // use every returned value; the original stays unchanged.
        return (GlideRequestOptions) super.autoClone();
    }


    @Override
    public final GlideRequestOptions clone() {
        // The copy is unlocked and independent, so it can be changed even while this instance is
        // locked.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions decode(Class<?> decodeClass) {
        return (GlideRequestOptions) super.decode(decodeClass);
    }

    @Override
    public final GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    /**
     * As with placeholder and fallback, the id form and the drawable form clear each other, so the
     * last call wins.
     */
    @Override
    public final GlideRequestOptions error(int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @Override
    public final GlideRequestOptions error(Drawable placeholder) {
        return (GlideRequestOptions) super.error(placeholder);
    }

    @Override
    public final GlideRequestOptions fallback(int resourceId) {
        return (GlideRequestOptions) super.fallback(resourceId);
    }

    @Override
    public final GlideRequestOptions fallback(Drawable fallbackDrawable) {
        return (GlideRequestOptions) super.fallback(fallbackDrawable);
    }

    @Override
    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public final GlideRequestOptions lock() {
        // Locks this instance and returns it. No new object is
        // made, so the change is seen by every holder of this one.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public final GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final GlideRequestOptions override(int width, int height) {
        // Both values are in pixels and take the place of the size the target would report.
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public final GlideRequestOptions placeholder(int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public final GlideRequestOptions placeholder(Drawable resourceDrawable) {
        return (GlideRequestOptions) super.placeholder(resourceDrawable);
    }

    @Override
    public final GlideRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }
}
