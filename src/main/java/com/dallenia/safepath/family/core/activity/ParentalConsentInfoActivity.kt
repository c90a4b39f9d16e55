/*
 * Shows a screen saying that parental consent is needed. It keeps the user there until the
 * try-again flow succeeds, because back presses are ignored. onCreate fills the injected fields
 * from the activity component before super.onCreate. It inflates a lazily checked binding and
 * picks the child or viewer subtitle from the intent's profile type. proceedEarlyMode runs the
 * device reload as an Rx chain. The subscription is held in disposables, which are disposed in
 * onDestroy.
 */
package com.dallenia.safepath.family.core.activity

import androidx.core.view.ViewCompat
import app.analytics.user.UploadListenerHub as Analytics
import android.os.Bundle
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import binding.ActivityParentalConsentNeededBinding
import app.feedback.callbacks.ActionClickListener
import com.avast.android.ui.view.AnchoredButton
import com.dallenia.safepath.family.core.data.model.ProfileType
import app.di.ActivityComponentImpl
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import io.reactivex.rxjava3.disposables.CompositeDisposable
import presentation.BaseUpgradeActivity
import app.invite.DeviceViewModel
import androidx.viewbinding.ViewBindings
import app.callback.ActivityFinishConsumer
import app.callback.ConsentErrorHandler
import app.callback.ConsentRefreshConsumer
import app.callback.DispatchRunnable2
import com.dallenia.safepath.family.core.data.model.Device

class ParentalConsentInfoActivity : BaseUpgradeActivity() {

	override fun afterContentViewSet() {
		// do nothing
	}
	override fun onBackPressed() {
		// ignore OS back presses from this activity
	}

	/**
	 * lateinit fields are assigned in onCreate; reading one before that throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var viewModelFactory: ViewModelProvider.Factory
	lateinit var analytics: Analytics
	/**
	 * The view model is created lazily, so it needs viewModelFactory to be assigned first. Its
	 * first use is in proceedEarlyMode.
	 */
	val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(DeviceViewModel::class.java) }

	/**
	 * The image, scroll view and guideline are checked for presence only. The binding keeps just
	 * the subtitle, title and try-again button.
	 */
	val binding: ActivityParentalConsentNeededBinding by lazy {
		val view = layoutInflater.inflate(LayoutIds.activity_parental_consent_needed, null, false)
		var id = ViewIds.image
		if ((ViewBindings.findChildViewById(view, id) as ImageView?) != null) {
			id = ViewIds.parental_consent_scrollview
			if ((ViewBindings.findChildViewById(view, id) as ScrollView?) != null) {
				id = ViewIds.subtitle
				val subtitle = ViewBindings.findChildViewById(view, id) as TextView?
				if (subtitle != null) {
					id = ViewIds.title
					val title = ViewBindings.findChildViewById(view, id) as TextView?
					if (title != null) {
						id = ViewIds.top_guideline
						if ((ViewBindings.findChildViewById(view, id) as Guideline?) != null) {
							id = ViewIds.try_again_anchored_buttons
							val tryAgainButton = ViewBindings.findChildViewById(view, id) as AnchoredButton?
							if (tryAgainButton != null) {
								return@lazy ActivityParentalConsentNeededBinding(
									view as ConstraintLayout,
									subtitle,
									title,
									tryAgainButton
								)
							}
						}
					}
				}
			}
		}
		// id still holds the ID of the lookup that returned null, so the message names the missing
		// view.
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	/**
	 * Holds the device-reload subscriptions so they can all be disposed together in onDestroy.
	 */
	val disposables = CompositeDisposable()

	override fun onCreate(savedInstanceState: Bundle?) {
		val component = appComponent() as ActivityComponentImpl
		notificationHelper = component.appComponent.notificationHelper()
		analyticsEventLogger = component.appComponent.analytics()
		upgradeService = component.appComponent.upgradeService()
		ringSyncHelper = component.appComponent.ringSyncHelperProvider.get()
		schedulerProvider = component.appComponent.schedulerProviderProvider.get()
		viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
		analytics = component.appComponent.analytics()
		super.onCreate(savedInstanceState)

		setContentView(binding.root)

		// Only the exact string ProfileType.Child.name selects the child subtitle. Any other
		// value, including a missing extra (null), gets the viewer subtitle.
		val profileType = intent.getStringExtra("EXTRA_PROFILE_TYPE")
		// Marks the title as a heading for accessibility services.
		ViewCompat.setAccessibilityHeading(binding.title, true)
		val subtitleText: String
		if (profileType == ProfileType.Child.name) {
			subtitleText = getString(StringIds.parental_consent_needed_subtitle_child)
		} else {
			subtitleText = getString(StringIds.parental_consent_needed_subtitle_viewer)
		}
		binding.subtitle.text = subtitleText

		// The listener goes on the primary button of the AnchoredButton and gets this activity and
		// the code 12.
		binding.tryAgainButton.setPrimaryButtonOnClickListener(ActionClickListener(this, 12))
	}

	override fun onDestroy() {
		super.onDestroy()
		// Disposing ends a device reload that is still running, so its consumers are not called on
		// a destroyed activity.
		disposables.dispose()
	}

	override fun onResume() {
		super.onResume()
		// This runs on every resume, so coming back to the screen logs the page view again.
		analytics.notifyEvent("ParentalControlConsentExplanationPgView", null)
	}

	/**
	 * The consent dialog's "try again": the own device is loaded from the server again. A load that
	 * succeeds means consent is no longer missing and the screen closes; a 451 answer goes back to
	 * ConsentErrorHandler, which offers the dialog again.
	 */
	fun proceedEarlyMode() {
		// The load runs on the IO scheduler and its results arrive on the main thread.
		// doOnSubscribe runs as the chain starts. doFinally runs after success, after an error, or
		// on disposal.
		disposables.add(viewModel.deviceService.loadCurrentDevice()
			.subscribeOn(schedulerProvider.ioScheduler())
			.observeOn(schedulerProvider.mainThreadScheduler())
			.doOnSubscribe(ConsentRefreshConsumer<Device>(this))
			.doFinally(DispatchRunnable2(this, 1))
			.subscribe(ActivityFinishConsumer(this), ConsentErrorHandler(this)))
	}

	companion object {
		const val DEFAULT_CODE = 0
	}
}
