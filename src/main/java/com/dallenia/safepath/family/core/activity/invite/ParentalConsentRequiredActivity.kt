/*
 * Lists profiles of type Child and Home in a four-column grid and offers back and delete-profiles
 * buttons, whose click dispatchers receive the activity. onCreate assigns the injected services
 * before the base class's onCreate, then binds the layout. It subscribes to the profile list
 * through the lazily created view model and feeds the filtered, sorted list to a ProfileAdapter
 * built with the Glide request manager. The subscription is held in disposables and cleared in
 * onDestroy, and every resume logs a page view.
 */
package com.dallenia.safepath.family.core.activity.invite

import android.os.Bundle
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.ToolbarHelper
import app.ui.clicks.ClickDispatcher as ActivityClickListener
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.dallenia.safepath.family.core.data.model.ProfileType
import databinding.ConsentRequiredBinding
import app.di.ActivityComponentImpl
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.binding.StatusToolbarBinding
import app.homebase.ClickDispatcher as ScreenClickListener
import androidx.viewbinding.ViewBindings
import app.family.ui.ProfileAdapter
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.analytics.user.UploadListenerHub
import presentation.BaseUpgradeActivity
import app.profile.ProfileViewModel
import androidx.core.view.ViewCompat

class ParentalConsentRequiredActivity : BaseUpgradeActivity() {

    /**
     * Created on first access, after onCreate has set viewModelFactory; reading it earlier throws
     * because the factory is lateinit.
     */
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java) }
    lateinit var analytics: UploadListenerHub
    lateinit var gson: Gson
    lateinit var requestManager: RequestManager
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // binds the layout's views and fails on the first required view that is missing
    val binding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_consent_required, null, false)
        // viewId tracks the ID being checked, so the throw below names the first missing view; the
        // scroll view and subtitle are required to exist but are not kept in the binding.
        var viewId = ViewIds.backButton
        val backButton = ViewBindings.findChildViewById(view, viewId) as Button?
        if (backButton != null) {
            viewId = ViewIds.deleteProfilesButton
            val deleteProfilesButton = ViewBindings.findChildViewById(view, viewId) as Button?
            if (deleteProfilesButton != null) {
                viewId = ViewIds.profilesRecyclerView
                val profilesRecyclerView = ViewBindings.findChildViewById(view, viewId) as RecyclerView?
                if (profilesRecyclerView != null) {
                    viewId = ViewIds.scroll_view
                    if ((ViewBindings.findChildViewById(view, viewId) as ScrollView?) != null) {
                        viewId = ViewIds.subtitle
                        if ((ViewBindings.findChildViewById(view, viewId) as TextView?) != null) {
                            viewId = ViewIds.title
                            val title = ViewBindings.findChildViewById(view, viewId) as TextView?
                            if (title != null) {
                                viewId = ViewIds.toolbar
                                val toolbarView = ViewBindings.findChildViewById<android.view.View>(view, viewId)
                                if (toolbarView != null) {
                                    StatusToolbarBinding.bindToolbarView(toolbarView)
                                    return@lazy ConsentRequiredBinding(
                                        view as ConstraintLayout,
                                        backButton,
                                        deleteProfilesButton,
                                        profilesRecyclerView,
                                        title
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    val disposables = CompositeDisposable()


    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            homeAsUpEnabled = true
        }.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = (appComponent() as ActivityComponentImpl).singletonComponent
        notificationHelper = component.notificationHelper()
        analyticsEventLogger = component.analytics()
        upgradeService = component.upgradeService()
        ringSyncHelper = component.ringSyncHelperProvider.get()
        schedulerProvider = component.schedulerProviderProvider.get()
        viewModelFactory = component.viewModelFactoryProvider.get()
        analytics = component.analytics()
        gson = component.gsonProvider.get()
        component.sessionManagerProvider.get()
        // requestManager comes from the activity component itself, not from its singleton
        // component.
        requestManager = (appComponent() as ActivityComponentImpl).requestManager()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ViewCompat.setAccessibilityHeading(binding.title, true)

        // One adapter is created here, and each emission of the list replaces its contents through
        // submitList.
        val adapter = ProfileAdapter(requestManager)
        // The profiles are loaded off the main thread and shown when they arrive; an error from
        // the source leaves the list empty. Only Child and Home profiles are kept, ordered by name. For
        // example "Zoe", "Adam", "Mia" are shown as Adam, Mia, Zoe.
        disposables.add(
            viewModel.profileService.profileList
                .subscribeOn(Schedulers.io())
                .subscribe({ list ->
                    val profiles = list
                        .filter { it.type == ProfileType.Child || it.type == ProfileType.Home }
                        .sortedWith(
                            compareBy{it.name}
                        )
                    // Each new emission replaces the whole shown list rather than adding to it.
                    runOnUiThread { adapter.submitList(profiles) }
                }, { })
        )

        // Four columns per row: seven profiles fill one row of four and a second row of three.
        binding.profilesRecyclerView.layoutManager = GridLayoutManager(applicationContext, 4)
        binding.profilesRecyclerView.adapter = adapter

        binding.backButton.setOnClickListener(ScreenClickListener(this, 15))

        binding.deleteProfilesButton.setOnClickListener(ActivityClickListener(this, 23))
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, including returns from screens opened by the buttons.
        analytics.notifyEvent("ParentalControlsConsentRequiredPgView", null)
    }

    override fun onDestroy() {
        // clear disposes the profile subscription, so a list arriving after destroy does not reach
        // the adapter; unlike dispose, it leaves the container able to take new subscriptions.
        disposables.clear()
        super.onDestroy()
    }
}
