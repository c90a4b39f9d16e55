package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.manager.n_2;
import com.bumptech.glide.p_2;
import com.bumptech.glide.RequestManager;

public final class GlideRequests extends RequestManager {
    public GlideRequests(com.bumptech.glide.c_2 glide, com.bumptech.glide.manager.h_2 lifecycle,
        n_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * The parent only ever receives a GlideRequestOptions. Any other c9.i_2 is first merged into a
     * new GlideRequestOptions.
     */
    @Override
    public final void v(c9.i_2 options) {
        if (options instanceof GlideRequestOptions) {
            super.v(options);
        } else {
            super.v(new GlideRequestOptions()
                .applyOptions(options));
        }
    }

    @Override
    public final RequestManager a(c9.h_2 requestListener) {
        // Adds the listener to i and returns this without calling the parent.
        i.add(requestListener);
        return this;
    }

    @Override
    public final p_2 p(Drawable model) {
        // Starts from l() and then sets the model through W, so drawables also get W's extra
        // options.
        return (GlideRequest<Drawable>) l().W(model);
    }

    @Override
    public final p_2 q(Uri uri) {
        return (GlideRequest<Drawable>) super.q(uri);
    }

    @Override
    public final p_2 r(Integer resourceId) {
        return (GlideRequest<Drawable>) super.r(resourceId);
    }

    @Override
    public final p_2 s(Object model) {
        // Starts from l() and then sets the model through Z.
        return (GlideRequest<Drawable>) l().Z(model);
    }

    @Override
    public final p_2 t(String string) {
        return (GlideRequest<Drawable>) super.t(string);
    }

    @Override
    public final p_2 g() {
        return (GlideRequest<Drawable>) super.g();
    }

    @Override
    public final p_2 l() {
        return (GlideRequest<Drawable>) super.l();
    }

    @Override
    public final p_2 m() {
        return (GlideRequest<Drawable>) super.m();
    }

    @Override
    public final p_2 f(
        Class resourceClass) {
        // Every typed request is created as a GlideRequest, which the casts in this class depend
        // on.
        return new GlideRequest<>(a, /*requestManager=*/ this, resourceClass, b);
    }
}
