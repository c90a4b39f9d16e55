/*
 * Shows the privacy settings screen. It has three tappable rows for deleting location data,
 * deactivating the family account and downloading personal information, plus a privacy policy text
 * view. onCreate takes its dependencies from the activity component before super.onCreate and
 * binds every required child view by hand. It then wires the row click listeners and requests the
 * legal documents on the I/O scheduler, handing the resulting list to PrivacyPolicyHandler on the
 * main thread. That subscription is held in disposables, which onDestroy disposes, and every
 * onResume logs a page-view event.
 */
package com.dallenia.safepath.family.core.activity.settings

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import accountsettings.PrivacyPolicyHandler
import accountsettings.PrivacySettingClickListener
import app.analytics.user.UploadListenerHub as AnalyticsTracker
import com.dallenia.safepath.family.core.data.model.LegalDocument
import com.dallenia.safepath.family.core.data.service.LegalDocumentService
import databinding.ActivityPrivacySettingsBinding
import app.di.ActivityComponentImpl
import listeners.ActivityClickListener
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.device.SchedulerProvider
import presentation.BaseActivity
import app.common2.ToolbarHelper
import app.binding.StatusToolbarBinding

class PrivacySettingActivity : BaseActivity() {

    /**
     * Assigned in onCreate once all eleven required views have been found.
     */
    lateinit var binding: ActivityPrivacySettingsBinding

    // disposable storage for RXJava stuff.
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Filled from appComponent.analytics(), the same call that fills analyticsEventLogger; this
     * field is the one used for the page-view event in onResume.
     */
    lateinit var analytics: AnalyticsTracker

    // for injecting the getLegalDocuments service to do its thing
    lateinit var legalDocumentService: LegalDocumentService
    /**
     * Supplies the I/O and main-thread schedulers for the legal documents request.
     */
    lateinit var schedulerProvider: SchedulerProvider

    companion object {

        const val DELETE_LOCATION_REQUEST_CODE = 0
    }

    override fun afterContentViewSet() {
        with(ToolbarHelper(this)) {
            setTitleRes(StringIds.account_settings_privacy_toolbar_title)
            homeAsUpEnabled = true
            applyToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // All dependencies are read from the component before super.onCreate runs.
        val activityComponent = this.activityComponent as ActivityComponentImpl

        baseDependency = activityComponent.appComponent.baseDependency()
        analyticsEventLogger = activityComponent.appComponent.analytics()
        analytics = activityComponent.appComponent.analytics()
        // obtaining the legal documents/privacy policy
        legalDocumentService = activityComponent.appComponent.legalDocumentService()
        schedulerProvider = activityComponent.appComponent.schedulerProviderProvider.get()

        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(LayoutIds.activity_privacy_settings, null, false)
        // id always holds the view currently being looked up, so the throw after the chain names
        // the first of the eleven required views that is missing.
        var id = ViewIds.deactivate_family_account_image_view
        val deactivateImageView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ImageView?
        if (deactivateImageView != null) {
            id = ViewIds.deactivate_family_account_layout
            val deactivateLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ConstraintLayout?
            if (deactivateLayout != null) {
                id = ViewIds.deactivate_family_account_text_view
                val deactivateTextView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
                if (deactivateTextView != null) {
                    id = ViewIds.delete_location_data_image_view
                    val deleteLocationImageView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ImageView?
                    if (deleteLocationImageView != null) {
                        id = ViewIds.delete_location_data_layout
                        val deleteLocationLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                        if (deleteLocationLayout != null) {
                            id = ViewIds.delete_location_data_text_view
                            val deleteLocationTextView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
                            if (deleteLocationTextView != null) {
                                id = ViewIds.download_personal_information_image_view
                                val downloadImageView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ImageView?
                                if (downloadImageView != null) {
                                    id = ViewIds.download_personal_information_layout
                                    val downloadLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                                    if (downloadLayout != null) {
                                        id = ViewIds.download_personal_information_text_view
                                        val downloadTextView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
                                        if (downloadTextView != null) {
                                            id = ViewIds.privacy_policy_text_view
                                            val privacyPolicyTextView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
                                            if (privacyPolicyTextView != null) {
                                                id = ViewIds.toolbar
                                                val toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as View?
                                                if (toolbarView != null) {
                                                    // The toolbar view is cast to Toolbar; a view of
                                                    // another type at that id would throw
                                                    // ClassCastException.
                                                    val toolbar = toolbarView as Toolbar
                                                    val toolbarBinding = StatusToolbarBinding(toolbar, toolbar, 10)
                                                    binding = ActivityPrivacySettingsBinding(view as ConstraintLayout,
                                                            deactivateImageView, deactivateLayout, deactivateTextView,
                                                            deleteLocationImageView, deleteLocationLayout,
                                                            deleteLocationTextView, downloadImageView, downloadLayout,
                                                            downloadTextView, privacyPolicyTextView, toolbarBinding)
                                                    // Click listeners are attached only once the binding
                                                    // exists. The delete location row uses
                                                    // ActivityClickListener, while the other two rows
                                                    // share PrivacySettingClickListener and differ only
                                                    // in the number passed to it.
                                                    setContentView(binding.root)

                                                    (binding.deleteLocationDataLayout as ConstraintLayout)
                                                            .setOnClickListener(ActivityClickListener(this, 22))
                                                    (binding.deactivateFamilyAccountLayout as ConstraintLayout)
                                                            .setOnClickListener(PrivacySettingClickListener(this, 1))
                                                    (binding.downloadPersonalInformationLayout as ConstraintLayout)
                                                            .setOnClickListener(PrivacySettingClickListener(this, 0))

                                                    // ConsumerSingleObserver is itself a Disposable,
                                                    // which lets it be added to disposables below.
                                                    // PrivacyPolicyHandler receives a successful list,
                                                    // and an error goes to Functions.ON_ERROR_MISSING,
                                                    // which forwards it to RxJavaPlugins.onError wrapped
                                                    // in OnErrorNotImplementedException.
                                                    val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<List<LegalDocument>>(PrivacyPolicyHandler(this), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING)
                                                    // The !! throws NullPointerException if
                                                    // getLegalDocuments returns null. The work runs on
                                                    // the I/O scheduler, and the result is delivered on
                                                    // the main thread, where the handler may touch
                                                    // views.
                                                    legalDocumentService
                                                            .getLegalDocuments()!!
                                                            .subscribeOn(schedulerProvider.ioScheduler())
                                                            .observeOn(schedulerProvider.mainThreadScheduler())
                                                            .subscribe(observer)
                                                    // Registered in `disposables` so the onDestroy
                                                    // call below acts on it.
                                                    disposables.add(observer)
                                                    // Returning here skips the throw below, which is
                                                    // reached only when one of the lookups failed.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Reports the missing view as a NullPointerException carrying the resource name of the
        // last id tried.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing after super.onDestroy cancels a request that is still running, so
        // PrivacyPolicyHandler is not called for this activity once it has been destroyed.
        disposables.dispose()
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, including a return from another screen, with null as the second
        // argument.
        analytics.trackEvent("PrivacySettingsPgView", null)
    }
}
