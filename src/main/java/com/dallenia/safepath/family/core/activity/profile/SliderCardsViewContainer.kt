package com.dallenia.safepath.family.core.activity.profile

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.user.UploadListenerHub
import app.apptentive.ApptentiveEventLogger
import app.device.SchedulerProvider
import app.map2.MapStyle
import app.profile.DeviceLocationManager
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.binding2.SliderSettingsBinding
import com.dallenia.safepath.family.core.component.SliderCardView
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.CompositeDisposable
import presentation.BaseActivity
import presentation.BaseProfileActivity

/**
 * Holds the slider cards of the profile details bottom sheet: the hosting screen, its view models
 * and services, and the subscriptions the card click handlers and consumers start. The profile id
 * and scheduler provider are the hosting BaseProfileActivity's.
 */
class SliderCardsViewContainer(
    @JvmField val activity: AppCompatActivity,
    @JvmField val viewModel: ProfileViewModel,
    @JvmField val deviceLocationManager: DeviceLocationManager
) : DefaultLifecycleObserver {

    lateinit var binding: SliderSettingsBinding
    lateinit var analytics: UploadListenerHub
    lateinit var apptentiveRatingEngine: ApptentiveEventLogger
    lateinit var gson: Gson
    lateinit var profileService: ProfileService
    lateinit var deviceService: DeviceService
    var cardFormatter: util.CardFormatter = util.CardFormatter()

    /** The style of the map above the sheet, as last reported by the screen (onMapStyleChanged). */
    var mapStyle: MapStyle = MapStyle.Streets

    /** The sheet's behavior while the map is shown; null when there is no map. */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /** The invite-devices tooltip while it is shown over a card; null when none is. */
    var tooltip: com.skydoves.balloon.Balloon? = null

    /** Set once a card opened a screen or dialog, so the cards reload when the screen resumes. */
    var resumed: Boolean = false

    @JvmField
    val compositeDisposable = CompositeDisposable()

    /** Latest drive ranking shown: the ranking (null when not available), its text and action. */
    var ranking: Double? = null
    var rankingDescription: String? = null
    var rankingActionText: String? = null

    /**
     * Works out the profile's default device and on which of its devices contacts are managed
     * (the cards' lookups; ActivityComponentImpl.cardHelper()).
     */
    var cardHelper: app.device.DeviceSelector = app.device.DeviceSelector()

    fun getContactHelper(): app.device.DeviceSelector = cardHelper

    val profileId: Long
        get() = (activity as BaseProfileActivity).profileId

    val schedulerProvider: SchedulerProvider
        get() = (activity as BaseProfileActivity).schedulerProvider

    val profileInteractor: ProfileViewModel
        get() = viewModel

    val apptentiveEngine: ApptentiveEventLogger
        get() = apptentiveRatingEngine

    /** Finds the profile's default device for the cards (see DeviceLocationManager.carrierService). */
    val carrierService: DeviceLocationManager
        get() = deviceLocationManager

    /**
     * Opens clazz for this profile: the intent carries EXTRA_PROFILE_ID and then goes through
     * mapper, which may add its own extras.
     */
    fun startActivityWithProfile(clazz: Class<*>, mapper: (Intent) -> Intent) {
        val intent = Intent(activity, clazz).putExtra("EXTRA_PROFILE_ID", profileId)
        activity.startActivity(mapper(intent))
        resumed = true
    }

    /** Dismisses the tooltip shown over the cards, if any. */
    fun dismissTooltip() {
        tooltip?.dismiss()
        tooltip = null
    }

    fun hideProgress() {
        (activity as? BaseActivity)?.setLoadingVisible(false, null)
    }

    /**
     * Shows the drive score, or, without one, noScoreText or the degraded text (the passenger-only
     * wording when passengerOnly).
     */
    fun updateScoreCard(passengerOnly: Boolean, score: Double? = null, noScoreText: String? = null) {
        val description = score?.let { cardFormatter.formatScore(it) }
            ?: noScoreText
            ?: activity.getString(
                if (passengerOnly) StringIds.slider_score_degraded_text_passenger_only
                else StringIds.slider_score_degraded_text
            )
        (binding.root.findViewById<View>(ViewIds.score_card) as? SliderCardView)?.setDescription(description)
    }

    fun updateRankingCard(ranking: Double? = null, description: String? = null, actionText: String? = null) {
        this.ranking = ranking
        rankingDescription = description
        rankingActionText = actionText
    }

    /**
     * Called each time the profile details screen resumes: wires the cards whose click needs no
     * loaded data to their handlers. The contacts, call and text and network limits cards take
     * handlers built from the profile's plan and default device (ContactClickHandler,
     * SyviTixClickListener, NetworkLimitClickHandler), which are not loaded here.
     */
    fun loadProfileData() {
        resumed = false
        bindCard(ViewIds.devices_card, app.profile.DevicesClickHandler(this))
        bindCard(ViewIds.time_limits_card, app.profile.TimeLimitClickHandler(this))
        bindCard(ViewIds.rewards_card, app.profile.RewardsClickHandler(this))
        bindCard(ViewIds.off_time_card, app.profile.OffTimeClickHandler(this))
        bindCard(ViewIds.history_card, app.profile.TimelineClickHandler(this))
        bindCard(ViewIds.score_card, app.profile.DriveScoreClickAction(this))
    }

    private fun bindCard(id: Int, handler: (View) -> Unit) {
        binding.root.findViewById<View>(id)?.setOnClickListener { handler(it) }
    }

    /** The screen reports each map style change; the cards keep the current style. */
    fun onMapStyleChanged(mapStyle: MapStyle) {
        this.mapStyle = mapStyle
    }

    override fun onDestroy(owner: LifecycleOwner) {
        compositeDisposable.clear()
    }

    companion object {
        @JvmStatic
        fun openProfileActivity(container: SliderCardsViewContainer, clazz: Class<*>) {
            container.startActivityWithProfile(clazz) { it }
        }

        /**
         * Without both permissions the score card shows the degraded text; with both it waits for
         * the score.
         */
        @JvmStatic
        fun bindScoreCard(container: SliderCardsViewContainer, firstPermission: Boolean, secondPermission: Boolean) {
            if (!firstPermission || !secondPermission) {
                container.updateScoreCard(false)
            }
        }
    }
}
