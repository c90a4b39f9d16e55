/*
 * Shows seven pages of per-day call and text fragments for one profile, with a header date label
 * and arrows to step between days. onCreate takes its dependencies from the app component before
 * calling super, reads the profile id and flags from the intent, and looks up the profile name and
 * the formatted number of the default device. It then sets the content view and wires the pager.
 * Page offset 0 is today. Selecting a page clears that page's cached fragment if it is Clearable,
 * refreshes the label and arrows, and logs an analytics event for that day. Fragment callbacks
 * that raise dialogs act only for the page currently shown.
 */
package com.dallenia.safepath.family.core.activity.syvitix

import app.family.ui.CachedFragmentPagerAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import syvitix.SyviTixFragment
import syvitix.UsageStateListener
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.activity.syvitix.contact.ContactActivity
import com.dallenia.safepath.family.core.data.model.CarrierDeviceStatus
import com.dallenia.safepath.family.core.data.model.DaySelectorDay
import com.dallenia.safepath.family.core.data.model.PhoneNumberData
import com.dallenia.safepath.family.core.data.service.DeviceService
import app.ui.binding2.SyviTixBinding
import databinding.ToolbarBinding
import dayselector.dayLabel
import dayselector.dayOfWeekLetter
import dayselector.formatDayDate
import app.di.ActivityComponentImpl
import analytics.AnalyticsEvent2
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import app.common2.ToolbarHelper
import app.analytics.user.UploadListenerHub
import presentation.BaseResumeActivity
import app.device.Constants
import app.device.DeviceSelector
import app.device.Formatters
import app.ui.viewmodel.Clearable
import app.ui.viewmodel.ProfileDeviceViewModel

class SyviTixActivity : BaseResumeActivity(),
    UsageStateListener,
    SyviTixFragment.ContactSelectionListener {

    /**
     * Supplies the profile and device services that onCreate uses to look up the name and phone
     * number.
     */
    private lateinit var viewModel: ProfileDeviceViewModel
    lateinit var analytics: UploadListenerHub
    private lateinit var pagerAdapter: DayPagerAdapter
    lateinit var viewPager: ViewPager
    private lateinit var carrierDeviceUtils: DeviceSelector

    private var currentPage = 0
    /**
     * Replaced in onCreate by the intent extra, or by -1 when the extra is absent. Each day
     * fragment and ContactActivity receive this value.
     */
    private var profileId: Long = Constants.UNKNOWN_PROFILE_ID
    /**
     * Set once a device status from the shown page has been handled, even a status that raises no
     * dialog. After that, onDeviceStatusChanged ignores every later report for the life of this
     * activity.
     */
    private var carrierStatusShown = false
    private var showTexts = false
    private var contactFeatureAvailable = false
    /**
     * Assigned only when onCreate has an intent. onTabSelected and the toolbar subtitle read these
     * values.
     */
    private lateinit var username: String
    private lateinit var phonenumber: String

    // Inflates the layout and binds its views, failing if a required view is missing
    val binding: SyviTixBinding by lazy {
        // The first access, at setContentView in onCreate, does the inflation, with no parent. id
        // is updated before each lookup, so on failure it names the first missing view. For
        // example, if the toolbar is absent, the exception reports R.id.toolbar.
        val view = layoutInflater.inflate(R.layout.activity_call_and_text, null, false)
        var id = R.id.header_date
        val headerDate = ViewBindings.findChildViewById<TextView>(view, id)
        if (headerDate != null) {
            id = R.id.next_activity_arrow
            val nextArrow = ViewBindings.findChildViewById<ImageView>(view, id)
            if (nextArrow != null) {
                id = R.id.previous_activity_arrow
                val previousArrow = ViewBindings.findChildViewById<ImageView>(view, id)
                if (previousArrow != null) {
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(view, id)
                    if (toolbar != null) {
                        // The toolbar binding is created but not kept in SyviTixBinding.
                        ToolbarBinding.bind(toolbar)
                        id = R.id.view_pager
                        val pager = ViewBindings.findChildViewById<ViewPager>(view, id)
                        if (pager != null) {
                            return@lazy SyviTixBinding(
                                view as LinearLayout,
                                headerDate,
                                nextArrow,
                                previousArrow,
                                pager
                            )
                        }
                    }
                }
            }
        }
        // id still holds the lookup that returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Disposed in onDestroy.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(first: Int, second: Float, third: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageSelected(position: Int) {
            currentPage = position

            // Only positions the cached adapter has already built are in this map, so pages not
            // yet created are skipped.
            if (pagerAdapter.fragments.containsKey(position)) {
                val fragment = pagerAdapter.fragments[position]
                if (fragment is Clearable) {
                    fragment.clearResources()
                }
            }

            updateDateLabel()

            // Start of the selected day in the default time zone
            val dayOffset = viewPager.currentItem
            val timeZone = TimeZone.getTimeZone(TimeZone.getDefault().id)
            val calendar = if (timeZone != null) {
                Calendar.getInstance(timeZone)
            } else {
                Calendar.getInstance()
            }
            // AM_PM 0 together with HOUR 0 gives midnight. For example, offset 2 at 15:30 on a
            // Thursday yields Tuesday 00:00:00.000 in the default zone.
            calendar.set(Calendar.AM_PM, 0)
            calendar.add(Calendar.DATE, -dayOffset)
            calendar.set(Calendar.HOUR, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val day = DaySelectorDay(Date(calendar.time.time))

            val params = AnalyticsEvent2(13)
            params.put("DayOfWeek", day.dayOfWeekLetter)
            params.put("Date", day.formatDayDate)
            params.put("Title", day.dayLabel)
            analytics.notifySuccess("DaySelectorDaySelected", params)
        }
    }

    /**
     * Shows an error dialog that names the profile's user. The message uses an empty name when the
     * profile was not found.
     */
    override fun onTabSelected(position: Int) {
        // Only the page currently shown reports the error
        if (position != viewPager.currentItem) return
        val msg = getString(R.string.call_and_text_error_body, username)
        alertBuilder { dialog ->
            dialog.apply {
                title(R.string.call_and_text_error_title)
                message(null, msg)
                positiveButton(R.string.ok)
            }
        }
    }

    /**
     * Opens ContactActivity for the chosen contact of this profile, passing -1 as the flags
     * argument.
     */
    override fun onContactSelected(contactId: String) {
        val extras = Bundle()
        extras.putLong("EXTRA_PROFILE_ID", profileId)
        extras.putString("EXTRA_CONTACT_ID", contactId)
        startActivityWithFlags(
            ContactActivity::class.java,
            extras,
            -1
        )
    }

    /**
     * The subtitle is the formatted phone number, or empty when no default phone device was found.
     * Tapping navigation finishes the activity.
     */
    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.setTitleRes(R.string.call_and_text_title)
        toolbarHelper.subtitle = phonenumber
        toolbarHelper.menuRes = R.menu.menu_activity_call_and_text
        toolbarHelper.navigationSingleListener = View.OnClickListener {
            finish()
        }
        toolbarHelper.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model and analytics are assigned before super.onCreate. The cast throws
        // ClassCastException if faqNavigator is not an ActivityComponentImpl.
        val appComponent = (faqNavigator as ActivityComponentImpl).appComponent
        notificationHelper = appComponent.notificationHelper()
        analyticsEventLogger = appComponent.analytics()
        viewModel = ProfileDeviceViewModel(
            appComponent.profileServiceProvider.get(),
            appComponent.deviceServiceProvider.get() as DeviceService,
            DeviceSelector()
        )
        analytics = appComponent.analytics()
        carrierDeviceUtils = DeviceSelector()

        super<BaseResumeActivity>.onCreate(savedInstanceState)

        // With a null intent, no content view is set, and binding, the pager fields and the name
        // and number stay unassigned.
        if (intent != null) {
            profileId = intent.getLongExtra("EXTRA_PROFILE_ID", -1)
            showTexts = intent.getBooleanExtra("EXTRA_SHOW_TEXTS", false)
            contactFeatureAvailable =
                intent.getBooleanExtra("EXTRA_IS_CONTACT_FEATURE_AVAILABLE", false)

            // An empty name is used when getProfileByIdSync returns null.
            username = viewModel.profileService.getProfileByIdSync(profileId)?.name ?: ""

            // Picks the default device among the profile's devices and keeps its data only if it
            // is PhoneNumberData. It then formats that number internationally. Any missing step
            // yields an empty string.
            phonenumber = viewModel.deviceService
                .getDevicesByProfile(profileId)
                .let { carrierDeviceUtils.findDefaultDevice(it) }
                ?.let { it.data as? PhoneNumberData }
                ?.phoneNumber
                ?.let { Formatters.formatInternational(it) }
                ?: ""

            setContentView(binding.root)

            // Page 0 is today; higher pages are earlier days
            binding.previousArrow.setOnClickListener {
                // viewPager is read only on click, after the assignment below. ViewPager clamps
                // the item to 0..count-1, and updateDateLabel also disables each arrow at its end.
                viewPager.currentItem = viewPager.currentItem + 1
            }
            binding.nextArrow.setOnClickListener {
                viewPager.currentItem = viewPager.currentItem - 1
            }

            // Initialize the ViewPager and part of the UI
            viewPager = binding.viewPager
            pagerAdapter = DayPagerAdapter(supportFragmentManager)
            // Mirror the pager horizontally so that earlier days lie to the left
            viewPager.rotationY = 180f
            viewPager.adapter = pagerAdapter

            // Keep all of the pages in this viewpager in memory
            viewPager.offscreenPageLimit = pagerAdapter.count
            viewPager.addOnPageChangeListener(pageChangeListener)

            // Display the current day initially
            viewPager.currentItem = currentPage
            updateDateLabel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending subscriptions are disposed after the base class has finished its own teardown.
        disposables.dispose()
    }

    override fun onResume() {
        super<BaseResumeActivity>.onResume()
        // the view has appeared
        analytics.notifyEvent("CallTextPgView", null)
        analytics.notifyFailure("CallTextPgView")
    }

    /**
     * Reports from pages other than the shown one return before the flag is set. The first report
     * from the shown page therefore decides whether a dialog ever appears.
     */
    override fun onDeviceStatusChanged(position: Int, status: CarrierDeviceStatus) {
        if (!carrierStatusShown) {
            // Only show the status for the selected page
            if (position != viewPager.currentItem) return

            carrierStatusShown = true
            // NotCarrierDevice gets the different-carrier message. The three missing-number
            // statuses share one message. Any other status yields no dialog but still sets
            // carrierStatusShown.
            val resource: Int? = when (status) {
                CarrierDeviceStatus.PendingDefault,
                CarrierDeviceStatus.NoDevices,
                CarrierDeviceStatus.NoNumberOnDefault -> {
                    R.string.call_and_text_popup_message_no_phone_number
                }
                CarrierDeviceStatus.NotCarrierDevice -> {
                    R.string.call_and_text_popup_message_different_carrier
                }
                CarrierDeviceStatus.MultipleDevices -> {
                    R.string.call_and_text_popup_message_several_phone_numbers
                }
                else -> null
            }

            resource?.let { messageRes ->
                alertBuilder { dialog ->
                    dialog.apply {
                        // The title is chosen separately from the message. NotCarrierDevice shares
                        // the no-data title with the missing-number statuses, and MultipleDevices
                        // has its own title.
                        title(
                            when (status) {
                                CarrierDeviceStatus.NoNumberOnDefault,
                                CarrierDeviceStatus.PendingDefault,
                                CarrierDeviceStatus.NoDevices,
                                CarrierDeviceStatus.NotCarrierDevice -> {
                                    R.string.call_and_text_popup_title_no_data
                                }
                                CarrierDeviceStatus.MultipleDevices -> {
                                    R.string.call_and_text_popup_title_several_phone_numbers
                                }
                                else -> R.string.app_name
                            }
                        )
                        message(messageRes)
                        positiveButton(R.string.ok)
                    }
                }
            }
        }
    }

    /**
     * Offsets 0 and 1 use fixed strings. For example, offset 3 shows the date three days ago,
     * formatted with dateFormat in timeFormat's zone when that zone is set.
     */
    private fun updateDateLabel() {
        val label = when (currentPage) {
            0 -> getString(R.string.today)
            1 -> getString(R.string.yesterday)
            else -> {
                val cal = Calendar.getInstance()
                if (Formatters.timeFormat.timeZone != null) {
                    cal.timeZone = Formatters.timeFormat.timeZone
                }
                cal.add(Calendar.DATE, -currentPage)
                Formatters.dateFormat.format(cal.time)
            }
        }
        binding.headerDate.text = label

        // Have to subtract the current day from the total
        // (i.e. 7day-1day = 6days)
        binding.previousArrow.isEnabled = currentPage < pagerAdapter.count - 1
        binding.nextArrow.isEnabled = currentPage > 0
    }

    /**
     * Always has seven pages. getItem builds a new SyviTixFragment whose arguments copy the day
     * offset, profileId and both flags at the moment the page is created.
     */
    inner class DayPagerAdapter(fm: FragmentManager) : CachedFragmentPagerAdapter(fm) {
        override fun getCount(): Int = 7

        override fun getItem(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("EXTRA_DAY_OFFSET", position)
            bundle.putLong("EXTRA_PROFILE_ID", profileId)
            bundle.putBoolean("EXTRA_SHOW_TEXTS", showTexts)
            bundle.putBoolean("EXTRA_IS_CONTACT_FEATURE_AVAILABLE", contactFeatureAvailable)
            val fragment = SyviTixFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Delegates unchanged to the cached adapter.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
        }
    }
}
