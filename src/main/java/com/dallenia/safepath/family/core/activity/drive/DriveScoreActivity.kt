/*
 * Shows the driving score report for one profile. A lazily built binding inflates the layout and
 * checks that the container and toolbar exist. On the first creation, a profile id extra other
 * than the unknown value opens a DriveTripsReportFragment that carries the same extra; a missing
 * or unknown id closes the activity. The toolbar gets a title, subtitle, up navigation and a help
 * page of texts and images.
 */
package com.dallenia.safepath.family.core.activity.drive

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallenia.safepath.family.core.activity.faq.FaqActivity
import app.device.Constants as DeviceConstants
import databinding.ToolbarBinding
import androidx.viewbinding.ViewBindings
import app.resources4.DrawableRes
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import app.common2.FragmentNavigator
import app.common2.ToolbarHelper
import presentation.BaseResumeActivity
import app.ui.binding2.RootLayoutBinding

class DriveScoreActivity : BaseResumeActivity() {

    /**
     * The layout is first inflated when setContentView reads rootLayout, and it throws there if a
     * required view is missing.
     */
    private val binding: RootLayoutBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_drive_score, null, false)
        // Each required view is checked; the first missing one is reported by id
        var missingId = ViewIds.fragment_container
        if (ViewBindings.findChildViewById<FrameLayout>(view, missingId) != null) {
            missingId = ViewIds.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, missingId)
            if (toolbar != null) {
                ToolbarBinding.bind(toolbar)
                return@lazy RootLayoutBinding(view as ConstraintLayout)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        // On recreation the existing fragment is restored, so the extra is read only once.
        if (savedInstanceState == null && intent != null) {
            // Using the unknown id as the default makes a missing extra behave the same as an
            // explicit unknown id.
            val unknownProfileId = DeviceConstants.UNKNOWN_PROFILE_ID
            val profileId =
                intent.getLongExtra("EXTRA_PROFILE_ID", unknownProfileId)
            if (profileId != unknownProfileId) {
                FragmentNavigator(
                    this,
                    ViewIds.fragment_container
                ).replaceFragment(DriveTripsReportFragment().apply {
                    arguments = Bundle().apply {
                        putLong("EXTRA_PROFILE_ID", profileId)
                    }
                }, FragmentNavigator.TransitionType.NONE, false)
            } else {
                // Without a usable profile there is nothing to show.
                finish()
            }
        }
    }

    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.setTitleRes(StringIds.drive_score_toolbar_title)
        toolbarHelper.subtitle = getString(StringIds.drive_score_toolbar_subtitle)
        toolbarHelper.colorRes = StyleResources.SafePath_Toolbar_Transparent_ColorC_Subtitle_ColorE
        // Texts and images are added in this order.
        val faqBuilder = FaqActivity.Builder()
        faqBuilder.titleResId = StringIds.all_trips_faq_title
        faqBuilder.addText(StringIds.all_trips_faq_text_1, null)
        faqBuilder.addText(StringIds.all_trips_faq_text_2, null)
        faqBuilder.image(drawableRes = DrawableRes.ic_help_driving_score)
        faqBuilder.addText(StringIds.all_trips_faq_text_3, null)
        faqBuilder.image(drawableRes = DrawableRes.ic_help_scores)
        faqBuilder.addText(StringIds.all_trips_faq_text_4, null)
        faqBuilder.addText(StringIds.all_trips_faq_text_5, null)
        faqBuilder.image(drawableRes = DrawableRes.ic_help_drive_events_info)
        faqBuilder.addText(StringIds.all_trips_faq_text_6, null)
        faqBuilder.addText(StringIds.all_trips_faq_text_7, null)
        // These labels name the help button and page for analytics.
        faqBuilder.analyticsButtonLabel = "DriveTripReportHelpBtn"
        faqBuilder.analyticsScreenName = "DriveTripReportHelpPgView"
        // The toolbar offers the help page built above.
        toolbarHelper.faqEnabled = true
        toolbarHelper.faq = faqBuilder
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.applyToolbar()
    }

    companion object
}
