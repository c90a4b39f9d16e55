package an

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common2.PhoneNumberInput
import app.di.FragmentComponentImpl
import app.navigator.BaseFragment
import app.profile.ProfileUpdater
import app.resources4.R
import app.ui.binding2.PhoneNumberBinding
import app.ui.click.ClickHandler
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.google.i18n.phonenumbers.Phonenumber
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Changes a profile's phone number (EXTRA_PROFILE_ID, with the current number as
 * EXTRA_PHONE_NUMBER). Saving goes through ClickHandler's phone number branch; an empty field
 * clears the number.
 */
class PhoneNumberFragment : BaseFragment() {

    /** Kept for callers that read the companion through COMPANION. */
    class PhoneNumberCompanion

    companion object {
        @JvmField
        val COMPANION = PhoneNumberCompanion()

        /** ClickHandler sends every type outside its numbered branches to the phone number save. */
        const val SAVE_CLICK = 29
    }

    /** The profile whose number is changed; null when the screen was opened without one. */
    @JvmField
    var number: Long? = null

    @JvmField
    val disposables = CompositeDisposable()

    lateinit var phoneNumberHelper: PhoneNumberInput
    lateinit var viewModel: ProfileUpdater
    private lateinit var appSettings: AppSettings
    private var initialNumber: Phonenumber.PhoneNumber? = null

    override fun onAttach(context: Context) {
        val component = presenter as FragmentComponentImpl
        val appComponent = component.appComponent
        appSettings = appComponent.appSettingsProvider.get()
        viewModel = ProfileUpdater(
            appComponent.profileServiceProvider.get(),
            appComponent.devicePlanLimitsProvider.get(),
            appComponent.deviceServiceProvider.get(),
        )
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null && args.containsKey("EXTRA_PROFILE_ID")) {
            number = args.getLong("EXTRA_PROFILE_ID")
        }
        initialNumber = args?.getSerializable("EXTRA_PHONE_NUMBER") as Phonenumber.PhoneNumber?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_change_phone_number, container, false)
        phoneNumberHelper = PhoneNumberInput(requireContext(), appSettings, null)
        phoneNumberHelper.bindRoot(PhoneNumberBinding.bind(view.findViewById(R.id.change_phone_number_view_phone_number)))
        view.findViewById<View>(R.id.change_phone_number_button).setOnClickListener(ClickHandler(this, SAVE_CLICK))
        return view
    }

    override fun initViews() {
        // The current number, if any, is shown ready for editing.
        initialNumber?.let { phoneNumberHelper.displayNumberForEdit(it) }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
