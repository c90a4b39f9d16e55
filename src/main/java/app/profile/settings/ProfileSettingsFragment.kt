package app.profile.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsTracker
import util.ActivityUtils
import app.common2.AvatarPicker
import app.datetime.DateStringConverter
import app.device.createBadge
import app.common2.PhoneNumberInput
import app.device.SchedulerProvider
import app.di.FragmentComponentImpl
import app.navigator.BaseFragment
import app.profile.ProfileUpdater
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.binding2.ContactItemBinding
import app.ui.binding2.ItemLayoutBinding
import app.ui.binding2.ProfileSettingsFragmentBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.activity.phonenumber.ChangeProfilePhoneNumberActivity
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.ProfileService
import dialogs.ProfileImageDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import session.SessionManager
import timber.log.Timber

/**
 * Settings of one profile (name, avatar, type, notifications, drive, monitoring hours, child
 * dashboard, removal). The profile id arrives as EXTRA_PROFILE_ID; the listeners, consumers and
 * binders of this package do the work against the public state kept here.
 */
class ProfileSettingsFragment : BaseFragment() {

    /** The host activity, when it implements this, hears the settings and edit buttons. */
    interface ProfileSettingsListener {
        fun onSettingsAction()

        fun onEditClicked()
    }

    companion object {
        /** The companion itself, for callers that keep it in a field. */
        @JvmField
        val EMPTY: Companion = this
    }

    @JvmField
    var listener: ProfileSettingsListener? = null

    @JvmField
    var profileId: Long = -1L

    @JvmField
    val disposables = CompositeDisposable()

    @JvmField
    var binding: ProfileSettingsFragmentBinding? = null

    /** Holds isOwnProfile of the last bound profile. */
    @JvmField
    var darkTheme: Boolean = false

    /** True once the profile has an image of its own; the letter badge is then not redrawn. */
    @JvmField
    var profileEdited: Boolean = false

    var profileType: ProfileType? = null

    /** The type of the profile signed in, which decides whether an admin may be demoted. */
    @JvmField
    var userProfileType: ProfileType? = null

    @JvmField
    var updateProfileImageDialogHelper: ProfileImageDialog? = null

    lateinit var viewModel: ProfileUpdater
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var analytics: AnalyticsTracker
    lateinit var profileService: ProfileService
    lateinit var sessionManager: SessionManager
    lateinit var clientConfigurationService: AppSettings
    lateinit var requestManager: RequestManager
    lateinit var phoneNumberViewHelper: PhoneNumberInput
    lateinit var selectAvatarHelper: AvatarPicker
    lateinit var avatarPickerLauncher: ActivityResultLauncher<Intent>
    lateinit var runtimePermissionsManager: app.bootstrap.AppPermissions

    /** Takes the cropped photo's bytes and answers the URL it is kept under. */
    lateinit var fileUploader: com.dallenia.safepath.family.core.data.service.FileUploader

    /** The screen's permission requester, for the camera permission of the avatar photo. */
    lateinit var permissionsProvider: javax.inject.Provider<com.tbruyelle.rxpermissions3.RxPermissions>
    private lateinit var dateStringConverter: DateStringConverter

    lateinit var profileSettingsBinding: ItemLayoutBinding
    lateinit var childDashboardBinding: ContactItemBinding
    lateinit var profileTypeBinding: ProfileTypeSectionBinding
    lateinit var driveSectionBinding: DriveSectionBinding
    lateinit var emailSettingsBinding: EmailSettingsSectionBinding
    lateinit var monitoringHoursBinding: MonitoringHoursSectionBinding

    /** Mirrors the last value passed to setLoading. */
    @get:JvmName("isLoadingShown")
    @set:JvmName("setLoadingShown")
    var isLoading: Boolean = false
        set(value) {
            field = value
            setLoading(value)
        }

    override fun onAttach(context: Context) {
        val component = presenter as FragmentComponentImpl
        val appComponent = component.appComponent
        profileService = appComponent.profileServiceProvider.get()
        schedulerProvider = appComponent.schedulerProviderProvider.get()
        analytics = AnalyticsTracker(appComponent.getAnalytics())
        sessionManager = appComponent.sessionManager()
        clientConfigurationService = appComponent.appSettingsProvider.get()
        viewModel = ProfileUpdater(profileService, appComponent.devicePlanLimitsProvider.get(), appComponent.deviceServiceProvider.get())
        requestManager = com.bumptech.glide.Glide.with(this)
        dateStringConverter = appComponent.dateStringConverterProvider.get()
        updateProfileImageDialogHelper = ProfileImageDialog(ActivityUtils(), component.activityComponent.activity)
        runtimePermissionsManager = appComponent.runtimePermissionsManagerProvider.get()
        permissionsProvider = component.activityComponent.rxPermissionsProvider
        fileUploader = appComponent.fileUploaderProvider.get()
        selectAvatarHelper = AvatarPicker(component.activityComponent.activity, requestManager, dateStringConverter)
        if (context is ProfileSettingsListener) {
            listener = context
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ProfileNavigator stores the id as a Serializable Long.
        val id = arguments?.getSerializable("EXTRA_PROFILE_ID") as? Long
        if (id != null) profileId = id
        // The avatar chosen in the picker becomes the profile's image, then the profile is shown again.
        avatarPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val avatar = result.data?.getParcelableExtra<com.dallenia.safepath.family.core.data.model.Avatar>("EXTRA_AVATAR")
            if (avatar == null) refreshProfile() else disposables.add(
                androidx.compose.ui.platform.RxHelpers.b(viewModel.updateProfile(profileId, app.profile.SetProfileImageUrl(avatar.photoUri.toString())), schedulerProvider)
                    .subscribe({ refreshProfile() }, { handleError(it) }),
            )
        }
        // The sheet's library and take-photo results come back to the helper, which crops them; the
        // cropped photo becomes the profile's image (as ProfileCreateFragment registers its helper).
        selectAvatarHelper.registerLauncher(this)
        selectAvatarHelper.addListener { selectAvatarHelper.avatar?.let { saveAvatarImage(it) } }
    }

    /** Uploads the cropped photo (its bytes, as the member form's upload sends them) and saves its URL as the profile's image. */
    private fun saveAvatarImage(avatar: com.dallenia.safepath.family.core.data.model.Avatar) {
        val save = io.reactivex.rxjava3.core.Maybe.fromCallable(app.callbacks.AvatarLoadCallable(requestManager, avatar, 3) as java.util.concurrent.Callable<ByteArray>)
            .filter { it.isNotEmpty() }
            .flatMapSingle { fileUploader.requestUploadUrl(it) }
            .flatMapCompletable { viewModel.updateProfile(profileId, app.profile.SetProfileImageUrl(it.url)) }
        disposables.add(androidx.compose.ui.platform.RxHelpers.b(save, schedulerProvider).subscribe({ refreshProfile() }, { handleError(it) }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(res.R.layout.fragment_profile_settings, container, false)
        binding = ProfileSettingsFragmentBinding(
            view, view.findViewById(ViewIds.avatar_image_view), view.findViewById(ViewIds.name_text_view),
            view.findViewById(ViewIds.name_text_view),
        )
        // The name opens the rename sheet (ProfileSettingsClickListener 3, answered in onActivityResult).
        binding!!.nameEditText.setOnClickListener(ProfileSettingsClickListener(this, 3))
        // The avatar opens the image options sheet (kind 4).
        binding!!.avatarImage.setOnClickListener(ProfileSettingsClickListener(this, 4))
        profileSettingsBinding = ItemLayoutBinding(
            view.findViewById(ViewIds.profile_settings_section),
            view.findViewById(ViewIds.receive_push_notifications_from_other_switch),
            view.findViewById(ViewIds.receive_own_push_notifications_switch),
            view.findViewById(ViewIds.share_my_location_switch),
            view.findViewById(ViewIds.share_my_location_divider_view),
        )
        childDashboardBinding = ContactItemBinding(
            view.findViewById(ViewIds.child_dashboard_section),
            view.findViewById(ViewIds.family_map_on_child_dashboard_section),
        )
        // The section's header and chevron show or hide its info text (kind 5).
        childDashboardBinding.editLayout = view.findViewById(ViewIds.info_text_view)
        childDashboardBinding.deleteImage = view.findViewById(ViewIds.chevron_image_view)
        (childDashboardBinding.deleteImage.parent as View).setOnClickListener(ProfileSettingsClickListener(this, 5))
        profileTypeBinding = ProfileTypeSectionBinding.bind(view)
        driveSectionBinding = DriveSectionBinding.bind(view)
        emailSettingsBinding = EmailSettingsSectionBinding.bind(view)
        monitoringHoursBinding = MonitoringHoursSectionBinding.bind(view)
        // The school hours row opens their editor (kind 6).
        view.findViewById<View>(ViewIds.monitoring_school_hours_layout).setOnClickListener(ProfileSettingsClickListener(this, 6))
        // The night hours row opens their editor (ProfileClickListener 2); the remove row loads the profile and asks to remove it (1).
        view.findViewById<View>(ViewIds.monitoring_night_hours_layout).setOnClickListener(ProfileClickListener(this, 2))
        view.findViewById<View>(ViewIds.remove_profile_text_view).setOnClickListener(ProfileClickListener(this, 1))
        return view
    }

    override fun initViews() {
        val activity = activity as? AppCompatActivity ?: return
        phoneNumberViewHelper = PhoneNumberInput(activity, clientConfigurationService, null)
        // The profile's number is shown, not typed here: its row opens the change screen (kind 1).
        phoneNumberViewHelper.bindRoot(app.ui.binding2.PhoneNumberBinding.bind(requireView().findViewById(ViewIds.view_phone_number)))
        phoneNumberViewHelper.disableInput(false)
        val openPhoneNumber = ProfileSettingsClickListener(this, 1)
        listOf(phoneNumberViewHelper.container, phoneNumberViewHelper.numberField, phoneNumberViewHelper.regionField)
            .forEach { it?.setOnClickListener(openPhoneNumber) }
        selectAvatarHelper.avatarView = binding!!.avatarImage as? com.mikhaellopez.circularimageview.CircularImageView
        refreshProfile()
    }

    override fun onDestroyView() {
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    fun trackEvent(name: String) {
        analytics.trackEvent(name)
    }

    /** Loads the profile again and binds it to every section; the own profile is this phone's (profileService.get()). */
    fun refreshProfile() {
        // ProfileStateCombiner (which also keeps the result in the view model as settings) takes the
        // plan's answers as DevicePlanChecker gives them: drive for phones (as DriveManager asks), then
        // noteworthy events, carrier activity and collision detection under its shrunk names
        // (canAddDevices, isBillingEnabled and canDowngradePlan test exactly those).
        val plan = viewModel.pricePlanService
        val load = io.reactivex.rxjava3.core.Single.zip(
            viewModel.loadProfile(profileId), profileService.getOwnAsync(), plan.allowsDriveFor(com.dallenia.safepath.family.core.data.model.DeviceType.SmartPhone),
            plan.canAddDevices(), plan.isBillingEnabled(), plan.canDowngradePlan(), app.profile.ProfileStateCombiner(profileId, viewModel),
        )
        disposables.add(
            androidx.compose.ui.platform.RxHelpers.e(load, schedulerProvider)
                .doOnSubscribe { setLoading(true) }
                .doFinally { setLoading(false) }
                .subscribe(ProfileBinder(this), ErrorReportConsumer(this)),
        )
    }

    fun handleError(throwable: Throwable) {
        Timber.e(throwable)
        setLoading(false)
        queryWithParams(api.error.ErrorMapper.errorTypeOf(throwable))
    }

    /** The rename sheet's name (request 14) is saved to the profile, then shown (ProfileNameRunnable). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val name = data?.getStringExtra("EXTRA_PROFILE_NAME")
        if (requestCode == 14 && name != null) {
            disposables.add(
                androidx.compose.ui.platform.RxHelpers.b(viewModel.updateProfile(profileId, app.profile.SetProfileName(name)), schedulerProvider)
                    .subscribe(ProfileNameRunnable(this, name, 0), { handleError(it) }),
            )
        }
    }

    fun openChangePhoneNumber() {
        val intent = Intent(activity, ChangeProfilePhoneNumberActivity::class.java)
        intent.putExtra("EXTRA_PROFILE_ID", profileId)
        // The current number, shown ready for editing (PhoneNumberFragment).
        intent.putExtra("EXTRA_PHONE_NUMBER", profileService.getById(profileId)?.phoneNumber)
        // Its return re-reads the profile (logActivityResult), so the row shows the saved number.
        activityResultLauncher.launch(intent)
    }

    /** Set once another screen covered this one. */
    private var covered = false

    override fun onStop() {
        super.onStop()
        covered = true
    }

    /** Back from a screen that saves on its own (the drive-type screen opened with navigate, the night hours editor): the profile is read again. */
    override fun onResume() {
        super.onResume()
        if (covered) refreshProfile()
        covered = false
    }

    /** A screen this fragment opened through activityResultLauncher came back: the profile is read again. */
    override fun logActivityResult(result: androidx.activity.result.ActivityResult) {
        super.logActivityResult(result)
        refreshProfile()
    }

    /** Opens the activity named by the string resource, as startActivityWithExtras does, with its return re-reading the profile. */
    fun startActivityWithResult(resourceId: Int, extras: Bundle?) {
        app.device.loadClassFromResource(requireContext(), resourceId)?.let { startActivityForClass(it, extras, resourceId) }
    }

    fun startActivityForClass(activityClass: Class<*>, extras: Bundle?, requestCode: Int) {
        val intent = Intent(activity, activityClass)
        if (extras != null) intent.putExtras(extras)
        if (requestCode == -1) startActivity(intent) else activityResultLauncher.launch(intent)
    }

    override fun showDialog(transform: (MaterialDialog) -> MaterialDialog) {
        if (context != null) queryWithTransform(transform)
    }

    fun setPushNotificationsLabel(name: String?) {
        profileSettingsBinding.mainText.text =
            getString(StringIds.profile_settings_receive_push_notifications_from_other, name)
    }

    fun setLocationLabel(name: String?) {
        (profileSettingsBinding.detailView as? TextView)?.text =
            getString(StringIds.profile_settings_share_my_location_switch_description, name)
    }

    fun setChildDashboardLabel(name: String?) {
        (childDashboardBinding.editLayout as TextView).text =
            getString(StringIds.profile_settings_child_or_teen_dashboard_description, name)
    }

    /** Drive controls other than the main switch follow the switch's state. */
    fun setDriveSectionEnabled(enabled: Boolean) {
        val root = driveSectionBinding.root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                if (child !== driveSectionBinding.driveSwitch) child.isEnabled = enabled
            }
        }
    }

    /** The saved image when there is one, else the profile's letter badge. */
    fun bindAvatar(name: String?, imageUrl: String?) {
        val view = selectAvatarHelper.avatarView ?: return
        if (imageUrl != null) {
            requestManager.load(imageUrl).into(view)
        } else {
            val size = view.width.takeIf { it > 0 } ?: view.layoutParams?.width ?: 0
            view.setImageDrawable(
                view.context.createBadge(
                    size, size, size / 2, 2,
                    app.resources4.ColorIds.letterAvatarBackground,
                    app.resources4.ColorIds.letterAvatarText,
                    app.resources4.ColorIds.letterAvatarBorder,
                    name?.take(1)?.uppercase() ?: "", false,
                ),
            )
        }
    }

    /** A monitoring period as shown on its row: its start-end, then its days; an unset period shows nothing. */
    fun formatWeldeNor(period: com.dallenia.safepath.family.core.data.model.WeldeNor?): String {
        if (period == null) return ""
        val time = java.time.format.DateTimeFormatter.ofLocalizedTime(java.time.format.FormatStyle.SHORT)
        val days = period.days.sorted().joinToString(", ") { it.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.getDefault()) }
        return "${period.start?.format(time) ?: ""} - ${period.end?.format(time) ?: ""}, $days"
    }
}
