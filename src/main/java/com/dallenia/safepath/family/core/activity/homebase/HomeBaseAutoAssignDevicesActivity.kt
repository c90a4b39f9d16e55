/*
 * Lets the user choose whether devices are assigned automatically to the Home profile, then saves
 * that choice. The layout is inflated lazily with a check for each required view, and the first
 * missing one is reported. Dependencies come from the activity component before super.onCreate.
 * Continue starts an RxJava chain on the IO scheduler that finds the Home profile, sets its flag
 * to the switch value and sends a patch. Loading, completion and errors are handled on the main
 * thread. Each save is held in a CompositeDisposable that is disposed in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.binding.StatusToolbarBinding
import app.common2.ToolbarHelper
import app.device.SchedulerProvider
import app.di.ActivityComponentImpl
import app.homebase.ProfileViewModel
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import app.ui.binding2.HomeBaseAutoAssignDevicesBinding
import presentation.BaseResumeActivity

class HomeBaseAutoAssignDevicesActivity : BaseResumeActivity() {

    /**
     * Only the switch and the Continue button are kept; the description, the image and the toolbar
     * are only checked to exist.
     */
    val binding: HomeBaseAutoAssignDevicesBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_home_base_auto_assign_devices, null, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var id = ViewIds.auto_assign_devices_description
        if (androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView? != null) {
            id = ViewIds.auto_assign_home_base_image
            if (androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ImageView? != null) {
                id = ViewIds.auto_assign_switch
                val autoAssignSwitch = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as SwitchCompat?
                if (autoAssignSwitch != null) {
                    id = ViewIds.continue_button
                    val continueButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as Button?
                    if (continueButton != null) {
                        id = ViewIds.toolbar
                        val toolbar = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id)
                        if (toolbar != null) {
                            StatusToolbarBinding.bindToolbarView(toolbar)
                            return@lazy HomeBaseAutoAssignDevicesBinding(view as ConstraintLayout, autoAssignSwitch, continueButton)
                        }
                    }
                }
            }
        }
        // id still holds the first id that was missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Reads viewModelFactory on first use, so it must not be touched before onCreate assigns the
     * factory. Its first use is inside the click handler.
     */
    private val viewModel: ProfileViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java) }

    /**
     * Holds every save started by Continue; each tap adds one more subscription.
     */
    val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var service: SchedulerProvider

    override fun afterContentViewSet() {
        val toolbarHandler = ToolbarHelper(this).apply {
            this.colorRes = StyleResources.SafePath_Toolbar_ColorH_ColorC
            this.title = resources.getString(StringIds.home_base_auto_assign_devices_title)
            homeAsUpEnabled = true
        }
        toolbarHandler.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        val component = getActivityComponent() as ActivityComponentImpl
        notificationHelper = component.appComponent.notificationHelper()
        analyticsEventLogger = component.appComponent.analyticsEventLogger()
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        service = component.appComponent.schedulerProviderProvider.get()
        // The factory and the scheduler provider are set before super.onCreate, as the lazy view
        // model and the click chain both depend on them.
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Continue stores the switch as the Home profile's auto-assign (its isDefault), then
        // opens the step the switch leads to (ActivityActionRunnable kind 1).
        binding.continueButton.setOnClickListener {
            // The switch is read when the button is tapped, and that value is captured for the
            // whole save.
            val autoAssign = binding.autoAssignSwitch.isChecked
            val profiles = viewModel.profileService
            // The result of HomeProfileFinder is cast to Profile, so any other result fails the
            // chain with ClassCastException and goes to the error handler.
            disposables.add(profiles.getProfileList().map { app.homebase.HomeProfileFinder.instance.apply(it) as com.dallenia.safepath.family.core.data.model.Profile }
                .flatMap { home -> io.reactivex.rxjava3.core.Single.zip(profiles.getProfile(home.id), profiles.getProfile(home.id),
                    com.dallenia.safepath.family.core.data.repository.ProfileRepository.COMBINE_PROFILES) }
                .flatMapCompletable { pair -> profiles.fetchProfile(pair.first.id, app.device.PatchUtils.createPatch(
                    pair.first.apply { data.isDefault = autoAssign }, pair.second, true)).ignoreElement() }
                .subscribeOn(service.ioScheduler())
                .observeOn(service.mainThreadScheduler())
                .doOnSubscribe { setLoadingVisible(true, null) }
                .doFinally(app.callback.DispatchRunnable2(this, 9))
                .subscribe(app.detail.actions.ActivityActionRunnable(autoAssign, this)) { error ->
                    timber.log.Timber.e(error)
                    // The error is logged, then mapped to an error type by ErrorMapper, and that
                    // type is passed to queryWithParams.
                    queryWithParams(api.error.ErrorMapper.errorTypeOf(error))
                })
        }
    }

    override fun onDestroy() {
        // Disposing first cancels any save still running, so its callbacks can't reach the
        // activity after it is destroyed. Any later add to the disposed container is disposed at
        // once.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
