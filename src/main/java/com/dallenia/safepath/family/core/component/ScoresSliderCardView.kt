/*
 * Builds a score card with an icon, title, subtitle, progress bar with text, a no-info message and
 * a see-all button. The card starts hidden and becomes visible only when setCardData runs.
 * updateVisibility switches between the no-info message and the data parts. The icon and title may
 * be preset from XML attributes. Both methods set the subtitle and icon visibility, so whichever
 * is called last decides them.
 */
package com.dallenia.safepath.family.core.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding2.ScoresSliderCardBinding
import app.resources4.AttrIds
import app.resources4.LayoutIds
import app.resources4.ViewIds
import androidx.viewbinding.ViewBindings

class ScoresSliderCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    var binding: ScoresSliderCardBinding
    /**
     * Set to -1 in init, which runs after this initializer, so a new card holds -1 rather than 0.
     */
    var lastScore: Int = 0

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(LayoutIds.view_score_slider_card, this, true)

        // Reports the first required child view that the inflated layout lacks
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val noInfoView = ViewBindings.findChildViewById(view, ViewIds.no_info_text) as TextView?
            ?: throw missingView(ViewIds.no_info_text)
        val iconView = ViewBindings.findChildViewById(view, ViewIds.score_card_icon) as ImageView?
            ?: throw missingView(ViewIds.score_card_icon)
        val subtitleView = ViewBindings.findChildViewById(view, ViewIds.score_card_subtitle) as TextView?
            ?: throw missingView(ViewIds.score_card_subtitle)
        val titleView = ViewBindings.findChildViewById(view, ViewIds.score_card_title) as TextView?
            ?: throw missingView(ViewIds.score_card_title)
        val progressBar = ViewBindings.findChildViewById(view, ViewIds.score_progress_bar) as ProgressBar?
            ?: throw missingView(ViewIds.score_progress_bar)
        val progressTextView = ViewBindings.findChildViewById(view, ViewIds.score_progress_text_view) as TextView?
            ?: throw missingView(ViewIds.score_progress_text_view)
        val seeAllButtonView = ViewBindings.findChildViewById(view, ViewIds.see_all_button) as ConstraintLayout?
            ?: throw missingView(ViewIds.see_all_button)
        val seeAllTextView = ViewBindings.findChildViewById(view, ViewIds.see_all_text_view) as TextView?
            ?: throw missingView(ViewIds.see_all_text_view)
        // Only checked for presence, so a layout without the arrow fails early; the arrow is not
        // kept in the binding.
        ViewBindings.findChildViewById(view, ViewIds.slider_card_arrow) as ImageView?
            ?: throw missingView(ViewIds.slider_card_arrow)
        binding = ScoresSliderCardBinding(
            view as ConstraintLayout,
            noInfoView,
            iconView,
            subtitleView,
            titleView,
            progressBar,
            progressTextView,
            seeAllButtonView,
            seeAllTextView
        )

        lastScore = -1

        // With attachToRoot true, inflate returns this view, so this hides the whole card until
        // setCardData runs.
        binding.root.isVisible = false

        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(it, AttrIds.ScoresSliderCardView)
            with(binding) {
                val icon = styledAttributes.getDrawable(AttrIds.ScoresSliderCardView_score_icon)
                // The icon is shown only when the attribute supplies a drawable.
                scoreCardIcon.isVisible = icon != null
                if (icon != null) {
                    scoreCardIcon.setImageDrawable(icon)
                }

                // An absent title attribute yields null, which leaves the title empty.
                scoreCardTitle.text = styledAttributes.getString(AttrIds.ScoresSliderCardView_score_title)
            }
            styledAttributes.recycle()
        }
    }

    fun updateVisibility(hasInfo: Boolean, hasSubtitle: Boolean, hasProgress: Boolean) {
        // Without info, only the no-info text stays visible; with info, (true, false, true) shows
        // the progress and hides the subtitle and icon.
        binding.scoreProgressBar.isVisible = hasInfo && hasProgress
        binding.scoreProgressTextView.isVisible = hasInfo && hasProgress
        binding.noInfoText.isVisible = !hasInfo
        binding.scoreCardSubtitle.isVisible = hasInfo && hasSubtitle
        // The icon's visibility follows the subtitle flag, not whether an icon is set.
        binding.scoreCardIcon.isVisible = hasInfo && hasSubtitle
    }

    fun setCardData(title: String?, subtitle: String?, iconDrawable: Drawable?) {
        binding.root.isVisible = true

        // A null title keeps the previous title text.
        if (title != null) {
            binding.scoreCardTitle.text = title
        }

        // A null subtitle or icon hides that view and leaves its old content in place.
        binding.scoreCardSubtitle.isVisible = subtitle != null
        binding.scoreCardIcon.isVisible = iconDrawable != null

        if (subtitle != null) {
            binding.scoreCardSubtitle.text = subtitle
        }

        if (iconDrawable != null) {
            binding.scoreCardIcon.setImageDrawable(iconDrawable)
        }
    }
}
