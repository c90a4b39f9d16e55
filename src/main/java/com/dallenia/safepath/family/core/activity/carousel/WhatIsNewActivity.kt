/*
 * Builds the slides for a carousel of new features and marks the what's-new banner as seen once
 * the screen is created. The main slide list waits on two asynchronous sources, the child profiles
 * with their devices and the logged-in profile's type. They are zipped, and the combined result
 * decides whether the time-limit and bedtime slides show an action button and which profile those
 * buttons open. A fixed fallback list, the carousel fraction and analytics page titles are also
 * supplied to the base class.
 */
package com.dallenia.safepath.family.core.activity.carousel

import android.os.Bundle
import carousel.ChildDevicesLoader
import app.di2.WhatsNewActivity
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.WhiteListUrl
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Inject
import selectors.ChildProfilesSelector
import selectors.ProfileTypeSelector
import carousel.CarouselSlide
import upgrade.UpgradeService

open class WhatIsNewActivity : WhatsNewActivity() {
    @Inject
    lateinit var upgradeService: UpgradeService

    /**
     * Injection runs before super.onCreate so the injected fields are already set while the base
     * class's creation runs.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Called only after super.onCreate, so upgradeService is injected by then.
        upgradeService.hideWhatsNewBanner()
    }

    /**
     * Built anew on each read, so every access starts fresh profile and device loads.
     */
    final override val slides: Single<List<CarouselSlide>>
        get() {
            // Holds the current viewModel in a local so both queries below read the profile
            // service from it.
            val whatsNewViewModel = viewModel
            // Yields one (profile, devices) pair per child, collected into a single list that
            // completes once every child's devices are loaded.
            val childrenWithDevices = whatsNewViewModel.profileService.getChildren()
                .map(ChildProfilesSelector)
                .toFlowable()
                .flatMap(ChildDevicesLoader(whatsNewViewModel))
                .toList()
            // Reduces the logged-in profile to its ProfileType.
            val profileTypeSource = viewModel.profileService.getLoggedProfile().map(ProfileTypeSelector)

            // Emits only after both sources succeed, and an error in either fails the whole slide
            // list.
            return Single.zip(childrenWithDevices, profileTypeSource, ChildrenTypeCombiner)
                .map { (childrenWithDevices, profileType) ->
                    val profileId = findProfileWithDevices(childrenWithDevices)?.id
                    val firstChild = findProfileWithDevices(childrenWithDevices)
                    // An absent profile data or age group counts the same as ProfileAgeGroup.None.
                    val isAgeGroupNotNone =
                        firstChild?.data?.ageGroup?.let { ageGroup -> ageGroup != ProfileAgeGroup.None } ?: false
                    // The time-limit button needs a child with a device, an Admin viewer and a
                    // known age group. For example, an Admin whose only child with a device has
                    // age group None gets no button here.
                    val askUserForProfileSelection = (profileId != null) && (profileType == ProfileType.Admin) && isAgeGroupNotNone

                    // The bedtime button drops the age-group condition, so in that same example
                    // the bedtime button is still shown.
                    val requestAdminForProfileSelection = (profileId != null) && (profileType == ProfileType.Admin)

                    // Both launchers receive profileId even when their button is hidden, and in
                    // that case it may be null.
                    listOf(
                        CarouselSlide(
                            imageResource = R.drawable.ic_whats_new_rewards,
                            title = R.string.whats_new_slide_1_title,
                            description = R.string.whats_new_slide_1_desc,
                            linkOutUrl = WhiteListUrl.HELP_1,
                        ),
                        CarouselSlide(
                            imageResource = R.drawable.ic_whats_new_action_button,
                            title = R.string.whats_new_slide_2_title,
                            description = R.string.whats_new_slide_2_desc,
                            linkOutUrl = WhiteListUrl.HELP_2,
                        ),
                        CarouselSlide(
                            imageResource = R.drawable.ic_whats_new_usage,
                            title = R.string.whats_new_slide_3_title,
                            description = R.string.whats_new_slide_3_desc,
                            linkOutUrl = WhiteListUrl.HELP_3,
                        ),
                        CarouselSlide(
                            imageResource = R.drawable.ic_whats_new_time_limit,
                            title = R.string.whats_new_slide_4_title,
                            description = R.string.whats_new_slide_4_desc,
                            buttonTitle = if (askUserForProfileSelection) R.string.whats_new_slide_4_button else null,
                            linkOutUrl = WhiteListUrl.HELP_4,
                            analyticsLabel = "TimeLimitExplanationBtn",
                            launch = TimeLimitsLauncher(this, profileId)
                        ),
                        CarouselSlide(
                            imageResource = R.drawable.ic_whats_new_bedtime,
                            title = R.string.whats_new_slide_5_title,
                            description = R.string.whats_new_slide_5_desc,
                            buttonTitle = if (requestAdminForProfileSelection) R.string.whats_new_slide_5_button else null,
                            linkOutUrl = WhiteListUrl.HELP_5,
                            analyticsLabel = "BedtimeExplanationBtn",
                            launch = BedtimeLauncher(this, profileId)
                        ),
                        CarouselSlide(
                            imageResource = R.drawable.ic_coming_soon,
                            title = R.string.whats_new_slide_6_title,
                            description = R.string.whats_new_slide_6_desc,
                            linkOutUrl = WhiteListUrl.HELP_6,
                        )
                    )
                }
        }

    /**
     * A fixed list of four slides with no button, link or launch action.
     */
    final override val fallbackSlides: Single<List<CarouselSlide>>
        get() = Single.just(listOf(
            CarouselSlide(
                imageResource = R.drawable.ic_whats_new_child_rewards,
                title = R.string.whats_new_slide_child_1_title,
                description = R.string.whats_new_slide_child_1_desc
            ),
            CarouselSlide(
                imageResource = R.drawable.ic_whats_new_child_sos,
                title = R.string.whats_new_slide_child_2_title,
                description = R.string.whats_new_slide_child_2_desc,
            ),
            CarouselSlide(
                imageResource = R.drawable.ic_whats_new_child_countdown_limits,
                title = R.string.whats_new_slide_child_3_title,
                description = R.string.whats_new_slide_child_3_desc,
            ),
            CarouselSlide(
                imageResource = R.drawable.ic_whats_new_child_usage,
                title = R.string.whats_new_slide_child_4_title,
                description = R.string.whats_new_slide_child_4_desc,
            )
        ))

    /**
     * Reads the 0.6 ratio defined at the bottom of the class.
     */
    final override val carouselFraction get() = imageAspectRatio

    /**
     * Builds the page name from the position alone, e.g. position 2 gives "TutorialTour2PgView".
     */
    final override fun getSlideTitle(slidePosition: Int, slide: CarouselSlide): String {
        return "TutorialTour" + slidePosition + "PgView"
    }

    // First profile that has at least one device
    private fun findProfileWithDevices(childrenWithDevices: List<Pair<Profile, List<Device>>>) =
        childrenWithDevices.firstOrNull { (_, devices) -> devices.any() }?.first

    /**
     * Packs the two zipped results into one pair so the map step can destructure it.
     */
    object ChildrenTypeCombiner : BiFunction<List<Pair<Profile, List<Device>>>, ProfileType, Pair<List<Pair<Profile, List<Device>>>, ProfileType>> {
        override fun apply(
            childrenWithDevices: List<Pair<Profile, List<Device>>>,
            profileType: ProfileType
        ) = childrenWithDevices to profileType
    }

    companion object {
        private const val FIRST_INDEX = 0
    }

    /**
     * Returned by carouselFraction.
     */
    private val imageAspectRatio = 0.6f
}
