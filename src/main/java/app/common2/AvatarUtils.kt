package app.common2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils

import androidx.activity.LibraryHelpers
import androidx.compose.ui.platform.RxHelpers

import app.device.createBadge
import app.device.createDefaultBadge
import app.device.getCenteredOffset
import app.device.toBitmap
import app.resources4.ColorIds
import app.resources4.DrawableRes

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.data.model.Avatar
import com.dallenia.safepath.family.core.data.model.InternetMode
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType

import com.bumptech.glide.request.target.Target

import androidx.core.content.ContextCompat

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.util.Date
import java.util.concurrent.ExecutionException

import timber.log.Timber

object AvatarUtils {
    //
    // constants
    //

    @JvmField
    val EPOCH_DATE: Date = Date(0L)

    //
    // public functions
    //

    /**
     * Make an Avatar from a URL string by turning it into a Uri and extracting
     * a signature to force Glide to reload the image when it changes.
     */
    @JvmStatic
    fun avatarFromUrl(context: Context, url: String?): Avatar {
        val photoUri: Uri =
            if (TextUtils.isEmpty(url)) Uri.EMPTY else Uri.parse(url)
        return avatarFromUri(photoUri)
    }

    /**
     * Make an Avatar from a Uri by extracting a signature from the file, if necessary,
     * to force Glide to reload the image when it changes.
     */
    @JvmStatic
    fun avatarFromUri(photoUri: Uri): Avatar {
        // Every non-file Uri, and any file that is missing or unparsable, gets this same
        // signature, so Glide's cache key for it never changes.
        var signature = EPOCH_DATE
        // Only file Uris use the file's last-modified time as the signature, so a photo rewritten
        // at the same path is reloaded instead of served from cache.
        if (photoUri.scheme == "file") {
            try {
                val file = File(URI(photoUri.toString()))
                if (file.exists()) {
                    signature = Date(file.lastModified())
                }
            } catch (e: URISyntaxException) {
                // A malformed Uri is logged and keeps the epoch signature rather than failing the
                // Avatar.
                Timber.e(e)
            }
        }
        return Avatar(photoUri, signature)
    }

    /**
     * Render an Avatar to a PNG byte array.
     */
    @JvmStatic
    fun encodePhoto(requestManager: RequestManager, avatar: Avatar): ByteArray {
        // An empty array is returned for a null or empty Uri, a null signature, or a failed load.
        var avatarData = ByteArray(0)
        val avatarUri = avatar.photoUri
        val avatarSignature = avatar.signature
        if (avatarUri != null && avatarUri.toString().isNotEmpty() && avatarSignature != null) {
            try {
                val glide = requestManager.asBitmap()
                    .apply(RequestOptions.signatureOf(avatarSignature))
                    .load(avatarUri)
                // Waits for the loaded bitmap; an interrupt or a failed load is logged below and
                // leaves the empty array.
                val futureTarget = glide.submit()
                try {
                    val avatarBitmap = futureTarget.get()
                    val outputStream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    avatarBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    avatarData = outputStream.toByteArray()
                } finally {
                    requestManager.clear(futureTarget)
                }
            } catch (e: InterruptedException) {
                Timber.e(e, "failed to create byte array")
            } catch (e: ExecutionException) {
                Timber.e(e, "failed to create byte array")
            }
        }
        return avatarData
    }

    /** Same as [photoBaseName]. */
    @JvmStatic
    fun getPhotoBaseName(avatar: Avatar?): String? = photoBaseName(avatar)

    /** Same as [avatarFromUrl]. */
    @JvmStatic
    fun getAvatarFromUrl(context: Context, url: String?): Avatar = avatarFromUrl(context, url)

    /**
     * Get the file name minus extention of an avatar.
     */
    @JvmStatic
    fun photoBaseName(avatar: Avatar?): String? {
        avatar ?: return null
        val name = avatar.photoUri?.lastPathSegment
        // The first dot splits the name: "photo.v2.png" gives "photo". A name with no dot or with
        // a leading dot (".jpg") gives null.
        val position = name?.indexOf('.')
        return if (position != null && position > 0) name?.substring(0, position) else null
    }

    /**
     * Load a profile's image into a CircularImageView, sized to the view's
     * measured width and height.
     */
    @JvmStatic
    fun loadProfileInto(
        context: Context,
        requestManager: RequestManager?,
        target: RequestListener<Drawable>?,
        imageView: CircularImageView,
        profileItem: Profile,
        bgColor: Int,
        textColor: Int,
        outerSize: Float,
        textSize: Float
    ) {
        loadImageInto(
            context,
            requestManager,
            target,
            imageView,
            profileItem.name,
            profileItem.imageUrl,
            bgColor,
            textColor,
            outerSize,
            textSize,
            placeholderFor(profileItem, true)
        )
    }

    @JvmStatic
    fun loadImageInto(
        context: Context,
        glide: RequestManager?,
        target: RequestListener<Drawable>?,
        circularImageView: CircularImageView,
        name: String?,
        imageUrl: String?,
        imageShape: Int,
        badgeColor: Int,
        imageWidth: Float,
        badgeWidth: Float,
        placeholder: Int?
    ) {
        // Null name and URL become empty strings; a null glide means nothing is loaded at all.
        buildRequest(
            context, glide,
            imageUrl ?: "", name ?: "",
            imageShape, badgeColor,
            imageWidth, badgeWidth, placeholder
        )?.apply(RequestOptions())?.override(
            circularImageView.measuredWidth,
            circularImageView.measuredHeight
        )?.listener(target)?.into(circularImageView)
    }

    /**
     * Loads into a drawable target with no size override, for callers that place the result
     * themselves.
     */
    @JvmStatic
    fun loadDrawableInto(
        context: Context, glide: RequestManager?, drawableTarget: Target<Drawable>,
        profile: Profile, imageShape: Int, badgeColor: Int, imageWidth: Float, badgeWidth: Float
    ) {
        buildRequest(
            context, glide,
            profile.imageUrl ?: "", profile.name ?: "",
            imageShape, badgeColor, imageWidth, badgeWidth,
            placeholderFor(profile, true)
        )?.apply(RequestOptions())?.into(drawableTarget)
    }

    /**
     * Load an avatar into a CircularImageView using Glide.
     */
    @JvmStatic
    fun loadAvatar(glide: RequestManager?, circularImageView: CircularImageView, avatar: Avatar) {
        glide?.load(avatar.photoUri)
            ?.apply(
                RequestOptions.signatureOf(avatar.signature)
                    .placeholder(DrawableRes.ic_profile_image)
                    .error(DrawableRes.ic_profile_image)
                    .fallback(DrawableRes.ic_profile_image)
                    .circleCrop()
            )
            ?.into(circularImageView)
    }

    /**
     * Load an avatar using a URL string.
     */
    @JvmStatic
    fun loadAvatarUrl(glide: RequestManager?, circularImageView: CircularImageView, url: String?) {
        // A null URL becomes empty and then Uri.EMPTY with the epoch signature.
        loadAvatar(glide, circularImageView, avatarFromUrl(circularImageView.context, url ?: ""))
    }

    /**
     * Get the appropriate Glide-compatible placeholder for a profile.
     */
    fun placeholderFor(profile: Profile, special: Boolean): Int? {
        // Other profile types return null, so buildRequest draws a badge from the name instead.
        return when (profile.type) {
            ProfileType.Unmanaged -> DrawableRes.ic_unmanaged_device
            ProfileType.Home -> {
                if (special) {
                    // A null data or mode is not None, so it gets the enabled hub icon; only an
                    // explicit None shows it disabled.
                    if (profile.data?.mode != InternetMode.None)
                        DrawableRes.ic_home_router_hub else DrawableRes.ic_home_router_hub_disabled
                } else {
                    DrawableRes.ic_home_router_hub_disabled
                }
            }
            else -> null
        }
    }

    /**
     * Build a Glide request for the image URL, or for the custom drawable when
     * there is no URL. The custom drawable is a tinted icon on a colored square
     * or a badge built from the name; the default profile image stands in for it
     * when neither applies.
     */
    fun buildRequest(
        context: Context, glide: RequestManager?,
        url: String, name: String, imageShape: Int, badgeColor: Int,
        imageWidth: Float, badgeWidth: Float, placeholder: Int?
    ): RequestBuilder<Drawable>? {

        val defaultDrawable = LibraryHelpers.getDrawable(context, DrawableRes.ic_profile_image)
        var customDrawable: Drawable? = null

        // A placeholder icon wins over the name badge; the name is used only when there is no
        // placeholder.
        if (placeholder != null) {
            // Draw the placeholder icon, tinted and centered, on a filled square.
            val drawableSize = imageWidth.toInt()
            val iconSize = badgeWidth.toInt()
            val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            // imageShape is read as the background color resource and badgeColor as the icon tint.
            backgroundPaint.color = ContextCompat.getColor(context, imageShape)
            val rect = Rect(0, 0, drawableSize, drawableSize)
            val bitmap = Bitmap.createBitmap(drawableSize, drawableSize, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawRect(rect, backgroundPaint)
            val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            // SRC_IN keeps the icon's shape from its alpha and paints it entirely in the tint
            // color.
            iconPaint.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(context, badgeColor),
                PorterDuff.Mode.SRC_IN
            )
            val icon = ContextCompat.getDrawable(context, placeholder).toBitmap(iconSize, iconSize)
            val offset = getCenteredOffset(icon, drawableSize, drawableSize)
            canvas.drawBitmap(icon, offset.first, offset.second, iconPaint)
            customDrawable = BitmapDrawable(context.resources, bitmap)
        } else if (name.isNotEmpty()) {
            customDrawable = if (RxHelpers.startsWithEmoji(name)) {
                val badgeText = RxHelpers.leadingEmoji(name)
                val size = imageWidth.toInt()
                context.createBadge(
                    size,
                    size,
                    badgeWidth.toInt(),
                    0,
                    imageShape,
                    badgeColor,
                    -1,
                    badgeText ?: name,
                    false
                )
            } else {
                context.createDefaultBadge(
                    imageWidth.toInt(),
                    badgeWidth.toInt(),
                    0,
                    imageShape,
                    badgeColor,
                    -1,
                    name
                )
            }
        }

        // The default profile image is used only when neither an icon nor a name badge was built.
        val placeholderDrawable = customDrawable ?: defaultDrawable

        var r: RequestBuilder<Drawable>? = null
        if (url.isNotEmpty()) {
            val avatar = avatarFromUrl(context, url)
            // The same drawable stands in while loading, on error and for a null model, so a
            // broken URL still shows the icon or badge.
            r = glide?.load(avatar.photoUri)
                ?.apply(
                    RequestOptions.signatureOf(avatar.signature)
                        .placeholder(placeholderDrawable)
                        .error(placeholderDrawable)
                        .fallback(placeholderDrawable)
                )
        } else {
            // With no URL the custom drawable itself is the image; if it is null, Glide shows the
            // fallback, which is the default profile image.
            r = glide?.load(customDrawable)
                ?.apply(
                    RequestOptions()
                        .placeholder(placeholderDrawable)
                        .error(placeholderDrawable)
                        .fallback(placeholderDrawable)
                )
        }
        return r
    }

    /**
     * Get the color resource for a surface in light or dark mode.
     */
    @JvmStatic
    fun surfaceColor(inDarkMode: Boolean): Int {
        return if (inDarkMode) ColorIds.A else ColorIds.H
    }

    /**
     * Get the color resource for a translucent surface in light or dark mode.
     */
    @JvmStatic
    fun surfaceColor50(inDarkMode: Boolean): Int {
        return if (inDarkMode) ColorIds.C_50 else ColorIds.A_50
    }

    /**
     * Get the contrast color resource for a surface in light or dark mode.
     */
    @JvmStatic
    fun contrastColor(inDarkMode: Boolean): Int {
        // Returns the opposite of surfaceColor for the same mode, so content stays readable on
        // that surface.
        return if (inDarkMode) ColorIds.H else ColorIds.A
    }

    /** Badge background of a name avatar: the highlighted surface for the user's own profile. */
    @JvmStatic
    fun placeholderColor(isOwn: Boolean): Int = surfaceColor(isOwn)

    /** Badge text color of a name avatar, readable on [placeholderColor] for the same profile. */
    @JvmStatic
    fun placeholderTextColor(isOwn: Boolean): Int = contrastColor(isOwn)

    /** Same as [loadImage]: the URL image, else a name badge in the given colors and sizes. */
    @JvmStatic
    fun loadAvatar(
        context: Context, requestManager: RequestManager?, imageView: CircularImageView,
        name: String?, imageUrl: String?, bgColor: Int, textColor: Int,
        outerSize: Float, textSize: Float
    ) {
        loadImage(context, requestManager, imageView, name, imageUrl, bgColor, textColor, outerSize, textSize)
    }

    /**
     * Passes no listener and no placeholder, so the result is the URL image, a name badge or the
     * default image, never a type icon.
     */
    @JvmStatic
    fun loadImage(
        context: Context, requestManager: RequestManager?, imageView: CircularImageView,
        letter: String?, urlImage: String?, bgColor: Int, textColor: Int,
        outerSize: Float, textSize: Float
    ) {
        loadImageInto(
            context, requestManager, null,
            imageView,
            letter, urlImage,
            bgColor, textColor,
            outerSize, textSize, null
        )
    }

}
