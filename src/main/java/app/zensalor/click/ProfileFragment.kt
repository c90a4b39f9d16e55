/*
 * Shows the recurrence choice for the scheduled alert held in the activity-scoped
 * ScheduledAlertViewModel as two radio buttons, one for no repeat and one for weekly. onAttach
 * fills the analytics and factory fields from the fragment component before anything reads them.
 * onCreateView builds the binding and wires the clicks. onResume copies the model's recurrence
 * type into the buttons and logs a page view, and setRepeatMode writes a choice back into the
 * model's local alert. The binding exists only between onCreateView and onDestroyView.
 */
package app.zensalor.click

import alerts.ScheduledAlertViewModel
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.alarmedit.ClickDispatcher
import app.analytics.user.UploadListenerHub
import app.common2.ToolbarHelper
import app.di.FragmentComponentImpl
import app.navigator.BaseFragment
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.binding2.ItemLayoutBinding
import app.ui.click.ClickHandler
import com.dallenia.safepath.family.core.data.model.RecurrenceType
import presentation.BaseActivity

class ProfileFragment : BaseFragment() {
    /**
     * Null outside the view's lifetime; every use dereferences it with !!, so onResume and
     * setRepeatMode throw if called without a view.
     */
    private var binding: ItemLayoutBinding? = null
    lateinit var analytics: UploadListenerHub
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance;
     * first access needs viewModelFactory, which onAttach sets.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(ScheduledAlertViewModel::class.java)
    }

    override fun initViews() {
        activity.let {
            ToolbarHelper(it as BaseActivity?).apply {
                homeAsUpEnabled = true
                setTitleRes(StringIds.scheduled_alerts_recurrence)
                applyToolbar()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(LayoutIds.fragment_recurrence, container, false)
        // id always holds the ID of the view being looked up, so the exception at the end names
        // the first required view that is missing.
        var id = ViewIds.do_not_repeat_text_view
        val doNotRepeatTextView = view.findViewById<TextView>(id)
        if (doNotRepeatTextView != null) {
            id = ViewIds.first_container
            val firstContainer = view.findViewById<ConstraintLayout>(id)
            if (firstContainer != null) {
                id = ViewIds.first_radio_button
                val firstRadioButton = view.findViewById<RadioButton>(id)
                if (firstRadioButton != null) {
                    id = ViewIds.recurrence_divider
                    val recurrenceDivider = view.findViewById<View>(id)
                    if (recurrenceDivider != null) {
                        id = ViewIds.repeat_weekly_text_view
                        val repeatWeeklyTextView = view.findViewById<TextView>(id)
                        if (repeatWeeklyTextView != null) {
                            id = ViewIds.second_container
                            val secondContainer = view.findViewById<ConstraintLayout>(id)
                            if (secondContainer != null) {
                                id = ViewIds.second_radio_button
                                val secondRadioButton = view.findViewById<RadioButton>(id)
                                if (secondRadioButton != null) {
                                    binding = ItemLayoutBinding(view as ConstraintLayout,
                                        doNotRepeatTextView,
                                        firstContainer,
                                        firstRadioButton,
                                        recurrenceDivider,
                                        repeatWeeklyTextView,
                                        secondContainer,
                                        secondRadioButton)
                                    firstContainer.setOnClickListener(ClickDispatcher(this, 10))
                                    binding!!.trailingView.setOnClickListener(ClickHandler(this, 27))
                                    return binding!!.rootView
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    /**
     * Exactly one button ends up checked: controlView when the model's recurrenceType is None, and
     * endItem for any other type.
     */
    override fun onResume() {
        super.onResume()
        (binding!!.controlView as RadioButton).isChecked = (viewModel.recurrenceType == RecurrenceType.None)
        (binding!!.endItem as RadioButton).isChecked = (viewModel.recurrenceType != RecurrenceType.None)
        analytics.notifyEvent("ScheduledMinoVikRecurrencePgView", null)
    }

    /**
     * Keeps the two buttons mutually exclusive and sets the local alert's recurrence type to None
     * when noRepeat is true, otherwise to Weekly.
     */
    fun setRepeatMode(noRepeat: Boolean) {
        (binding!!.controlView as RadioButton).isChecked = noRepeat
        (binding!!.endItem as RadioButton).isChecked = !noRepeat
        if (noRepeat) {
            viewModel.localAlert.alarm.recurrence.type = RecurrenceType.None
        } else {
            viewModel.localAlert.alarm.recurrence.type = RecurrenceType.Weekly
        }
    }

    /**
     * Injection runs before super.onAttach, so the lateinit fields are set before any later
     * lifecycle step or the lazy viewModel reads them.
     */
    override fun onAttach(context: Context) {
        (presenter as FragmentComponentImpl).run {
            analytics = appComponent.provideAnalytics()
            viewModelFactory = appComponent.viewModelFactoryProvider.get()
        }
        super.onAttach(context)
    }
}
