/*
 * Binds the navigation list's header from a HeaderNavigationViewData profile. bind first picks a
 * constraint layout for the profile type, then sets avatar visibility, border, title text and the
 * viewE label. Viewer and Admin put the title beside the avatar's top with viewE below it. Child,
 * Home and Unmanaged center the title on the avatar and hide viewE. Avatar images load through
 * AvatarUtils with the injected Glide RequestManager. Because a recycled holder keeps its previous
 * state, each branch sets the values a different branch may have changed.
 */
package app.navigation.view

import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.CHAIN_PACKED
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.navigationview.HeaderNavigationViewData
import com.dallenia.safepath.family.core.data.model.navigationview.NavigationViewData
import app.common2.AvatarUtils
import app.device.dpToPx
import timber.log.Timber
import app.resources4.AppDimenIds
import app.resources4.ColorIds
import app.resources4.StringIds
import app.ui.binding2.DashboardItemBinding

/**
 * requestManager is used only to load avatars through AvatarUtils.
 */
class HeaderViewHolder(
    private val binding: DashboardItemBinding,
    private val requestManager: RequestManager
) : NavigationViewHolder(binding.root) {

    override fun bind(data: NavigationViewData) {
        // This cast smart-casts data for the rest of bind, and a non-header subtype throws
        // ClassCastException.
        data as HeaderNavigationViewData

        when (val profile = data.profile) {
            // A null profile only logs, so the views keep whatever the previous bind left.
            null -> Timber.d("Profile is null")
            else -> when (profile.type) {
                ProfileType.Viewer -> {
                    // The constraints are rewritten before any view state is set, because an
                    // earlier bind may have applied the centered layout.
                    applyTitleBelowAvatar()

                    (binding.viewD as com.mikhaellopez.circularimageview.CircularImageView).isVisible = true
                    (binding.viewD as com.mikhaellopez.circularimageview.CircularImageView).apply {
                        // A 2 dp border is converted to pixels for the device density. This is the
                        // only branch with a nonzero border, so the other branches reset it to 0F.
                        val borderWidth = dpToPx(itemView.context, 2F)
                        val borderColor = ContextCompat.getColor(itemView.context, ColorIds.avatar_primary)
                        this.borderWidth = borderWidth
                        this.borderColor = borderColor
                    }

                    (binding.viewF as android.widget.TextView).text = profile.name

                    (binding.viewE as android.widget.TextView).isVisible = true
                    (binding.viewE as android.widget.TextView).setText(StringIds.navigation_view_header_edit)

                    itemView.apply {
                        // Relative to the Admin branch, the two color arguments are passed in the
                        // opposite order.
                        AvatarUtils.loadProfileInto(
                            context,
                            requestManager,
                            null,
                            (binding.viewD as com.mikhaellopez.circularimageview.CircularImageView),
                            profile,
                            ColorIds.avatar_secondary,
                            ColorIds.avatar_primary,
                            context.resources.getDimension(AppDimenIds.avatar_circle_normal_radius),
                            context.resources.getDimension(AppDimenIds.text_title)
                        )
                    }
                }

                ProfileType.Admin -> {
                    applyTitleBelowAvatar()

                    // An Admin profile that is not visible shows a create-profile prompt and hides
                    // the avatar, so no image is loaded in that case.
                    when (profile.isVisible) {
                        true -> {
                            (binding.viewD as com.mikhaellopez.circularimageview.CircularImageView).isVisible = true
                            (binding.viewD as com.mikhaellopez.circularimageview.CircularImageView).apply {
                                // The border is reset to 0F so that a 2 dp border from an earlier
                                // Viewer bind on this recycled holder does not persist.
                                val borderWidth = 0F
                                this.borderWidth = borderWidth
                            }

                            (binding.viewF as android.widget.TextView).text = profile.name

                            (binding.viewE as android.widget.TextView).isVisible = true
                            (binding.viewE as android.widget.TextView).setText(StringIds.navigation_view_header_edit)

                            itemView.apply {
                                AvatarUtils.loadProfileInto(
                                    context,
                                    requestManager,
                                    null,
                                    (binding.viewD as com.mikhaellopez.circularimageview.CircularImageView),
                                    profile,
                                    ColorIds.avatar_primary,
                                    ColorIds.avatar_secondary,
                                    context.resources.getDimension(AppDimenIds.avatar_circle_normal_radius),
                                    context.resources.getDimension(AppDimenIds.text_title)
                                )
                            }
                        }
                        else -> {
                            (binding.viewD as com.mikhaellopez.circularimageview.CircularImageView).isVisible = false

                            (binding.viewF as android.widget.TextView).setText(StringIds.navigation_view_header_create_your_profile)

                            (binding.viewE as android.widget.TextView).isVisible = true
                            (binding.viewE as android.widget.TextView).setText(StringIds.navigation_view_header_create_now)
                        }
                    }
                }

                // These three types share the centered layout, and viewE is hidden because they
                // show no edit or create label.
                ProfileType.Child, ProfileType.Home, ProfileType.Unmanaged -> {
                    applyTitleUnderAvatar()

                    (binding.viewD as com.mikhaellopez.circularimageview.CircularImageView).isVisible = true
                    (binding.viewD as com.mikhaellopez.circularimageview.CircularImageView).apply {
                        val borderWidth = 0F
                        this.borderWidth = borderWidth
                    }

                    (binding.viewF as android.widget.TextView).text = profile.name

                    (binding.viewE as android.widget.TextView).isVisible = false

                    itemView.apply {
                        // Home profiles get the home color pair; the other two types use the
                        // standard primary and secondary colors.
                        AvatarUtils.loadProfileInto(
                            context,
                            requestManager,
                            null,
                            (binding.viewD as com.mikhaellopez.circularimageview.CircularImageView),
                            profile,
                            if (profile.type.isHome) ColorIds.avatar_home_primary else ColorIds.avatar_primary,
                            if (profile.type.isHome) ColorIds.avatar_home_secondary else ColorIds.avatar_secondary,
                            context.resources.getDimension(AppDimenIds.avatar_circle_normal_radius),
                            context.resources.getDimension(AppDimenIds.text_title)
                        )
                    }
                }

                else -> Timber.d("Unsupported profile type %s", profile.type)
            }
        }
    }

    /**
     * Applies the layout used for Viewer and Admin: the avatar aligns to the title's top, the
     * title sits below the parent top with a margin, and viewE sits beneath the title.
     */
    private fun applyTitleBelowAvatar() {
        /**
         * Apply constraint
         * Align top of avatar with top of title
         */
        ConstraintSet().apply {
            // clone starts from the root's current constraints, so applyTo changes only the
            // connections set below and leaves other views in place.
            clone(binding.root as androidx.constraintlayout.widget.ConstraintLayout)
            connect((binding.viewD as com.mikhaellopez.circularimageview.CircularImageView).id, TOP, (binding.viewF as android.widget.TextView).id, TOP)
            // A bias of 0 keeps the avatar against its top anchor instead of centering it in the
            // available space.
            setVerticalBias((binding.viewD as com.mikhaellopez.circularimageview.CircularImageView).id, 0F)
            // The margin comes from a dimension resource already in pixels. The centered layout
            // later resets it to 0.
            connect((binding.viewF as android.widget.TextView).id, TOP, PARENT_ID, TOP, itemView.context.resources.getDimensionPixelSize(AppDimenIds.activity_vertical_margin))
            // Anchoring the title's bottom to viewE's top keeps viewE directly under the title.
            connect((binding.viewF as android.widget.TextView).id, BOTTOM, (binding.viewE as android.widget.TextView).id, TOP)
            setHorizontalChainStyle((binding.viewF as android.widget.TextView).id, CHAIN_PACKED)
        }.applyTo(binding.root as androidx.constraintlayout.widget.ConstraintLayout)
    }

    /**
     * Applies the layout used for Child, Home and Unmanaged. The avatar is anchored to the parent
     * top with a bias of 0.5, and the title's top and bottom are tied to the avatar so the title
     * centers vertically on it.
     */
    private fun applyTitleUnderAvatar() {
        /**
         * Apply constraint
         * Center avatar
         * Center title vertically on avatar
         */
        ConstraintSet().apply {
            clone(binding.root as androidx.constraintlayout.widget.ConstraintLayout)
            // This replaces the avatar-to-title top link from the other layout, which would
            // otherwise conflict with the title being anchored to the avatar below.
            connect((binding.viewD as com.mikhaellopez.circularimageview.CircularImageView).id, TOP, PARENT_ID, TOP)
            setVerticalBias((binding.viewD as com.mikhaellopez.circularimageview.CircularImageView).id, 0.5F)
            // The explicit 0 margin clears the activity_vertical_margin left by
            // applyTitleBelowAvatar on a recycled holder, because the four-argument connect does
            // not change the margin.
            connect((binding.viewF as android.widget.TextView).id, TOP, (binding.viewD as com.mikhaellopez.circularimageview.CircularImageView).id, TOP, 0)
            // With both the top and bottom of the title bound to the avatar's edges, the title is
            // centered on the avatar's vertical midpoint.
            connect((binding.viewF as android.widget.TextView).id, BOTTOM, (binding.viewD as com.mikhaellopez.circularimageview.CircularImageView).id, BOTTOM)
        }.applyTo(binding.root as androidx.constraintlayout.widget.ConstraintLayout)
    }
}
