/*
 * Subclasses Glide's RequestBuilder so that each chained option or load call returns GlideRequest
 * instead of the base type. Every method forwards to the same method on RequestBuilder and casts
 * the result; only format adds a step, a null check before forwarding. Instances come from
 * GlideRequests.as, which passes in the Glide instance, itself as request manager, the resource
 * class and a context.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.Objects;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Every override narrows its return to GlideRequest so typed chains keep compiling. Option methods
 * and request methods return GlideRequest, and each cast depends on the parent returning this
 * class.
 */
public final class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    @Override
    public final GlideRequest<TranscodeType> transform(Transformation<android.graphics.Bitmap> transformation) {
        // The cast holds because the parent returns this builder or a clone of it, and
        // Object.clone keeps the runtime class GlideRequest.
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @Override
    public final GlideRequest<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        // Appends to any listeners already set, unlike listener below, which drops them first.
        return (GlideRequest<TranscodeType>) super.addListener(listener);
    }

    @Override
    public final GlideRequest<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Only options that were set on the argument overwrite values here; the rest keep their
        // current values.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @Override
    public final GlideRequest<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        // Clears listeners added earlier and keeps only this one, so passing null leaves the
        // request with no listeners.
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    @Override
    public final GlideRequest<TranscodeType> load(Drawable drawable) {
        // The options built from DiskCacheStrategy.NONE are applied after the parent sets the drawable, so every
        // drawable load gets them.
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    public final GlideRequest<TranscodeType> load(Uri uri) {
        // Each load overload stores the model on this builder, so a later load call on the same
        // builder replaces the earlier model.
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    public final GlideRequest<TranscodeType> load(Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    public final GlideRequest<TranscodeType> load(Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    public final GlideRequest<TranscodeType> load(String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    public final GlideRequest<TranscodeType> format(com.bumptech.glide.load.DecodeFormat format) {
        // Null is rejected before the parent sets it, so it fails here with this message instead of
        // being stored as an option value.
        Objects.requireNonNull(format, "Argument must not be null");
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    @Override
    public final GlideRequest<TranscodeType> decode(Class<?> decodeClass) {
        return (GlideRequest<TranscodeType>) super.decode(decodeClass);
    }

    @Override
    public final GlideRequest<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public final GlideRequest<TranscodeType> clone() {
        // Returns a separate builder, so later option calls on the copy leave this one unchanged;
        // the cast works because Object.clone keeps the runtime class.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    public final GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public final GlideRequest<TranscodeType> error(int resourceId) {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @Override
    public final GlideRequest<TranscodeType> error(Drawable placeholder) {
        return (GlideRequest<TranscodeType>) super.error(placeholder);
    }

    @Override
    public final GlideRequest<TranscodeType> fallback(int resourceId) {
        // Shown when the model is null, while error covers a failed load and placeholder covers
        // the time before a result arrives.
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    public final GlideRequest<TranscodeType> fallback(Drawable fallbackDrawable) {
        return (GlideRequest<TranscodeType>) super.fallback(fallbackDrawable);
    }

    @Override
    public final GlideRequest<TranscodeType> fitCenter() {
        // fitCenter applies its transform as required, so a resource type it cannot transform
        // fails the load, whereas the optional variants below skip such types.
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @Override
    public final GlideRequest<TranscodeType> lock() {
        // Locks this instance and returns it, so no copy is made.
        return (GlideRequest<TranscodeType>) super.lock();
    }

    @Override
    public final GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public final GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public final GlideRequest<TranscodeType> override(int width, int height) {
        // Width and height are in pixels and take the place of the size the target would report.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override
    public final GlideRequest<TranscodeType> placeholder(int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public final GlideRequest<TranscodeType> placeholder(Drawable resourceDrawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceDrawable);
    }

    @Override
    public final GlideRequest<TranscodeType> priority(com.bumptech.glide.Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * GlideRequests.as creates these, passing itself as requestManager.
     */
    public GlideRequest(com.bumptech.glide.Glide glide, RequestManager requestManager,
        Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final <Y> GlideRequest<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
        // Options are keyed by option, so a second call with the same option replaces the first
        // value.
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @Override
    public final GlideRequest<TranscodeType> signature(com.bumptech.glide.load.Key signature) {
        // The key becomes part of the cache key, so changing it makes cached results for the same
        // model miss.
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    @Override
    public final GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        // True bypasses only the memory cache; the disk cache still follows diskCacheStrategy.
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    @Override
    public final GlideRequest<TranscodeType> theme(Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @Override
    public final GlideRequest<TranscodeType> transform(Transformation<android.graphics.Bitmap>... transformations) {
        // Several transformations are applied in the order given; with exactly one, this behaves
        // like the single-argument transform above.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @Override
    public final GlideRequest<TranscodeType> useAnimationPool(boolean pool) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(pool);
    }
}
