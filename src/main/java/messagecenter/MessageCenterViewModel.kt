/*
 * View model for the message center. When constructed it pulls its engagement context, message
 * manager and model from ProviderRegistry. A missing provider throws IllegalArgumentException,
 * except for the model, which falls back to JSON stored under interaction_backup in the APPTENTIVE
 * shared preferences. From init until onCleared it observes the manager's person state, mirroring
 * the person into LiveData and into name and email. checkForChanges compares edited values against
 * those two fields.
 */
package messagecenter

import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.ViewModel
import apptentive.com.android.feedback.dependencyprovider.MessageCenterModelFactory
import apptentive.com.android.feedback.engagement.EngagementContextFactory
import apptentive.com.android.feedback.message.MessageManagerFactory
import apptentive.com.android.feedback.model.MessageCenterModel
import apptentive.com.android.feedback.model.Person
import androidx.lifecycle.MutableLiveData
import core.ProviderRegistry
import app.serialization.GsonJsonConverter as JsonConverter

class MessageCenterViewModel : ViewModel() {
    /**
     * Initialised before messageCenterModel because the model's fallback reads it; property
     * initialisers run in declaration order.
     */
    val engagementContext = run {
        val provider = ProviderRegistry.providers[EngagementContextFactory::class.java]
            ?: throw IllegalArgumentException("Provider is not registered: ${EngagementContextFactory::class.java}")
        (provider.get() as EngagementContextFactory).engagementContext()
    }
    val messageManager = run {
        val provider = ProviderRegistry.providers[MessageManagerFactory::class.java]
            ?: throw IllegalArgumentException("Provider is not registered: ${MessageManagerFactory::class.java}")
        (provider.get() as MessageManagerFactory).messageManager()
    }
    /**
     * Any exception here, including a missing provider, sends control to the backup path.
     */
    val messageCenterModel: MessageCenterModel = try {
        val provider = ProviderRegistry.providers[MessageCenterModelFactory::class.java]
            ?: throw IllegalArgumentException("Provider is not registered: ${MessageCenterModelFactory::class.java}")
        (provider.get() as MessageCenterModelFactory).messageCenterModel()
    } catch (ex: Exception) {
        val context = engagementContext.getAppActivity()
        AnalyticsTracker.log(AnalyticsEvents.viewModel, "Error creating ViewModel. Attempting backup.")
        try {
            val json = context.getSharedPreferences("APPTENTIVE", Context.MODE_PRIVATE).getString("interaction_backup", null) ?: ""
            JsonConverter.fromJson(json, MessageCenterModel::class.java) as MessageCenterModel
        } catch (e: Exception) {
            AnalyticsTracker.logError(AnalyticsEvents.viewModel, "Error creating ViewModel. Backup failed.", e)
            // A failed backup is rethrown, so the view model cannot be built without a model.
            throw e
        }
    }

    /**
     * These are read once at construction and do not follow later model changes. A missing
     * profile, details object or field gives an empty string.
     */
    val profileName: String = messageCenterModel.profile?.details?.name ?: ""
    val profileEmail: String = messageCenterModel.profile?.details?.email ?: ""
    val profilePhone: String = messageCenterModel.profile?.details?.phone ?: ""
    val profileAddress: String = messageCenterModel.profile?.details?.address ?: ""
    var name: String = ""
    var email: String = ""

    val progressState = MutableLiveData<Boolean>()
    /**
     * The public names alias the same LiveData objects, so a post through either name reaches the
     * same observers.
     */
    val progress: MutableLiveData<Boolean> = progressState
    private val profile = MutableLiveData<Person?>()
    val profileView: MutableLiveData<Person?> = profile
    private val hasChanges = MutableLiveData<Boolean>()
    val hasChangesView: MutableLiveData<Boolean> = hasChanges

    // Held in a field so that the same observer can be removed in onCleared.
    private val personObserver = PersonObserver()

    init {
        // Registered in init, which runs after the fields above are initialised, because the
        // observer writes profile, name and email.
        messageManager.personState.observe(personObserver)
    }

    override fun onCleared() {
        messageManager.personState.removeObserver(personObserver)
    }

    private inner class PersonObserver : (Person?) -> Unit {
        override fun invoke(value: Person?) {
            profile.postValue(value)

            // A null person resets both fields to empty strings.
            name = value?.name ?: ""
            email = value?.email ?: ""
        }
    }

    fun checkForChanges(name: String, email: String) {
        // For example, stored name "Ann" and email "" with input ("Ann", "x") posts true, while
        // the input ("Ann", "") posts false.
        val changed = this.name != name || this.email != email
        hasChanges.postValue(changed)
    }
}
