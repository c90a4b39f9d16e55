package app.collision

import android.graphics.drawable.Drawable
import com.dallenia.safepath.family.core.activity.collision.CollisionActivity

/**
 * All three callbacks set the icon and call afterContentViewSet, so the activity refreshes with
 * whatever drawable arrives, null included.
 */
internal class AvatarDrawableTarget(private val activity: CollisionActivity) : d9.c_2<Drawable>() {
    override fun e(placeholder: Drawable?) {
        activity.icon = placeholder
        activity.afterContentViewSet()
    }

    override fun c(resource: Drawable) {
        activity.icon = resource
        activity.afterContentViewSet()
    }

    override fun j(placeholder: Drawable?) {
        activity.icon = placeholder
        activity.afterContentViewSet()
    }
}
