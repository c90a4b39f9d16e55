/*
 * Base activity that loads the profile named by the launching intent and reacts to profile-wide
 * events. onCreate fills any service fields left unset from the app component, reads the profile
 * id and the finish-after-save flag from extras, and loads the profile asynchronously into
 * onProfileLoaded and then setProfile. It is registered on the EventBus from onStart to onStop. A
 * deletion event for this profile shows a blocking dialog that returns to the main screen, and a
 * sticky legal-documents-denial string closes the task's activities.
 */
package presentation

import android.os.Bundle
import androidx.compose.ui.platform.RxHelpers
import app.device.Constants.UNKNOWN_PROFILE_ID
import app.device.SchedulerProvider
import app.events.ProfileDeletedEvent
import app.resources4.StringResources
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.ProfileService
import javax.inject.Inject
import org.greenrobot.eventbus.ThreadMode

abstract class BaseProfileActivity : BaseResumeActivity() {

    @Inject
    lateinit var profileService: ProfileService

    @Inject
    lateinit var eventBus: org.greenrobot.eventbus.EventBus

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @JvmField
    var profileId: Long = UNKNOWN_PROFILE_ID
    @JvmField
    var profile: Profile? = null
    @JvmField
    var finishAfterSave = false

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screens that assign their own members (as Dagger's generated injectors did) leave these unset.
        val app = activityComponent.appComponent
        // Only fields not already assigned are filled, so values set before super.onCreate are
        // kept.
        if (!this::profileService.isInitialized) profileService = app.profileServiceProvider.get()
        if (!this::eventBus.isInitialized) eventBus = app.eventBusProvider.get()
        if (!this::schedulerProvider.isInitialized) schedulerProvider = app.schedulerProviderProvider.get()

        finishAfterSave = intent.getBooleanExtra("EXTRA_FINISH_AFTER_SAVE", false)
        profileId = intent.getLongExtra("EXTRA_PROFILE_ID", UNKNOWN_PROFILE_ID)
        // Without a profile id no load starts and profile stays null.
        if (profileId != UNKNOWN_PROFILE_ID) {
            disposables.add(
                RxHelpers.e(profileService.getAsync(profileId), schedulerProvider)
                    .subscribe({ onProfileLoaded(it) }, { timber.log.Timber.w(it) })
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

// region EventBus

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProfileDeletedEvent) {
        // Checking UNKNOWN_PROFILE_ID first means an event carrying that id never matches a screen
        // without a profile.
        if ("PROFILE_DELETED" == event.type && profileId != UNKNOWN_PROFILE_ID && profileId == event.profileId) {
            // If the profile has not loaded yet, the event is dropped and no dialog shows.
            profile?.let {
                val profileName: String = it.name
                queryWithTransform { dialog ->
                    dialog.title(StringResources.app_name)
                    dialog.message(null, getString(StringResources.item_no_longer_exist_popup_description, profileName))
                    dialog.positiveButton(StringResources.ok) {
                        navigateToMain(true)
                        finish()
                    }
                    // Not cancelable, so the user must press OK, which goes to main and finishes
                    // this screen.
                    dialog.cancelable(false)
                    dialog
                }
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(tag: String) {
        if (tag == "LEGAL_DOCUMENTS_DENIAL") {
            // Removing the sticky event keeps it from closing screens that register later.
            eventBus.removeStickyEvent(tag)
            finishAffinity()
        }
    }

    override fun onStart() {
        super.onStart()
        eventBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

// endregion

    open fun onProfileLoaded(profile: Profile) {
        setProfile(profile)
    }

    /** Keeps the loaded profile; screens override it to rebuild what shows the profile. */
    open fun setProfile(profile: Profile) {
        this.profile = profile
    }
}
