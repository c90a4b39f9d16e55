package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.RequestManager;

public final class GlideRequests extends RequestManager {
    public GlideRequests(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle,
        RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * The parent only ever receives a GlideRequestOptions. Any other RequestOptions is first merged into a
     * new GlideRequestOptions.
     */
    @Override
    protected final void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions()
                .applyOptions(options));
        }
    }

    @Override
    public final GlideRequests addDefaultRequestListener(com.bumptech.glide.request.RequestListener<Object> requestListener) {
        // Adds the listener through the parent and returns this.
        super.addDefaultRequestListener(requestListener);
        return this;
    }

    @Override
    public final GlideRequest<Drawable> load(Drawable model) {
        // Starts from asDrawable() and then sets the model through GlideRequest.load, so drawables also get its extra
        // options.
        return (GlideRequest<Drawable>) asDrawable().load(model);
    }

    @Override
    public final GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    public final GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Override
    public final GlideRequest<Drawable> load(Object model) {
        // Starts from asDrawable() and then sets the model through GlideRequest.load.
        return (GlideRequest<Drawable>) asDrawable().load(model);
    }

    @Override
    public final GlideRequest<Drawable> load(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    public final GlideRequest<android.graphics.Bitmap> asBitmap() {
        return (GlideRequest<android.graphics.Bitmap>) super.asBitmap();
    }

    @Override
    public final GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public final GlideRequest<java.io.File> asFile() {
        return (GlideRequest<java.io.File>) super.asFile();
    }

    @Override
    public final <ResourceType> GlideRequest<ResourceType> as(
        Class<ResourceType> resourceClass) {
        // Every typed request is created as a GlideRequest, which the casts in this class depend
        // on.
        return new GlideRequest<>(glide, /*requestManager=*/ this, resourceClass, context);
    }
}
