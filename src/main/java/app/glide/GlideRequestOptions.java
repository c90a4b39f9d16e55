package app.glide;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import l8.l_2;

import u8.k_2;

/**
 * Every override narrows its return to GlideRequestOptions so chained calls keep this type. Each
 * cast throws ClassCastException if the parent returns any other type.
 */
public final class GlideRequestOptions extends c9.i_2 {

    /**
     * Public entry for merging other options into this one. GlideRequests uses it to wrap option
     * objects of a different class.
     */
    public final GlideRequestOptions applyOptions(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions G(l_2 transformation) {
        // Goes straight to H with true rather than through super.G; the result is cast like the
        // others.
        return (GlideRequestOptions) H(transformation, true);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions B(l8.g_2 option,
        Object value) {
        return (GlideRequestOptions) super.B(option, value);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions C(l8.e_2 key) {
        return (GlideRequestOptions) super.C(key);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions D(boolean skip) {
        return (GlideRequestOptions) super.D(true);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions E(Resources.Theme theme) {
        return (GlideRequestOptions) super.E(theme);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions K() {
        return (GlideRequestOptions) super.K();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions a(com.bumptech.glide.request.BaseRequestOptions other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // clone delegates to c_5, so both return a GlideRequestOptions built the same way.
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions c_5() {
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions d(Class decodeClass) {
        return (GlideRequestOptions) super.d(decodeClass);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions e(n8.l_2 strategy) {
        return (GlideRequestOptions) super.e(strategy);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions g(k_2 strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions h(int resourceId) {
        return (GlideRequestOptions) super.h(resourceId);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions i(Drawable placeholder) {
        return (GlideRequestOptions) super.i(placeholder);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions j(int resourceId) {
        return (GlideRequestOptions) super.j(resourceId);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions k(Drawable fallbackDrawable) {
        return (GlideRequestOptions) super.k(fallbackDrawable);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions q() {
        // Sets t on this instance and returns it without calling the parent. No new object is
        // made, so the change is seen by every holder of this one.
        t = true;
        return this;
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions r() {
        return (GlideRequestOptions) super.r();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions s() {
        return (GlideRequestOptions) super.s();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions t() {
        return (GlideRequestOptions) super.t();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions v(int width, int height) {
        return (GlideRequestOptions) super.v(width, height);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions w(int resourceId) {
        return (GlideRequestOptions) super.w(resourceId);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions x(Drawable resourceDrawable) {
        return (GlideRequestOptions) super.x(resourceDrawable);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions y(com.bumptech.glide.l_2 priority) {
        return (GlideRequestOptions) super.y(priority);
    }
}
