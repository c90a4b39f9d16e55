/*
 * Shows the personal information download request screen. onCreate takes its dependencies from the
 * activity component before super.onCreate and builds a UserDataDownloader from the lazy
 * permissions provider, app permissions, account service and scheduler provider. It then inflates
 * the layout and looks up four required views by id, throwing a NullPointerException that names
 * the first one missing. Once all are found, it sets the content view, marks one text view as an
 * accessibility heading and attaches a click handler to the download button. The
 * CompositeDisposable is disposed in onDestroy, and onResume logs a page view.
 */
package com.dallenia.safepath.family.core.activity.settings.download

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.binding2.FilterCategoryStateBinding
import app.ui.click.ClickHandler
import com.dallenia.safepath.family.core.data.service.AccountService2 as AccountDataService
import app.common2.ToolbarHelper
import app.device.SchedulerProvider
import app.di.ActivityComponentImpl
import io.reactivex.rxjava3.disposables.CompositeDisposable
import presentation.BaseActivity
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.binding.StatusToolbarBinding
import app.analytics.user.UploadListenerHub
import userdata.download.UserDataDownloader
import androidx.viewbinding.ViewBindings
import androidx.core.view.ViewCompat

class PersonalInformationDownloadActivity : BaseActivity() {

    companion object {
        const val ZERO_CODE = 0
    }

    lateinit var analytics: UploadListenerHub
    lateinit var dataService: AccountDataService
    lateinit var viewModelProviderFactory: SchedulerProvider
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var downloadPresenter: UserDataDownloader

    /**
     * Disposed in onDestroy; RxJava disposes anything added to a CompositeDisposable after that
     * point right away.
     */
    val disposables = CompositeDisposable()
    lateinit var binding: FilterCategoryStateBinding

    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        // The flag is set before applyToolbar so that the applied toolbar shows the up arrow.
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // All fields are assigned before super.onCreate, so base-class code running inside it
        // already sees them set.
        val component = activityComponent() as ActivityComponentImpl
        baseService = component.appComponent.baseService()
        analyticsEventLogger = component.appComponent.analytics()
        analytics = component.appComponent.analytics()
        dataService = component.appComponent.accountServiceProvider.get()
        viewModelProviderFactory = component.appComponent.schedulerProviderProvider.get()
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        // DoubleCheck.lazy wraps the provider so the permissions object is created on the first
        // get() and reused after that.
        downloadPresenter = UserDataDownloader(
            dagger.internal.DoubleCheck.lazy(component.rxPermissionsProvider),
            component.appComponent.appPermissionsProvider.get(),
            component.appComponent.accountServiceProvider.get(),
            component.appComponent.schedulerProviderProvider.get()
        )
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView attaches it only after every required view has
        // been found.
        val view = layoutInflater.inflate(LayoutIds.activity_personal_information_download, null, false)
        // Holds the id of the view being looked up, reported if it is missing.
        var missingId = ViewIds.description_text_view
        // Lookups are nested and missingId is updated before each one, so on failure it holds the
        // first id not found, for example download_button when only the description view exists.
        val descriptionView = ViewBindings.findChildViewById(view, missingId) as TextView?
        if (descriptionView != null) {
            missingId = ViewIds.download_button
            val downloadButton = ViewBindings.findChildViewById(view, missingId) as Button?
            if (downloadButton != null) {
                missingId = ViewIds.title_text_view
                val titleView = ViewBindings.findChildViewById(view, missingId) as TextView?
                if (titleView != null) {
                    missingId = ViewIds.toolbar
                    val toolbarView = ViewBindings.findChildViewById<android.view.View>(view, missingId)
                    if (toolbarView != null) {
                        val toolbar = toolbarView as Toolbar
                        val toolbarBinding = StatusToolbarBinding(toolbar, toolbar, 10)
                        binding = FilterCategoryStateBinding(
                            view as ConstraintLayout,
                            descriptionView,
                            downloadButton,
                            titleView,
                            toolbarBinding,
                            1
                        )
                        setContentView(binding.root)
                        // Screen readers announce this view as a heading.
                        ViewCompat.setAccessibilityHeading(binding.descriptionView as TextView, true)
                        binding.downloadButton.setOnClickListener(ClickHandler(this, 9))
                        // Returning here keeps the success path away from the exception below.
                        return
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        analytics.notifyEvent("PrivacyDownloadRequestPgView", null)
    }
}
