package com.dallenia.safepath.family.core.activity.base

import android.os.Bundle
import app.device.SchedulerProvider
import app.resources4.BaseApplication
import presentation.BaseResumeActivity

/**
 * Base of the profile settings screens (parental control filters and categories): a signed-in
 * screen for the profile named by EXTRA_PROFILE_ID, with a progress dialog, error dialogs and a
 * toolbar built each time a content view is set.
 */
abstract class BaseSafePathActivity : BaseResumeActivity() {

    /** The profile this screen edits, from EXTRA_PROFILE_ID; NO_PROFILE_ID when absent. */
    @JvmField
    var profileId: Long = NO_PROFILE_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        profileId = intent.getLongExtra(EXTRA_PROFILE_ID, NO_PROFILE_ID)
        super.onCreate(savedInstanceState)
    }

    override fun afterContentViewSet() {
        setupToolbar()
    }

    /** Builds the screen's toolbar; screens with a toolbar override it. */
    open fun setupToolbar() {}

    /** Called when the user steps back inside the screen; screens that keep a sub-state override it. */
    open fun onNavigateBack() {}

    /** The services this screen works with; the screen sets them from component() before onCreate. */
    @JvmField
    var profileService: com.dallenia.safepath.family.core.data.service.ProfileService? = null

    /** Handles a failed request on this screen (SafePathScreenComponent.errorHandler()). */
    @JvmField
    var errorHandler: io.reactivex.rxjava3.functions.Consumer<Throwable>? = null

    @JvmField
    var applicationService: com.dallenia.safepath.family.core.data.service.AppSettings? = null

    @JvmField
    var accountService: com.dallenia.safepath.family.core.data.service.AccountService2? = null

    @JvmField
    var deviceService: com.dallenia.safepath.family.core.data.service.DeviceService? = null

    private val screenComponent: SafePathScreenComponent by lazy {
        family.client.app.core.main.di.component.ActivityComponent.ScreenSubcomponent(this)
    }

    /** The screen's dependency component (an ActivityComponent.Builder). */
    fun component(): Any = screenComponent

    fun scheduler(): SchedulerProvider = BaseApplication.instance!!.appComponent.schedulerProviderProvider.get()

    override fun showProgress(visible: Boolean, message: String?) {
        setLoadingVisible(visible, message)
    }

    /** Shows the error in a dialog: its message when it has one, else its name. */
    fun showError(error: Any?) {
        val message = (error as? Throwable)?.message ?: error?.toString() ?: return
        queryByName(message)?.show()
    }

    /** Shows the snackbar the provider makes on this screen's content. */
    fun showSnackbar(provider: (android.view.View) -> com.google.android.material.snackbar.Snackbar) {
        provider(findViewById(android.R.id.content)).show()
    }

    /** Tells the user the profile of this screen was not found (or was removed). */
    fun notifyMissingProfile(finishing: Boolean) {
        timber.log.Timber.w("profile %d not found%s", profileId, if (finishing) ", closing" else "")
    }

    companion object {
        const val EXTRA_PROFILE_ID = "EXTRA_PROFILE_ID"
        const val NO_PROFILE_ID = -1L
    }
}
