/*
 * Shows one contact so that its display name can be edited. onAttach takes the view-model factory
 * and scheduler provider from the presenter's component. The lazy viewModel and the contact load
 * in onCreateView need both, so onAttach must run first. onCreateView binds the required views,
 * reads the profile and contact ids from arguments, wires the save button, then subscribes to the
 * contact. ContactBindingConsumer fills the screen and ErrorMessageConsumer handles a failure.
 * That subscription stays in disposables until onDestroyView clears it and drops the binding.
 */
package app.contactedit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.alarmedit.ClickDispatcher
import app.common2.ToolbarHelper
import app.common2.requestFocusAndShowKeyboard
import app.device.Constants
import app.device.SchedulerProvider
import app.di.FragmentComponentImpl
import app.navigator.BaseFragment
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.ui.binding2.InviteContactsListBinding
import com.avast.android.ui.view.AnchoredButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dallenia.safepath.family.core.fragment.syvitix.contact.edit.EditContactViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.viewbinding.ViewBindings
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import presentation.BaseActivity
import androidx.core.view.ViewCompat

class EditContactFragment : BaseFragment() {
     var profileId = Constants.UNKNOWN_PROFILE_ID.toLong()
     lateinit var contactId: String
    /**
     * Non-null only from onCreateView to onDestroyView; the consumers and NameTextWatcher read it
     * with !!.
     */
    var binding: InviteContactsListBinding? = null
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var schedulerProvider: SchedulerProvider
    /**
     * Holds the subscriptions of the current view; clear() disposes them but leaves the container
     * usable for a recreated view.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
     /**
      * Lazy, so the first read comes after onAttach has set viewModelFactory; the view model is
      * scoped to this fragment.
      */
     val viewModel: EditContactViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EditContactViewModel::class.java)
    }

    override fun initViews() {
        val helper = ToolbarHelper(activity as BaseActivity?)
        helper.homeAsUpEnabled = true
        helper.showTitle = true
        helper.applyToolbar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // presenter must be a FragmentComponentImpl, otherwise this cast throws
        // ClassCastException.
        val component = presenter as FragmentComponentImpl
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; container only supplies layout params, and the
        // fragment framework attaches the returned view.
        val view: View = inflater.inflate(LayoutIds.fragment_edit_contact, container, false)
        // Id of the view being looked up, reported when it is missing
        var viewId = ViewIds.contact_edit_anchored_buttons
        // Each lookup first stores its id in viewId, so a missing view falls through to the
        // exception naming that exact view. For example, with header_title absent, viewId is
        // header_title when the exception is built.
        val anchoredButton: AnchoredButton? = ViewBindings.findChildViewById(view, viewId)
        if (anchoredButton != null) {
            viewId = ViewIds.contact_name_input
            val nameInput: TextInputEditText? = ViewBindings.findChildViewById(view, viewId)
            if (nameInput != null) {
                viewId = ViewIds.header_subtitle
                val headerSubtitle: TextView? = ViewBindings.findChildViewById(view, viewId)
                if (headerSubtitle != null) {
                    viewId = ViewIds.header_title
                    val headerTitle: TextView? = ViewBindings.findChildViewById(view, viewId)
                    if (headerTitle != null) {
                        viewId = ViewIds.name_input_layout
                        val nameInputLayout: TextInputLayout? = ViewBindings.findChildViewById(view, viewId)
                        if (nameInputLayout != null) {
                            binding = InviteContactsListBinding(
                                view as ConstraintLayout,
                                anchoredButton,
                                nameInput,
                                headerSubtitle,
                                headerTitle,
                                nameInputLayout
                            )

                            // Missing keys give -1 for the profile id and an empty string for the
                            // contact id.
                            arguments?.run {
                                profileId = getLong(
                                    "EXTRA_PROFILE_ID",
                                    -1L
                                )
                                contactId = getString(
                                    "EXTRA_CONTACT_ID",
                                    ""
                                )
                            }

                            binding!!.anchoredButton.setPrimaryButtonOnClickListener(
                                ClickDispatcher(this, 3)
                            )
                            ViewCompat.setAccessibilityHeading(binding!!.titleView, true)
                            // One object is both the observer and a Disposable: success goes to
                            // ContactBindingConsumer, error goes to ErrorMessageConsumer.
                            val contactObserver = ConsumerSingleObserver(
                                ContactBindingConsumer(this),
                                ErrorMessageConsumer(this)
                            )
                            RxHelpers.e(viewModel.contactService.getContact(contactId), schedulerProvider)
                                .subscribe(contactObserver)
                            // Tracked so onDestroyView can cancel a load still in flight before
                            // its consumer dereferences binding!! after the binding is null.
                            disposables.add(contactObserver)

                            return binding!!.getConstraintRoot()
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; viewId still holds that view's id.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Order matters: subscriptions are cleared before the binding is released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    /**
     * onCreateView has returned by now, so binding is set; the name field gets focus and the
     * keyboard.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestFocusAndShowKeyboard(binding!!.editText)
    }

    companion object {
        const val NONE = 0
    }
}
