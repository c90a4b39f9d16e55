package helper

import android.graphics.Color
import android.graphics.drawable.Drawable
import app.common2.AvatarUtils
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestListener
import com.dallenia.safepath.family.core.data.model.Profile
import com.mikhaellopez.circularimageview.CircularImageView

/**
 * Avatar styling by whether the avatar is the signed-in user's own profile (the receiver).
 */

/** The avatar's border color (a color value): the selected border for the own profile. */
val Boolean.familyColor: Int
    get() = if (this) Color.parseColor("#5994C6") else Color.parseColor("#C65963")

/** The name badge's background color resource. */
val Boolean.iconRes: Int
    get() = AvatarUtils.placeholderColor(this)

/** The name badge's letter color resource. */
val Boolean.letterColor: Int
    get() = AvatarUtils.placeholderTextColor(this)

/**
 * Loads the profile's picture into the view, or a badge with its name's initial in the given
 * color resources and sizes when it has none; the listener (may be null) hears how the load went.
 */
fun loadProfileAvatar(
    requestManager: RequestManager?,
    listener: RequestListener<Drawable>?,
    imageView: CircularImageView,
    profile: Profile,
    bgColor: Int,
    textColor: Int,
    outerSize: Float,
    textSize: Float
) {
    AvatarUtils.loadImageInto(
        imageView.context, requestManager, listener, imageView,
        profile.name, profile.imageUrl, bgColor, textColor, outerSize, textSize, null
    )
}
