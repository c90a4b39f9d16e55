/*
 * Defers encoding of an avatar photo until call() runs. The constructor stores a Glide request
 * manager, an avatar and a kind selector, and call() passes the manager and avatar to
 * AvatarUtils.encodePhoto and returns its result unchanged, whatever the kind.
 */
package app.callbacks;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.model.Avatar;

import app.common2.AvatarUtils;

import java.util.concurrent.Callable;

public final class AvatarLoadCallable implements Callable {
    public final int kind;
    public final RequestManager requestManager;
    public final Avatar avatar;

    @Override
    public final Object call() {

        // Kind 0 also passes both fields through Intrinsics.checkNotNullParameter first. Kind 1 and every other value go
        // straight to encodePhoto.
        switch (kind) {
            case 0:
                RequestManager glide$avatar = this.requestManager;
                Avatar avatar1 = this.avatar;
                // A null field makes these checks throw, naming "$requestManager" or "$avatar", so
                // kind 0 fails before encodePhoto is reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(glide$avatar, "$requestManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(avatar1, "$avatar");
                return AvatarUtils.encodePhoto(glide$avatar, avatar1);

            case 1:
                return AvatarUtils.encodePhoto(this.requestManager, this.avatar);

            default:
                return AvatarUtils.encodePhoto(this.requestManager, this.avatar);
        }
    }

    /**
     * Parameter order (requestManager, avatar, kind) differs from field order. Nothing is
     * validated here, so any null checks happen only when call() runs, and only for kind 0.
     */
    public AvatarLoadCallable(RequestManager requestManager, Avatar avatar, int kind) {
        this.kind = kind;
        this.requestManager = requestManager;
        this.avatar = avatar;
    }


}
