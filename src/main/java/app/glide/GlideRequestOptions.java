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
    public final GlideRequestOptions applyOptions(c9.a_2<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final c9.a_2 G(l_2 transformation) {
        // Goes straight to H with true rather than through super.G; the result is cast like the
        // others.
        return (GlideRequestOptions) H(transformation, true);
    }

    @Override
    public final c9.a_2 B(l8.g_2 option,
        Object value) {
        return (GlideRequestOptions) super.B(option, value);
    }

    @Override
    public final c9.a_2 C(l8.e_2 key) {
        return (GlideRequestOptions) super.C(key);
    }

    @Override
    public final c9.a_2 D(boolean skip) {
        return (GlideRequestOptions) super.D(true);
    }

    @Override
    public final c9.a_2 E(Resources.Theme theme) {
        return (GlideRequestOptions) super.E(theme);
    }

    @Override
    public final c9.a_2 K() {
        return (GlideRequestOptions) super.K();
    }

    @Override
    public final c9.a_2 a(c9.a_2 other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public final c9.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // clone delegates to c_5, so both return a GlideRequestOptions built the same way.
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public final c9.a_2 c_5() {
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public final c9.a_2 d(Class decodeClass) {
        return (GlideRequestOptions) super.d(decodeClass);
    }

    @Override
    public final c9.a_2 e(n8.l_2 strategy) {
        return (GlideRequestOptions) super.e(strategy);
    }

    @Override
    public final c9.a_2 g(k_2 strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    public final c9.a_2 h(int resourceId) {
        return (GlideRequestOptions) super.h(resourceId);
    }

    @Override
    public final c9.a_2 i(Drawable placeholder) {
        return (GlideRequestOptions) super.i(placeholder);
    }

    @Override
    public final c9.a_2 j(int resourceId) {
        return (GlideRequestOptions) super.j(resourceId);
    }

    @Override
    public final c9.a_2 k(Drawable fallbackDrawable) {
        return (GlideRequestOptions) super.k(fallbackDrawable);
    }

    @Override
    public final c9.a_2 l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public final c9.a_2 q() {
        // Sets t on this instance and returns it without calling the parent. No new object is
        // made, so the change is seen by every holder of this one.
        t = true;
        return this;
    }

    @Override
    public final c9.a_2 r() {
        return (GlideRequestOptions) super.r();
    }

    @Override
    public final c9.a_2 s() {
        return (GlideRequestOptions) super.s();
    }

    @Override
    public final c9.a_2 t() {
        return (GlideRequestOptions) super.t();
    }

    @Override
    public final c9.a_2 v(int width, int height) {
        return (GlideRequestOptions) super.v(width, height);
    }

    @Override
    public final c9.a_2 w(int resourceId) {
        return (GlideRequestOptions) super.w(resourceId);
    }

    @Override
    public final c9.a_2 x(Drawable resourceDrawable) {
        return (GlideRequestOptions) super.x(resourceDrawable);
    }

    @Override
    public final c9.a_2 y(com.bumptech.glide.l_2 priority) {
        return (GlideRequestOptions) super.y(priority);
    }
}
