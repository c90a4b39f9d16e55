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
import androidx.compose.ui.platform.RxHelpers
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.ProfileCarrierDeviceInfo
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.DriveService
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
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
    lateinit var driveService: DriveService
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
     * Called each time the profile details screen resumes: wires each card to its handler (the
     * call and text, contacts and network limits cards with what the plan and the profile's
     * devices allow) and loads the drive score and today's calls and texts into their cards.
     */
    fun loadProfileData() {
        resumed = false
        bindCard(ViewIds.devices_card, app.profile.DevicesClickHandler(this))
        bindCard(ViewIds.time_limits_card, app.profile.TimeLimitClickHandler(this))
        bindCard(ViewIds.rewards_card, app.profile.RewardsClickHandler(this))
        bindCard(ViewIds.off_time_card, app.profile.OffTimeClickHandler(this))
        bindCard(ViewIds.history_card, app.profile.TimelineClickHandler(this))
        bindCard(ViewIds.score_card, app.profile.DriveScoreClickAction(this))
        bindCard(ViewIds.location_card, app.profile.LocateNowClickAction(this))
        val plan = viewModel.pricePlanService
        val canContact = plan.anyEntry { it.isCarrierContactsEnabled && it.isCarrierContactsAllowed }.blockingGet()
        bindCard(ViewIds.call_text_card, app.profile.SyviTixClickListener(this,
            plan.anyEntry { it.isCarrierActivityEnabled && it.isCarrierActivityAllowed }.blockingGet(), canContact))
        val devices = deviceService.getAllByProfile(profileId)
        val carrierInfo = cardHelper.getProfileCarrierDeviceInfo(devices)
        // A default device whose type the plan gives no carrier contacts is not a carrier device.
        val carrierDevice = carrierInfo.device?.let { plan.entryFor(it.type) { type -> type.isCarrierContactsEnabled }.blockingGet() } ?: true
        bindCard(ViewIds.contacts_card, app.profile.ContactClickHandler(this, canContact,
            app.profile.CarrierStatusMapper<Boolean, ProfileCarrierDeviceInfo>(carrierInfo).apply(carrierDevice), viewModel.getProfile(profileId)?.name ?: ""))
        bindCard(ViewIds.network_limits_card, NetworkLimitClickHandler(this, SliderCardsViewModel.SliderCardsViewState(
            plan.isCarrierLimitsEnabled.blockingGet() && !plan.allowsCarrierLimits().blockingGet())))
        compositeDisposable.add(RxHelpers.e(Single.zip(driveService.getDriveStatistic(profileId, LocalDate.now()),
            viewModel.observeProfile(profileId).map(app.profile.ScoreMapper.scoreMapper)) { statistic, score -> Pair(statistic, score) }, schedulerProvider)
            .subscribe(app.profile.DriveScoreUpdater(this, false), app.profile.ErrorResetHandler(this, false)))
        compositeDisposable.add(RxHelpers.e(deviceService.observeAllByProfile(profileId).firstOrError()
            .flatMap(app.profile.TodayEventsLoader<List<Device>, Single<Int>>(viewModel)), schedulerProvider)
            .subscribe(app.profile.CallTextUpdater(this), app.profile.CallTextErrorHandler(this)))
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
