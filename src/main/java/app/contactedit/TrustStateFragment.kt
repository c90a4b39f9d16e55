/*
 * Lets the user pick a contact's trust state from two radio rows. After onAttach supplies the
 * view-model factory and scheduler provider, onCreateView binds the required views, reads the
 * profile and contact ids from arguments, and registers the radio-group and save-button handlers.
 * It then starts two loads. The first is the profile, which ProfileNameFunction maps to a name
 * that UserNameConsumer puts into the subtitle of the phoneNumberEdit row. The second is the
 * contact, whose trust state TrustStateConsumer uses to check a row and replace trustState. The
 * contact load calls setLoading(true) on subscribe and runs a FragmentTask when it ends. Both
 * observers sit in disposables, which are cleared before onDestroyView drops the binding.
 */
package app.contactedit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.LibraryHelpers
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.common2.ToolbarHelper
import app.device.Constants
import app.device.SchedulerProvider
import app.di.FragmentComponentImpl
import app.navigator.BaseFragment
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.ui.binding2.PhoneNumberBinding
import app.ui.click.ClickHandler
import accountsettings.DispatchListener
import com.avast.android.ui.view.AnchoredButton
import com.avast.android.ui.view.list.RadioButtonRow
import com.avast.android.ui.view.list.RadioButtonRowGroup
import com.dallenia.safepath.family.core.data.model.syvitix.TrustState
import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.viewbinding.ViewBindings
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import presentation.BaseActivity
import c2.LogHelper
import java.util.Objects
import androidx.core.view.ViewCompat

class TrustStateFragment : BaseFragment() {
    /**
     * Starts at UNKNOWN_PROFILE_ID; replaced from arguments in onCreateView before the profile
     * load reads it.
     */
    var profileId = Constants.UNKNOWN_PROFILE_ID.toLong()
    /**
     * Set from arguments in onCreateView before getContact uses it.
     */
    lateinit var contactId: String
    /**
     * JvmField exposes it as a plain field to Java callers; it is cleared, not disposed, in
     * onDestroyView, so it can be reused.
     */
    @JvmField val disposables = CompositeDisposable()
    /**
     * Begins as a default TrustState; TrustStateConsumer replaces it only when the loaded contact
     * carries one.
     */
    @JvmField var trustState: TrustState = TrustState()

    /** The trust state under the accessor names the Java click handlers and the radio group use. */
    fun getTrustState(): TrustState = trustState

    /**
     * Only replaces the field; the checked radio row is not updated here.
     */
    fun setTrustState(state: TrustState) {
        trustState = state
    }
    /**
     * Non-null from onCreateView to onDestroyView; UserNameConsumer and TrustStateConsumer read it
     * with !!.
     */
    var binding: PhoneNumberBinding? = null

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Lazy, so the first access follows onAttach's assignment of viewModelFactory.
     */
    val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(this,viewModelFactory)
            .get(ProfileViewModel::class.java)
    }

    override fun initViews() {
        val helper = ToolbarHelper(activity as BaseActivity?)
        helper.homeAsUpEnabled = true
        helper.showTitle = true
        helper.applyToolbar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when presenter is not a FragmentComponentImpl.
        val component = presenter as FragmentComponentImpl
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(LayoutIds.fragment_edit_trust_state, container, false)
        // Id of the view being looked up, reported when it is missing
        var viewId = ViewIds.contact_truststate_anchored_buttons
        // Each lookup sets viewId before searching, so the exception below names whichever
        // required view is absent first. The order is anchored buttons, title, radio group, none
        // row, then watchlist row.
        val anchoredButton: AnchoredButton? = ViewBindings.findChildViewById(view, viewId)
        if (anchoredButton != null) {
            viewId = ViewIds.header_title
            val headerTitle: TextView? = ViewBindings.findChildViewById(view, viewId)
            if (headerTitle != null) {
                viewId = ViewIds.radio_group
                val radioGroup: RadioButtonRowGroup? = ViewBindings.findChildViewById(view, viewId)
                if (radioGroup != null) {
                    viewId = ViewIds.trust_state_option_none
                    val optionNone: RadioButtonRow? = ViewBindings.findChildViewById(view, viewId)
                    if (optionNone != null) {
                        viewId = ViewIds.trust_state_option_watchlist
                        val optionWatchlist: RadioButtonRow? = ViewBindings.findChildViewById(view, viewId)
                        if (optionWatchlist != null) {
                            binding = PhoneNumberBinding(
                                view as ConstraintLayout,
                                anchoredButton,
                                headerTitle,
                                radioGroup,
                                optionNone,
                                optionWatchlist,
                                10
                            )

                            // Absent keys fall back to -1 and an empty string.
                            arguments?.apply {
                                 profileId = getLong(
                                    "EXTRA_PROFILE_ID",
                                    -1L
                                )
                                 contactId = getString(
                                    "EXTRA_CONTACT_ID",
                                    ""
                                )
                            }

                            // Screen readers announce the title as a heading.
                            ViewCompat.setAccessibilityHeading(binding!!.titleView, true)
                            binding!!.radioGroup.setOnCheckedChangeListener(
                                DispatchListener(
                                    this,
                                    5
                                )
                            )
                            binding!!.anchoredButton.setPrimaryButtonOnClickListener(ClickHandler(this, 23))

                            val profileSource = RxHelpers.e(
                                viewModel.profileService.getProfileById(profileId),
                                schedulerProvider
                            )
                            val nameMapper = ProfileNameFunction
                            val userNameConsumer = UserNameConsumer(this)
                            // A failed profile load is not shown on screen; ON_ERROR_MISSING hands
                            // the error to RxJavaPlugins.onError.
                            val errorConsumer = Functions.ON_ERROR_MISSING
                            val profileObserver = ConsumerSingleObserver(userNameConsumer, errorConsumer)
                            Objects.requireNonNull(profileObserver, "observer is null")
                            // Subscribes through a mapping observer that turns the profile into its name
                            try {
                                // A NullPointerException from subscribing is rethrown as is. Any
                                // other Throwable goes through LogHelper.toNullPointerException,
                                // and its result is thrown.
                                SingleMap(profileSource, nameMapper).subscribe(profileObserver)
                            } catch (e: NullPointerException) {
                                throw e
                            } catch (e: Throwable) {
                                throw LogHelper.toNullPointerException(e, "subscribeActual failed", e)
                            }
                            // Tracked so onDestroyView cancels a pending profile load before
                            // UserNameConsumer could reach the cleared binding.
                            disposables.add(profileObserver)

                            val contactSource = RxHelpers.e(
                                viewModel.contactService.getContact(contactId),
                                schedulerProvider
                            )
                            // Receives the subscription's Disposable when subscribe is called,
                            // before the contact Single emits.
                            val loadStartConsumer = LoadStartConsumer(this)
                            // Given to doFinally, so it runs once after success, after error, or
                            // when the subscription is disposed.
                            val finallyTask = FragmentTask(this, 0)
                            val trustStateObserver = ConsumerSingleObserver(
                                TrustStateConsumer(this),
                                TrustStateErrorConsumer(this)
                            )
                            Objects.requireNonNull(trustStateObserver, "observer is null")
                            // Wraps the observer with the finishing task, then with the subscribe hook
                            try {
                                // Same object as trustStateObserver; the alias is what the inner
                                // subscribe receives.
                                val taskObserver = trustStateObserver
                                Objects.requireNonNull(taskObserver, "observer is null")
                                try {
                                    // doOnSubscribe fires first, then the contact Single runs.
                                    // doFinally runs after TrustStateConsumer or
                                    // TrustStateErrorConsumer has been called, or on dispose.
                                    contactSource.doOnSubscribe(loadStartConsumer).doFinally(finallyTask).subscribe(taskObserver)
                                } catch (e: NullPointerException) {
                                    throw e
                                } catch (e: Throwable) {
                                    // Failures other than NullPointerException pass through
                                    // LibraryHelpers.throwIfFatal, then are rethrown as a
                                    // NullPointerException with the original as cause.
                                    LibraryHelpers.throwIfFatal(e)
                                    val failure: Throwable = NullPointerException("subscribeActual failed")
                                    failure.initCause(e)
                                    throw failure
                                }
                            } catch (e: NullPointerException) {
                                // An NPE built in the inner catch leaves through here unchanged,
                                // since this catch rethrows NullPointerException as is.
                                throw e
                            } catch (e: Throwable) {
                                throw LogHelper.toNullPointerException(e, "subscribeActual failed", e)
                            }
                            // Disposed with the view; disposing also triggers finallyTask through
                            // doFinally.
                            disposables.add(trustStateObserver)

                            return binding!!.constraintLayout
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Cancels both loads first, so their consumers never run against the binding nulled next.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    companion object {
        const val NONE = 0
    }
}
