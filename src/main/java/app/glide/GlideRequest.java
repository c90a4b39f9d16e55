package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.p_2;
import com.bumptech.glide.RequestManager;

import java.util.Objects;

import l8.l_2;

import u8.k_2;

/**
 * Every override narrows its return to GlideRequest so typed chains keep compiling. Option methods
 * return com.bumptech.glide.request.BaseRequestOptions and request methods return p_2, and each cast depends on the parent returning this
 * class.
 */
public final class GlideRequest<TranscodeType> extends p_2 {

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions G(l_2 transformation) {
        return (GlideRequest<TranscodeType>) H(transformation, true);
    }

    @Override
    public final p_2 L(c9.h_2 listener) {
        return (GlideRequest<TranscodeType>) super.L(listener);
    }

    @Override
    public final p_2 M_2(com.bumptech.glide.request.BaseRequestOptions options) {
        return (GlideRequest<TranscodeType>) super.M_2(options);
    }

    @Override
    public final p_2 V(c9.h_2 listener) {
        return (GlideRequest<TranscodeType>) super.V(listener);
    }

    @Override
    public final p_2 W(Drawable drawable) {
        // The options built from n8.l_2.a are applied after b0 sets the drawable, so every
        // drawable load gets them.
        return (GlideRequest<TranscodeType>) b0(drawable).M_2(c9.i_2.L(n8.l_2.a));
    }

    @Override
    public final p_2 X(Uri uri) {
        return (GlideRequest<TranscodeType>) super.X(uri);
    }

    @Override
    public final p_2 Y(Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.Y(resourceId);
    }

    @Override
    public final p_2 Z(Object model) {
        // Object models skip the parent's Z and go straight to b0.
        return (GlideRequest<TranscodeType>) b0(model);
    }

    @Override
    public final p_2 a0(String string) {
        // String models skip the parent's a0 and go straight to b0.
        return (GlideRequest<TranscodeType>) b0(string);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions n(l8.b_2 format) {
        // Null is rejected before either B call, so it fails here with this message instead of
        // being stored as an option value.
        Objects.requireNonNull(format, "Argument must not be null");
        // The same format is set under two keys in one chain. Dropping either call leaves that key
        // at its earlier value.
        return (GlideRequest<TranscodeType>) B(u8.l_2.f, format).B(y8.h_2.a, format);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions a(com.bumptech.glide.request.BaseRequestOptions options) {
        // Merging options here goes through M_2, the same path as applying request options, not
        // through super.a.
        return (GlideRequest<TranscodeType>) super.M_2(options);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // clone returns c_5, whose override already casts to GlideRequest.
        return c_5();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions d(Class decodeClass) {
        return (GlideRequest<TranscodeType>) super.d(decodeClass);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions e(n8.l_2 strategy) {
        return (GlideRequest<TranscodeType>) super.e(strategy);
    }

    @Override
    public final GlideRequest<TranscodeType> c_5() {
        return (GlideRequest<TranscodeType>) super.c_5();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions g(k_2 strategy) {
        return (GlideRequest<TranscodeType>) super.g(strategy);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions h(int resourceId) {
        return (GlideRequest<TranscodeType>) super.h(resourceId);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions i(Drawable placeholder) {
        return (GlideRequest<TranscodeType>) super.i(placeholder);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions j(int resourceId) {
        return (GlideRequest<TranscodeType>) super.j(resourceId);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions k(Drawable fallbackDrawable) {
        return (GlideRequest<TranscodeType>) super.k(fallbackDrawable);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions l() {
        return (GlideRequest<TranscodeType>) super.l();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions q() {
        // Sets t on this instance and returns it without calling the parent, so no copy is made.
        t = true;
        return this;
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions r() {
        return (GlideRequest<TranscodeType>) super.r();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions s() {
        return (GlideRequest<TranscodeType>) super.s();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions t() {
        return (GlideRequest<TranscodeType>) super.t();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions v(int width, int height) {
        return (GlideRequest<TranscodeType>) super.v(width, height);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions w(int resourceId) {
        return (GlideRequest<TranscodeType>) super.w(resourceId);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions x(Drawable resourceDrawable) {
        return (GlideRequest<TranscodeType>) super.x(resourceDrawable);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions y(com.bumptech.glide.l_2 priority) {
        return (GlideRequest<TranscodeType>) super.y(priority);
    }

    /**
     * GlideRequests.f creates these, passing itself as requestManager.
     */
    public GlideRequest(com.bumptech.glide.c_2 glide, RequestManager requestManager,
        Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions B(l8.g_2 option, Object value) {
        return (GlideRequest<TranscodeType>) super.B(option, value);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions C(l8.e_2 signature) {
        return (GlideRequest<TranscodeType>) super.C(signature);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions D(boolean skip) {
        return (GlideRequest<TranscodeType>) super.D(skip);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions E(Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.E(theme);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions J(l_2[] transformations) {
        return (GlideRequest<TranscodeType>) super.J(transformations);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions K() {
        return (GlideRequest<TranscodeType>) super.K();
    }
}
