/*
 * Glide target that hands the loaded avatar drawable to the collision activity. Success, failure
 * and clearing all do the same two steps: store a drawable in activity.icon, which is the
 * placeholder and may be null on failure or clear, and then call afterContentViewSet.
 */
package app.collision

import android.graphics.drawable.Drawable
import com.dallenia.safepath.family.core.activity.collision.CollisionActivity

class AvatarDrawableTarget(private val activity: CollisionActivity) : com.bumptech.glide.request.target.CustomTarget<Drawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        activity.icon = placeholder
        activity.afterContentViewSet()
    }

    override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
        activity.icon = resource
        activity.afterContentViewSet()
    }

    override fun onLoadFailed(placeholder: Drawable?) {
        activity.icon = placeholder
        activity.afterContentViewSet()
    }
}
