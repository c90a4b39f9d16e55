/*
 * Lets the user add or edit one quiet mode of a device: a title, a start and end time of day, and
 * the weekdays it repeats on. onAttach takes dependencies from the fragment component. onCreate
 * reads the device udid and an optional item id from the arguments, picks the mode and looks up
 * the stored quiet mode. onCreateView binds the layout, fills it from that quiet mode or from
 * defaults, and wires the listeners. The chosen days live only in each day view's isSelected flag,
 * which buildRecurrence and updateSaveButton read back; handlePatchError turns failed patches into
 * user messages.
 */
package quietmode

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.analytics.user.UploadListenerHub
import app.common2.TimeLabels
import app.common2.ToolbarHelper
import app.device.SchedulerProvider
import app.di.FragmentComponentImpl
import accountsettings.DispatchListener
import app.navigator.BaseFragment
import app.overlay.DispatchHolder
import app.profile.settings.ClickHandler
import app.resources4.ColorIds
import app.resources4.LayoutIds
import app.resources4.MenuResources
import app.resources4.StringIds
import app.resources4.ViewIds
import api.error.ApiErrorCode
import api.error.ErrorMapper
import com.dallenia.safepath.family.core.data.model.QuietMode
import com.dallenia.safepath.family.core.data.model.Recurrence
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.exception.RequestErrorException
import dialogs.DialogClickHandler
import java.time.DayOfWeek
import java.time.LocalTime
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import timber.log.Timber
import presentation.BaseActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable

class QuietModeDetailsFragment : BaseFragment() {

    /**
     * Wraps the device service; onCreate uses it to look up the quiet mode being edited, so it
     * must be assigned in onAttach first.
     */
    lateinit var viewModel: DispatchHolder
    lateinit var repository: SchedulerProvider

    lateinit var uploadListenerHub: UploadListenerHub
    lateinit var timeLabels: TimeLabels

    /**
     * Stays empty when the arguments lack a udid, and is then still used as the lookup key.
     */
    @JvmField var deviceUdid: String = ""

    /**
     * Set in onCreate; initViews and onCreateView read it, so they must not run before onCreate.
     */
    lateinit var mode: Mode
    @JvmField var itemId: String? = null

    /**
     * Assigned in onCreateView from the stored quiet mode or the 08:00 and 11:00 defaults; reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var startTime: LocalTime
    lateinit var endTime: LocalTime

    /**
     * Null in add mode, and also in edit mode when the lookup finds nothing.
     */
    @JvmField var quietMode: QuietMode? = null

    /**
     * Cleared in onDestroyView so subscriptions end with the view while the container stays
     * usable; disposed in onDestroy, after which RxJava disposes anything added at once.
     */
    @JvmField val disposables = CompositeDisposable()

    lateinit var titleEditText: EditText
    lateinit var startTimeTextView: TextView
    lateinit var startTimeContainer: LinearLayout
    lateinit var endTimeTextView: TextView
    lateinit var endTimeContainer: LinearLayout

    lateinit var sundayTextView: TextView
    lateinit var mondayTextView: TextView
    lateinit var tuesdayTextView: TextView
    lateinit var wednesdayTextView: TextView
    lateinit var thursdayTextView: TextView
    lateinit var fridayTextView: TextView
    lateinit var saturdayTextView: TextView

    lateinit var saveButton: Button

    /**
     * Casting presenter throws ClassCastException if it is not a FragmentComponentImpl; all four
     * dependencies are set before super.onAttach runs.
     */
    override fun onAttach(context: Context) {
        (presenter as FragmentComponentImpl).let {
            viewModel = DispatchHolder(it.appComponent.deviceServiceProvider.get() as DeviceService)
            repository = it.appComponent.schedulerProviderProvider.get()
            uploadListenerHub = it.appComponent.uploadListenerHub()
            timeLabels = TimeLabels()
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceUdid = arguments?.getString("EXTRA_DEVICE_UDID") ?: ""
        itemId = arguments?.getString("EXTRA_ITEM_ID_KEY")
        // The let block ends in an assignment and so yields Unit, which is non-null; the elvis
        // branch therefore runs only when itemId is null.
        itemId?.let {
            mode = Mode.EDIT_EXISTING_QUIET_MODE
            quietMode = itemId?.let {
                // A null map or a missing key leaves quietMode null, which onCreateView handles
                // with default times.
                viewModel.getQuietModes2(deviceUdid)?.get(it)
            }
        } ?: let {
            mode = Mode.ADD_NEW_QUIET_MODE
        }
    }

    /**
     * Only edit mode gets the delete menu, handled by DispatchListener.
     */
    override fun initViews() {
        if (mode == Mode.ADD_NEW_QUIET_MODE) {
            ToolbarHelper(activity as BaseActivity?).apply {
                setTitleRes(StringIds.quiet_modes_toolbar_add_quiet_mode)
                showHomeAsUp = true
                applyToolbar()
            }
        } else {
            ToolbarHelper(activity as BaseActivity?).apply {
                setTitleRes(StringIds.quiet_modes_toolbar_edit_quiet_mode)
                showHomeAsUp = true
                menuRes = MenuResources.menu_fragment_delete_quiet_mode
                menuClickListener = DispatchListener(this@QuietModeDetailsFragment, 10)
                applyToolbar()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.fragment_quiet_mode_details, container, false)

        // Every view of the layout must be present; the first missing one is reported by its resource name
        fun <T : View> findRequiredView(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Some results are discarded; those calls only check that the view exists and throw if it
        // does not.
        findRequiredView<TextView>(ViewIds.quiet_mode_end_text_view)
        val endTimeLayout = findRequiredView<LinearLayout>(ViewIds.quiet_mode_end_time_container)
        val endValueView = findRequiredView<TextView>(ViewIds.quiet_mode_end_value_text_view)
        findRequiredView<ImageView>(ViewIds.quiet_mode_recurrence_badge_image_view)
        val fridayView = findRequiredView<TextView>(ViewIds.quiet_mode_recurrence_friday_item)
        val mondayView = findRequiredView<TextView>(ViewIds.quiet_mode_recurrence_monday_item)
        val saturdayView = findRequiredView<TextView>(ViewIds.quiet_mode_recurrence_saturday_item)
        val sundayView = findRequiredView<TextView>(ViewIds.quiet_mode_recurrence_sunday_item)
        val thursdayView = findRequiredView<TextView>(ViewIds.quiet_mode_recurrence_thursday_item)
        findRequiredView<TextView>(ViewIds.quiet_mode_recurrence_title_text_view)
        val tuesdayView = findRequiredView<TextView>(ViewIds.quiet_mode_recurrence_tuesday_item)
        val wednesdayView = findRequiredView<TextView>(ViewIds.quiet_mode_recurrence_wednesday_item)
        val button = findRequiredView<Button>(ViewIds.quiet_mode_save_button)
        findRequiredView<TextView>(ViewIds.quiet_mode_start_text_view)
        findRequiredView<ImageView>(ViewIds.quiet_mode_start_time_badge_image_view)
        val startTimeLayout = findRequiredView<LinearLayout>(ViewIds.quiet_mode_start_time_container)
        val startValueView = findRequiredView<TextView>(ViewIds.quiet_mode_start_value_text_view)
        val titleText = findRequiredView<EditText>(ViewIds.quiet_mode_title_edit_text)
        findRequiredView<TextView>(ViewIds.textView2)
        // The inflated root must be a ConstraintLayout, otherwise this cast throws.
        val root = view as ConstraintLayout

        titleEditText = titleText

        startTimeContainer = startTimeLayout
        startTimeTextView = startValueView

        endTimeContainer = endTimeLayout
        endTimeTextView = endValueView

        sundayTextView = sundayView
        mondayTextView = mondayView
        tuesdayTextView = tuesdayView
        wednesdayTextView = wednesdayView
        thursdayTextView = thursdayView
        fridayTextView = fridayView
        saturdayTextView = saturdayView

        saveButton = button

        when (mode) {
            Mode.ADD_NEW_QUIET_MODE -> {
                // Defaults of 08:00 to 11:00 already pass the end-after-start check, so only the
                // title blocks saving in add mode.
                startTime = LocalTime.of(8, 0)
                endTime = LocalTime.of(11, 0)
            }
            else -> {
                quietMode?.let { quietMode ->
                    titleEditText.setText(quietMode.title)
                    // A stored quiet mode with no start or end throws a NullPointerException here.
                    startTime = quietMode.start!!
                    endTime = quietMode.end!!

                    // Days not listed stay unselected; a null recurrence or day list leaves every
                    // day unselected, which keeps save disabled.
                    quietMode.recurrence?.days?.forEach {
                        when (it) {
                            DayOfWeek.SUNDAY -> highlightDay(sundayTextView)
                            DayOfWeek.MONDAY -> highlightDay(mondayTextView)
                            DayOfWeek.TUESDAY -> highlightDay(tuesdayTextView)
                            DayOfWeek.WEDNESDAY -> highlightDay(wednesdayTextView)
                            DayOfWeek.THURSDAY -> highlightDay(thursdayTextView)
                            DayOfWeek.FRIDAY -> highlightDay(fridayTextView)
                            DayOfWeek.SATURDAY -> highlightDay(saturdayTextView)
                        }
                    }
                }
                // Edit mode with no stored quiet mode gets default times but no title and no
                // highlighted days, so save starts disabled.
                if (quietMode == null) {
                    startTime = LocalTime.of(8, 0)
                    endTime = LocalTime.of(11, 0)
                }
            }
        }

        // Added only after startTime and endTime are set: attached earlier, the setText above
        // would call updateSaveButton while startTime is still uninitialized.
        titleEditText.addTextChangedListener(TitleWatcher(this))

        // Shown in the device locale's time format; only the time of day from toTodayDate matters
        // here.
        startTimeTextView.text = DateUtils.formatDateTime(context, startTime.toTodayDate().time,
                DateUtils.FORMAT_SHOW_TIME)
        startTimeContainer.setOnClickListener(ClickHandler(this, 7))

        endTimeTextView.text = DateUtils.formatDateTime(context, endTime.toTodayDate().time,
                DateUtils.FORMAT_SHOW_TIME)
        endTimeContainer.setOnClickListener(QuietModeClickListener(this, 0))

        // In add mode all seven days start selected; in edit mode only the stored days were
        // highlighted above.
        listOf<TextView>(
                sundayTextView,
                mondayTextView,
                tuesdayTextView,
                wednesdayTextView,
                thursdayTextView,
                fridayTextView,
                saturdayTextView
        ).forEach {
            if (mode == Mode.ADD_NEW_QUIET_MODE) {
                highlightDay(it)
            }
            it.setOnClickListener(DialogClickHandler(this, it, 3))
        }

        saveButton.setOnClickListener(QuietModeClickListener(this, 1))
        // Evaluated once for the initial state; in add mode the empty title keeps save disabled.
        updateSaveButton()

        return root
    }

    /**
     * Only selects and never clears; isSelected is the state that buildRecurrence and
     * updateSaveButton read, while the colour is display only.
     */
    fun highlightDay(view: TextView) {
        view.isSelected = true
        view.setTextColor(ContextCompat.getColor(view.context, ColorIds.day_selected))
    }

    /**
     * Takes the current date, time zone and milliseconds from Calendar and replaces only the hour,
     * minute and second.
     */
    fun LocalTime.toTodayDate(): Date = Calendar.getInstance().run {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, second)
        time
    }

    /**
     * Days are added in Sunday to Saturday order whatever order they were tapped in; with none
     * selected the list is empty.
     */
    fun buildRecurrence(): Recurrence {
        val selectedDays = ArrayList<DayOfWeek>()

        if (sundayTextView.isSelected) selectedDays.add(DayOfWeek.SUNDAY)
        if (mondayTextView.isSelected) selectedDays.add(DayOfWeek.MONDAY)
        if (tuesdayTextView.isSelected) selectedDays.add(DayOfWeek.TUESDAY)
        if (wednesdayTextView.isSelected) selectedDays.add(DayOfWeek.WEDNESDAY)
        if (thursdayTextView.isSelected) selectedDays.add(DayOfWeek.THURSDAY)
        if (fridayTextView.isSelected) selectedDays.add(DayOfWeek.FRIDAY)
        if (saturdayTextView.isSelected) selectedDays.add(DayOfWeek.SATURDAY)

        return Recurrence().apply {
            days = selectedDays
        }
    }

    fun updateSaveButton() {
        val titleNotEmpty = titleEditText.text.trim().isNotEmpty()
        // Compares hours first and minutes only when the hours match; seconds are ignored. 08:30
        // to 08:15 gives 0 hours and -15 minutes, so false; 22:00 to 06:00 gives -16, so a span
        // across midnight is rejected; equal times give 0, also false.
        val startTimeIsBeforeEndTime = startTime.let { start ->
            endTime.let { end ->
                val hour = end.hour - start.hour
                (if (hour == 0) end.minute - start.minute else hour) > 0
            }
        }
        val recurrenceDaysSelected = sundayTextView.isSelected ||
                mondayTextView.isSelected ||
                tuesdayTextView.isSelected ||
                wednesdayTextView.isSelected ||
                thursdayTextView.isSelected ||
                fridayTextView.isSelected ||
                saturdayTextView.isSelected
        // All three conditions must hold at once.
        saveButton.isEnabled = titleNotEmpty && startTimeIsBeforeEndTime && recurrenceDaysSelected
    }

    /**
     * The dialog opens preset to the given time and follows the device's 12/24-hour setting;
     * TimeSetListener receives the field, START or END, along with this fragment.
     */
    fun showTimePicker(type: TimeField, time: LocalTime) {
        TimePickerDialog(activity, TimeSetListener(type, this), time.hour, time.minute,
                DateFormat.is24HourFormat(activity)).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    /**
     * Chosen in onCreate: EDIT_EXISTING_QUIET_MODE when an item id argument is present, otherwise
     * ADD_NEW_QUIET_MODE.
     */
    enum class Mode {
        ADD_NEW_QUIET_MODE,
        EDIT_EXISTING_QUIET_MODE
    }

    enum class TimeField {
        START,
        END
    }

    companion object {

        /**
         * Static, with the fragment passed in explicitly. Hitting the element limit shows a
         * dedicated message; every other error, request error or not, goes through ErrorMapper.
         */
        @JvmStatic
        fun handlePatchError(target: QuietModeDetailsFragment, error: Throwable) {
            Timber.d("Error patching quiet modes")

            when (error) {
                is RequestErrorException -> when (error.requestError) {
                    // If the fragment has no context, queryByName receives null instead of the
                    // message.
                    ApiErrorCode.MAXIMUM_NUMBER_OF_ELEMENTS -> target.queryByName(
                            target.context?.getString(StringIds.quiet_mode_too_many_reminders_message))
                    else -> target.queryWithParams(ErrorMapper.errorTypeOf(error))
                }
                else -> target.queryWithParams(ErrorMapper.errorTypeOf(error))
            }
        }
    }
}
